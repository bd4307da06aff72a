/*
 * Binds a MedInstituteDialog.ViewHolder to its layout. The constructor finds the name and address
 * text views and the add button by id, stores them on the holder, and puts a debounced click
 * listener on the button that calls onAddClick. unbind clears those fields and the listener, then
 * hands off to the superclass; calling it twice throws.
 */
package mobi.renvelin.android.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment$ViewHolder_ViewBinding;

public class MedInstituteDialog$ViewHolder_ViewBinding extends MainBaseDialogFragment$ViewHolder_ViewBinding {
  private MedInstituteDialog.ViewHolder target;

  private View view7f0a0f40;

  public MedInstituteDialog$ViewHolder_ViewBinding(final MedInstituteDialog.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.pointNameTv = Utils.findRequiredViewAsType(source, R.id.point_name, "field 'pointNameTv'", TextView.class);
    target.pointAddressTv = Utils.findRequiredViewAsType(source, R.id.point_address, "field 'pointAddressTv'", TextView.class);
    View view;
    // One lookup serves both the addBtn field and the click handler; castView then checks that the
    // found view is a ButtonWithLoader.
    view = Utils.findRequiredView(source, R.id.point_add_btn, "field 'addBtn' and method 'onAddClick'");
    target.addBtn = Utils.castView(view, R.id.point_add_btn, "field 'addBtn'", ButtonWithLoader.class);
    view7f0a0f40 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedInstituteDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointNameTv = null;
    target.pointAddressTv = null;
    target.addBtn = null;

    // Removing the listener means the button no longer refers back to the holder after unbinding.
    view7f0a0f40.setOnClickListener(null);
    view7f0a0f40 = null;

    super.unbind();
  }
}
