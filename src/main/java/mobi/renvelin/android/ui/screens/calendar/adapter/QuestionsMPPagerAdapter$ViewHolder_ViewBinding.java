/*
 * Wires a question page's title, answer list and previous, next and finish buttons to the pager
 * holder, each button calling its handler through a debouncing listener. The holder's constructor
 * relies on rv being set here before it attaches a layout manager and adapter. unbind nulls the
 * five holder fields, detaches the three listeners and throws if the binding was already cleared.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class QuestionsMPPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionsMPPagerAdapter.ViewHolder target;

  /**
   * Own references to the three buttons, used by unbind after the holder's fields are nulled.
   */
  private View prevBtnView;

  private View nextBtnView;

  private View finishBtnView;

  public QuestionsMPPagerAdapter$ViewHolder_ViewBinding(
      final QuestionsMPPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if the view is missing or is not a RecyclerView, naming field 'rv' in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.answer_recycler, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.prev_btn, "field 'prevBtn' and method 'onPrev'");
    target.prevBtn = view;
    prevBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrev();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onNext'");
    target.nextBtn = view;
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onFinish'");
    target.finishBtn = view;
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsMPPagerAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv = null;
    target.prevBtn = null;
    target.nextBtn = null;
    target.finishBtn = null;

    prevBtnView.setOnClickListener(null);
    prevBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
