/*
 * General UI and string helpers: null-or-empty checks, short toasts, initials for placeholders,
 * share and clipboard intents, capitalization and null-aware comparison. The overloads without a
 * Context use FrameworkLoader's context.
 */
package beta.framework.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import beta.framework.android.FrameworkLoader;
import beta.framework.android.R;

public class GeneralUtils {

    private static final String TAG = "GeneralUtils";

    public static boolean isNullOrEmpty(String string) {
        // Only null and "" count as empty; a whitespace-only string does not.
        return string == null || string.equals("");
    }

    public static void showToast(String msg) {
        showToast(FrameworkLoader.getContext(), msg);
    }

    public static void showToast(int msgId) {
        showToast(FrameworkLoader.getContext(), msgId);
    }

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int msgId) {
        // Resource ids of zero or below are skipped instead of being passed to Toast.
        if (context == null || msgId <= 0) {
            return;
        }
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes the first letter of at most the first two whitespace-separated words, with no case
     * change: "ada lovelace king" gives "al". Leading whitespace produces an empty first word,
     * which is skipped but still counts toward the two, so " ada" gives "a". A null name throws.
     */
    public static String getPlaceHolderName(String name) {
        StringBuilder stringBuilder = new StringBuilder("");
        String[] names = name.split("\\s+");
        for (int i = 0; i < names.length; i++) {
            if (i >= 2) {
                break;
            }
            String item = names[i];
            if (item != null && item.length() > 0) {
                stringBuilder.append(names[i].substring(0, 1));
            }
        }
        return stringBuilder.toString();
    }

    public static void shareLink(Context context, String link) {
        if (isNullOrEmpty(link)) {
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share)));
    }

    public static void copyText(String text) {
        Context context = FrameworkLoader.getContext();
        copyText(context, text, context.getResources().getString(R.string.copied_to_clipboard));
    }

    public static void copyText(Context context, String text) {
        copyText(context, text, context.getResources().getString(R.string.copied_to_clipboard));
    }

    /**
     * A missing context or clipboard service ends the call without copying. On success the clip
     * gets the label "base64" and the toast message is shown.
     */
    public static void copyText(Context context, String originText, String toastMsg) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("base64", originText);
        clipboard.setPrimaryClip(clip);
        showToast(context, toastMsg);
    }

    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // This branch gives the same result as the general case below.
        if (str.length() == 1) {
            return str.toUpperCase();
        }

        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Two nulls compare as unequal.
     */
    public static boolean compareStrings(String str1, String str2) {
        if (str1 == null || str2 == null) {
            return false;
        }
        return str1.equals(str2);
    }
}
