/*
 * Shows one product from the selected pharmacy visit plan: its name, planned quantity, photo,
 * layout status and price. The screen lets the user retake the photo, pick a status and enter a
 * price, and then writes the result back into VisitingPharmaciesManager. Every edit goes to a
 * private copy of the manager's selected commodity, and only onSave puts that copy into the
 * manager's request list. The screen becomes read-only when the selected plan already has a
 * control result id. Camera results come back through onImagePick, get compressed into a cache
 * file and are then shown via loadImage.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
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

import mobi.renvelin.android.R
import mobi.renvelin.android.model.request.TradePointControlResultCommodityImageRequest
import mobi.renvelin.android.model.request.TradePointControlResultCommodityRequest
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

@Container(layout = R.layout.fragment_visiting_pharmacy_product)
class VisitingPharmacyProductFragment
    : MainBaseFragment<VisitingPharmacyProductFragment.ViewHolder>(),
    FragmentLoadableScreen, ImagePickerResultListener {
    // Views from the layout bound through ButterKnife; any of them may be null, so every access
    // here goes through a safe call.
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {
        @BindView(R.id.productNameLabel) var productNameLabel: TextView? = null
        @BindView(R.id.selectedNameLabel) var selectedNameLabel: TextView? = null
        @BindView(R.id.selectedAddressLabel) var selectedAddressLabel: TextView? = null
        @BindView(R.id.confirmImageView) var confirmImageView: ImageView? = null
        @BindView(R.id.nextButton) var nextButton: AppCompatButton? = null
        @BindView(R.id.retakeButton) var retakeButton: TextView? = null
        @BindView(R.id.productLayoutLabel) var productLayoutLabel: TextView? = null
        @BindView(R.id.productLayoutView) var productLayoutView: LinearLayout? = null
        @BindView(R.id.priceLayout) var priceLayout: LinearLayout? = null
        @BindView(R.id.priceField) var priceField: EditText? = null
        @BindView(R.id.qtyLabel) var qtyLabel: TextView? = null
    }

    // Because this is a copy, a visit that ends without pressing next leaves the manager's
    // commodity untouched.
    private var selectedRequestCommodity = VisitingPharmaciesManager.selectedRequestCommodity?.copy()
    // Created in onViewCreated and used by the retake button. Cropping is enabled for the picked photo.
    private val imagePicker by lazy {
        ImagePicker.registerImagePicker(this, this).allowCropping(true)
    }

    override fun onCreateViewHolder(view: View): ViewHolder = ViewHolder(view)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Naming the lazy property here makes the picker get created now instead of on the first
        // retake tap.
        imagePicker
        loadImage()
        setInfo()
        addListeners()
        // A null commodity counts as neither false nor true, so both sections stay visible.
        if (selectedRequestCommodity?.priceRequired == false)
            bholder?.priceLayout?.visibility = View.GONE
        if (selectedRequestCommodity?.statusRequired == false) {
            bholder?.productLayoutView?.visibility = View.GONE
            bholder?.retakeButton?.visibility = View.GONE
            bholder?.confirmImageView?.visibility = View.GONE

        }
    }

    // Uses only the first image, and a local file path takes priority over a remote URL; when
    // neither exists the view is left as it is.
    private fun loadImage() {
        if (selectedRequestCommodity == null) return
        val tradePointControlResultCommodityImages =
            selectedRequestCommodity!!.tradePointControlResultCommodityImages
        val imgPath = tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath
        val imgUrl = tradePointControlResultCommodityImages?.firstOrNull()?.imageURL

        if (imgPath != null) {
            val imgFile = File(imgPath)
            bholder?.confirmImageView?.let {
                Glide.with(requireContext())
                    .load(imgFile)
                    .into(it)
            }
        } else if (imgUrl != null) {
            bholder?.confirmImageView?.let {
                Glide.with(requireContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.i_placeholder)
                    .into(it)
            }
        }
    }

    // The labels read the manager's commodity, not the local copy, so they show the values from
    // before any edit. A non-null control result id puts the screen into read-only mode.
    private fun setInfo() {
        bholder?.qtyLabel?.text = "Планова кількість упаковок викладки: ${VisitingPharmaciesManager.selectedRequestCommodity?.qty}"
        bholder?.productNameLabel?.text = VisitingPharmaciesManager.selectedRequestCommodity?.name
        bholder?.selectedAddressLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.address
        bholder?.selectedNameLabel?.text = VisitingPharmaciesManager.reportSelectedPlan?.tradePoint?.name
        val tradePointId = VisitingPharmaciesManager.reportSelectedPlan?.tradePointControlResults?.firstOrNull()?.id
        if (selectedRequestCommodity == null) return
        val price = selectedRequestCommodity?.price

        var status = selectedRequestCommodity?.status
        // Example: a status of null with a result id of 5 shows the label for 1; the copy's status
        // stays null because only the local variable changes.
        if (status == null && tradePointId != null) {
            status = 1
        }

        bholder?.productLayoutLabel?.text = getStatus(status?.toInt())
        bholder?.priceField?.setText(price?.toString())
        if (tradePointId == null) {
            bholder?.priceField?.isEnabled = true
            bholder?.retakeButton?.visibility = View.VISIBLE
            bholder?.nextButton?.visibility = View.VISIBLE
            bholder?.productLayoutView?.setOnClickListener { showProductsLayout() }
        } else {
            bholder?.priceField?.isEnabled = false
            bholder?.retakeButton?.visibility = View.GONE
            bholder?.nextButton?.visibility = View.GONE
            bholder?.productLayoutView?.setOnClickListener(null)
        }
    }

    // Only two choices are offered: position 0 stores status 1 and position 1 stores status 3.
    // Status 2 can be displayed but is never set here.
    private fun showProductsLayout() {

        val statuses = listOf(
            "Викладка відповідає",
            "Викладка не відповідає"
        )

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            statuses
        )

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.select_layout))
            .setAdapter(adapter) { _, which ->
                when (which) {
                    0 -> {
                        selectedRequestCommodity?.status = 1
                        bholder?.productLayoutLabel?.text = getStatus(1)
                    }

                    1 -> {
                        selectedRequestCommodity?.status = 3
                        bholder?.productLayoutLabel?.text = getStatus(3)
                    }
                }
            }
            .setNegativeButton(getString(R.string.visit_cancel), null)
            .show()
    }

    private fun addListeners() {
        bholder?.retakeButton?.setOnClickListener {
            imagePicker.open(PickerType.CAMERA)
        }
        // Before saving, the checks run in order: a missing required price shows a dialog, then a
        // missing required status opens the picker.
        bholder?.nextButton?.setOnClickListener {
            val isPriceRequired = selectedRequestCommodity?.priceRequired ?: false
            // Despite its name, this is true when the field is empty; replacing commas does not
            // change whether it is empty.
            val isPriceSet = bholder?.priceField?.text.toString().replace(",", ".").isEmpty()
            if (isPriceRequired && isPriceSet) {
                DialogHelper.createInfoDialog(
                    requireContext(),
                    getString(R.string.select_price)
                ) {

                }
                return@setOnClickListener
            }
            if (selectedRequestCommodity?.status == null && selectedRequestCommodity?.statusRequired == true) {
                showProductsLayout()
                return@setOnClickListener
            }
            onSave()
        }
    }

    // The price is parsed with a comma treated as a decimal point, so "12,5" becomes 12.5, while
    // text that does not parse is stored as null. When no price is required, the price is cleared.
    private fun onSave() {
        selectedRequestCommodity?.apply {
            if (priceRequired) {
                price = bholder?.priceField?.text.toString().replace(",", ".").toDoubleOrNull()
            } else {
                selectedRequestCommodity?.price = null
            }
        }
        // Finds the manager's entry that has the same mainID and replaces it with the edited copy.
        val index =
            VisitingPharmaciesManager
                .request
                ?.tradePointControlResultCommodity
                ?.indexOfFirst { it.mainID == selectedRequestCommodity?.mainID }
        if (index != null) {
            selectedRequestCommodity?.let {
                VisitingPharmaciesManager.request?.tradePointControlResultCommodity?.set(
                    index,
                    it
                )
            }
        }
        // Goes back only once the copy has been written into the manager's request.
        bholder?.onBackClick()
    }

    // A null uri, such as from a cancelled pick, does nothing; otherwise Glide decodes the image
    // into a bitmap before it is stored.
    override fun onImagePick(uri: Uri?) {
        if (uri != null) {
            Glide.with(requireContext())
                .asBitmap()
                .load(uri)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        continueUpload(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                })
        }
    }

    // Re-encodes the bitmap as JPEG at quality 80 and writes it to a temp file in the app's cache
    // directory; the millisecond timestamp keeps each file name apart.
    private fun continueUpload(resource: Bitmap) {
        val baos = ByteArrayOutputStream()
        resource.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        val imageBytes = baos.toByteArray()
        requireContext().run {

            val f = File.createTempFile(
                "upload_image_" + Date().time,
                ".jpg",
                cacheDir
            )
            FileOutputStream(f).use { f2 ->
                f2.write(imageBytes)
                f2.flush()
            }
            saveImage(f)
        }
    }

    // Swaps out the whole image list for a single local entry with no id or URL, so loadImage then
    // follows its file-path branch and shows the new photo.
    private fun saveImage(f: File) {
        val request = TradePointControlResultCommodityImageRequest(
            id = null,
            tradePointPhotoImagePath = f.path,
            index = 1,
            imageURL = null
        )
        selectedRequestCommodity?.tradePointControlResultCommodityImages = arrayListOf(request)
        loadImage()
    }

    override fun onMultiImagePick(uris: List<Uri>?) {
    }

    // Maps a layout status id to its display label
    private fun getStatus(status: Int?): String? {
        return when (status) {
            1 -> "Викладка відповідає"
            2 -> "Викладка мінімальна"
            3 -> "Викладка не відповідає"
            else -> null
        }
    }
}
