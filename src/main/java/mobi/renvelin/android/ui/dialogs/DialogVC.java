/*
 * Dialog for an outgoing video call that shows the callee's name and a progress bar with a status
 * line, and reports call and cancel taps through a Callback. setName and setProgress store values
 * that may arrive before or after the view exists. The update methods skip work while the holder
 * is absent or not alive, and onViewCreated applies the stored values again. A negative progress,
 * such as NO_PROGRESS, switches the status to the no-reply text and stops the button's loader.
 */
package mobi.renvelin.android.ui.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import beta.framework.android.ui.base.BaseDialogFragment;
import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.BindView;
import butterknife.OnClick;

import mobi.renvelin.android.R;

public class DialogVC extends BaseDialogFragment<DialogVC.ViewHolder> {
    /**
     * Any negative value counts as no progress in updateStatusView; this constant is the default.
     */
    public static final float NO_PROGRESS = -1;
    private static final int MAX_VALUE = 100;

    public static final String TAG = "DialogVC";
    private Callback callback;

    private String name;
    /**
     * A fraction where 1.0 means full; it is scaled to the 0 to 100 bar range when shown.
     */
    private float progress = NO_PROGRESS;

    @Override
    protected int onCreateLayout() {
        return R.layout.dialog_vc_call;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setName(String name) {
        this.name = name;
        // If the view is not yet created, the update is skipped and onViewCreated applies the
        // stored name later.
        updateName();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        updateStatusView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The max is set before the first update so the scaled value maps onto 0 to 100.
        bholder.progress.setMax(MAX_VALUE);
        updateStatusView();
        updateName();
    }

    private void updateStatusView() {
        if (bholder == null || !bholder.isAlive()) {
            return;
        }

        // Scales and caps the value; for example, 0.42 gives 42 and 1.5 gives 150, which is capped
        // at 100.
        final int progressValue = (int) Math.min(progress * 100, 100);

        // The animated setProgress overload exists only from API 24 (Android N), so older devices
        // jump straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bholder.progress.setProgress(progressValue, true);
        } else {
            bholder.progress.setProgress(progressValue);
        }

        // The loader and the calling text are shown only for progress of 0 or more; a negative
        // value shows the no-reply text.
        bholder.callBtn.showProgress(progress >= 0);
        bholder.statusTv.setText(progress >= 0 ? R.string.calling : R.string.call_no_reply);
    }

    private void updateName() {
        if (bholder == null || !bholder.isAlive()) {
            return;
        }

        // A null name is shown as empty text instead of being passed to setText.
        bholder.nameTv.setText(name == null ? "" : name);
    }

    @Override
    public String getDialogTag() {
        return TAG;
    }

    public void mDismiss() {
        try {
            // Dismissing with state loss lets this work after the host's state is saved; any
            // exception it throws is caught here and not passed to the caller.
            this.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public interface Callback {
        void onCall();

        void onCancel();
    }

    public class ViewHolder extends BaseDialogFragment.ViewHolder {

        @BindView(R.id.name)
        TextView nameTv;
        @BindView(R.id.status)
        TextView statusTv;
        @BindView(R.id.call)
        ButtonWithLoader callBtn;
        @BindView(R.id.progress)
        ProgressBar progress;

        @OnClick(R.id.call)
        void callClicked() {
            if (callback != null) {
                callback.onCall();
            }
        }

        @OnClick(R.id.cancel_btn)
        void cancelBtnClicked() {
            // The dialog is dismissed before onCancel runs, so the callback sees it already
            // closing.
            DialogVC.this.mDismiss();

            if (callback != null) {
                callback.onCancel();
            }
        }

        public ViewHolder(View view) {
            super(view);
        }
    }
}
