/*
 * Fills the product row holder's title, switch, add-competitor button and competitor label from
 * the row view, and makes both the button and the label call onAddCompetitor. Each listener is a
 * ButterKnife DebouncingOnClickListener, which ignores further clicks until the main thread has
 * handled the first one. unbind reverses the constructor once: it nulls the holder's view fields,
 * detaches both listeners and throws if called again.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class ProductsAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsAdapter.ProductHolder target;

  /**
   * Separate references to the two clickable views, so unbind can still detach their listeners
   * after it has nulled the holder's fields.
   */
  private View addCompetitorBtnView;

  private View competitorView;

  public ProductsAdapter$ProductHolder_ViewBinding(final ProductsAdapter.ProductHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'titleTv'", TextView.class);
    target.switcher = Utils.findRequiredViewAsType(source, R.id.product_switch, "field 'switcher'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.add_competitor_btn, "field 'addCompetitorBtn' and method 'onAddCompetitor'");
    target.addCompetitorBtn = view;
    addCompetitorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompetitor();
      }
    });
    view = Utils.findRequiredView(source, R.id.competitor, "field 'competitor' and method 'onAddCompetitor'");
    // castView checks that the competitor view is a TextView and fails with the given description
    // otherwise; the click listener itself only needs the plain View.
    target.competitor = Utils.castView(view, R.id.competitor, "field 'competitor'", TextView.class);
    competitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompetitor();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the holder's fields be cleared through it after this.target
    // is set to null, which marks the binding as released.
    ProductsAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.switcher = null;
    target.addCompetitorBtn = null;
    target.competitor = null;

    addCompetitorBtnView.setOnClickListener(null);
    addCompetitorBtnView = null;
    competitorView.setOnClickListener(null);
    competitorView = null;
  }
}
