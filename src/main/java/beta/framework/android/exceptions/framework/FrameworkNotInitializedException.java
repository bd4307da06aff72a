/*
 * Unchecked exception with a fixed message telling callers to initialize the framework loader
 * first.
 */
package beta.framework.android.exceptions.framework;

public class FrameworkNotInitializedException extends RuntimeException {

    public FrameworkNotInitializedException() {
        super("Call FrameworkLoader.init(applicationContext) in the Application's onCreate() method");
    }
}
