/*
 * Binds the doctor-questions RecyclerView onto the fragment's ViewHolder after the base binding
 * has bound its own views. On unbind it clears that field before handing off to the base unbind.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class QuestionnaireDoctorFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
    private QuestionnaireDoctorFragment.ViewHolder target;

    public QuestionnaireDoctorFragment$ViewHolder_ViewBinding(QuestionnaireDoctorFragment.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if the layout has no doctor_questions_recycler or if that view is not
        // a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.doctor_questions_recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QuestionnaireDoctorFragment.ViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        super.unbind();
    }
}
