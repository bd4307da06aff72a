/*
 * Confirms the trade-point photo before moving on to the products screen. It previews the image
 * whose path is stored in the shared VisitingPharmaciesManager request, and shows the selected
 * plan's name and address. Retaking opens the camera through the image picker. The picked image is
 * decoded to a bitmap, recompressed as JPEG into a cache file, and that file's path is written
 * back to the request before the preview reloads. When the request or selected plan is null, the
 * preview or labels stay empty.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import beta.framework.android.annotations.Container

import butterknife.BindView

import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickerType
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

@Container(layout = R.layout.fragment_visiting_pharmacy_confirm_photo)
class VisitingPharmacyConfirmPhoto : MainBaseFragment<VisitingPharmacyConfirmPhoto.ViewHolder>
    ()
    , FragmentLoadableScreen, ImagePickerResultListener {
    override fun onMultiImagePick(uris: List<Uri>?) {
    }

    /**
     * Created in onViewCreated, with cropping enabled. Picks are delivered to this fragment's
     * onImagePick.
     */
    private lateinit var imagePicker: ImagePicker



    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @JvmField
        @BindView(R.id.selectedNameLabel)
        var selectedNameLabel: TextView? = null

        @JvmField
        @BindView(R.id.selectedAddressLabel)
        var selectedAddressLabel: TextView? = null

        @JvmField
        @BindView(R.id.confirmImageView)
        var confirmImageView: ImageView? = null

        @JvmField
        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null

        @JvmField
        @BindView(R.id.retakeButton)
        var retakeButton: TextView? = null
    }



    override fun onCreateViewHolder(view: View?): ViewHolder {
        return ViewHolder(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with this fragment as both owner and result listener. It is assigned before
        // addListeners wires the retake button to it.
        imagePicker = ImagePicker.registerImagePicker(this@VisitingPharmacyConfirmPhoto, this@VisitingPharmacyConfirmPhoto)
            .allowCropping(true)

        loadImage()
        setInfo()
        addListeners()
    }



    private fun loadImage() {
        // Returns without touching the image view when there is no request or no stored path,
        // leaving the previous image in place.
        val request = VisitingPharmaciesManager.request ?: return
        val imagePath = request.tradePointPhotoImagePath ?: return
        val file = File(imagePath)
        bholder?.confirmImageView?.let {
            Glide.with(requireContext()).load(file).into(it)
        }

    }

    private fun setInfo() {
        bholder?.selectedAddressLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.address
        bholder?.selectedNameLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.name
    }


    private fun addListeners() {
        bholder?.retakeButton?.setOnClickListener {
            imagePicker.open(PickerType.CAMERA)
        }

        bholder?.nextButton?.setOnClickListener {
            loadScreen(Screen.TRADE_POINTS_PRODUCTS)
        }
    }

    override fun onImagePick(uri: Uri?) {
        uri ?: return
        val applicationContext = AppLoader.applicationContext
        // Decoding uses the application context, so the load is not tied to this fragment's
        // lifecycle. A failed load does nothing, and the stored path stays as it was.
        Glide.with(applicationContext)
            .asBitmap()
            .load(uri)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    continueUpload(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }
            })
    }

    private fun continueUpload(resource: Bitmap) {
        val baos = ByteArrayOutputStream()
        // Quality 80 on the 0 to 100 scale. The whole JPEG is held in memory before being written.
        resource.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val b = baos.toByteArray()
        // The millisecond time goes into the prefix, and createTempFile adds its own unique part,
        // so each retake gets a distinct cache file.
        val outputFile = File.createTempFile(
            "upload_image_" + Date().time, ".jpg", AppLoader.applicationContext.cacheDir
        )
        FileOutputStream(outputFile).use {
            it.write(b)
            it.flush()
        }

        saveImage(outputFile)
    }

    private fun saveImage(file: File) {
        // Only the path is stored. With a null request nothing is saved, and loadImage then
        // returns early.
        VisitingPharmaciesManager.request?.tradePointPhotoImagePath = file.path
        loadImage()
    }
}
