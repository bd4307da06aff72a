/*
 * Binds the chat screen's views into ChatFragment.ViewHolder. The constructor runs the base
 * binding first, then looks up each view by id in source and stores it in the holder's field. For
 * the six clickable views it also installs a debouncing listener that calls the matching holder
 * method. unbind undoes this in order: holder fields are nulled, listeners detached, then the base
 * unbind runs. It can only run once, because a second call finds target null and throws.
 */
package mobi.renvelin.android.ui.screens.communication.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFilePickerFragment$ViewHolder_ViewBinding;

public class ChatFragment$ViewHolder_ViewBinding extends MainBaseFilePickerFragment$ViewHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as spent.
   */
  private ChatFragment.ViewHolder target;

  /**
   * Each *View field keeps a clicked view so unbind can remove its listener; cancelFileBtn,
   * addFileBtn and back_btn have no holder field, so these fields are their only references.
   */
  private View sendBtnView;

  private View sendFileBtnView;

  private View cancelSendFileBtnView;

  private View cancelFileBtnView;

  private View addFileBtnView;

  private View backBtnView;

  public ChatFragment$ViewHolder_ViewBinding(final ChatFragment.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, and the quoted text names the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = view;
    sendBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap calls onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.sendFileL = Utils.findRequiredView(source, R.id.sendFileL, "field 'sendFileL'");
    target.sendMessageL = Utils.findRequiredView(source, R.id.sendMessageL, "field 'sendMessageL'");
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.fileImage, "field 'fileImage'", ImageView.class);
    target.cancelBtnView = Utils.findRequiredView(source, R.id.cancelBtnView, "field 'cancelBtnView'");
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendFileBtn, "field 'sendFileBtn' and method 'sendFileClicked'");
    target.sendFileBtn = view;
    sendFileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelSendFileBtn, "field 'cancelSendFileBtn' and method 'cancelFileClicked'");
    target.cancelSendFileBtn = view;
    cancelSendFileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFileClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // cancelFileBtn is bound for its click only and runs the same cancelFileClicked as
    // cancelSendFileBtn.
    view = Utils.findRequiredView(source, R.id.cancelFileBtn, "method 'cancelFileClicked'");
    cancelFileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFileBtn, "method 'onAddFileClicked'");
    addFileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment.ViewHolder target = this.target;
    // Stops a second unbind from touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.inputEt = null;
    target.sendBtn = null;
    target.titleTv = null;
    target.nameTv = null;
    target.avatar = null;
    target.sendFileL = null;
    target.sendMessageL = null;
    target.fileImage = null;
    target.cancelBtnView = null;
    target.fileName = null;
    target.fileSize = null;
    target.sendFileBtn = null;
    target.cancelSendFileBtn = null;
    target.progressBar = null;

    // Removing the listeners drops the anonymous classes' references to the holder, so the views
    // no longer reach it.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    sendFileBtnView.setOnClickListener(null);
    sendFileBtnView = null;
    cancelSendFileBtnView.setOnClickListener(null);
    cancelSendFileBtnView = null;
    cancelFileBtnView.setOnClickListener(null);
    cancelFileBtnView = null;
    addFileBtnView.setOnClickListener(null);
    addFileBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // The base unbind runs last, the reverse of the constructor, which bound the base views first.
    super.unbind();
  }
}
