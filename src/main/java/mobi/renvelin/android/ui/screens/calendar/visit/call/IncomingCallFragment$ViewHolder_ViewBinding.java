/*
 * Adds the incoming-call title view and the cancel and accept click handlers to
 * IncomingCallFragment.ViewHolder, on top of the bindings made by the base fragment binding. The
 * constructor runs the parent binding first. unbind clears this class's bindings before calling
 * the parent's, so a repeated unbind throws before touching either.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.call;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class IncomingCallFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private IncomingCallFragment.ViewHolder target;

  /**
   * The cancel and accept buttons are looked up only to attach click handlers. They are kept here
   * so unbind can detach them, and are never stored on the holder.
   */
  private View cancelBtnView;

  private View acceptBtnView;

  public IncomingCallFragment$ViewHolder_ViewBinding(final IncomingCallFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    cancelBtnView = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancel'");
    // Debouncing means a quick double tap triggers onCancel once.
    cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    acceptBtnView = Utils.findRequiredView(source, R.id.accept_btn, "method 'onAccept'");
    acceptBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
  }

  @Override
  public void unbind() {
    IncomingCallFragment.ViewHolder target = this.target;
    // A second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    acceptBtnView.setOnClickListener(null);
    acceptBtnView = null;

    // The parent's bindings are released last, after this class's own.
    super.unbind();
  }
}
