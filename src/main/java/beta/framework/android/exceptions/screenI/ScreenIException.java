/*
 * Unchecked base for the screen-definition exceptions, each of which supplies its own fixed
 * message.
 */
package beta.framework.android.exceptions.screenI;

public class ScreenIException extends RuntimeException {

    public ScreenIException(String message) {
        super(message);
    }
}
