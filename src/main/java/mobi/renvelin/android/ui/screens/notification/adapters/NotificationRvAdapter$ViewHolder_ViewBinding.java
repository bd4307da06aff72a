/*
 * Connects a NotificationRvAdapter.ViewHolder to the children of its layout. The constructor
 * stores the button container, both button labels, the title, description, time and image in the
 * holder's fields. It also adds debounced click listeners to lBtn, rBtn and notif_root, which call
 * onlClickLeft, onlClickRight and onlClickRoot. unbind nulls the seven fields and removes the
 * three listeners, and it throws IllegalStateException if called after target has already been
 * cleared.
 */
package mobi.renvelin.android.ui.screens.notification.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;

public class NotificationRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationRvAdapter.ViewHolder target;

  /**
   * Each of the three saved views is a clickable view whose listener unbind must remove.
   * notif_root has no holder field, so the saved view is its only reference here.
   */
  private View view2131364314;

  private View view2131365842;

  private View view2131364902;

  public NotificationRvAdapter$ViewHolder_ViewBinding(
      final NotificationRvAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View without a cast, because the holder only toggles its visibility.
    target.buttonWrap = Utils.findRequiredView(source, R.id.buttonWrap, "field 'buttonWrap'");
    view = Utils.findRequiredView(source, R.id.lBtn, "field 'lBtn' and method 'onlClickLeft'");
    target.lBtn = Utils.castView(view, R.id.lBtn, "field 'lBtn'", TextView.class);
    view2131364314 = view;
    // The debouncing listener stops rapid repeated taps from each reaching onlClickLeft.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rBtn, "field 'rBtn' and method 'onlClickRight'");
    target.rBtn = Utils.castView(view, R.id.rBtn, "field 'rBtn'", TextView.class);
    view2131365842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlClickRight();
      }
    });
    target.notifTitle = Utils.findRequiredViewAsType(source, R.id.notif_title, "field 'notifTitle'", TextView.class);
    target.notifDesc = Utils.findRequiredViewAsType(source, R.id.notif_desc, "field 'notifDesc'", TextView.class);
    target.notifTime = Utils.findRequiredViewAsType(source, R.id.notif_time, "field 'notifTime'", TextView.class);
    target.notifImage = Utils.findRequiredViewAsType(source, R.id.notif_image, "field 'notifImage'", ImageView.class);
    // notif_root is bound only for its click method, so the description names just the method and
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.notif_root, "method 'onlClickRoot'");
    view2131364902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlClickRoot();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check instead of touching views
    // again.
    this.target = null;

    target.buttonWrap = null;
    target.lBtn = null;
    target.rBtn = null;
    target.notifTitle = null;
    target.notifDesc = null;
    target.notifTime = null;
    target.notifImage = null;

    // Listeners are detached through the saved views, since lBtn and rBtn on the holder were
    // nulled above and notif_root never had a field.
    view2131364314.setOnClickListener(null);
    view2131364314 = null;
    view2131365842.setOnClickListener(null);
    view2131365842 = null;
    view2131364902.setOnClickListener(null);
    view2131364902 = null;
  }
}
