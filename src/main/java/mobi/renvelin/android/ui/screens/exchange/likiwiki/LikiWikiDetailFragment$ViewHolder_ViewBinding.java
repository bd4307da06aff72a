/*
 * Binds LikiWikiDetailFragment's holder on top of the base fragment binding. The super constructor
 * binds the shared views first, then this adds the coin value text, the progress bar, and
 * debounced clicks on the link and withdraw buttons. unbind clears these fields and listeners,
 * then hands off to the base unbind, and throws if run twice.
 */
package mobi.renvelin.android.ui.screens.exchange.likiwiki;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class LikiWikiDetailFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private LikiWikiDetailFragment.ViewHolder target;

  /**
   * Holds the link button only so unbind can detach its listener; the holder keeps no field for
   * it.
   */
  private View view7f0a0a38;

  /**
   * Holds the withdraw button for the same reason.
   */
  private View view7f0a071f;

  public LikiWikiDetailFragment$ViewHolder_ViewBinding(final LikiWikiDetailFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cointValue = Utils.findRequiredViewAsType(source, R.id.cointValue, "field 'cointValue'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.liki_wiki_link_btn, "method 'onClickLikiWikiUrl'");
    view7f0a0a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLikiWikiUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.fishka_withdraw_btn, "method 'withdrawClick'");
    view7f0a071f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawClick();
      }
    });
  }

  @Override
  public void unbind() {
    LikiWikiDetailFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cointValue = null;
    target.progress = null;

    view7f0a0a38.setOnClickListener(null);
    view7f0a0a38 = null;
    view7f0a071f.setOnClickListener(null);
    view7f0a071f = null;

    // Called last so the base class clears its own views after this subclass has released
    // everything it added.
    super.unbind();
  }
}
