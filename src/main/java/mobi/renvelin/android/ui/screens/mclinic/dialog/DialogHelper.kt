/*
 * Builds AlertDialogs for confirmations, validation, retry and info messages; every method shows
 * its dialog at once and returns it so the caller can dismiss it later. Button labels are string
 * resource ids, and most callbacks run from button clicks.
 */
package mobi.renvelin.android.ui.screens.mclinic.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import mobi.renvelin.android.R

object DialogHelper {
    @JvmStatic
    fun createDialog(
        ctx: Context,
        title: String,
        yesText: Int,
        noText: Int,
        onNo: () -> Unit,
        onYes: () -> Unit,
    ): AlertDialog {

        // The text passed as title is set as the message, so no title bar appears; back or an
        // outside tap closes the dialog without calling onNo or onYes.
        val dialog: AlertDialog = AlertDialog.Builder(ctx).apply {
            setMessage(title)
                .setPositiveButton(yesText) { _, _ -> onYes() }
                .setNegativeButton(noText) { _, _ -> onNo() }

        }.create()

        dialog.show()
        return dialog
    }

    @JvmStatic
    fun createDialogBody(
        ctx: Context,
        title: String,
        body: String,
        yesText: Int,
        noText: Int,
        onNo: () -> Unit,
        onYes: () -> Unit,
    ): AlertDialog {

        val dialog: AlertDialog = AlertDialog.Builder(ctx).apply {
            // Unlike createDialog, title goes to the title bar and body to the message.
            setMessage(body).setTitle(title)
                .setPositiveButton(yesText) { _, _ -> onYes() }
                .setNegativeButton(noText) { _, _ -> onNo() }

        }.create()

        dialog.show()
        return dialog
    }


    @JvmStatic
    fun createValidationDialog(
        ctx: Context,
        title: String,
        okButtonTitle: Int = R.string.ok,
        onClick: (() -> Unit)? = null
    ): AlertDialog {

        // One negative button carries okButtonTitle; with a null onClick the click only closes the
        // dialog.
        val dialog: AlertDialog.Builder = AlertDialog.Builder(ctx).apply {
            setMessage(title)
                .setNegativeButton(okButtonTitle) { _, _ -> onClick?.invoke() }

        }

        return dialog.create().apply { show() }
    }

    @JvmStatic
    fun createRetryDialog(
        ctx: Context,
        title: String,
        okButtonTitle: Int = R.string.ok,
        onClick: (() -> Unit)? = null
    ): AlertDialog {

        val dialog = AlertDialog.Builder(ctx).apply {
            // Back presses and outside taps are ignored, so closing takes the button press.
            setCancelable(false)
            setMessage(title)
                .setNegativeButton(okButtonTitle) { _, _ -> onClick?.invoke() }

        }

        return dialog.create().apply { show() }
    }

    @JvmStatic
    fun createInfoDialog(
        ctx: Context,
        title: String,
        onDismiss: (() -> Unit) = {}
    ): AlertDialog {

        val dialog: AlertDialog.Builder = AlertDialog.Builder(ctx).apply {
            // The dismiss listener fires however the dialog closes, whether by OK, back or an
            // outside tap, so onDismiss runs once per close.
            setMessage(title)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .setOnDismissListener { onDismiss.invoke() }
        }

        return dialog.create().apply { show() }
    }


    @JvmStatic
    fun createInfoDialogWithoutCallback(
        ctx: Context,
        title: String
    ): AlertDialog {

        val dialog: AlertDialog.Builder = AlertDialog.Builder(ctx).apply {
            // OK has an empty listener because AlertDialog buttons close the dialog themselves.
            setMessage(title)
                .setPositiveButton(R.string.ok) { _, _ -> }
                .setOnDismissListener { }

        }

        return dialog.create().apply { show() }
    }

}
