/*
 * Shop photo stored in Firestore; data-class equality compares only the URL and storage path.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class ShopPhoto(
    val imageUrl: String = "",
    val storageReference :String = ""

) : SealedShopPhoto(){

    var isCoverPhoto = false

    /**
     * Local state only; Exclude keeps it out of Firestore writes.
     */
    @get:Exclude
    var isSelected = false

    @get:Exclude
    var id = ""
}
