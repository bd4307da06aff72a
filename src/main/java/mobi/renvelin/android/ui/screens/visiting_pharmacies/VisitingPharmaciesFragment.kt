/*
 * Shows today's planned pharmacy visits as a list and as a clustered map, and starts a photo
 * capture for a visit when the user is close enough to the pharmacy. onViewCreated starts the
 * async map load, wires the segment buttons and asks for fine location permission. Once that
 * request answers, loadListItems fills listItems from VisitingPharmaciesManager and feeds both the
 * list and the map. The map and the plans arrive independently, so displayMapItems is called from
 * both loadListItems and onMapReady, and isMapItemsAdded keeps onMapReady from adding the pins
 * twice. Tapping an unvisited plan checks the distance and opens the camera; the picked image
 * becomes a temp JPEG that saveImage passes to VisitingPharmaciesManager.startRequest together
 * with selectedPlan.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container

import butterknife.BindView

import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickerType
import com.birjuvachhani.locus.Locus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.response.TradePointPlan
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.utils.SPManager

@Container(layout = R.layout.fragment_visiting_pharmacies)
class VisitingPharmaciesFragment :
    MainBaseFragment<VisitingPharmaciesFragment.ViewHolder>(),
    FragmentLoadableScreen, OnMapReadyCallback,
    ImagePickerResultListener {


    /**
     * Set in onMapReady and null until the async map load completes, so every map use goes through
     * a null check.
     */
    internal var map: GoogleMap? = null
    /**
     * Recreated on each displayMapItems call; onSelectItem finds rendered markers through its
     * marker collection.
     */
    private var clusterManager: ClusterManager<MyClusterItem>? = null
    private var adapter:VisitingPharmaciesAdapter? = null
    /**
     * Today's plans as last loaded; map pins, marker rendering and selection all look up plans
     * here by id.
     */
    private val listItems = ArrayList<TradePointPlan>()
    /**
     * Id of the plan whose pin is selected, 0 when none; the renderer compares it as an Int
     * against the cluster item id.
     */
    private var mapSelectedId = 0L
    /**
     * Set the first time the no-visits dialog is shown; if the view is recreated afterwards,
     * onViewCreated goes straight to the history list instead.
     */
    private var alertEmptyShow = false
    /**
     * Plan the camera was opened for; saveImage needs it to attach the photo and returns without
     * doing anything while it is null.
     */
    private var selectedPlan: TradePointPlan? = null

    /**
     * Registered in onViewCreated, with cropping. onImagePick receives the result.
     */
    private val imagePicker: ImagePicker by lazy {
        ImagePicker
            .registerImagePicker(this, this)
            .allowCropping(true)
    }

    /**
     * An IllegalStateException from the lookup is swallowed and null returned, in which case the
     * map is never requested.
     */
    private fun getMapFragment(): SupportMapFragment? {
        var mapFragment: SupportMapFragment? = null
        try {
            mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        } catch (e: IllegalStateException) {
        }
        return mapFragment
    }


    /**
     * Set once displayMapItems gets past its checks, so onMapReady does not build the pins a
     * second time.
     */
    private var isMapItemsAdded = false

    /**
     * Each field is filled by the binding class and may be null, so all access goes through safe
     * calls.
     */
    inner class ViewHolder(itemView: View?) : MainBaseFragment<ViewHolder>.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.app_bar_title)
        var appBarTitle: TextView? = null

        @JvmField
        @BindView(R.id.progressBar)
        var progressBar: ProgressBar? = null

        @JvmField
        @BindView(R.id.segmentLayout)
        var segmentLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.listButton)
        var listButton: TextView? = null

        @JvmField
        @BindView(R.id.mapButton)
        var mapButton: TextView? = null

        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null

        @JvmField
        @BindView(R.id.selectedView)
        var selectedView: LinearLayout? = null

        @JvmField
        @BindView(R.id.statusLabel)
        var statusLabel: TextView? = null

        @JvmField
        @BindView(R.id.selectedNameLabel)
        var selectedNameLabel: TextView? = null

        @JvmField
        @BindView(R.id.selectedAddressLabel)
        var selectedAddressLabel: TextView? = null

        @JvmField
        @BindView(R.id.mapLayout)
        var mapLayout: RelativeLayout? = null

    }

    /**
     * One map pin per plan; id holds the plan id narrowed to Int, which is how the renderer, the
     * click listener and the marker tags match a pin back to listItems. It carries no title or
     * snippet.
     */
    data class MyClusterItem(val lat: Double, val lng: Double, val id: Int) : ClusterItem {
        override fun getPosition(): LatLng {
            return LatLng(lat, lng)
        }

        override fun getTitle(): String? {
            return null
        }

        override fun getSnippet(): String? {
            return null
        }
    }

    override fun onCreateViewHolder(view: View): ViewHolder = ViewHolder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Evaluating the lazy property forces the registration now, rather than when openCamera
        // first uses it.
        imagePicker
        bholder?.progressBar?.visibility = View.VISIBLE
        val mapFragment = getMapFragment()
        mapFragment?.getMapAsync(this)
        addListeners()
        // The lambda ignores the granted flag, so plans load whether permission is given or
        // denied.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            loadListItems()
        }
        // After the empty-visits dialog has been shown once, a recreated view hides the segment
        // control and shows history directly.
        if(alertEmptyShow){
            bholder?.segmentLayout?.visibility = View.GONE
            bholder?.appBarTitle?.text = getString(R.string.history_visits)
            onListClicked()
        }
    }

    private fun addListeners() {
        // The selected-pin card acts on the plan matching mapSelectedId. A plan with no control
        // results yet starts the camera flow; otherwise it goes to the details screen, the same
        // branching as the list's onSelect.
        bholder?.selectedView?.setOnClickListener {
            val selectItem = listItems.firstOrNull { it.id == mapSelectedId }
            selectItem ?: return@setOnClickListener
            if (selectItem.tradePointControlResults.isEmpty()) {
                openCamera(selectItem)
            } else {
                VisitingPharmaciesManager.startDetails(selectItem)
                loadScreen(Screen.TRADE_POINTS_PRODUCTS)
            }
        }
        bholder?.listButton?.setOnClickListener {
            onListClicked()
        }
        bholder?.mapButton?.setOnClickListener {
            onMapClicked()
        }
    }

    /**
     * Switches to map mode by swapping which container is visible and which segment button has the
     * highlighted style.
     */
    private fun onMapClicked() {
        bholder?.mapLayout?.visibility = View.VISIBLE
        bholder?.recyclerView?.visibility = View.GONE
        bholder?.mapButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
        bholder?.mapButton?.setBackgroundResource(R.drawable.segment_selected_button)
        bholder?.listButton?.setTextColor(requireContext().getColor(R.color.gray3))
        bholder?.listButton?.setBackgroundCompat(null)
    }

    /**
     * Also hides the selected-pin card, since that card belongs to the map mode.
     */
    private fun onListClicked() {
        bholder?.selectedView?.visibility = View.GONE
        bholder?.mapLayout?.visibility = View.GONE
        bholder?.recyclerView?.visibility = View.VISIBLE
        bholder?.listButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
        bholder?.listButton?.setBackgroundResource(R.drawable.segment_selected_button)
        bholder?.mapButton?.setTextColor(requireContext().getColor(R.color.gray3))
        bholder?.mapButton?.setBackgroundCompat(null)
    }

    /**
     * Asks for one permission through Dexter and reports the outcome to result. The rationale case
     * just continues the request. On grant it also turns on the map's my-location layer if the map
     * already exists.
     */
    private fun requestPermission(permission: String, result: (Boolean) -> Unit) {
        Dexter.withContext(requireContext()).withPermission(permission).withListener(object :
            PermissionListener {
            override fun onPermissionGranted(p0: PermissionGrantedResponse?) {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    map?.isMyLocationEnabled = true
                }
                result(true)
            }

            override fun onPermissionDenied(p0: PermissionDeniedResponse?) {
                result(false)
            }

            override fun onPermissionRationaleShouldBeShown(
                permissionRequest: PermissionRequest?,
                permissionToken: PermissionToken?
            ) {
                permissionToken?.continuePermissionRequest()
            }

        }).check()
    }


    /**
     * Replaces listItems with today's plans once VisitingPharmaciesManager.loadPlans calls back.
     * With no plans the no-visits dialog is shown; otherwise the pins are drawn and the list/map
     * segment control appears.
     */
    private fun loadListItems() {
        bholder?.progressBar?.visibility = View.VISIBLE
        VisitingPharmaciesManager.loadPlans {
            listItems.clear()
            listItems.addAll(VisitingPharmaciesManager.getToday())
            displayListItems()
            bholder?.progressBar?.visibility = View.GONE
            if (VisitingPharmaciesManager.getToday().isEmpty()) {
                showNoVisitsAlert()
            } else {
                displayMapItems()
                bholder?.segmentLayout?.visibility = View.VISIBLE
                bholder?.mapButton?.text = getString(R.string.vip_on_map)
            }
        }
    }

    private fun displayListItems() {
        if (context == null) {
            return
        }
        if (bholder == null) return
        // With nothing planned for today, the list falls back to the history plans, which is what
        // the history mode reached from the dialog displays.
        val plans: ArrayList<TradePointPlan> = if (listItems.isEmpty()) VisitingPharmaciesManager.getHistory() else listItems
        adapter = VisitingPharmaciesAdapter(plans).apply {
            setOnSelect {
                if (it.tradePointControlResults.isEmpty()) {
                    openCamera(it)
                } else {
                    VisitingPharmaciesManager.startDetails(it)
                    loadScreen(Screen.TRADE_POINTS_PRODUCTS)
                }
            }
        }
        bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder?.recyclerView?.adapter = adapter
    }

    /**
     * Builds a fresh ClusterManager over listItems and adds one pin per plan. It then fits the
     * camera to all pins, or centers on the current location at zoom 15 when there are none, and
     * in both cases draws the distance circle.
     */
    private fun displayMapItems() {
        if (bholder?.isAlive != true) {
            return
        }
        if (bholder == null) return
        if (map == null) return
        isMapItemsAdded = true
        clusterManager = ClusterManager<MyClusterItem>(context, map)
        clusterManager?.setRenderer(object :
            DefaultClusterRenderer<MyClusterItem>(context, map, clusterManager) {
            override fun onBeforeClusterItemRendered(
                item: MyClusterItem,
                markerOptions: MarkerOptions
            ) {
                super.onBeforeClusterItemRendered(item, markerOptions)
                // A pin gets the selected icon when it is selected or when its plan already has
                // control results; see createMarker.
                val isSelected = item.id == mapSelectedId.toInt()
                val itemIndex = listItems.indexOfFirst { it.id.toInt() == item.id }
                val isFinished = itemIndex != -1 && listItems[itemIndex].tradePointControlResults.isNotEmpty()
                val markerImage = createMarker(isSelected, isFinished)
                markerOptions.icon(
                    markerImage?.let { BitmapDescriptorFactory.fromBitmap(it) }
                )
            }

            override fun onClusterItemRendered(clusterItem: MyClusterItem, marker: Marker) {
                super.onClusterItemRendered(clusterItem, marker)
                // Tags each marker with the Int id so onSelectItem can find it and swap its icon
                // later.
                marker.tag = clusterItem.id
            }
        })

        // Returning true marks the tap as handled, so the default marker behaviour does not also
        // run.
        clusterManager?.setOnClusterItemClickListener {
            val id = it.id
            val itemIndex = listItems.indexOfFirst { it.id.toInt() == id }
            onSelectItem(listItems[itemIndex], true)
            true
        }

        clusterManager?.setOnClusterClickListener { cluster ->
            Log.d("clusterManager", "setOnClusterClickListener")
            // Fits the camera to every pin in the tapped cluster with 100 px padding; an exception
            // from the camera update is printed and ignored.
            var builder = LatLngBounds.Builder()
            for (item in cluster.items) {
                builder.include(item.position)
            }
            val bounds = builder.build()
            try {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
        // The cluster manager needs camera-idle events to recluster on zoom and marker clicks to
        // dispatch the listeners set above.
        map?.setOnCameraIdleListener(clusterManager)
        map?.setOnMarkerClickListener(clusterManager)
        for (item in listItems) {
            val lat = item.tradePoint.lat
            val lon = item.tradePoint.lon
            val offsetItem = MyClusterItem(lat, lon, item.id.toInt())
            clusterManager?.addItem(offsetItem)
        }
        // Clustering runs once, after all items are added.
        clusterManager?.cluster()
        val builder = LatLngBounds.Builder()
        for (point in listItems) {
            builder.include(LatLng(point.tradePoint.lat, point.tradePoint.lon))
        }
        if(listItems.isNotEmpty()) {
            val bounds = builder.build()
            try {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            addRadius()
        } else{
            Locus.getCurrentLocation(requireContext()) {result ->
                result.location?.let {
                    map?.animateCamera(
                        CameraUpdateFactory
                            .newLatLngZoom(LatLng(it.latitude, it.longitude), 15f)
                    )
                }
            }
            addRadius()
        }
    }

    /**
     * Draws a circle around the current location whose radius is the user's maxDistance, in meters
     * as CircleOptions expects. openCamera checks against the same limit. Nothing is drawn if no
     * location comes back.
     */
    private fun addRadius() {
        val radius = SPManager.getUser().maxDistance
        Locus.getCurrentLocation(requireContext()) {result ->
            result.location?.let {
                val center = LatLng(it.latitude, it.longitude)
                val cir = CircleOptions().center(center).radius(radius.toDouble())
                    .strokeColor(Color.rgb(0, 205, 184))
                    .fillColor(Color.argb(50, 0, 205, 205)).strokeWidth(4.toFloat())
                map?.addCircle(cir)
            }
        }
    }

    /**
     * Toggles the map selection for item, and only when fromMap is true. Tapping the selected pin
     * again resets mapSelectedId to 0, hides the card and restores that pin's icon. Tapping any
     * other pin selects it, fills the card and gives the pin the selected icon.
     */
    private fun onSelectItem(item: TradePointPlan, fromMap: Boolean) {
        if (fromMap) {
            val isHidden = mapSelectedId == item.id
            val indexOfFirst = listItems.indexOfFirst { it.id == item.id }
            if (isHidden) {
                mapSelectedId = 0
                bholder?.selectedView?.visibility = View.GONE
                val isFinished = listItems[indexOfFirst].tradePointControlResults.isNotEmpty()
                // marker tags hold the cluster item's Int id
                clusterManager?.markerCollection?.markers?.firstOrNull { it.tag == item.id.toInt() }
                    ?.let {
                        val markerImage = createMarker(false, isFinished)
                        it.setIcon(markerImage?.let { BitmapDescriptorFactory.fromBitmap(it) })
                    }
            } else {
                mapSelectedId = item.id
                bholder?.selectedView?.visibility = View.VISIBLE
                bholder?.selectedAddressLabel?.text = listItems[indexOfFirst].tradePoint.address
                bholder?.selectedNameLabel?.text = listItems[indexOfFirst].tradePoint.name
                // The status label is visible only while the plan has no control results.
                bholder?.statusLabel?.visibility =
                    if (listItems[indexOfFirst].tradePointControlResults.isNotEmpty())
                        View.GONE
                    else View.VISIBLE
                val isFinished = listItems[indexOfFirst].tradePointControlResults.isNotEmpty()
                clusterManager?.markerCollection?.markers?.firstOrNull { it.tag == item.id.toInt() }
                    ?.let {
                        val markerImage = createMarker(true, isFinished)
                        it.setIcon(markerImage?.let { BitmapDescriptorFactory.fromBitmap(it) })
                    }
            }
        }
    }

    /**
     * Inflates the marker layout, sets the icon and text, and draws it into an ARGB_8888 bitmap of
     * its measured size. The normal icon is used only when the pin is neither selected nor
     * finished. The view is never attached, so it is measured with UNSPECIFIED and laid out at 0,0
     * to get a size before drawing.
     */
    private fun createMarker(selected: Boolean, finished: Boolean): Bitmap? {
        val markerView =
            requireActivity().layoutInflater.inflate(R.layout.view_vip_layout, null)
        val markerText = markerView.findViewById<TextView>(R.id.marker_text)
        val markerIcon = markerView.findViewById<ImageView>(R.id.marker_icon)
        if (!selected && !finished) {
            markerIcon.setImageResource(R.drawable.ic_vip_marker)
        } else {
            markerIcon.setImageResource(R.drawable.ic_marker_point_selected)
        }
        markerText.text = "A"
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        markerView.draw(canvas)
        return bitmap
    }

    /**
     * Shows loading while fetching the current location, and stops silently if none comes back.
     * Otherwise the straight-line distance in meters to the pharmacy is compared with maxDistance.
     * For example, 320 m against a limit of 300 shows the dialog, while 250 m stores the plan and
     * opens the camera.
     */
    private fun openCamera(planItem: TradePointPlan) {
        showProgressLoading()
        Locus.getCurrentLocation(requireContext()) {result ->
            hideProgressLoading()
            val location = result.location ?: return@getCurrentLocation
            // Location needs a provider name, but only the coordinates are used here, for
            // distanceTo.
            val targetLocation = Location("").apply {
                latitude = planItem.tradePoint.lat
                longitude = planItem.tradePoint.lon
            }
            val distance = getDistance(location, targetLocation)
            val maxDistance = SPManager.getUser().maxDistance
            if (distance > maxDistance) {
                AlertDialog.Builder(activity as Context)
                    .setTitle("Ви знаходитесь далеко від аптеки")
                    .setPositiveButton("OK") { _, _ ->
                    }.show()
            } else {
                selectedPlan = planItem
                imagePicker.open(PickerType.CAMERA)
            }
        }
    }

    private fun getDistance(locationA: Location, locationB: Location): Float {
        return locationA.distanceTo(locationB)
    }

    /**
     * Shows the no-visits dialog at most once per fragment instance. Close dismisses it and goes
     * back; the history button hides the segment control and shows the history list. Later calls
     * switch to history without any dialog.
     */
    private fun showNoVisitsAlert() {
        if (bholder == null || bholder?.isAlive != true) return
        if (!alertEmptyShow) {
            alertEmptyShow = true
            val dialog =
                androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.visit_to_pharm))
                    .setMessage(getString(R.string.no_planned_visits))
                    .setNegativeButton(getString(R.string.close)) { dialog, _ ->
                        dialog.dismiss()
                        bholder?.onBackClick()
                    }
                    .setPositiveButton(getString(R.string.history_visits)) { dialog, _ ->
                        dialog.dismiss()
                        bholder?.segmentLayout?.visibility = View.GONE
                        bholder?.appBarTitle?.text = getString(R.string.history_visits)
                        onListClicked()
                    }
                    .create()
            // Button colours are set in the show listener because getButton returns the buttons
            // only after the dialog has been shown.
            dialog.setOnShowListener {
                val cancelButton: Button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                cancelButton.setTextColor(requireContext().getColor(R.color.black))
                val nextButton: Button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                nextButton.setTextColor(requireContext().getColor(R.color.mint))
            }
            dialog.show()
        } else {
            bholder?.segmentLayout?.visibility = View.GONE
            bholder?.appBarTitle?.text = getString(R.string.history_visits)
            onListClicked()
        }
    }

    /**
     * Stores the map, turns off the compass and enables the my-location layer if permission is
     * already held. If plans arrived before the map, their pins are added here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings?.isCompassEnabled = false
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map?.isMyLocationEnabled = true
        }
        if (!isMapItemsAdded && listItems.isNotEmpty()) {
            displayMapItems()
        }
    }

    /**
     * Decodes the picked image into a Bitmap with Glide on the application context, then uploads
     * it. A null uri or a failed load does nothing.
     */
    override fun onImagePick(uri: Uri?) {
        uri?.let {
            Glide.with(AppLoader.applicationContext)
                .asBitmap()
                .load(uri)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?)
                    {
                        continueUpload(resource)
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                })
        }
    }

    override fun onMultiImagePick(uris: List<Uri>?) {
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 80 and writes it to a temp file in the app cache
     * dir. The timestamp prefix plus createTempFile keep the name unique. The file is then passed
     * to saveImage.
     */
    private fun continueUpload(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val byteArray = stream.toByteArray()
        val tempImageFile = File.createTempFile("upload_image_${Date().time}", ".jpg", AppLoader.applicationContext.cacheDir)
        FileOutputStream(tempImageFile).use {
            it.write(byteArray)
            it.flush()
        }
        saveImage(tempImageFile)
    }

    private fun saveImage(file: File) {
        selectedPlan ?: return
        VisitingPharmaciesManager.startRequest(file.path, selectedPlan!!)
        // The confirm-photo screen is loaded on the main thread 500 ms after the request starts.
        Handler(Looper.getMainLooper()).postDelayed({
            loadScreen(Screen.TRADE_POINTS_CONFIRM_PHOTO)
        }, 500)
    }
}
