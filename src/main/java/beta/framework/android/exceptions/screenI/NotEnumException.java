/*
 * ScreenIException subtype with a fixed message that requires an enum implementation.
 */
package beta.framework.android.exceptions.screenI;

public class NotEnumException extends ScreenIException {

    public NotEnumException() {
        super("ScreenI should be implemented by enum");
    }
}
