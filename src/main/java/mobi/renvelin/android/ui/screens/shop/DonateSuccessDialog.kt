/*
 * Shows a full-screen, non-cancelable confirmation after a donation and states how many items were
 * donated. The caller sets count and onDone as plain fields before showing it. onCreate picks the
 * theme, onCreateDialog makes the window transparent and undimmed, and onViewCreated wires the
 * button and picks the count wording.
 */
package mobi.renvelin.android.ui.screens.shop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import kotlin.jvm.JvmStatic
import mobi.renvelin.android.R

class DonateSuccessDialog : DialogFragment() {
    /**
     * Read only in onViewCreated, so it must be set before the view is created.
     */
    var count = 0

    /**
     * Invoked after dismiss when the button is pressed; if it is null, pressing the button only
     * closes the dialog.
     */
    var onDone: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_donate_success_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            //transparent
            setBackgroundDrawableResource(android.R.color.transparent)

            // Together with the transparent background, no dim layer is drawn, so only the
            // inflated layout is visible.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog, or the theme is not applied.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored, so nextButton is the only way to close the
        // dialog.
        setCancelable(false)

        view.findViewById<AppCompatButton>(R.id.nextButton).setOnClickListener {
            dismiss()

            onDone?.invoke()
        }

        val countLabel = view.findViewById<TextView>(R.id.countLabel)

        // A count of 0 or 1 (or less) uses donate_single, 2 to 4 uses donate_more, and 5 or more
        // uses donate_singles; for example, count 3 gives donate_more.
        countLabel.text = if (count > 1) {
            if (count >= 5) {
                getString(R.string.donate_singles, count.toString())
            }
            else {
                getString(R.string.donate_more, count.toString())
            }
        }
        else {
            getString(R.string.donate_single, count.toString())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DonateSuccessDialog = DonateSuccessDialog()
    }
}
