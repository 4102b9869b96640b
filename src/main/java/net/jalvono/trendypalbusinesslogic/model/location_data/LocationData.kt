/*
 * Firestore model of a shop's address parts, identifier and coordinates.
 */
package net.jalvono.trendypalbusinesslogic.model.location_data

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.GeoPoint

/**
 * All defaults give a no-argument constructor, which Firestore deserialization requires.
 */
data class LocationData(
        var shopAddress : String     = "",
        var postalCode : String      = "",
        var country : String         = "",
        var city : String            = "",
        var neighborhood : String    = "",

        var shopAddressId : String      = "",

        var shopCoordinates : GeoPoint      = GeoPoint(0.0, 0.0),

        var streetAddress : String   = "",
        var locationDescription : String = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    @get:Exclude // This tells firebase to not store the 'name' variable
    var name : String = ""
}
