/*
 * Connects TestResultFragment.ViewHolder to its layout. The constructor looks up six required
 * TextViews and wires clicks on the test_result and backBtn views to the holder's ontestResult and
 * onBackViewClick methods. unbind undoes all of this and may run only once per binding.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class TestResultFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
    private TestResultFragment.ViewHolder target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view2131362094;

    private View view2131361945;

    public TestResultFragment$ViewHolder_ViewBinding(final TestResultFragment.ViewHolder target, View source) {
        // The superclass binds its own views first, and then the fields below are filled.
        super(target, source);

        this.target = target;

        // If a view is missing, the lookup throws, and the description string names the field in
        // the message.
        target.questions_count = Utils.findRequiredViewAsType(source, R.id.questions_count, "field 'questions_count'", TextView.class);
        target.answers_true = Utils.findRequiredViewAsType(source, R.id.answers_true, "field 'answers_true'", TextView.class);
        target.result_time = Utils.findRequiredViewAsType(source, R.id.result_time, "field 'result_time'", TextView.class);
        target.points_received = Utils.findRequiredViewAsType(source, R.id.points_received, "field 'points_received'", TextView.class);
        target.points_general = Utils.findRequiredViewAsType(source, R.id.points_general, "field 'points_general'", TextView.class);
        target.result_title = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'result_title'", TextView.class);
        view2131362094 = Utils.findRequiredView(source, R.id.test_result, "method 'ontestResult'");
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
        // double tap does not trigger ontestResult repeatedly.
        view2131362094.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontestResult();
            }
        });
        view2131361945 = Utils.findRequiredView(source, R.id.backBtn, "method 'onBackViewClick'");
        view2131361945.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackViewClick();
            }
        });
    }

    @Override
    public void unbind() {
        TestResultFragment.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw here, instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questions_count = null;
        target.answers_true = null;
        target.result_time = null;
        target.points_received = null;
        target.points_general = null;
        target.result_title = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the holder through their listeners.
        view2131362094.setOnClickListener(null);
        view2131362094 = null;
        view2131361945.setOnClickListener(null);
        view2131361945 = null;

        // The superclass releases its own bindings last.
        super.unbind();
    }
}
