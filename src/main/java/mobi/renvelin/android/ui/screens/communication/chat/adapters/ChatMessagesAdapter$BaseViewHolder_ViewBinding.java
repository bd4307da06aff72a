/*
 * Binds ChatMessagesAdapter.BaseViewHolder to a message row. The constructor looks up eight views
 * under the item root, casts each one to its field type and stores it. unbind nulls the same eight
 * fields and throws if it is called a second time. The content card's click listener is attached
 * by the holder itself, not here.
 */
package mobi.renvelin.android.ui.screens.communication.chat.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class ChatMessagesAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ChatMessagesAdapter.BaseViewHolder target;

  @UiThread
  public ChatMessagesAdapter$BaseViewHolder_ViewBinding(ChatMessagesAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // Every holder type shares these bindings and is built from both the left and the right
    // message layouts, so each layout must contain all eight ids or the holder constructor throws.
    target.textTv = Utils.findRequiredViewAsType(source, R.id.textTv, "field 'textTv'", TextView.class);
    target.mainDateTv = Utils.findRequiredViewAsType(source, R.id.mainDateTv, "field 'mainDateTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.contentL = Utils.findRequiredView(source, R.id.contentL, "field 'contentL'");
    target.contentImage = Utils.findRequiredViewAsType(source, R.id.contentImage, "field 'contentImage'", ImageView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentTitle'", TextView.class);
    target.contentDescription = Utils.findRequiredViewAsType(source, R.id.contentDescription, "field 'contentDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessagesAdapter.BaseViewHolder target = this.target;
    // The first call nulls target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
    target.mainDateTv = null;
    target.dateTv = null;
    target.status = null;
    target.contentL = null;
    target.contentImage = null;
    target.contentTitle = null;
    target.contentDescription = null;
  }
}
