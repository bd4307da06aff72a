/*
 * Looks up the views of a MedInstitutesFragment.ViewHolder in its layout by id and connects the
 * navigate button's click to onNavigateClick, then undoes both in unbind. The constructor lets the
 * parent binding fill the base fields first and then assigns this holder's fields. unbind clears
 * this class's fields and listener before calling the parent, and it can run only once.
 */
package mobi.renvelin.android.ui.screens.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class MedInstitutesFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Held so that unbind can clear the same holder. It is set to null on unbind, which is how a
   * second call is detected.
   */
  private MedInstitutesFragment.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener it set on this view.
   */
  private View view7f0a0bdf;

  public MedInstitutesFragment$ViewHolder_ViewBinding(final MedInstitutesFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or has another type. The quoted string names the
    // field in that error.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.cityField = Utils.findRequiredViewAsType(source, R.id.cityField, "field 'cityField'", AppCompatEditText.class);
    target.streetField = Utils.findRequiredViewAsType(source, R.id.streetField, "field 'streetField'", AppCompatEditText.class);
    target.streetLayout = Utils.findRequiredViewAsType(source, R.id.streetLayout, "field 'streetLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'appBarTitle'", TextView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", TabLayout.class);
    View view = Utils.findRequiredView(source, R.id.navigate_btn, "method 'onNavigateClick'");
    view7f0a0bdf = view;
    // The debouncing listener drops a click that comes too soon after another, so one tap cannot
    // run onNavigateClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigateClick();
      }
    });
  }

  @Override
  public void unbind() {
    MedInstitutesFragment.ViewHolder target = this.target;
    // A second unbind fails loudly instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.cityField = null;
    target.streetField = null;
    target.streetLayout = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.appBarTitle = null;
    target.toggleButton = null;

    // Removing the listener stops the button from reaching the holder after unbind.
    view7f0a0bdf.setOnClickListener(null);
    view7f0a0bdf = null;

    // The parent runs last, after the fields of this class are cleared.
    super.unbind();
  }
}
