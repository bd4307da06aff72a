/*
 * Screen-definition failure with a fixed message, for a screen class that lacks a public
 * no-argument constructor.
 */
package beta.framework.android.exceptions.screenI;

public class NoScreenDefaultPublicConstructorException extends ScreenIException {


    public NoScreenDefaultPublicConstructorException() {
        super("Screen in ScreenI should have public default (empty) constructor");
    }
}
