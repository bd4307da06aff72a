/*
 * Links the material screen's holder fields to views found by id under the given root, after the
 * base class binds its own fields, and clears them again in unbind. Each lookup requires the view
 * to exist with the stated type, and the field name string goes into the error raised otherwise.
 */
package mobi.renvelin.android.ui.screens.materials;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import beta.framework.android.ui.views.CroppedFrameLayout;

import butterknife.internal.Utils;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.base.MainBaseFragment$ViewHolder_ViewBinding;

public class MaterialInfoFragment2$ViewHolder_ViewBinding extends MainBaseFragment$ViewHolder_ViewBinding {
  private MaterialInfoFragment2.ViewHolder target;

  public MaterialInfoFragment2$ViewHolder_ViewBinding(MaterialInfoFragment2.ViewHolder target,
      View source) {
    // The base class binds first, so its fields are set before these.
    super(target, source);

    this.target = target;

    target.croppedFrameLayout = Utils.findRequiredViewAsType(source, R.id.croppedFrameLayout, "field 'croppedFrameLayout'", CroppedFrameLayout.class);
    target.materialImg = Utils.findRequiredViewAsType(source, R.id.material_img, "field 'materialImg'", ImageView.class);
    target.materialDate = Utils.findRequiredViewAsType(source, R.id.material_date, "field 'materialDate'", TextView.class);
    target.materialDesc = Utils.findRequiredViewAsType(source, R.id.material_desc, "field 'materialDesc'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MaterialInfoFragment2.ViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.croppedFrameLayout = null;
    target.materialImg = null;
    target.materialDate = null;
    target.materialDesc = null;
    target.progress = null;

    // The base fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
