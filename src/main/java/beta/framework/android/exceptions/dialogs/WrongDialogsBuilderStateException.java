/*
 * Unchecked exception with a fixed message, thrown when a dialogs builder is used in a disallowed
 * state.
 */
package beta.framework.android.exceptions.dialogs;

public class WrongDialogsBuilderStateException extends RuntimeException {

    public WrongDialogsBuilderStateException() {
        super("You can call only build() method on DialogsBuilder after calling setCustomLayout(int layoutRes) with valid layout resource");
    }
}
