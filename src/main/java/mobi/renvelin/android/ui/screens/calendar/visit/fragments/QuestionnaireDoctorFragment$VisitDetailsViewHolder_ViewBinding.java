/*
 * Looks up the seven views of the visit header layout by id and stores them on a
 * VisitDetailsViewHolder. Unbind nulls every one of them, so the holder stops referencing the
 * inflated header. There is no base binding here, so the constructor and unbind chain to nothing
 * else. A second unbind throws because target is cleared on the first one.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class QuestionnaireDoctorFragment$VisitDetailsViewHolder_ViewBinding implements Unbinder {
    private QuestionnaireDoctorFragment.VisitDetailsViewHolder target;

    public QuestionnaireDoctorFragment$VisitDetailsViewHolder_ViewBinding(QuestionnaireDoctorFragment.VisitDetailsViewHolder target, View source) {

        this.target = target;

        // headerLayout and dotView are bound as plain Views with no type check. The five text
        // fields below must be TextViews, or the lookup throws.
        target.headerLayout = Utils.findRequiredView(source, R.id.item_doctor_question_header, "field 'headerLayout'");
        target.dotView = Utils.findRequiredView(source, R.id.visit_dot, "field 'dotView'");
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.visit_status, "field 'statusTv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.visit_title, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.visit_description, "field 'descTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.visit_time, "field 'timeTv'", TextView.class);
        target.memberTv = Utils.findRequiredViewAsType(source, R.id.visit_member, "field 'memberTv'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionnaireDoctorFragment.VisitDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;
        target.dotView = null;
        target.statusTv = null;
        target.titleTv = null;
        target.descTv = null;
        target.timeTv = null;
        target.memberTv = null;
    }
}
