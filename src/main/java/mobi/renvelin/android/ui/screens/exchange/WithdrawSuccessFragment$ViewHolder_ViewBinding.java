/*
 * Fills the five view fields of the holder from the source view and wires the done button, through
 * a debouncing listener, to the holder's onDoneClick. unbind undoes all of this in reverse order
 * and can run only once.
 */
package mobi.renvelin.android.ui.screens.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

/**
 * Binds the five views of the success page and the done button. The base binding runs first.
 */
public class WithdrawSuccessFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private WithdrawSuccessFragment.ViewHolder target;

  private View doneView;

  public WithdrawSuccessFragment$ViewHolder_ViewBinding(final WithdrawSuccessFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has a different type, so a layout mismatch fails at bind time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.withdraw_success_image, "field 'imageView'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_title, "field 'titleTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_value, "field 'valueTv'", TextView.class);
    target.enrollmentTv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_enrollment, "field 'enrollmentTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.withdraw_success_msg, "field 'msgTv'", TextView.class);
    doneView = Utils.findRequiredView(source, R.id.withdraw_success_btn, "method 'onDoneClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onDoneClick once.
    doneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSuccessFragment.ViewHolder target = this.target;
    // A second unbind throws here, because the first call clears the target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTv = null;
    target.valueTv = null;
    target.enrollmentTv = null;
    target.msgTv = null;

    // Removing the listener means the button no longer holds a reference to the old holder.
    doneView.setOnClickListener(null);
    doneView = null;

    // The base unbind runs last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
