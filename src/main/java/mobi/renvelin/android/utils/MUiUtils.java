/*
 * Small view helpers: tint a round dot's background, render HTML into a TextView with optional
 * tappable links, and hide the soft keyboard for a whole activity.
 */
package mobi.renvelin.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import beta.framework.android.util.UIUtils;

import mobi.renvelin.android.AppLoader;

public class MUiUtils extends UIUtils {
    /**
     * Only a GradientDrawable background is recolored; a null view or any other background type is
     * left unchanged without error.
     */
    public static void setDotColor(View dot, @ColorRes int colorRes) {
        if (dot != null) {
            Drawable drawable = dot.getBackground();
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(AppLoader.applicationContext.getResources().getColor(colorRes));
            }
        }
    }

    public static void htmlInTextView(TextView textView, String html, boolean clickableLink) {
        if (textView == null) {
            return;
        }
        // API 24 and later need the flags overload, and flag 0 gives the legacy parsing that the
        // old one-argument call also used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, 0));
        } else {
            textView.setText(Html.fromHtml(html));
        }
        // Without clickable links the view keeps whatever movement method it already had.
        if (!clickableLink) {
            return;
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void hideKeyboardForced(Activity activity) {
        if (activity == null)
            return;

        // Using the content root's window token hides the keyboard no matter which view in the
        // window holds focus.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
