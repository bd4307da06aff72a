/*
 * Binds the call dialog's holder to its name and status labels, the call button and the progress
 * bar, and routes the call and cancel buttons to the holder's handlers. It binds directly through
 * Unbinder with no parent binding. Its unbind clears the fields and detaches both listeners, and a
 * second call throws.
 */
package mobi.renvelin.android.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class DialogVC$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private DialogVC.ViewHolder target;

    private View callBtnListenerView;
    private View cancelBtnView;

    public DialogVC$ViewHolder_ViewBinding(final DialogVC.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTv'", TextView.class);

        // The call button is both a holder field and a click target, so the found view is cast for
        // the field and kept for listener removal.
        View callBtnView = Utils.findRequiredView(source, R.id.call, "field 'callBtn' and method 'callClicked'");
        target.callBtn = Utils.castView(callBtnView, R.id.call, "field 'callBtn'", ButtonWithLoader.class);
        callBtnListenerView = callBtnView;
        callBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.callClicked();
            }
        });

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);

        // The cancel button is only a click target and gets no holder field.
        cancelBtnView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelBtnClicked'");
        cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogVC.ViewHolder target = this.target;

        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.nameTv = null;
        target.statusTv = null;
        target.callBtn = null;
        target.progress = null;

        // Detaching the listeners removes their references to the holder.
        callBtnListenerView.setOnClickListener(null);
        callBtnListenerView = null;

        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
