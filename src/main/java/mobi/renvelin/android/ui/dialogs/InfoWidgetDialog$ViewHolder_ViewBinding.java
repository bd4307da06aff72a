/*
 * Wires an InfoWidgetDialog.ViewHolder to its layout. The constructor finds the image, title and
 * web view by id, stores them on the holder, and puts a debounced click listener on the close
 * button that calls onCloseClick. unbind reverses this: it clears the holder fields and the
 * listener, then hands off to the superclass, and it can run only once per binding.
 */
package mobi.renvelin.android.ui.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseDialogFragment$ViewHolder_ViewBinding;

public class InfoWidgetDialog$ViewHolder_ViewBinding extends MainBaseDialogFragment$ViewHolder_ViewBinding {
  private InfoWidgetDialog.ViewHolder target;

  /**
   * Kept only so unbind can take the click listener off the close button again.
   */
  private View view7f0a0487;

  public InfoWidgetDialog$ViewHolder_ViewBinding(final InfoWidgetDialog.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.infoImg = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'infoImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'titleTv'", TextView.class);
    target.infoDescView = Utils.findRequiredViewAsType(source, R.id.desc_web_view, "field 'infoDescView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClick'");
    view7f0a0487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    InfoWidgetDialog.ViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoImg = null;
    target.titleTv = null;
    target.infoDescView = null;

    view7f0a0487.setOnClickListener(null);
    view7f0a0487 = null;

    super.unbind();
  }
}
