/*
 * Wires the specialization screen's view holder to its layout. The constructor looks up the title,
 * search field and list by id and stores them in the holder's fields. unbind clears them again
 * before the base binding releases its own views.
 */
package mobi.renvelin.android.ui.screens.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class SpecializationsFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private SpecializationsFragment.ViewHolder target;

  public SpecializationsFragment$ViewHolder_ViewBinding(SpecializationsFragment.ViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.spec_search_et, "field 'inputEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecializationsFragment.ViewHolder target = this.target;
    // A second unbind fails here, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarTitle = null;
    target.inputEt = null;
    target.recyclerView = null;

    super.unbind();
  }
}
