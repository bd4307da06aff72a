/*
 * Binds the visit detail views found under a source view onto the fields of a
 * VisitDetailsController.ViewHolder, and routes taps on the notify-doctor button to the holder's
 * onNotify. The constructor does every lookup at once. unbind reverses it exactly once, leaving
 * the holder's view fields null and the button with no listener.
 */
package mobi.renvelin.android.ui.screens.calendar.visit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class VisitDetailsController$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  private VisitDetailsController.ViewHolder target;

  /**
   * Kept apart from the holder's own field so unbind can still remove the click listener after the
   * holder fields have been nulled.
   */
  private View notifyDoctorBtnView;

  public VisitDetailsController$ViewHolder_ViewBinding(final VisitDetailsController.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source hierarchy, and the quoted
    // description names the field in that error.
    target.dotView = Utils.findRequiredView(source, R.id.visit_dot, "field 'dotView'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.visit_status, "field 'statusTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.visit_title, "field 'titleTv'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.notify_doctor_btn, "field 'notifyDoctorBtn' and method 'onNotify'");
    target.notifyDoctorBtn = view;
    notifyDoctorBtnView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onNotify only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotify();
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.visit_description, "field 'descTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.visit_time, "field 'timeTv'", TextView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.visit_member, "field 'memberTv'", TextView.class);
    target.suggestTimeBtn = Utils.findRequiredViewAsType(source, R.id.suggest_time, "field 'suggestTimeBtn'", TextView.class);
    target.visitTypeTv = Utils.findRequiredViewAsType(source, R.id.visit_type, "field 'visitTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitDetailsController.ViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotView = null;
    target.statusTv = null;
    target.titleTv = null;
    target.notifyDoctorBtn = null;
    target.descTv = null;
    target.timeTv = null;
    target.memberTv = null;
    target.suggestTimeBtn = null;
    target.visitTypeTv = null;

    // The listener is removed through the saved view because target.notifyDoctorBtn is already
    // null at this point.
    notifyDoctorBtnView.setOnClickListener(null);
    notifyDoctorBtnView = null;
  }
}
