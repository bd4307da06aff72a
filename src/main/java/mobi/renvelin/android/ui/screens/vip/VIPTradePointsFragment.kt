/*
 * Lets the user pick VIP trade points from a server-supplied list of institutions, shown both as a
 * list and as numbered, clustered map markers, and then save the choice. onViewCreated starts two
 * independent async steps, the map load and the list request, and displayMapItems draws the
 * markers once both have finished, guarded by isMapItemsAdded. The adapter, the marker renderer
 * and checkButton all read the shared selected list. onSelectItem changes that list and then
 * refreshes each of them. Confirming the dialog sends the selection, loads statistics and switches
 * to the VIP info screen.
 */
package mobi.renvelin.android.ui.screens.vip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.annotations.Container

import butterknife.BindView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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

import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.MedicalInstitution
import mobi.renvelin.android.model.request.SaveVIPTradePointRequest
import mobi.renvelin.android.model.response.EmptyResponse
import mobi.renvelin.android.model.response.VIPTradePointsResponseV2
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.ui.screens.vip.adapters.VIPTradePointsAdapter
import mobi.renvelin.android.utils.SPManager

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Container(layout = R.layout.fragment_v_i_p_trade_points)
class VIPTradePointsFragment: MainBaseFragment<VIPTradePointsFragment.ViewHolder>(), FragmentLoadableScreen, OnMapReadyCallback {

    /**
     * Holds the screen's views, which the matching ViewBinding class fills in. Any of them may be
     * null, and bholder itself may be null, so every access goes through ?.
     */
    inner class ViewHolder(view: View): MainBaseFragment<VIPTradePointsFragment.ViewHolder>.ViewHolder(view) {
        @JvmField
        @BindView(R.id.selectCountLabel)
        var selectCountLabel:TextView? = null

        @JvmField
        @BindView(R.id.mapButton)
        var mapButton:TextView? = null

        @JvmField
        @BindView(R.id.progressBar)
        var progressBar:ProgressBar? = null

        @JvmField
        @BindView(R.id.listButton)
        var listButton:TextView? = null

        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView:RecyclerView? = null

        /**
         * Info panel for the point last picked on the map. Only a map selection shows it, and the
         * list button or a deselection hides it.
         */
        @JvmField
        @BindView(R.id.selectedView)
        var selectedView:LinearLayout? = null

        @JvmField
        @BindView(R.id.selectedIndexLabel)
        var selectedIndexLabel:TextView? = null

        @JvmField
        @BindView(R.id.selectedNameLabel)
        var selectedNameLabel:TextView? = null

        @JvmField
        @BindView(R.id.selectedAddressLabel)
        var selectedAddressLabel:TextView? = null

        @JvmField
        @BindView(R.id.mapLayout)
        var mapLayout:RelativeLayout? = null

        @JvmField
        @BindView(R.id.nextButton)
        var nextButton:AppCompatButton? = null
    }

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Institutions in server order. A point's position here plus one is the number drawn on its
     * marker and shown in the info panel, so the third entry shows "3".
     */
    private val listItems = arrayListOf<MedicalInstitution>()
    /**
     * Currently chosen institutions, matched by id and capped at 5 by onSelectItem. The same list
     * instance is handed to the adapter and read by the map renderer.
     */
    private val selected = arrayListOf<MedicalInstitution>()
    private var adapter: VIPTradePointsAdapter? = null

    private var map: GoogleMap? = null
    /**
     * Created only in displayMapItems. It stays null until both the map and the list are
     * available, so onSelectItem skips marker updates before then.
     */
    private var clusterManager: ClusterManager<MyClusterItem>? = null

    /**
     * Set as soon as displayMapItems has a map. This stops onMapReady from building the markers a
     * second time when the list response already drew them.
     */
    private var isMapItemsAdded = false

    /**
     * Map point for one institution, linked back to listItems only by id. Title and snippet are
     * null, so the markers carry no info-window text.
     */
    data class MyClusterItem(
        val lat: Double,
        val lng: Double,
        val id: Int
    ): ClusterItem {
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

    /**
     * Returns null when childFragmentManager throws IllegalStateException because the fragment is
     * not attached, and in that case no map is requested.
     */
    private fun getMapFragment(): SupportMapFragment? {
        return try {
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress bar stays visible until the list request ends, whether it succeeds, fails
        // or parses to nothing.
        bholder?.progressBar?.visibility = View.VISIBLE
        getMapFragment()?.getMapAsync(this)
        addListeners()
        // Runs before any data arrives, so the Next button starts disabled and the label shows a
        // count of 0.
        checkButton()
        loadListItems()
    }

    /**
     * Next only asks for confirmation. The list and map buttons act as a two-segment switch that
     * swaps the visible view and the highlighted button.
     */
    private fun addListeners() {
        bholder?.nextButton?.setOnClickListener {
            showSaveAlert()
        }
        bholder?.listButton?.setOnClickListener {
            // Switching to the list also hides the map info panel. Switching back to the map
            // leaves it hidden until the next map selection.
            bholder?.selectedView?.visibility = View.GONE
            bholder?.mapLayout?.visibility = View.GONE
            bholder?.recyclerView?.visibility = View.VISIBLE

            bholder?.listButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
            bholder?.listButton?.setBackgroundResource(R.drawable.segment_selected_button)
            bholder?.mapButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.mapButton?.setBackgroundCompat(null)
        }
        bholder?.mapButton?.setOnClickListener {
            bholder?.mapLayout?.visibility = View.VISIBLE
            bholder?.recyclerView?.visibility = View.GONE

            bholder?.mapButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
            bholder?.mapButton?.setBackgroundResource(R.drawable.segment_selected_button)
            bholder?.listButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.listButton?.setBackgroundCompat(null)
        }
    }

    /**
     * Enables Next when exactly 5 points are chosen or when every listed point is chosen. For
     * example, 3 of 3 enables it and 4 of 10 does not. The zero check stops an empty list, where 0
     * == 0, from enabling it.
     */
    private fun checkButton() {
        val correctSize = selected.size == 5 || selected.size == listItems.size
        val result = if (selected.size == 0) false else correctSize
        bholder?.nextButton?.isEnabled = result
        bholder?.nextButton?.alpha = if (result) 1.0f else 0.5f
        bholder?.selectCountLabel?.text = getString(R.string.vip_selected_count, selected.size.toString())
    }

    /**
     * Asks for one runtime permission through Dexter and passes true or false to result. When a
     * rationale would be shown, the request simply continues without one.
     */
    private fun requestPermission(permission: String, result: (Boolean) -> Unit) {
        Dexter.withContext(requireContext())
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    result(true)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    result(false)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?) { token?.continuePermissionRequest() }
            }).check()
    }

    /**
     * Reads the raw body as a string and parses it with Gson. A missing body becomes "", which
     * Gson parses to null, and that path only hides the progress bar. Otherwise listItems is
     * replaced and both the list and the map are rebuilt.
     */
    private fun loadListItems() {
        ApiV1.getAuthInstance().getVIPTradePoints().enqueue(object: Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // response.body() is null for non-2xx responses, so those also end in the null
                // path below.
                val string = response.body()?.string() ?: ""
                Log.e("SUCCESS", string)

                val type = object: TypeToken<VIPTradePointsResponseV2>() {}.type
                val result: VIPTradePointsResponseV2? = Gson().fromJson<VIPTradePointsResponseV2>(string, type)
                if (result == null) {
                    bholder?.progressBar?.visibility = View.GONE
                    return
                }
                val items = result.items.items
                listItems.clear()
                listItems.addAll(items)
                displayListItems()
                // Does nothing yet if the map is not ready. onMapReady draws the markers later
                // from the same listItems.
                displayMapItems()
                bholder?.progressBar?.visibility = View.GONE
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                Log.e("ERROR", t.message ?: "")
                bholder?.progressBar?.visibility = View.GONE
            }
        })
    }

    /**
     * Returns early when the fragment has no context or views, for example when the response
     * arrives after the view is gone. A fresh adapter sharing listItems and selected is built each
     * time. List taps call onSelectItem with fromMap false, so the info panel is left alone.
     */
    private fun displayListItems() {
        val context = context ?: return
        val bholder = bholder ?: return
        adapter = VIPTradePointsAdapter(context, listItems, selected)
        adapter?.setOnSelect {
            onSelectItem(it, false)
        }
        bholder.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bholder.recyclerView?.adapter = adapter
    }

    private fun displayMapItems() {
        val context = context ?: return
        val map = map ?: return
        // Set before building, so a later onMapReady does not add a second cluster manager or
        // duplicate markers.
        isMapItemsAdded = true
        clusterManager = ClusterManager<MyClusterItem>(context, map)
        // Each single-marker icon is drawn from the item's 1-based list position and whether its
        // id is in selected, both looked up at render time. Items re-rendered after reclustering
        // therefore pick up the current selection.
        clusterManager?.renderer = object : DefaultClusterRenderer<MyClusterItem>(
            context,
            map,
            clusterManager) {

            override fun onBeforeClusterItemRendered(
                item: MyClusterItem,
                markerOptions: MarkerOptions
            ) {
                super.onBeforeClusterItemRendered(item, markerOptions)
                val index = selected.indexOfFirst { it.id == item.id }
                val listIndex = listItems.indexOfFirst { it.id == item.id }
                val icon = createVIPMarker(listIndex + 1, index != -1)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon))
            }

            override fun onClusterItemRendered(clusterItem: MyClusterItem, marker: Marker) {
                super.onClusterItemRendered(clusterItem, marker)
                // Tag markers with the institution id so they can be found on selection
                marker.tag = clusterItem.id
            }
        }
        // Toggles the tapped item with fromMap true so the info panel is filled. Returning true
        // consumes the click, so the map skips its default marker handling.
        clusterManager?.setOnClusterItemClickListener { item ->
            val id = item.id
            val index = listItems.indexOfFirst { it.id == id }
            onSelectItem(listItems[index], true)
            return@setOnClusterItemClickListener true
        }
        // Zooms to fit every point in the tapped cluster with 100 px padding. animateCamera with
        // bounds can throw if the map has no size yet, so the exception is caught.
        clusterManager?.setOnClusterClickListener {
            Log.d("clusterManager", "setOnClusterClickListener")
            val builder = LatLngBounds.Builder()
            for (item in it.items) {
                builder.include(item.position)
            }

            val bounds = builder.build()
            try {
                map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@setOnClusterClickListener true
        }
        // Routes both listeners to the cluster manager. Camera idle makes it recluster after zoom
        // changes, and marker clicks reach the item and cluster listeners above.
        map?.setOnCameraIdleListener(clusterManager)
        map?.setOnMarkerClickListener(clusterManager)

        for (institution in listItems) {
            val item = MyClusterItem(
                institution.geoLat,
                institution.geoLon,
                institution.id
            )
            clusterManager?.addItem(item)
        }

        // Runs the first clustering pass after all items are added.
        clusterManager?.cluster()

        // Frames all points in the camera. build() throws when no point was included, and the
        // catch below handles that together with any camera error.
        val builder = LatLngBounds.Builder()
        for (institution in listItems) {
            builder.include(LatLng(institution.geoLat, institution.geoLon))
        }

        try {
            val bounds = builder.build()
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Toggles the item in selected. Deselecting always works, and selecting is silently ignored
     * once 5 points are chosen. After each change the adapter reloads, checkButton refreshes, and
     * the item's marker gets a redrawn icon if it is currently rendered on its own. Items folded
     * into a cluster have no marker and get the right icon on their next render.
     */
    private fun onSelectItem(item: MedicalInstitution, fromMap: Boolean) {
        val selectedIndex = selected.indexOfFirst { it.id == item.id }
        val listIndex = listItems.indexOfFirst { it.id == item.id }
        if (selectedIndex != -1) {
            // Hides the panel even if it shows a different point.
            bholder?.selectedView?.visibility = View.GONE
            selected.removeAll { it.id == item.id }
            adapter?.reload(listItems, selected)
            checkButton()
            // Finds the marker by the id tag set in onClusterItemRendered.
            val marker = clusterManager?.markerCollection?.markers?.firstOrNull { it.tag == item.id }
            if (marker != null) {
                val markerIcon = createVIPMarker(listIndex + 1, false)
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(markerIcon))
            }
        } else {
            // At most 5 points can be selected
            if (selected.size < 5) {
                if (fromMap) {
                    bholder?.selectedView?.visibility = View.VISIBLE
                    bholder?.selectedIndexLabel?.text = (listIndex + 1).toString()
                    bholder?.selectedAddressLabel?.text = listItems[listIndex].address
                    bholder?.selectedNameLabel?.text = listItems[listIndex].name
                }

                selected.add(item)
                adapter?.reload(listItems, selected)
                checkButton()
                val marker = clusterManager?.markerCollection?.markers?.firstOrNull { it.tag == item.id }
                if (marker != null) {
                    val markerIcon = createVIPMarker(listIndex + 1, true)
                    marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(markerIcon))
                }
            }
        }
    }

    /**
     * Renders view_vip_layout off-screen into a bitmap. The view is measured with UNSPECIFIED
     * specs so it takes its natural size, laid out at that size, then drawn onto an ARGB_8888
     * bitmap. The selected parameter shadows the field of the same name.
     */
    private fun createVIPMarker(index: Int, selected: Boolean): Bitmap {
        val customMarkerView = requireActivity().layoutInflater.inflate(R.layout.view_vip_layout, null)

        val markerText = customMarkerView.findViewById<TextView>(R.id.marker_text)
        val markerIcon = customMarkerView.findViewById<ImageView>(R.id.marker_icon)
        if (selected) {
            markerIcon.setImageResource(R.drawable.ic_marker_point_selected)
        } else {
            markerIcon.setImageResource(R.drawable.ic_vip_marker)
        }
        markerText.text = "$index"
        customMarkerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        customMarkerView.layout(0, 0, customMarkerView.measuredWidth, customMarkerView.measuredHeight)
        val bitmap = Bitmap.createBitmap(customMarkerView.measuredWidth, customMarkerView.measuredHeight, Bitmap.Config.ARGB_8888)
        customMarkerView.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saving happens only after the positive button is pressed. The negative button just closes
     * the dialog.
     */
    private fun showSaveAlert() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.confirm_save_vip_title))
            .setMessage(getString(R.string.confirm_save_vip_text))
            .setPositiveButton(getString(R.string.confirm_vip_btn_ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()

                savePoints()
            }
            .setNegativeButton(getString(R.string.confirm_vip_btn_no)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        // Button colours are set in the show listener because getButton returns null before the
        // dialog is shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(requireContext().getColor(R.color.mint))
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(requireContext().getColor(R.color.black))
        }
        dialog.show()
    }

    /**
     * Builds one request entry per chosen point, each pairing the stored user id with the
     * institution id. On success it moves on to openVIPInfo. On a failure or an error response it
     * hides the loader, and an error response also shows the server message or a fallback text.
     */
    private fun savePoints() {
        val userId = SPManager.getUserId()
        val points = selected.map {
            SaveVIPTradePointRequest(
                userId,
                it.id
            )
        }

        showProgressLoading()
        ApiV1.getAuthInstance().saveVIPTradePoint(points).enqueue(object: MCallback<EmptyResponse>() {
            override fun onSuccess(body: EmptyResponse) {
                hideProgressLoading()
                openVIPInfo()
            }

            override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
                super.onFailure(call, t)
                hideProgressLoading()
            }

            override fun handleError(
                call: Call<EmptyResponse>,
                response: Response<EmptyResponse>?,
                t: Throwable?,
                errorCode: Int,
                errorMessage: String?
            ) {
                super.handleError(call, response, t, errorCode, errorMessage)
                hideProgressLoading()
                showInfoDialog(requireContext(), errorMessage ?: getString(R.string.error_connect_vc))
            }
        })
    }

    /**
     * Keeps the loader up until VIPManager.loadStatistic calls back. Then it calls backPressed and
     * loads the VIP info screen.
     */
    private fun openVIPInfo() {
        showProgressLoading()
        VIPManager.loadStatistic {
            hideProgressLoading()
            backPressed()
            loadScreen(Screen.VIP_INFO)
        }
    }

    /**
     * Stores the map, turns off the compass, and enables the my-location layer only if fine
     * location is granted. If the list arrived first, its markers are drawn here.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings?.isCompassEnabled = false
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL
        requestPermission("android.permission.ACCESS_FINE_LOCATION") {
            if (it) {
                map?.isMyLocationEnabled = true
            }
        }
        if (!isMapItemsAdded && listItems.isNotEmpty()) {
            displayMapItems()
        }
    }
}
