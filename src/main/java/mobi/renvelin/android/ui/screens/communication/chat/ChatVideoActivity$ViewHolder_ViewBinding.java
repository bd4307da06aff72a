/*
 * Binds a ChatVideoActivity.ViewHolder to its layout. The constructor looks up the back button,
 * title label, header and player view under the root view, stores them in the holder's fields and
 * routes back-button clicks to the holder's onBack. unbind clears all of this and can succeed only
 * once.
 */
package mobi.renvelin.android.ui.screens.communication.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import mobi.renvelin.android.R;

public class ChatVideoActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChatVideoActivity.ViewHolder target;

  /**
   * Keeps the back-button view so unbind can still remove its click listener after the holder's
   * fields have been nulled.
   */
  private View view7f0a018f;

  @UiThread
  public ChatVideoActivity$ViewHolder_ViewBinding(final ChatVideoActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so a layout lacking any of these
    // ids fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'imageView' and method 'onBack'");
    target.imageView = Utils.castView(view, R.id.back, "field 'imageView'", ImageView.class);
    view7f0a018f = view;
    // The debouncing listener drops rapid repeat taps before doClick reaches onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.progressLable = Utils.findRequiredViewAsType(source, R.id.progressLable, "field 'progressLable'", TextView.class);
    target.navHeader = Utils.findRequiredView(source, R.id.header, "field 'navHeader'");
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatVideoActivity.ViewHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.progressLable = null;
    target.navHeader = null;
    target.playerView = null;

    // Detaching the listener drops the anonymous listener's reference to target, so the holder is
    // no longer held by the view.
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
  }
}
