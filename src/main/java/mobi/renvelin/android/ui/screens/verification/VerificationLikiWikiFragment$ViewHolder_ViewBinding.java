/*
 * Adds a debounced click listener on the retry button that calls the LikiWiki holder's
 * onRetryClick. On unbind it removes that listener before the base binding clears its own fields
 * and listeners.
 */
package mobi.renvelin.android.ui.screens.verification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class VerificationLikiWikiFragment$ViewHolder_ViewBinding extends BaseVerificationFragment$ViewHolder_ViewBinding {
  private VerificationLikiWikiFragment.ViewHolder target;

  private View view7f0a16d1;

  public VerificationLikiWikiFragment$ViewHolder_ViewBinding(final VerificationLikiWikiFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This replaces the listener the superclass set on the same button, since a View keeps only
    // one click listener.
    view = Utils.findRequiredView(source, R.id.verification_retry_btn, "method 'onRetryClick'");
    view7f0a16d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0a16d1.setOnClickListener(null);
    view7f0a16d1 = null;

    super.unbind();
  }
}
