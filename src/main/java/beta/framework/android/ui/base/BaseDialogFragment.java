package beta.framework.android.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import beta.framework.android.R;
import beta.framework.android.util.UIUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

/**
 * Base dialog class you can use to extend your dialog to harness the power of beta library features
 *
 * @param <VH> Will be used to instantiate ViewHolder specific to this dialog
 */
public abstract class BaseDialogFragment<VH extends BaseDialogFragment.ViewHolder> extends DialogFragment {

    /**
     * Every subclass shares this tag unless getDialogTag is overridden.
     */
    public static final String TAG = "BASE_DIALOG_FRAGMENT_TAG";
    public VH bholder;

    /**
     * @see DialogFragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are unpacked in onCreate, before the dialog and view are created, so both can
        // use them.
        Bundle b = getArguments();
        if (b != null)
            unpackArguments(b);
    }

    /**
     * Override this method to provide custom setting for the dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context mContext = getContext();
        // With no context, or a finishing activity, the plain default dialog is returned and none
        // of the settings below apply.
        if (mContext == null)
            return super.onCreateDialog(savedInstanceState);
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
            return super.onCreateDialog(savedInstanceState);
        Dialog dialog = createDialog(mContext);
        if (dialog.getWindow() != null && shouldMakeTransparentBackground())
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must precede setting content. The dialog has none yet, because
        // DialogFragment attaches the view later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        return dialog;
    }

    protected Dialog createDialog(Context context) {
        return new Dialog(context, R.style.DialogFullscreen);
    }

    protected abstract int onCreateLayout();


    protected abstract VH onCreateViewHolder(View view);

    /**
     * @see DialogFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(onCreateLayout(), container, false);
        bholder = onCreateViewHolder(view);
        return view;
    }



    /**
     * @see DialogFragment#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so bholder exists for the padding defaults.
        if (shouldRequestFullScreen())
            setFullscreen(true);
    }

    private void setFullscreen(boolean fullscreen) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null)
                return;
            if (fullscreen) {
                window.setFlags(FLAG_LAYOUT_NO_LIMITS, FLAG_LAYOUT_NO_LIMITS);
                setExtraPaddings();
            } else {
                window.clearFlags(FLAG_LAYOUT_NO_LIMITS);
            }
        }
    }

    /**
     * Sets extra padding of the "status bar" height on top and the "nav bar" height on bottom.
     */
    private void setExtraPaddings() {
        FragmentActivity fa = getActivity();
        if (fa == null)
            return;
        int statusHeight = UIUtils.getStatusBarHeight(fa);
        int navBarHeight = UIUtils.getNavBarHeight(fa);
        View topView = overrideViewForTopPadding();
        View bottomView = overrideViewForBottomPadding();
        // setPadding replaces all four sides, so a shared view gets both insets in one call. Null
        // views are skipped.
        if (topView == bottomView) {
            if (topView != null)
                topView.setPadding(0, statusHeight, 0, navBarHeight);
        } else {
            if (topView != null)
                topView.setPadding(0, statusHeight, 0, 0);
            if (bottomView != null)
                bottomView.setPadding(0, 0, 0, navBarHeight);
        }
    }

    /**
     * Override this method if dialogFragment requires additional padding for the top of layout
     *
     * @return View object that requires to be updated with additional top padding.
     */
    protected View overrideViewForTopPadding() {
        return bholder.view;
    }

    /**
     * Override this method if dialogFragment requires additional padding for the bottom of layout
     *
     * @return View object that requires to be updated with additional bottom padding.
     */
    protected View overrideViewForBottomPadding() {
        return bholder.view;
    }

    protected boolean shouldRequestFullScreen() {
        return false;
    }

    protected boolean shouldMakeTransparentBackground() {
        return true;
    }

    /**
     * Override this method to provide a further processing of bundle arguments
     *
     * @param b Instance of Bundle
     */
    protected void unpackArguments(Bundle b) {
    }


    /**
     * Returns whether dialog view is destroyed or not
     *
     * @return False if the dialog view has been destroyed
     */
    public boolean isAlive() {
        return bholder != null && bholder.isAlive();
    }

    public String getDialogTag() {
        return TAG;
    }


    /**
     * @see DialogFragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The window flag is cleared when the view goes away. bholder stays referenced but is
        // unbound, so isAlive turns false.
        if (shouldRequestFullScreen())
            setFullscreen(false);
        if (bholder != null)
            bholder.unbind();
    }

    public static class ViewHolder {
        View view;
        private boolean isAlive;

        Unbinder unbinder;

        public ViewHolder(View view) {
            this.view = view;
            unbinder = ButterKnife.bind(this, view);
            isAlive = true;
        }

        /**
         * Marks the holder dead before unbinding.
         */
        void unbind() {
            isAlive = false;
            unbinder.unbind();
        }

        public boolean isAlive() {
            return isAlive;
        }

        public View getRootView() {
            return view;
        }
    }
}
