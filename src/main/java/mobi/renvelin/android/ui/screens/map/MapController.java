/*
 * Shows a Google Map with markers for nearby medical institutions or trade points around the
 * camera center, and passes the place the user picks to a listener. The constructor requests the
 * map asynchronously and builds a high-accuracy location request. tryGetLocation then checks the
 * device location settings; if they pass and permission is granted, it starts updates that stop
 * after the first non-null fix and move the camera there. Each time the camera settles, the map is
 * cleared, the chosen-address marker is redrawn and a new list is fetched for the visible center.
 * Tapping a tagged marker highlights it and opens a details dialog whose choice goes to the
 * listener; onDestroy stops updates, cancels the pending fetch and drops the fragment reference.
 */
package mobi.renvelin.android.ui.screens.map;

import android.content.Context;
import android.content.IntentSender;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import mobi.renvelin.android.R;
import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.constants.Const;
import mobi.renvelin.android.constants.ResultRequestCodes;
import mobi.renvelin.android.model.entities.MedicalInstitution;
import mobi.renvelin.android.model.response.NearestMedInstitutesResponse;
import mobi.renvelin.android.ui.dialogs.MDialogsManager;
import mobi.renvelin.android.ui.dialogs.MedInstituteDialog;
import mobi.renvelin.android.ui.screens.MainActivity;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import retrofit2.Call;

/**
 * The camera-idle and marker-click listeners are registered in onMapReady, so neither callback
 * runs before googleMap is set.
 */
public class MapController implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    /**
     * Street-level zoom, used when centering on a real fix, a chosen address, or the fallback
     * point when permission is granted.
     */
    private static final int MAP_ZOOM = 15;
    /**
     * Lower zoom used when location permission is missing, so the fallback point is shown with a
     * wider view.
     */
    private static final float MAP_ZOOM_COUNTRY = 4.9f;
    private static final double DEFAULT_LAT = 48.383022;
    private static final double DEFAULT_LNG = 31.1828699;

    private ViewHolder vholder;
    private GoogleMap googleMap;
    private FusedLocationProviderClient locationProvider;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * lastSelectedMarker holds the marker currently drawn with the selected icon; it is reset
     * whenever the map is cleared, because clearing removes every marker.
     */
    private Marker currentMarker, lastSelectedMarker;
    /**
     * currentLatLng stays null until onMapReady or a location fix sets it, and onCameraIdle does
     * nothing while it is null; lastSelectedLatLng is redrawn after every clear.
     */
    private LatLng currentLatLng, lastSelectedLatLng, DEFAULT_LATLNG = new LatLng(DEFAULT_LAT, DEFAULT_LNG);
    /**
     * Holds the latest server list, replaced as a whole on each successful fetch.
     */
    private ArrayList<MedicalInstitution> points = new ArrayList<>();
    /**
     * Set by tryGetLocation; onMapReady sets it back to false when enabling the my-location layer
     * throws.
     */
    private boolean isPermissionAllowed = false;
    /**
     * At most one fetch is kept: each new fetch cancels this one first.
     */
    private Call<NearestMedInstitutesResponse> pointsCall;
    private Context context;
    private MarkerClickListener clickListener;
    private MedInstituteDialog dialog;
    private Resources resources;

    public MapController(Context context, SupportMapFragment mapFragment, MarkerClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        resources = context.getResources();
        vholder = new ViewHolder(mapFragment);
        // Runs last because it uses both context and vholder.
        initializeView();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnCameraIdleListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.getUiSettings().setCompassEnabled(false);

        // setMyLocationEnabled throws when the runtime permission is missing, so the catch moves
        // the flow onto the no-permission branch below.
        if (isPermissionAllowed) {
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
                isPermissionAllowed = false;
            }
        }

        // Without permission, the camera jumps to the fallback point at country zoom. With
        // permission and no fix yet, it jumps to the same point at street zoom. If a fix already
        // set currentLatLng, the camera is left where it is.
        if (!isPermissionAllowed) {
            if (currentLatLng == null) currentLatLng = DEFAULT_LATLNG;
            updateUI(DEFAULT_LATLNG, true, MAP_ZOOM_COUNTRY);
            displayCurrentMarker();
        } else if (currentLatLng == null) {
            currentLatLng = DEFAULT_LATLNG;
            updateUI(currentLatLng, true, MAP_ZOOM);
            displayCurrentMarker();
        }
    }

    @Override
    public void onCameraIdle() {
        // Skips the refresh while the details dialog is alive, so the markers stay as they are
        // while it shows.
        if (currentLatLng == null || (dialog != null && dialog.isAlive())) return;
        // Clearing removes every marker, so the address marker is redrawn now; institution markers
        // return only when the fetch below succeeds.
        clearMap();
        displayCurrentMarker();
        displayLastSelectedAddressMarker();
        LatLng target = googleMap.getProjection().getVisibleRegion().latLngBounds.getCenter();
        getTradePoints(target.latitude, target.longitude);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only institution markers carry a MedicalInstitution tag; returning false for others,
        // such as the address marker, lets the map handle the click its default way.
        if (!(marker.getTag() instanceof MedicalInstitution)) return false;

        // Restores the previous marker's normal icon, so at most one marker looks selected.
        if (lastSelectedMarker != null) selectMarker(false, lastSelectedMarker);
        selectMarker(true, marker);
        lastSelectedMarker = marker;

        MedicalInstitution point = (MedicalInstitution) marker.getTag();
        if (point == null) return false;

        // Any earlier dialog is dismissed before a new one opens.
        dismissDialog();
        Bundle args = new Bundle();
        args.putParcelable("args_med_institute", point);

        // The dialog is hosted by the map fragment's child fragment manager, and its choice goes
        // through onPointSelected.
        dialog = MDialogsManager.showMedInstituteDialog(vholder.mapView.getChildFragmentManager(), args, this::onPointSelected);
        return true;
    }

    public interface MarkerClickListener {
        void onMarkerClick(MedicalInstitution selectedPoint);
    }

    private void displayCurrentMarker() {
    }

    private void dismissDialog() {
        // Dismisses only a dialog that is still attached.
        if (dialog == null || !dialog.isAdded()) return;
        dialog.dismiss();
    }

    private void selectMarker(boolean selected, Marker marker) {
        // The icon is rasterized from the vector drawable on every call.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(context, selected ? R.drawable.ic_med_inst_mark_selected : R.drawable.ic_med_inst_mark)));
    }

    private void onPointSelected(MedicalInstitution selectedPoint) {
        // The listener is optional; without one, the choice is dropped.
        if (clickListener == null) return;
        clickListener.onMarkerClick(selectedPoint);
    }

    private void clearMap() {
        googleMap.clear();
        lastSelectedMarker = null;
    }

    /**
     * Package-private teardown for the owning screen; it stops updates, cancels the fetch and
     * unbinds the holder.
     */
    void onDestroy() {
        stopLocationUpdates();
        ApiUtils.cancelCall(pointsCall);
        if (vholder != null) vholder.unbind();
    }

    /**
     * Adds one marker per point; setTag is what lets onMarkerClick get the institution back.
     */
    private void updateMarkers() {
        for (MedicalInstitution point : points) {
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getGeoLat(), point.getGeoLon()))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(getBitmapFromVectorDrawable(context, R.drawable.ic_med_inst_mark)))
            ).setTag(point);
        }
    }

    /**
     * Stores the address so it survives later clears, then animates the camera to it; when the
     * camera settles, onCameraIdle fetches places around that address.
     */
    public void setupAddressMarker(LatLng latLng) {
        lastSelectedLatLng = latLng;
        displayLastSelectedAddressMarker();
        updateUI(latLng, false, MAP_ZOOM);
    }

    private void initializeView() {
        locationProvider = LocationServices.getFusedLocationProviderClient(context);
        // onMapReady is called later, once the map is available.
        vholder.mapView.getMapAsync(this);
        createLocationRequest();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;
                // Removing updates on the first result makes the request one-shot.
                locationProvider.removeLocationUpdates(locationCallback);

                // Only the first non-null location is used; the loop breaks after it.
                for (Location location : locationResult.getLocations()) {
                    if (location == null) continue;
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    updateUI(location);
                    displayCurrentMarker();
                    break;
                }
            }
        };
    }

    void tryGetLocation(boolean isPermissionAllowed) {
        // Stored before the settings check, because its success listener reads this flag.
        this.isPermissionAllowed = isPermissionAllowed;
        checkLocationSettings();
    }

    void getLastLocation() {
        locationProvider.getLastLocation()
                .addOnSuccessListener(location -> {
                    // getLastLocation yields null when no location is cached; nothing changes
                    // then.
                    if (location == null) return;
                    currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    updateUI(location);
                    displayCurrentMarker();
                });
    }

    private void updateUI(LatLng currentLatLng, boolean setSilently, float zoom) {
        // Does nothing before the map is ready; setSilently true jumps the camera, false animates
        // it.
        if (googleMap == null || currentLatLng == null) return;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom);
        if (setSilently) googleMap.moveCamera(cameraUpdate);
        else googleMap.animateCamera(cameraUpdate);
    }

    private void updateUI(Location location) {
        if (googleMap == null || location == null) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        updateUI(latLng, false, MAP_ZOOM);
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(response -> {
            // Settings are satisfied, but updates start only when permission was granted.
            if (isPermissionAllowed) startLocationUpdates();
        });
        task.addOnFailureListener(e -> {
            // Only resolvable failures show the system settings dialog; other failures are
            // ignored.
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // The result of the settings dialog comes back to the activity with request
                    // code REQUEST_CHECK_SETTINGS. Context must be a MainActivity here.
                    resolvable.startResolutionForResult((MainActivity) context, ResultRequestCodes.REQUEST_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {
                }
            }
        });
    }

    private void startLocationUpdates() {
        locationProvider.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void stopLocationUpdates() {
        locationProvider.removeLocationUpdates(locationCallback);
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Both intervals come from Const; the provider delivers updates no faster than the fastest
        // interval.
        locationRequest.setInterval(Const.LOCATION_UPDATES_INTERVAL);
        locationRequest.setFastestInterval(Const.CAN_HANDLE_UPDATES_INTERVAL);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Uses a raster resource via fromResource, unlike the institution markers, which convert a
     * vector drawable.
     */
    private void displayLastSelectedAddressMarker() {
        if (lastSelectedLatLng == null) return;
        googleMap.addMarker(new MarkerOptions()
                .position(lastSelectedLatLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_med_inst_select_mark)));
    }

    private void getTradePoints(double lat, double lng) {
        ApiUtils.cancelCall(pointsCall);
        // The stored specialization picks the endpoint: pharmacy users get the authenticated
        // trade-points call, all others the default-instance institutions call; both return the
        // same response type.
        if (SPManager.getSpecialization().isPharm()) {
            pointsCall = ApiV1.getAuthInstance().getNearestTradePoints(lat, lng, 30);
        }
        else {
            pointsCall = ApiV1.getDefaultInstance().getNearestMedicalInstitutes(lat, lng, 30);
        }


        pointsCall.enqueue(new MCallback<NearestMedInstitutesResponse>() {
            @Override
            protected void onSuccess(NearestMedInstitutesResponse body) {
                // Replaces the list, then adds markers for it; the map was already cleared in
                // onCameraIdle.
                points.clear();
                points.addAll(body.getData());
                updateMarkers();
            }
        });
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; for example, a 24×32
     * intrinsic drawable gives a 24×32 bitmap with the drawable filling all of it.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Holds the map fragment; unbind clears the reference during onDestroy.
     */
    public class ViewHolder {
        SupportMapFragment mapView;

        public ViewHolder(SupportMapFragment view) {
            this.mapView = view;
        }

        public void unbind() {
            mapView = null;
        }
    }
}
