package mobi.renvelin.android.calls;

import android.app.Activity;
import android.util.Log;

/**
 * Closes the call screen when a thread dies of an uncaught exception, then hands the exception
 * to the handler that was the default before (crash reporting, the system's handler).
 */
public class UnhandledExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;
    private final Thread.UncaughtExceptionHandler previous;

    public UnhandledExceptionHandler(Activity activity) {
        this.activity = activity;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("UnhandledException", "uncaught in " + thread.getName(), throwable);
        activity.finish();
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
