package beta.framework.android.ui.dialogs.manager;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import beta.framework.android.R;
import beta.framework.android.ui.dialogs.ChooserDialog;

import java.util.ArrayList;

/**
 * Static helpers that build a dialog, show it and return it. Apps extend this class to add their
 * own dialogs.
 */
public class DialogsManager {

    public static void showDialog(Dialog dialog) {
        if (dialog != null) dialog.show();
    }

    public static void showDialogFragment(FragmentManager fm, DialogFragment dialog) {
        if (fm == null || dialog == null) return;
        dialog.show(fm, dialog.getClass().getSimpleName());
    }

    /**
     * A message with a single OK button. The callback, if any, gets true when OK is pressed; the
     * dialog can't be dismissed otherwise, so a given callback always runs. Without a context
     * (callbacks built without one) nothing is shown and null is returned.
     */
    public static Dialog showInfoDialog(Context context, String msg, DialogsBuilder.DialogCallback dialogCallback) {
        if (context == null) return null;
        Dialog dialog = new DialogsBuilder(context)
                .buildDefaultDialog()
                .setDescription(msg)
                .setRightButtonCallback(dialogCallback)
                .setCancelable(dialogCallback == null)
                .build();
        showDialog(dialog);
        return dialog;
    }

    public static Dialog showInfoDialog(Context context, String msg) {
        return showInfoDialog(context, msg, null);
    }

    public static Dialog showInfoDialog(Context context, int msgRes, DialogsBuilder.DialogCallback dialogCallback) {
        if (context == null) return null;
        return showInfoDialog(context, context.getString(msgRes), dialogCallback);
    }

    public static Dialog showNoPermissionsDialog(Context context, DialogsBuilder.DialogCallback dialogCallback) {
        return showInfoDialog(context, R.string.fw_no_permissions_err, dialogCallback);
    }

    /**
     * Two-button dialog: the left callback gets false, the right one true. A null title or
     * description is left out.
     */
    public static Dialog showDialog(Context context, String title, String description, String leftButtonText, String rightButtonText,
                                    DialogsBuilder.DialogCallback leftCallback, DialogsBuilder.DialogCallback rightCallback) {
        Dialog dialog = new DialogsBuilder(context)
                .setTitle(title)
                .setDescription(description)
                .setLeftButtonText(leftButtonText)
                .setRightButtonText(rightButtonText)
                .setLeftButtonCallback(leftCallback)
                .setRightButtonCallback(rightCallback)
                .build();
        showDialog(dialog);
        return dialog;
    }

    public static Dialog showDialog(Context context, int titleRes, Integer descriptionRes, int leftButtonTextRes, int rightButtonTextRes,
                                    DialogsBuilder.DialogCallback leftCallback, DialogsBuilder.DialogCallback rightCallback) {
        return showDialog(context, context.getString(titleRes),
                descriptionRes == null ? null : context.getString(descriptionRes),
                context.getString(leftButtonTextRes), context.getString(rightButtonTextRes),
                leftCallback, rightCallback);
    }

    public static ChooserDialog showChooserDialog(FragmentManager fm, ArrayList<ChooserDialog.ChooserItem> items,
                                                  ChooserDialog.ItemClickListener listener,
                                                  ChooserDialog.DialogCustomizer dialogCustomizer) {
        ChooserDialog dialog = ChooserDialog.getInstance(items, listener, dialogCustomizer);
        if (fm != null) dialog.show(fm, dialog.getDialogTag());
        return dialog;
    }
}
