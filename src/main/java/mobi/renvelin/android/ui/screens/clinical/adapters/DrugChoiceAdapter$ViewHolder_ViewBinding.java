/*
 * Binds a drug row's holder to its views. The constructor fills the label and root fields, and the
 * root also gets a debouncing click listener that calls onDrugClicked. unbind clears both fields
 * and the listener, and it throws if it is called a second time.
 */
package mobi.renvelin.android.ui.screens.clinical.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class DrugChoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrugChoiceAdapter.ViewHolder target;

  private View view7f0a105a;

  public DrugChoiceAdapter$ViewHolder_ViewBinding(final DrugChoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
    // The root is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onDrugClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", ViewGroup.class);
    view7f0a105a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrugClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrugChoiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lable = null;
    target.root = null;

    // Detaching the listener here stops the root from keeping the holder reachable after unbind.
    view7f0a105a.setOnClickListener(null);
    view7f0a105a = null;
  }
}
