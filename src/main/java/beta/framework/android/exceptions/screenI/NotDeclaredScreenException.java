/*
 * ScreenIException subtype with a fixed message for when no screen has been declared.
 */
package beta.framework.android.exceptions.screenI;

public class NotDeclaredScreenException extends ScreenIException {

    public NotDeclaredScreenException() {
        super("ScreenI has no delcared screen. Declare screen with @ScreenHolder annotation");
    }
}
