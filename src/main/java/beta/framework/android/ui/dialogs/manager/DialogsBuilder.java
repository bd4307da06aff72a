package beta.framework.android.ui.dialogs.manager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Builds a dialog with a title, a description and up to two buttons. The left button answers
 * false and the right one true to their callbacks; either button then closes the dialog.
 * buildDefaultDialog gives the right button the system "OK" label.
 */
public class DialogsBuilder {

    private final Context context;
    private String title;
    private String description;
    private String leftButtonText;
    private String rightButtonText;
    private Integer leftButtonTextColor;
    private Integer rightButtonTextColor;
    private DialogCallback leftButtonCallback;
    private DialogCallback rightButtonCallback;
    private boolean cancelable = true;

    public DialogsBuilder(Context context) {
        this.context = context;
    }

    public DialogsBuilder buildDefaultDialog() {
        rightButtonText = context.getString(android.R.string.ok);
        return this;
    }

    public DialogsBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogsBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public DialogsBuilder setLeftButtonText(String text) {
        this.leftButtonText = text;
        return this;
    }

    public DialogsBuilder setRightButtonText(String text) {
        this.rightButtonText = text;
        return this;
    }

    public DialogsBuilder setLeftButtonTextColor(int color) {
        this.leftButtonTextColor = color;
        return this;
    }

    public DialogsBuilder setRightButtonTextColor(int color) {
        this.rightButtonTextColor = color;
        return this;
    }

    public DialogsBuilder setLeftButtonCallback(DialogCallback callback) {
        this.leftButtonCallback = callback;
        return this;
    }

    public DialogsBuilder setRightButtonCallback(DialogCallback callback) {
        this.rightButtonCallback = callback;
        return this;
    }

    /**
     * One callback for both buttons: it gets false from the left button and true from the right.
     */
    public DialogsBuilder setButtonsCallback(DialogCallback callback) {
        this.leftButtonCallback = callback;
        this.rightButtonCallback = callback;
        return this;
    }

    public DialogsBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Creates the dialog without showing it. A button without text is left out.
     */
    public Dialog build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (description != null) builder.setMessage(description);
        if (leftButtonText != null) {
            builder.setNegativeButton(leftButtonText, (dialog, which) -> {
                if (leftButtonCallback != null) leftButtonCallback.onResult(false);
            });
        }
        if (rightButtonText != null) {
            builder.setPositiveButton(rightButtonText, (dialog, which) -> {
                if (rightButtonCallback != null) rightButtonCallback.onResult(true);
            });
        }
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> {
            colorButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftButtonTextColor);
            colorButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightButtonTextColor);
        });
        return dialog;
    }

    private static void colorButton(Button button, Integer color) {
        if (button != null && color != null) button.setTextColor(color);
    }

    /**
     * Answer of a dialog button: false for the left (negative) button, true for the right one.
     */
    public interface DialogCallback {
        void onResult(boolean positive);
    }
}
