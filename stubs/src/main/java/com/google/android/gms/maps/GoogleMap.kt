// Stand-in for Google Maps (map renderer, not served here): the map fragment shows a plain view, and its map keeps
// markers, camera and listeners. Test hooks: markers, performMarkerClick, performMapClick.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.log2
import kotlin.math.max

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap?)
}

class SupportMapFragment : Fragment() {
    private val map by lazy { GoogleMap() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}

class CameraUpdate internal constructor(internal val move: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    /** Centres the bounds at the zoom that fits them, with the padding, in a 256-pixel view. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate {
        val span = max(bounds.northeast.longitude - bounds.southwest.longitude, bounds.northeast.latitude - bounds.southwest.latitude)
        CameraPosition(bounds.center, log2((256 - 2 * padding).coerceAtLeast(1) * 360 / 256.0 / max(span, 1e-6)).toFloat().coerceIn(2f, 21f))
    }
}

class GoogleMap internal constructor() {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    private val added = ArrayList<Marker>()
    private var markerClick: OnMarkerClickListener? = null
    private var mapClick: OnMapClickListener? = null

    val markers: List<Marker> get() = added

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    fun addMarker(options: MarkerOptions) = Marker(options.latLng, options.text, options.descriptor).also { added += it }

    fun clear() = added.clear()

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.move(cameraPosition)
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClick = listener
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClick = listener
    }

    /** A tap on a marker: its listener, or else the map's own answer, centring on the marker. */
    fun performMarkerClick(marker: Marker) {
        if (markerClick?.onMarkerClick(marker) != true) cameraPosition = CameraPosition(marker.position, cameraPosition.zoom)
    }

    /** A tap on the map elsewhere than a marker. */
    fun performMapClick(latLng: LatLng) {
        mapClick?.onMapClick(latLng)
    }
}
