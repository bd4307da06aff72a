package beta.framework.android.websocket;

import beta.framework.android.websocket.models.Message;

/**
 * This class can be used to intercept messages. Messages are intercepted
 * according to the order of adding them to Api
 * 
 */
public interface Interceptor
{
	/**
	 * intercept outgoing messages
	 * 
	 * @param method
	 *            method name
	 * @param message
	 *            outgoing message
	 */
	public void intercept(String method, Message message);
}
