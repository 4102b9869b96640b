package net.jalvono.trendypalbusinesslogic.repository.db

import android.graphics.drawable.Drawable

import net.jalvono.trendypalbusinesslogic.model.image_status.ImageStatus
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto

/**
 * Queries on stored files; every method here returns Unit, so all results arrive through the
 * callbacks.
 */
interface StorageQueriesInterface {
    /**
     * This function is used to upload an image of the identity for the seller.
     * @param function The function that would check if we have a success of uploading this
     * photo to our backend.
     * @param filePath The path of the file that we want to upload.
     * @param businessId The id of the business that the photo belongs to.
     */
    fun uploadIdentityPhoto(
        filePath: String,
        function: (isSuccess: ImageStatus) -> Unit,
        businessId: String
    )

    /**
     * To download an image using that Url.
     * @param url The url that we would download its content.
     * @param function The function that would let us get the GoogleMapDrawable from it.
     */
    fun downloadFirebaseStorageFile(
        url: String,
        function: (googleMapDrawable: Drawable) -> Unit
    )

    /**
     * To save the share photo file in firebase storage for the purchase with [currentPurchaseId].
     */
    fun saveSharePhoto(
        currentPurchaseId: String,
        filePath: String,
        function: (String) -> Unit
    )

    /**
     * Takes the [ShopPhoto] object itself rather than an id or path, and reports the result only
     * as a Boolean.
     */
    fun deletePhoto(storageReference: ShopPhoto, functionIsSuccess: (isSuccess: Boolean) -> Unit)

    /**
     * Unlike [saveSharePhoto] and [saveUserProfilePicture], which hand back a String, this hands
     * back a [ShopPhoto].
     */
    fun saveShopPhoto(
        documentId: String,
        filePath: String,
        shopPhotoInFunction: (shopPhotoOnlyPathInFunc: ShopPhoto) -> Unit
    )

    /**
     * The callback may return null, so any value it returns is not relied on for the result.
     */
    fun saveUserProfilePicture(
        userId: String,
        filePath: String,
        filePathInFunction: (String) -> Unit
    )
}
