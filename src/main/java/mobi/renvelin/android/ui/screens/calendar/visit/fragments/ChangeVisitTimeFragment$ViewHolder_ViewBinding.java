/*
 * Butterknife binder for the change-visit-time view holder: it fills the holder's view fields from
 * the root view and connects the suggest button to onSuggestClick through a debouncing click
 * listener.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;
import android.widget.TextView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class ChangeVisitTimeFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private ChangeVisitTimeFragment.ViewHolder target;

  /**
   * Keeps the suggest button so that unbind can detach its click listener.
   */
  private View view7f0a1200;

  public ChangeVisitTimeFragment$ViewHolder_ViewBinding(final ChangeVisitTimeFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from the layout; the string names the field for
    // that error.
    target.visitLayout = Utils.findRequiredView(source, R.id.visit_layout, "field 'visitLayout'");
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.visit_time_current, "field 'currentTimeTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.suggest_btn, "field 'suggestBtn' and method 'onSuggestClick'");
    target.suggestBtn = Utils.castView(view, R.id.suggest_btn, "field 'suggestBtn'", ButtonWithLoader.class);
    view7f0a1200 = view;
    // The debouncing listener drops rapid repeat taps before they call onSuggestClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeVisitTimeFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitLayout = null;
    target.currentTimeTv = null;
    target.suggestBtn = null;

    view7f0a1200.setOnClickListener(null);
    view7f0a1200 = null;

    super.unbind();
  }
}
