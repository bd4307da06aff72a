/*
 * Unchecked exception with a fixed message for a rejected host address.
 */
package beta.framework.android.exceptions.websocket;

public class InvalidHostException extends RuntimeException {

    public InvalidHostException() {
        super("Host address is invalid");
    }

}
