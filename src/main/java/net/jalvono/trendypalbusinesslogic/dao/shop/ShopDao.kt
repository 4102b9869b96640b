/*
 * Declares the shop data contract used by the business logic. Nearly every read delivers its
 * result to a caller-supplied callback instead of returning it. getSuspendedShopPhotoForShopId is
 * the exception: it suspends and returns a String. Business-facing reads report through
 * DatabaseResponse, and saving opening hours reports through FirebaseResponse. Photo, type and
 * description edits signal completion with a no-argument or Boolean callback. The plain setters
 * have no callback at all.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto

interface ShopDao {
    fun getAllVisibleShops(function: (ArrayList<Shop>) -> Unit)
    fun getMostSuccessfulShops(function: (ArrayList<Shop>) -> Unit)
    fun getCloseShops(latitude: Double, longitude: Double, function: (ArrayList<Shop>) -> Unit)

    /**
     * This is the only suspending member, so it must be called from a coroutine, and its String
     * comes back as a return value.
     */
    suspend fun getSuspendedShopPhotoForShopId(shopId: String): String
    fun getPhotosForShopAndListen(shopId: String, function: (ArrayList<ShopPhoto>) -> Unit)
    fun addShopPhoto(shopId: String, shopPhoto: ShopPhoto, functionWhenDone: () -> Unit)
    fun deleteShopPhoto(currentShopId: String, id: String, functionIsSuccess: (success: Boolean) -> Unit)
    fun setImageAsCover(currentShopId: String, imageUrl: String, functionIsSuccess: (success: Boolean) -> Unit)
    fun editShopTypes(shopId: String, shopArray: List<String>, functionWhenDone: () -> Unit)
    /**
     * This setter and the next two take no callback, so callers get no signal of when or whether
     * the write finished.
     */
    fun setShopWebsite(shopId: String, website: String)
    fun setShopName(shopId: String, shopName: String)
    fun setUserExpansionNameInShop(shopId: String, userExpansionName: String)
    fun updateShopDescription(shopId: String, description: String, functionWhenDone: () -> Unit)
    fun updateShopPhoto(documentId: String, path: String, functionOnCompletePhotoUpdate: () -> Unit)
    fun updateUserProfilePictureForShop(shopId: String, path: String)
    fun updateShopLocationData(shop: Shop)
    fun removeListener()

    /**
     * The callback comes before the shop id here, the reverse of putShopInFunction below, so named
     * arguments avoid swapped parameters.
     */
    fun getShopAndListen(function: (Shop) -> Unit, shopId: String)
    fun putShopInFunction(shopId: String, function: (Shop) -> Unit)

    /**
     * Each String key maps to a list, so one key can hold several OpenHoursOfShop ranges.
     */
    fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String,
        function: (FirebaseResponse) -> Unit,
    )

    /**
     * The three getShopForBusiness variants also take the callback first and the id after it.
     */
    fun getShopForBusinessWithAllShopCustomer(
        function: (response: DatabaseResponse) -> Unit,
        id: String,
        currentUid: String
    )

    fun getShopForBusiness(function: (response: DatabaseResponse) -> Unit, id: String)

    fun getShopForBusinessAndListen(function: (response: DatabaseResponse) -> Unit, id: String)

    fun getSellerForShop(uid: String, function: (response: DatabaseResponse) -> Unit)
    fun storeShop(shop: Shop)

    /**
     * The purchase count reaches the caller as an Int through the callback, not as a return value.
     */
    fun getTimesBoughtInShop(uid: String, currentShopId: String, functionToPutTimesBought: (timesBought: Int) -> Unit)
    fun getShopTrendyPalsSortedByAmountSpentByFriends(shopId: String, function: (response: DatabaseResponse) -> Unit)
    fun updateShopLocationDescription(shopId: String, currentShopDescription: String, function: () -> Unit)
    fun shopHasBeenUpdated(currentShopId: String)

}
