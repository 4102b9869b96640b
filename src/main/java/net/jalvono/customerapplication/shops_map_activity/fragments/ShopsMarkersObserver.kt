/*
 * Turns each emitted list of shops into map pins and wires up the map's click handling. onChanged
 * adds one marker per shop, stores marker-to-shop pairs in the fragment's makersToShopMap and
 * collects every coordinate into a bounds builder, then animates the camera to fit those bounds.
 * The click listeners installed afterwards read that same map, so a tapped marker resolves to its
 * shop.
 */
package net.jalvono.customerapplication.shops_map_activity.fragments

import androidx.lifecycle.Observer

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import net.jalvono.customerapplication.R
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.utils.bitmapDescriptorFromVector

class ShopsMarkersObserver(val fragment: ShopsMapFragment, val googleMap: GoogleMap?) : Observer<ArrayList<Shop>> {
    override fun onChanged(list: ArrayList<Shop>?) {
        // A null emission does nothing: no markers, no camera move and no listeners.
        list?.let {
            val boundsBuilder = LatLngBounds.Builder()
            for (shop in list) {
                val shopLatLng = LatLng(
                    shop.locationData.shopCoordinates.latitude,
                    shop.locationData.shopCoordinates.longitude
                )
                val shopMarker = googleMap!!.addMarker(
                    MarkerOptions()
                        .position(shopLatLng)
                        .title(shop.shopName)
                        .icon(
                            bitmapDescriptorFromVector(
                                fragment.activity!!,
                                R.drawable.ic_map_pin
                            )
                        )
                )
                // Keyed by the returned Marker so the marker click listener below can find which
                // shop was tapped.
                fragment.makersToShopMap[shopMarker] = shop
                boundsBuilder.include(
                    LatLng(
                        shop.locationData.shopCoordinates.latitude,
                        shop.locationData.shopCoordinates.longitude
                    )
                )
            }

            // Define the camera position based on the bounds of the markers
            val padding = 15 /* padding in pixels */
            googleMap!!.run {
                // LatLngBounds.Builder.build() throws when no point was included
                if (list.isNotEmpty()) {
                    val bounds = boundsBuilder.build()
                    // The 15-pixel padding keeps pins at the edges of the bounds off the map
                    // border; with a single shop the bounds collapse to that one point.
                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        bounds, padding
                    )
                    animateCamera(cameraUpdate)
                }
                // Listeners are set again on every emission, and each call replaces the map's
                // previous listener.
                setOnMapClickListener(object : GoogleMap.OnMapClickListener {
                    override fun onMapClick(latLng: LatLng) {
                        if (fragment.shopViewIsShowing) {
                            fragment.shopsMapView.hideTheShop()
                        }
                    }

                })
                setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                    override fun onMarkerClick(marker: Marker): Boolean {
                        if (fragment.shopViewIsShowing) {
                            fragment.shopsMapView.markerWasClicked(fragment.makersToShopMap[marker]!!)
                        } else {
                            fragment.shopsMapView.markerWasClicked(fragment.makersToShopMap[marker]!!)
                        }
                        // Returning true consumes the tap, so the map's default marker behaviour
                        // of centering on the marker and opening its info window does not run.
                        return true
                    }
                })
            }
        }
    }
}
