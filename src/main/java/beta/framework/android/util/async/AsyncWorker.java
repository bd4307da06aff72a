package beta.framework.android.util.async;

import android.os.AsyncTask;

/**
 * A class that manages background work.
 * The task is executed asynchronously, at the end the callback method is called in the UI thread
 */
public class AsyncWorker<R> {
    private AsyncTaskExec<R> asyncTask;

    public void post(Task<R> task, Callback<R> callback){
        // The previous task is canceled so only the latest posted task delivers its result.
        cancel();
        asyncTask = new AsyncTaskExec<>(task, callback);
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static <R> AsyncWorker<R> createAndPost(Task<R> task, Callback<R> callback) {
        AsyncWorker<R> asyncWorker = new AsyncWorker<>();
        // Unlike post, this starts a new worker without canceling anything.
        asyncWorker.asyncTask = new AsyncTaskExec<>(task, callback);
        asyncWorker.asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return asyncWorker;
    }

    public void cancel() {
        if(asyncTask != null)
            asyncTask.cancel(true);
    }

    public boolean isCanceled() {
        // Also true when nothing has been posted yet.
        return asyncTask == null || asyncTask.isCancelled();
    }

    private static class AsyncTaskExec<R> extends AsyncTask<Void, Void, R> {
        private final Task<R> task;
        private final Callback<R> callback;

        public AsyncTaskExec(Task<R> task, Callback<R> callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        protected R doInBackground(Void... voids) {
            return task.run();
        }

        @Override
        protected void onPostExecute(R r) {
            if(callback != null) callback.done(r);
        }
    }

    public interface Task<R>{
        R run();
    }

    public interface Callback<R>{
        void done(R result);
    }

    /**
     * A task written as a body of work; it runs like any other Task.
     */
    public interface Body<R> extends Task<R>{
    }
}
