/*
 * Static helpers for Android views: dp, sp and pixel conversion from the context's display
 * metrics, Glide image loading with an optional placeholder, showing and hiding the soft keyboard,
 * measuring the status and navigation bars, and tinting a progress bar. The methods share no
 * state; each reads what it needs from the Context, Activity or view passed in. Several return
 * early on null input or catch exceptions instead of throwing, so a call can quietly do nothing.
 */
package beta.framework.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class UIUtils {

    public static int convertDpToPx(Context context, int dp){
        Resources r = context.getResources();
        // The cast truncates the scaled value, e.g. 10 dp at density 2.625 gives 26.25, returned
        // as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, r.getDisplayMetrics());
    }

    public static int convertSpToPx(Context context, int sp){
        Resources r = context.getResources();
        // Unlike dp, sp scaling also follows the user's font size setting, so the same number can
        // give more pixels than convertDpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float)sp, r.getDisplayMetrics());
    }

    public static int convertPxToDp(Context context, int PX){
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // The inverse of the dp conversion, also truncated: 27 px at density 2.625 gives 10.28,
        // returned as 10.
        return (int)((float)PX / displaymetrics.density);
    }

    public static RequestManager loadImage(ImageView imageView, Object model) {
        return loadImage(imageView, model, -1);
    }

    public static RequestManager loadImage(ImageView imageView, Object model, int placeholderResId) {
        RequestOptions options = new RequestOptions();
        // -1 means no placeholder; any other id is shown both while loading and when the load
        // fails.
        if(placeholderResId != -1) options.placeholder(placeholderResId).error(placeholderResId);
        // The returned RequestManager lets the caller pause or clear requests made for this view.
        RequestManager rm = Glide.with(imageView);
        rm.load(model).apply(options).into(imageView);
        return rm;
    }

    public static RequestManager loadImage(Object ownerObject, ImageView imageView, Object model){
        return loadImage(ownerObject, imageView, model, -1);
    }

    public static RequestManager loadImage(Object ownerObject, ImageView imageView, Object model, int placeholderResId) {
        // A null owner returns null and loads nothing.
        if(ownerObject == null) return null;
        RequestOptions options = new RequestOptions();
        if(placeholderResId != -1) options.placeholder(placeholderResId).error(placeholderResId);
        RequestManager rm = null;

        // These checks are independent, so the last match wins: an Activity or FragmentActivity is
        // also a Context and ends with Glide.with(Context), while an androidx Fragment keeps its
        // own manager.
        if(ownerObject instanceof Activity) rm = Glide.with((Activity)ownerObject);
        if(ownerObject instanceof FragmentActivity) rm = Glide.with((FragmentActivity)ownerObject);
        if(ownerObject instanceof Fragment) rm = Glide.with((Fragment)ownerObject);
        if(ownerObject instanceof Context) rm = Glide.with((Context)ownerObject);
        if(ownerObject instanceof View) rm = Glide.with((View)ownerObject);
        // An owner of any other type returns null without loading.
        if(rm == null)  return null;
        rm.load(model).apply(options).into(imageView);
        return rm;
    }

    public static void showKeyboard(final EditText editText, Activity activity) {
        if(editText == null || activity == null) return;
        try {
            // Focus is requested first so the editor is the focused view when the soft input is
            // asked for; any exception is ignored.
            editText.requestFocus();
            InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(mgr == null){
                return;
            }
            mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e){
        }
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm == null) return;
            // With no focused view there is no window token to hide the keyboard from.
            if(activity.getCurrentFocus() == null) return;
            IBinder token = activity.getCurrentFocus().getWindowToken();
            if(token != null)
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A method to find height of the status bar
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The platform dimension is looked up by name at run time; getIdentifier returns 0 when it
        // is absent, which gives a height of 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * A method to find height of the navigation bar
     */
    public static int getNavBarHeight(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics cover the whole screen, while getMetrics leaves out system decorations, so
        // the difference is space taken by system bars.
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        boolean hasNavigationBar = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

        // Only the height difference is returned, e.g. real 2400 against 2280 gives 120; a bar
        // that only narrows the width gives 0.
        return hasNavigationBar ? realHeight - displayHeight : 0;
    }

    public static void setProgressBarColor(ProgressBar progressBar, int color) {
        if(progressBar == null) return;
        Drawable dr = progressBar.getIndeterminateDrawable();
        // SRC_IN tints only the indeterminate drawable, so a determinate progress drawable keeps
        // its colours.
        if(dr != null)
            dr.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
