/*
 * Wires FragmentNewsComments.ViewHolder to the comments screen on top of the part bound by
 * MainBaseFragment's binder. The constructor fills the six view fields and routes three events:
 * the send button to onSend, each text change in the input to onTextChanged, and the answer cancel
 * button to onAnswerCancel. unbind clears the fields and detaches each listener from the views it
 * kept. It then lets the superclass release its own part last.
 */
package mobi.renvelin.android.ui.screens.news;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class FragmentNewsComments$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private FragmentNewsComments.ViewHolder target;

  private View view2131362036;

  private View view2131363020;

  private View view2131363022;

  /**
   * Kept so that unbind can remove exactly this watcher instance from the input.
   */
  private TextWatcher view2131363022TextWatcher;

  public FragmentNewsComments$ViewHolder_ViewBinding(final FragmentNewsComments.ViewHolder target,
      View source) {
    // The parent binder runs first, so the base holder is bound before this class adds its own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.listComments = Utils.findRequiredViewAsType(source, R.id.listComments, "field 'listComments'", RecyclerView.class);
    target.answerName = Utils.findRequiredViewAsType(source, R.id.answerName, "field 'answerName'", TextView.class);
    target.answerWrap = Utils.findRequiredViewAsType(source, R.id.answerWrap, "field 'answerWrap'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.commentsAdd, "field 'commentsAdd' and method 'onSend'");
    target.commentsAdd = Utils.castView(view, R.id.commentsAdd, "field 'commentsAdd'", ImageButton.class);
    view2131363020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentsInput, "field 'commentsInput' and method 'onTextChanged'");
    target.commentsInput = Utils.castView(view, R.id.commentsInput, "field 'commentsInput'", AppCompatEditText.class);
    view2131363022 = view;
    // Only onTextChanged forwards anything, passing just the current text; the before and after
    // callbacks do nothing.
    view2131363022TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131363022TextWatcher);
    // answerCancel has no field in the holder, so only its view is kept, for unbind to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.answerCancel, "method 'onAnswerCancel'");
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerCancel();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentNewsComments.ViewHolder target = this.target;
    // A repeated unbind throws here, before super.unbind runs, so the parent's part is not
    // released twice either.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.listComments = null;
    target.answerName = null;
    target.answerWrap = null;
    target.commentsAdd = null;
    target.commentsInput = null;

    view2131363020.setOnClickListener(null);
    view2131363020 = null;
    ((TextView) view2131363022).removeTextChangedListener(view2131363022TextWatcher);
    view2131363022TextWatcher = null;
    view2131363022 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;

    // Runs last, after this class has released every view it looked up.
    super.unbind();
  }
}
