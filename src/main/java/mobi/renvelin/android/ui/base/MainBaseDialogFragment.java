/*
 * Base for dialogs: routes permission results to two overridable callbacks and gives its
 * ViewHolder a dismiss action for the outer layout and the back button.
 * mCheckAndRequestPermissions calls the success callback at once when PermissionsUtils reports the
 * permissions as granted. Otherwise, the outcome arrives through onRequestPermissionsResult.
 */
package mobi.renvelin.android.ui.base;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;

import beta.framework.android.ui.base.BaseDialogFragment;
import beta.framework.android.util.PermissionsUtils;

import butterknife.OnClick;
import butterknife.Optional;

import mobi.renvelin.android.R;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;

public abstract class MainBaseDialogFragment<VH extends BaseDialogFragment.ViewHolder> extends BaseDialogFragment<VH> {
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty result array, as when a request is
        // interrupted, counts as a failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionsRequestSuccess(requestCode);
        } else {
            onPermissionsRequestFailure(requestCode);
        }
    }

    protected boolean mCheckPermissions(@NonNull String[] permissions) {
        return PermissionsUtils.mCheckPermissions(getContext(), permissions);
    }

    /**
     * Returns false without calling either callback, so callers must wait for
     * onRequestPermissionsResult in that case.
     */
    public boolean mCheckAndRequestPermissions(@NonNull String[] permissions, int requestCode) {
        if (PermissionsUtils.checkAndRequestPermissions(this, permissions, requestCode)) {
            onPermissionsRequestSuccess(requestCode);
            return true;
        } else {
            return false;
        }
    }

    protected void onPermissionsRequestSuccess(int requestCode) {

    }

    /**
     * Default failure handling shows the shared no-permissions dialog; subclasses override it to
     * react otherwise.
     */
    protected void onPermissionsRequestFailure(int requestCode) {
        MDialogsManager.showNoPermissionsDialog(getContext(), null);
    }

    public class ViewHolder extends BaseDialogFragment.ViewHolder {
        public ViewHolder(View _view) {
            super(_view);
        }

        /**
         * Optional lets layouts omit either id; since this is an inner class, the click dismisses
         * the enclosing dialog fragment.
         */
        @Optional
        @OnClick({R.id.dialog_main_layout, R.id.back_btn})
        public void onClickOutside(){
            MainBaseDialogFragment.this.dismiss();
        }
    }
}
