/*
 * Base for background tasks that take no input and report no progress: a subclass computes the
 * Result in doInBackground, and onPostExecute hands it to the callback on the main thread,
 * skipping a null callback.
 */
package beta.framework.android.util;

import android.os.AsyncTask;

public abstract class BaseAsyncTask<Result> extends AsyncTask<Void, Void, Result> {

    public interface Callback<Result> {
        void success(Result result);
    }

    /**
     * May be null; onPostExecute then drops the result silently.
     */
    private Callback<Result> callback;

    public BaseAsyncTask(Callback<Result> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (callback != null) {
            callback.success(result);
        }
    }
}
