/*
 * Shows real dialogs in a Robolectric activity and records each callback's answer in one list. The
 * final assertion therefore checks both the values and the order in which the three dialogs
 * answered.
 */
package beta.framework.android.ui.dialogs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog answers the app's confirmations rely on: the left button answers false, the right one
 * true, and an info dialog's OK answers true.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsManagerTest {

    private final List<Boolean> answers = new ArrayList<>();

    /**
     * Clicks the button, then runs queued main-thread work so that the dismissal and the callback
     * have happened before the next step.
     */
    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsAnswerFalseLeftTrueRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AlertDialog twoButtons = (AlertDialog) DialogsManager.showDialog(activity, "Title", "Delete?", "No", "Yes",
                answers::add, answers::add);
        assertTrue(twoButtons.isShowing());
        // The right button, "Yes", is the positive one, so this press adds true.
        press(twoButtons, DialogInterface.BUTTON_POSITIVE);
        assertFalse(twoButtons.isShowing());

        // Only the left button is set here, and pressing it as the negative button adds false.
        AlertDialog again = (AlertDialog) new DialogsBuilder(activity).buildDefaultDialog()
                .setLeftButtonText("Cancel").setButtonsCallback(answers::add).build();
        again.show();
        press(again, DialogInterface.BUTTON_NEGATIVE);

        AlertDialog info = (AlertDialog) DialogsManager.showInfoDialog(activity, "Saved", answers::add);
        press(info, DialogInterface.BUTTON_POSITIVE);

        // true comes from "Yes", false from "Cancel", and the last true from the info dialog's OK.
        assertEquals(List.of(true, false, true), answers);

        // Callbacks made without a context show nothing.
        assertNull(DialogsManager.showInfoDialog(null, "No context", answers::add));
    }
}
