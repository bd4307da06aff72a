/*
 * Binds an answer row holder's radio view and label from the row view, and makes clicks on the
 * answer_item view call onItemClick through a debouncing listener. The clicked view is kept here
 * because the holder has no field for it. unbind clears the holder's two fields and that listener
 * once and throws on a second call.
 */
package mobi.renvelin.android.ui.screens.calendar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class QuestionsMPAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionsMPAdapter.ViewHolder target;

  private View answerItemView;

  public QuestionsMPAdapter$ViewHolder_ViewBinding(final QuestionsMPAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Looked up without a type check because radioBtn is a plain View; only its selected state is
    // used.
    target.radioBtn = Utils.findRequiredView(source, R.id.answer_radio_btn, "field 'radioBtn'");
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.itemLabel, "field 'answerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_item, "method 'onItemClick'");
    answerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionsMPAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtn = null;
    target.answerTv = null;

    answerItemView.setOnClickListener(null);
    answerItemView = null;
  }
}
