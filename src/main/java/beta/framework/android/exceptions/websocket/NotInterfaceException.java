/*
 * Unchecked exception naming a class that is not an interface; the no-argument form leaves the
 * name blank.
 */
package beta.framework.android.exceptions.websocket;

public class NotInterfaceException extends RuntimeException {

    public NotInterfaceException() {
        this("");
    }

    public NotInterfaceException(String className){
        super(String.format("%s is not interface", className));
    }
}
