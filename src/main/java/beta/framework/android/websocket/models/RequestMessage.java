/*
 * Declares no fields or methods, so instances carry no state.
 */
package beta.framework.android.websocket.models;

public class RequestMessage {
}
