package beta.framework.android.exceptions.api;

/**
 * App crashes with this exception when onDeclareApiInterfaceClass returns null.
 * You have to return your interface.
 */
public class ApiInterfaceCreateException extends RuntimeException {

    /**
     * The message is fixed; no details about the failing class are carried.
     */
    public ApiInterfaceCreateException() {
        super("onDeclareApiInterfaceClass returns null, it should return interface");
    }
}
