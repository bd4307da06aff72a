/*
 * Shows a bottom sheet that offers a camera or gallery choice and reports the pick through the
 * onCamera and onGallery callbacks set by the caller. The dialog from the superclass gets a custom
 * window background on API 27 and above. The layout is inflated into a view binding. Once the
 * activity exists, fitsSystemWindows is cleared on a view three levels above the content. Each
 * button dismisses the sheet first and then invokes its callback.
 */
package mobi.renvelin.android.ui.nuevo.quiz

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.ImagePickerBottomSheetBinding

class PickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * This is assigned in onCreateView. Reading it before that throws.
     */
    lateinit var binding: ImagePickerBottomSheetBinding

    var onCamera: (() -> Unit)? = null
    var onGallery: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) { // API 27
            setWhiteNavigationBar(dialog)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ImagePickerBottomSheetBinding.bind(inflater.inflate(R.layout.image_picker_bottom_sheet, container))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Walks three parents up from the content view. The cast throws if the view or any of
        // those parents is null.
        val view = view?.parent?.parent?.parent as View
        view.fitsSystemWindows = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.cameraButton.setOnClickListener {
            // Dismissing first means the sheet is already closing when the caller reacts. A null
            // callback just closes the sheet.
            dismiss()
            onCamera?.invoke()
        }

        binding.galleryButton.setOnClickListener {
            dismiss()
            onGallery?.invoke()
        }
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {

        val window = dialog.window

        // Without a window, the dialog keeps its default background.
        if (window != null) {

            val metrics = DisplayMetrics()

            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }

            // Layer 0 is a blank gradient and layer 1 is white.
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers).apply {
                // Layer 1 is pushed down by the display height, so white only paints below it. For
                // example, with a 1920-pixel display height the white starts at y = 1920.
                setLayerInsetTop(1, metrics.heightPixels)
            }

            window.setBackgroundDrawable(windowBackground)
        }
    }

    override fun getTheme(): Int { return R.style.AppBottomSheetDialogTheme }
}
