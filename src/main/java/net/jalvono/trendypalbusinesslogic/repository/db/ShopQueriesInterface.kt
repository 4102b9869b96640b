package net.jalvono.trendypalbusinesslogic.repository.db

import java.util.ArrayList
import java.util.HashMap

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto

/**
 * The interface that would hold all queries with the [Shop]
 */
interface ShopQueriesInterface {
    /**
     * To set user expansion name under the shopId that we provided.
     * @param shopId The Id of the current shop that we would set the name in.
     * @param name The name of the user that would represent him/her in the shop.
     */
    fun setUserExpansionNameInShop(shopId: String, name: String)

    /**
     * To update that user profile picture for the current shop with this path.
     * @param shopId The Id of the current shop that we would update the photo in"
     */
    fun updateUserProfilePictureForShop(shopId: String, path: String)

    /**
     * To get the shop by the shopId and then put it in the function.
     * @param shopId The id of the shop that we need.
     */
    fun putShopInFunction(shopId: String, function: (shop: Shop) -> Unit)

    /**
     * To set the name of the shop.
     * @param shopId The Id of the shop that we would set the name in.
     */
    fun setShopName(shopId: String, name: String)

    /**
     * To save that openHours map in the store in the database.
     */
    fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String, function: (videoOpenHoursDBResponse: FirebaseResponse) -> Unit
    )

    /**
     * To update the data of the current shop in the database.
     * @param shop The shop object that has the new updated data.
     */
    fun updateShopLocationData(shop: Shop)

    /**
     * To update the description of the shop.
     * @param shopId The id of the current shop.
     * @param currentShopDescription The new description of the shop that will be updated.
     */
    fun updateShopLocationDescription(
        shopId: String,
        currentShopDescription: String,
        function: () -> Unit
    )

    /**
     * To set the shop website in the shop id that we have provided.
     * @param shopId The Id of the shop that we want to add the website in.
     * @param website The website of the shop that would be added.
     */
    fun setShopWebsite(shopId: String, website: String)

    /**
     * To store the shop inside the database.
     * @param shop The shop that we want to store.
     */
    fun storeShop(shop: Shop)

    /**
     * To get shop and listen to's details through a function.
     * @param shopId The id of the shop that we would get its details.
     * @param function The place where we would get the Shop object.
     */
    fun getShopAndListen(shopId: String, function: (Shop) -> Unit)

    /**
     * To get the current shop information and listen to it.
     * @param function The function that would run to trigger a success listener with
     * its message. This would be mainly triggered if the user does have a business
     * or not.
     * @param id The uid of the seller that we want to check their business.
     */
    fun getShopForBusinessAndListen(function: (databaseResponse: DatabaseResponse) -> Unit, id: String)

    /**
     * No argument identifies a shop or listener, so this call cannot target a single subscription.
     * Several methods here keep listening, such as [getShopAndListen],
     * [getShopForBusinessAndListen] and [getPhotosForShopAndListen], and this is the only detach
     * call in this interface.
     */
    fun removeShopListener()

    /**
     * It's like [getShopForBusiness] but it gets all [ShopCustomer] for that shop.
     * @param function The place where we would get the response for that [id].
     * @param id The uid of the seller that we want to get their shop.
     */
    fun getShopForBusinessWithAllShopCustomer(function: (databaseResponse: DatabaseResponse) -> Unit, id: String, currentUid: String)

    /**
     * To get all visible [Shop]s.
     * @param function The function where we would put the shop.
     */
    fun getAllVisibleShops(function: (ArrayList<Shop>) -> Unit)

    /**
     * To get the current user times for buying in this shop.
     * @param uid The Id of the current user.
     * @param currentShopId The Id of the current shop that we are in.
     * @param functionToPutTimesBought A place where we would put the answer back to, after fetching
     * that from the database.
     */
    fun getTimesBoughtInShop(uid: String, currentShopId: String, functionToPutTimesBought: (Int) -> Unit)

    /**
     * This function would be used to add another photo for the gallery of stores inside the app.
     * @param shopId The id of the shop that we would add the photo to it.
     * @param shopPhoto The shop photo that we saved.
     * @param functionWhenDone This function would be fired up when we add the shop photo to
     * the database.
     */
    fun addShopPhoto(shopId: String, shopPhoto: ShopPhoto, functionWhenDone: () -> Unit)

    /**
     * To get all photos of the shop and listen to them.
     * @param shopId The id of the shop that we want to get its photos.
     * @param function This will let us get all these store phtoos.
     */
    fun getPhotosForShopAndListen(shopId: String, function: (ArrayList<ShopPhoto>) -> Unit)

    /**
     * To update the shop photo of [documentId] with [path].
     */
    fun updateShopPhoto(
        documentId: String,
        path: String,
        functionOnCompletePhotoUpdate: () -> Unit
    )

    /**
     * To edit the types of the shop by the shopArray.
     * @param shopId The Id of the shop that we would edit the types in.
     * @param shopArray - The new array that we would put on the shop.
     * @param functionWhenDone The function that will be called upon getting the item done.
     */
    fun editShopTypes(shopId: String, shopArray: List<String>, functionWhenDone: () -> Unit)

    /**
     * To update the shop description..
     * @param shopId The id of the current shop that we would update.
     * @param description The new description of the shop that we would add.
     * @param functionWhenDone The function that will be run when the update of the description
     * is done.
     */
    fun updateShopDescription(shopId: String, description: String, functionWhenDone: () -> Unit)

    /**
     * This function is called when the shop with [currentShopId] has been updated.
     */
    fun shopHasBeenUpdated(currentShopId: String)

    /**
     * To get a list of closest shops to the latitude and longitude provided.
     * Also, you have to send a function so it's fired once we have the shops.
     * @param latitude The latitude of the place that we would get the closest shops around.
     * @param longitude The longitude of the place that we would get the closest shops around.
     * @param function The function that would fetch the shops for us after being called.
     */
    fun getCloseShops(latitude: Double, longitude: Double, function: (ArrayList<Shop>) -> Unit)


    /**
     * To set the image with the provided url as a cover for your shop.
     * @param currentShopId The Id of the current shop that would have its cover changed in.
     * @param imageUrl The url of the image that would be the cover.
     * @param functionIsSuccess the function that would check if the cover has been set to the
     * shop or not.
     */
    fun setImageAsCover(
        currentShopId: String,
        imageUrl: String,
        functionIsSuccess: (isSuccess: Boolean) -> Unit
    )

    /**
     * To get a list of the most successful shops.
     * @param function The place where we finally receive the shops.
     */
    fun getMostSuccessfulShops(function: (ArrayList<Shop>) -> Unit)

    /**
     * To get the purchases of the user in the shop.
     * @param currentUid The id of the user that must have those purchases.
     * @param shopId The current id of the shop.
     * @param function The place where we would get the [Purchase] list.
     */

    fun getUserPurchasesInShop(
        currentUid: String,
        shopId: String,
        function: (ArrayList<Purchase>) -> Unit
    )

    /**
     * To get the trendyPals of the shop sorted by the amount spent by friends.
     * @param shopId The Id of the shop that we will get the trendyPals for.
     * @param function The place where we will get back the sorted trendyPals.
     */
    fun getShopTrendyPalsSortedByAmountSpentByFriends(
        shopId: String,
        function: (DatabaseResponse) -> Unit
    )

    /**
     * To get that info for selling from JalvoNo seller account.
     * @param uid The uid of the seller.
     * @param function The function that would take us BusinessSellerAccount object to the place
     * where we would use it.
     */
    fun getSellerForShop(uid: String, function: (videoOpenHoursDBResponse: DatabaseResponse) -> Unit)

    /**
     * To get the shop of the seller.
     * @param function The place where we would get the response.
     * @param id The uid of the seller who has a business.
     */
    fun getShopForBusiness(function: (response: DatabaseResponse) -> Unit, id: String)

    /**
     * To check if the current user has a business in the app, we may need that if the
     * user would like to open a new business and wants to check if he had a previous one or not.
     * @param uid Te uid of the user that we want to check their business.
     * @param function This function would be ran through the completion listener and we would
     * get true if the user has business and false if he doesn't.
     */
    fun isCurrentUserHasBusiness(uid: String, function: (hasBusiness: Boolean) -> Unit)

    /**
     * To delete the photo with [id] from the shop.
     * @param functionIsSuccess The function that would tell us if the photo has been deleted.
     */
    fun deleteShopPhoto(currentShopId: String, id: String, functionIsSuccess: (isSuccess: Boolean) -> Unit)

    /**
     * To get the shop photo for the shop with [shopId].
     * @param shopId The Id of the shop that we would get its photo.
     */
    suspend fun getSuspendedShopPhotoForShopId(shopId: String): String?
}
