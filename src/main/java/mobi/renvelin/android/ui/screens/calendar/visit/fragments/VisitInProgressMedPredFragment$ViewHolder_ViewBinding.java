/*
 * Binds the fragment's ViewHolder fields to views found under a source view, and routes clicks on
 * four buttons to the holder's handlers through debouncing click listeners. The constructor lets
 * the parent binding run first and then fills this holder's fields. unbind does the reverse: it
 * clears the fields, detaches the listeners and calls the parent's unbind last. Each clickable
 * view is kept in its own field so unbind can detach its listener later. The questionnaire button
 * has a listener here but no holder field. unbind may run only once; a second call throws because
 * target is already null.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beta.framework.android.ui.views.ButtonWithLoader;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class VisitInProgressMedPredFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * Holder being bound, kept so unbind can clear its fields; null means the bindings were already
   * cleared.
   */
  private VisitInProgressMedPredFragment.ViewHolder target;

  /**
   * Clickable views kept only so unbind can remove their listeners, including the questionnaire
   * button, which the holder does not reference.
   */
  private View promoBtnView;

  private View finishSuccessBtnView;

  private View finishFailureBtnView;

  private View questionnaireBtnView;

  public VisitInProgressMedPredFragment$ViewHolder_ViewBinding(
      final VisitInProgressMedPredFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with an error naming the description string when the id is missing
    // from source, so a layout without one of these views fails at bind time rather than later.
    target.detailsRoot = Utils.findRequiredView(source, R.id.root_visit_details, "field 'detailsRoot'");
    View view;
    // The chained assignment stores the same view in the holder field and in the local view, which
    // then receives the listener and is saved for unbind.
    target.promoBtn = view = Utils.findRequiredView(source, R.id.promo_btn, "field 'promoBtn' and method 'onPromo'");
    promoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromo();
      }
    });
    target.patientsCountEt = Utils.findRequiredViewAsType(source, R.id.patients_count, "field 'patientsCountEt'", EditText.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.productsHeader = Utils.findRequiredView(source, R.id.products_header, "field 'productsHeader'");
    target.productsSeparator = Utils.findRequiredView(source, R.id.products_separator, "field 'productsSeparator'");
    target.pepIcon = Utils.findRequiredViewAsType(source, R.id.pepIcon, "field 'pepIcon'", ImageView.class);
    target.promoIcon = Utils.findRequiredViewAsType(source, R.id.promoIcon, "field 'promoIcon'", ImageView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.visit_timer, "field 'timerTv'", TextView.class);
    // castView checks that the found view is a ButtonWithLoader before it is assigned; the
    // listener goes on the same view instance.
    target.finishSuccessBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.finish_success_btn, "field 'finishSuccessBtn' and method 'onSendSuccess'"), R.id.finish_success_btn, "field 'finishSuccessBtn'", ButtonWithLoader.class);
    finishSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendSuccess();
      }
    });
    target.finishFailureBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.finish_failure_btn, "field 'finishFailureBtn' and method 'onSendFailure'"), R.id.finish_failure_btn, "field 'finishFailureBtn'", ButtonWithLoader.class);
    finishFailureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendFailure();
      }
    });
    // Only a click handler is bound for this id, so no field is assigned and the view is tracked
    // only through questionnaireBtnView.
    view = Utils.findRequiredView(source, R.id.pep_questionnaire_btn, "method 'onQuestionnaire'");
    questionnaireBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionnaire();
      }
    });
  }

  @Override
  public void unbind() {
    VisitInProgressMedPredFragment.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click views after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsRoot = null;
    target.promoBtn = null;
    target.patientsCountEt = null;
    target.productRecycler = null;
    target.productsHeader = null;
    target.productsSeparator = null;
    target.pepIcon = null;
    target.promoIcon = null;
    target.timerTv = null;
    target.finishSuccessBtn = null;
    target.finishFailureBtn = null;

    // Removing the listeners stops the views from calling the holder's handlers after the bindings
    // are cleared.
    promoBtnView.setOnClickListener(null);
    promoBtnView = null;
    finishSuccessBtnView.setOnClickListener(null);
    finishSuccessBtnView = null;
    finishFailureBtnView.setOnClickListener(null);
    finishFailureBtnView = null;
    questionnaireBtnView.setOnClickListener(null);
    questionnaireBtnView = null;

    // The parent's unbind runs after this class's own fields are cleared, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
