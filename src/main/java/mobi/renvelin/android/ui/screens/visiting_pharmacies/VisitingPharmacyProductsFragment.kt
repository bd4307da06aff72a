/*
 * Shows the products of the selected trade point visit as a list, sends each tap either to the
 * product screen or to a camera capture, and enables the send button only when every product has
 * its required data. All state lives in VisitingPharmaciesManager: the request's commodities, the
 * selected plan and the selected commodity are read and written here, so the list, checkButton and
 * the photo path work on the same objects. A visit counts as sent when its first control result
 * has an id; then the send button is hidden. Sending goes from the confirm dialog to a location
 * lookup, then saveVisit, then back to the trade points list.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickerType
import com.birjuvachhani.locus.Locus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import beta.framework.android.annotations.Container

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.request.TradePointControlResultCommodityImageRequest
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

@Container(layout = R.layout.fragment_visiting_pharmacy_products)
class VisitingPharmacyProductsFragment : MainBaseFragment<VisitingPharmacyProductsFragment.ViewHolder>(), FragmentLoadableScreen, ImagePickerResultListener {
    private var adapter: VisitingPharmacyProductsAdapter? = null
    private val imagePicker: ImagePicker by lazy {
        ImagePicker.registerImagePicker(this, this).allowCropping(true)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sorts the shared request before the adapter is built from its commodities, so the list
        // shows them in that order.
        VisitingPharmaciesManager.request?.sort()

        imagePicker

        checkButton()
        setInfo()
        displayListItems()
        addListeners()
    }

    override fun onResume() {
        super.onResume()
        checkButton()
    }

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    private fun displayListItems() {
        context ?: return
        bholder ?: return

        // The visit counts as not sent while the plan's first control result has no id, including
        // when there are no results at all.
        val isNotSent = VisitingPharmaciesManager.reportSelectedPlan?.tradePointControlResults?.firstOrNull()?.id == null

        VisitingPharmaciesManager.request?.tradePointControlResultCommodity?.let { commodities ->
            adapter = VisitingPharmacyProductsAdapter(commodities, isNotSent).apply {
                setOnSelect { item ->
                    VisitingPharmaciesManager.selectedRequestCommodity = item
                    // Once the visit is sent, or when the product already has a photo path, the
                    // tap opens the product screen. Otherwise a product with statusRequired must
                    // first get a camera photo, which reaches onImagePick and then saveImage, and
                    // that opens the product screen. For example, an unsent product with
                    // statusRequired and no images opens the camera.
                    if (!isNotSent || item.tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath != null) {
                        loadScreen(Screen.TRADE_POINT_PRODUCT)
                    }
                    else {
                        if (!item.statusRequired) {
                            loadScreen(Screen.TRADE_POINT_PRODUCT)
                        } else {
                            imagePicker.open(PickerType.CAMERA)
                        }
                    }
                }
            }
            bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            bholder?.recyclerView?.adapter = adapter
        }
    }

    private fun setInfo() {
        bholder?.selectedAddressLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.address
        bholder?.selectedNameLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.name
    }

    /**
     * Runs on view creation and on every resume, so coming back from the product screen
     * re-evaluates the button against the updated commodities.
     */
    private fun checkButton() {
        val isNotSent = VisitingPharmaciesManager.reportSelectedPlan?.tradePointControlResults?.firstOrNull()?.id == null
        if (!isNotSent) {
            bholder?.nextButton?.visibility = View.GONE
            return
        }
        var isOk = true

        VisitingPharmaciesManager.request?.tradePointControlResultCommodity?.let { commodities ->
            commodities.forEach { item ->
                val hasImage = item.tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath != null
                val hasStatus = item.status != null
                val hasPrice = item.price != null
                // Per product: status and price required means price, image and status are all
                // needed; only status required means image and status; only price required means
                // price; neither means it passes. For example, a product with only priceRequired
                // and a null price makes isOk false. An empty or null commodity list leaves isOk
                // true, so the button is enabled.
                isOk = isOk && (if (item.statusRequired && item.priceRequired) hasPrice && hasImage && hasStatus
                            else if (item.statusRequired) hasImage && hasStatus
                            else !item.priceRequired || hasPrice)
            }
        }
        bholder?.nextButton?.visibility = View.VISIBLE
        if (isOk) {
            bholder?.nextButton?.isEnabled = true
            bholder?.nextButton?.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.mint))
        }
        else {
            bholder?.nextButton?.isEnabled = false
            bholder?.nextButton?.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(R.color.gray3))
        }
    }

    private fun addListeners() {
        bholder?.nextButton?.setOnClickListener {
            showConfirmationAlert()
        }
    }

    private fun saveData() {
        showProgressLoading()
        // Without a location fix the visit is saved with coordinates 0.0, 0.0 rather than waiting.
        Locus.getCurrentLocation(requireContext()) { result ->
            result.location?.let {
                continueSendData(it.latitude, it.longitude)
            } ?: run {
                continueSendData(0.0, 0.0)
            }
        }
    }

    private fun continueSendData(lat: Double, lng: Double) {
        VisitingPharmaciesManager.saveVisit(lat, lng) { errorMsg ->
            activity?.runOnUiThread {
                context ?: return@runOnUiThread
                hideProgressLoading()
                if (errorMsg != null) {
                    DialogHelper.createValidationDialog(requireContext(), errorMsg)
                } else {
                    // success
                    popToScreen(Screen.TRADE_POINTS_CONTROL_LIST)
                }
            }
        }
    }

    /**
     * Glide decodes the picked image into a bitmap using the application context, not the
     * fragment. A failed load opens no screen.
     */
    override fun onImagePick(uri: Uri?) {
            uri?.let {
                Glide.with(AppLoader.applicationContext)
                        .asBitmap()
                        .load(uri)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                    bitmap: Bitmap,
                                    transition: Transition<in Bitmap>?) {
                                continueUpload(bitmap)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }
                        })
            }
    }

    private fun continueUpload(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        // Re-encodes as JPEG at quality 80 and writes it to a temp file in the app cache, named
        // with the current time in milliseconds.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val byteArray: ByteArray = stream.toByteArray()
        val file = File.createTempFile("upload_image_" + Date().time, ".jpg", AppLoader.applicationContext.cacheDir)
        file.outputStream().use {
            it.write(byteArray)
            it.flush()
        }
        saveImage(file)
    }

    private fun saveImage(file: File) {
        // The new image replaces the commodity's whole image list with this one entry, so its
        // photo path becomes the temp file. That path is what checkButton and the tap routing look
        // for.
        val image = TradePointControlResultCommodityImageRequest(null, file.path, 1, null)
        VisitingPharmaciesManager.selectedRequestCommodity?.tradePointControlResultCommodityImages = arrayListOf(image)
        // Opens the product screen on the main thread after a 500 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            loadScreen(Screen.TRADE_POINT_PRODUCT)
        }, 500)
    }

    private fun showConfirmationAlert() {
        val alert = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.send_report_title))
                .setMessage(getString(R.string.send_report_msg))
                .setNegativeButton(getString(R.string.visit_cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.send_report_btn)) { dialog, _ ->
                    dialog.dismiss()
                    saveData()
                }.create()

        // Button colours are set in the show listener because getButton returns the dialog's
        // buttons only once the dialog is shown.
        alert.setOnShowListener {
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(requireContext().getColor(R.color.black))
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(requireContext().getColor(R.color.mint))
        }
        alert.show()
    }

    override fun onMultiImagePick(uris: List<Uri?>?) {

    }

    /**
     * Its view fields are filled and later cleared by the matching ViewBinding class. They stay
     * nullable because a lookup may find no view and unbind sets them back to null.
     */
    inner class ViewHolder(view: View) : MainBaseFragment<VisitingPharmacyProductsFragment.ViewHolder>.ViewHolder(view) {
        @BindView(R.id.selectedNameLabel)
        var selectedNameLabel: TextView? = null

        @BindView(R.id.selectedAddressLabel)
        var selectedAddressLabel: TextView? = null

        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null

        @BindView(R.id.nextButton)
        var nextButton: AppCompatButton? = null
    }
}
