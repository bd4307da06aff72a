/*
 * Receives raw binary frames that Api relays to subscribed listeners.
 */
package beta.framework.android.websocket;

public interface BinaryMessageListener
{
	void onBinaryMessage(byte[] data);
}
