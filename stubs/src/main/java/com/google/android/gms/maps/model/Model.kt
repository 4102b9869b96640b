// Stand-in for the Google Maps models (map renderer, not served here): positions, bounds, markers, icons, camera.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

/**
 * Latitude and longitude are kept exactly as given in this stub, while Google Maps clamps latitude
 * to -90..90 and wraps longitude into -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()

        fun include(point: LatLng) = apply { points += point }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }
}

class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    internal var latLng = LatLng(0.0, 0.0)
    internal var text: String? = null
    internal var descriptor: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { this.latLng = latLng }

    fun title(title: String?) = apply { text = title }

    fun icon(icon: BitmapDescriptor?) = apply { descriptor = icon }
}

class Marker internal constructor(val position: LatLng, val title: String?, icon: BitmapDescriptor?) {
    var tag: Any? = null
    var icon = icon
        private set

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
    }
}
