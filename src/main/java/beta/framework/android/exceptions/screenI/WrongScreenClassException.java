package beta.framework.android.exceptions.screenI;

/**
 * Screen method in enum type declared screen should return instance of activity or fragment
 */
public class WrongScreenClassException extends ScreenIException {


    /**
     * Subclass of ScreenIException, so a single catch covers every ScreenI error.
     */
    public WrongScreenClassException() {
        super("ScreenI getScreen() method should return Object of type Activity or Fragment");
    }
}
