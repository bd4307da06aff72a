/*
 * Binds the test screen's ViewHolder fields to views in the layout and wires three click handlers
 * to its methods. The constructor first lets the base binding run. It then looks up each view by
 * id through ButterKnife's Utils, which fails fast when a required view is missing or has the
 * wrong type. Views that carry a click handler are also kept in private fields here. unbind may
 * run only once: it nulls the holder's fields, detaches the listeners through those kept views,
 * and then clears the base bindings.
 */
package mobi.renvelin.android.ui.screens.materials.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;
import mobi.renvelin.android.ui.views.timerPip.TimerCircle;

public class MaterialsTestFragment$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  /**
   * The holder being bound. It is set to null in unbind, and a null value marks the bindings as
   * already cleared.
   */
  private MaterialsTestFragment.ViewHolder target;

  /**
   * Kept apart from target.btnNext because unbind nulls the holder's field before it detaches this
   * view's listener.
   */
  private View btnNextClickView;

  private View btnPrevClickView;

  private View hintToggleView;

  @UiThread
  public MaterialsTestFragment$ViewHolder_ViewBinding(final MaterialsTestFragment.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    View view;
    // One lookup serves both the btnNext field and the onNextEvent click, so the description text
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.activity_tests_next, "field 'btnNext' and method 'onNextEvent'");
    target.btnNext = Utils.castView(view, R.id.activity_tests_next, "field 'btnNext'", ViewGroup.class);
    btnNextClickView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // calls onNextEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tests_prev, "field 'btnPrev' and method 'onPrevEvent'");
    target.btnPrev = Utils.castView(view, R.id.activity_tests_prev, "field 'btnPrev'", ViewGroup.class);
    btnPrevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevEvent();
      }
    });
    target.btnNextText = Utils.findRequiredViewAsType(source, R.id.activity_tests_next_text, "field 'btnNextText'", TextView.class);
    target.btnPrevText = Utils.findRequiredViewAsType(source, R.id.activity_tests_prev_text, "field 'btnPrevText'", TextView.class);
    target.btnNextAr = Utils.findRequiredView(source, R.id.activity_tests_next_arr, "field 'btnNextAr'");
    target.btnPrevAr = Utils.findRequiredView(source, R.id.activity_tests_prev_arr, "field 'btnPrevAr'");
    target.arrowHelp = Utils.findRequiredView(source, R.id.arrowHelp, "field 'arrowHelp'");
    target.hintBody = Utils.findRequiredViewAsType(source, R.id.hintBody, "field 'hintBody'", ViewGroup.class);
    target.infoWrap = Utils.findRequiredViewAsType(source, R.id.infoWrap, "field 'infoWrap'", ViewGroup.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'subTitle'", TextView.class);
    target.timerCircle = Utils.findRequiredViewAsType(source, R.id.timerCircle, "field 'timerCircle'", TimerCircle.class);
    target.timerValue = Utils.findRequiredViewAsType(source, R.id.timerValue, "field 'timerValue'", TextView.class);
    target.timerWrap = Utils.findRequiredViewAsType(source, R.id.timerWrap, "field 'timerWrap'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_tests_progressbar, "field 'progressBar'", ProgressBar.class);
    target.progressLabel = Utils.findRequiredViewAsType(source, R.id.activity_tests_progress_title, "field 'progressLabel'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.activity_tests_pager, "field 'pager'", ViewPager.class);
    // This id has no holder field, only a click handler, so the raw View is used without a cast.
    view = Utils.findRequiredView(source, R.id.hintWrapClickEvent, "method 'onHintToggle'");
    hintToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHintToggle();
      }
    });
  }

  @Override
  public void unbind() {
    MaterialsTestFragment.ViewHolder target = this.target;
    // A second call to unbind lands here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.progress = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.btnNextText = null;
    target.btnPrevText = null;
    target.btnNextAr = null;
    target.btnPrevAr = null;
    target.arrowHelp = null;
    target.hintBody = null;
    target.infoWrap = null;
    target.subTitle = null;
    target.timerCircle = null;
    target.timerValue = null;
    target.timerWrap = null;
    target.progressBar = null;
    target.progressLabel = null;
    target.pager = null;

    // Removing the listeners means the views no longer hold references to the holder through the
    // anonymous classes.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    btnPrevClickView.setOnClickListener(null);
    btnPrevClickView = null;
    hintToggleView.setOnClickListener(null);
    hintToggleView = null;

    // The base bindings are cleared last, after this subclass has released its own fields.
    super.unbind();
  }
}
