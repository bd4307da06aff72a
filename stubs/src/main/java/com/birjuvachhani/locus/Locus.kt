/* Stand-in for the Locus location library (not served here): one location fix from the platform LocationManager. Called members only. */
package com.birjuvachhani.locus

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class LocusResult(val location: Location?)

object Locus {
    /**
     * The newest last-known fix of the enabled providers, else the next fix one of them reports.
     * Without a location permission or an enabled provider the result holds no location.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val providers = manager?.getProviders(true).orEmpty()
        if (!granted || manager == null || providers.isEmpty()) {
            onResult(LocusResult(null))
            return
        }
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            onResult(LocusResult(last))
            return
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                manager.removeUpdates(this)
                onResult(LocusResult(location))
            }
        }
        manager.requestLocationUpdates(providers.first(), 0L, 0f, listener, Looper.getMainLooper())
    }
}
