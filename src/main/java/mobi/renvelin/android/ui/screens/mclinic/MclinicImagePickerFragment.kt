/*
 * Lets the user take or choose a picture, shows it in a crop view, uploads it through the view
 * model and hands the result back to the opening screen. The camera and gallery callbacks are
 * registered in onCreate, before the view exists, and both post the picked image to vm.picture and
 * start loading its bitmap. onViewCreated reads the arguments, wires the buttons and observes
 * vm.bmp, success, uploading and error with the view lifecycle. On success the result is sent
 * under the key from ARG_RESULT_KEY (or RESULT_KEY when it is absent) and the screen is popped.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicImagePickerBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.Picker
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils

class MclinicImagePickerFragment : BaseFragment<FragmentMclinicImagePickerBinding>() {

    private val vm by viewModels<MclinicImagePickerViewModel>()
    override val layoutRes: Int
        get() = R.layout.fragment_mclinic_image_picker

    private var picker = Picker()

    companion object {
        const val RESULT_KEY = "res.picture"
        const val RESULT_KEY_IMAGE = "image"
        const val ARG_RESULT_KEY = "arg_res_key"
        const val ARG_APPBAR_TITLE = "appbar.title"
        const val ARG_TITLE = "title"
        const val ARG_SUBTITLE = "subtitle"
        const val ARG_CROP_ENABLED = "arg_crop_enabled"
        const val ARG_PICKED_IMAGE = "arg_picked"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picker.registerGallery(this) {
            vm.picture.postValue(UploadImage(it))
            vm.loadBitmap(it)
        }

        picker.registerCamera(this) {
            // postValue is used because these callbacks only hand over the image, while the preset
            // image below is set synchronously with value.
            vm.picture.postValue(UploadImage(it))
            vm.loadBitmap(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.appBarTitle.text = arguments?.getString(ARG_APPBAR_TITLE)
        binding.titleTextView.text = arguments?.getString(ARG_TITLE)
        binding.subtitleTextView.text = arguments?.getString(ARG_SUBTITLE)
        // Missing arguments or a missing flag both mean cropping is off.
        vm.cropEnabled = (arguments?.getBoolean(ARG_CROP_ENABLED, false) ?: false)
        val arg = arguments?.getString(ARG_PICKED_IMAGE)
        val resultKey = arguments?.getString(ARG_RESULT_KEY) ?: RESULT_KEY
        // An already picked image is shown right away
        if (!arg.isNullOrEmpty()) {
            vm.picture.value = UploadImage(arg, true)
            vm.loadBitmap(arg)
        }

        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        with(binding) {
            vm = this@MclinicImagePickerFragment.vm
            // Retake and photo both open the camera; gallery and retakeGallery both open the
            // gallery.
            for (b in arrayOf(retake, photo)) b.setOnSingleClickListener {
                picker.pickCamera()
            }

            for (b in arrayOf(gallery, retakeGallery)) b.setOnSingleClickListener {
                picker.pickGallery()
            }
        }
        vm.bmp.observe(viewLifecycleOwner) {
            // A null bitmap is ignored, so the crop view keeps its last image.
            it?.also { bmp -> binding.kropView.setBitmap(bmp) }
        }

        binding.nextButton.setOnSingleClickListener {
            // With cropping off, null is passed and the view model works from the picked picture
            // alone.
            vm.upload(requireContext(), if (vm.cropEnabled) binding.kropView.getCroppedBitmap() else null)
        }

        vm.success.observe(viewLifecycleOwner) {
            // The success value is stored under RESULT_KEY_IMAGE for the caller to read.
            setFragmentResult(resultKey, bundleOf(RESULT_KEY_IMAGE to it))
            popScreens(1)
        }

        vm.uploading.observe(viewLifecycleOwner) { binding.nextButton.showProgress(it) }
        vm.error.observe(viewLifecycleOwner) { ExceptionUtils.showErrorToast(it, requireContext()) }

    }
}
