/*
 * Top-level dialog helpers, compiled for Java into the class DialogKt: an OK/Cancel confirmation
 * built on this file's createDialog, which shows and returns the dialog. The Context extension is
 * renamed for the JVM because it would otherwise compile to the same static signature, Context,
 * String and a function, as the plain function.
 */
@file:JvmName("DialogKt")

package mobi.renvelin.android.ui.screens.mclinic.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import mobi.renvelin.android.R

/**
 * Cancel passes an empty onNo, so only OK has an effect.
 */
fun createSimpleConfirmDialog(
    ctx: Context,
    title: String,
    onYes: () -> Unit
) = createDialog(
    ctx = ctx,
    title = title,
    yesText = R.string.ok,
    noText = R.string.cancel,
    onNo = {},
    onYes = onYes
)

/**
 * The same confirmation, called on the context with the message named.
 */
@JvmName("createSimpleConfirmDialogOnContext")
fun Context.createSimpleConfirmDialog(message: String, onYes: () -> Unit) =
    createSimpleConfirmDialog(this, message, onYes)

fun createDialog(
    ctx: Context,
    title: String,
    yesText: Int,
    noText: Int,
    onNo: () -> Unit,
    onYes: () -> Unit,
): AlertDialog {

    // The title text becomes the message; dismissing by back or an outside tap calls neither
    // callback.
    val dialog: AlertDialog = AlertDialog.Builder(ctx).apply {
        setMessage(title)
            .setPositiveButton(yesText) { dialog, which -> onYes.invoke() }
            .setNegativeButton(noText) { dialog, which -> onNo.invoke() }

    }.create()

    dialog.show()
    return dialog
}
