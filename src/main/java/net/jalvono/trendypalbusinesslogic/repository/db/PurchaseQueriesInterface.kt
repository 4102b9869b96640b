package net.jalvono.trendypalbusinesslogic.repository.db

import java.util.ArrayList
import java.util.Date

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseStatus

/**
 * The interface that would handle any queries that are related to [Purchase]
 */
interface PurchaseQueriesInterface {
    /**
     * To get user purchases list.
     * @param currentUid The Uid of the user that we want their [Purchase] list.
     * @param function A place where we would get the [Purchase] list.
     */
    fun getAllUserPurchases(currentUid: String, function: (ArrayList<Purchase>) -> Unit)

    /**
     * To get the purchase attached to its id, through a function that the user had provided.
     * @param purchaseId The id of the purchase we want to get.
     * @param function The place where we would get the purchase, we may get null if there is
     * no purchase with that id.
     */
    fun getPurchaseAndListen(purchaseId: String, function: (Purchase) -> Unit)

    /**
     * To get purchases for 1 customer starting from the last purchase date that the user specified in
     * [arrSize].
     * @param function The place where we would get the list of [Purchase].
     * @param customerId The id of the user that we require his purchase.
     * @param arrSize The last date of the current purchase list of this user.
     */
    fun getAllUserPurchasesWithPaging(function: (ArrayList<Purchase>) -> Unit, customerId: String, arrSize: Date)

    /**
     * To get rewards for 1 customer starting from the last date that the user specified in
     * [lastDate].
     * @param function The place where we would get the list of [Purchase].
     * @param currentCustomerId The id of the user that we require his purchase.
     * @param lastDate The last date of the current purchase list of this user.
     */
    fun getUserRewardsWithPaging(
        function: (ArrayList<Purchase>) -> Unit,
        currentCustomerId: String,
        lastDate: Date
    )

    /**
     * The outcome comes back wrapped in a [DatabaseResponse] rather than as a [Purchase], so one
     * callback receives both the found and the not-found or failed case, and the caller has to
     * check it before reading a purchase.
     */
    fun getCustomerLastPurchase(customerId: String, function: (databaseResponse: DatabaseResponse) -> Unit)

    /**
     * Same shape as [getCustomerLastPurchase], but for rewards. Elsewhere in this interface,
     * rewards are read as [Purchase] objects too, as in [getUserRewardsWithPaging].
     */
    fun getCustomerLastReward(customerId: String, function: (databaseResponse: DatabaseResponse) -> Unit)

    /**
     * To get the first purchases of the customer.
     * @param function The function that will be called upon reading the purchases from the
     * database. The function will contain the array where all purchases are inside.
     */
    fun getFirstPurchases(function: (purchaseArray: ArrayList<Purchase>) -> Unit, customerId: String)

    /**
     * To get the first rewards of the customer.
     * @param function The function that will be called upon reading the purchases from the
     * database. The function will contain the array where all rewards are inside.
     */
    fun getFirstUserRewards(function: (purchaseArray: ArrayList<Purchase>) -> Unit, customerId: String)

    /**
     * To get that last purchases in the current shop.
     * @param numberOfPurchases The amount of the last purchases that will be retrieved.
     * @param uid The uid of the user to filter him inside.
     * @param currentShopId The Id of the shop that we will get the purchases from.
     * @param function The place where we would get [Purchase]s the list.
     */
    fun getUserLastPurchases(uid: String, numberOfPurchases: Int, currentShopId: String, function: (ArrayList<Purchase>) -> Unit)


    /**
     * To get the list of purchases for certain shop by the [documentId].
     */
    fun getShopPurchasesAndListen(function: (databaseResponse: DatabaseResponse) -> Unit, documentId: String)

    /**
     * Takes the same arguments and delivers the same [DatabaseResponse] type as
     * [getShopPurchasesAndListen], but is a separate call used for the merchant home screen.
     */
    fun getShopPurchasesAndListenForMerchantHomeScreen(function: (databaseResponse: DatabaseResponse) -> Unit, documentId: String)

    /**
     * To add another purchase and set its id in the result function to further pass the info of this
     * purchase to another function.
     * @param purchase The purchase that we would add in the database.
     * @param function The place where we get the id that the purchase is saved under.
     */
    fun insertPurchaseActivateFuncOnId(purchase: Purchase, function: (String) -> Unit)

    /**
     * To update the purchase description on the purchaseId with whatever the sent description was.
     * @param currentPurchaseId The id of the purchase that we wand to add the description in.
     * @param purchaseDescription The description of the purchase that the user would write.
     */
    fun updatePurchaseDescription(currentPurchaseId: String, purchaseDescription: String, function: () -> Unit)

    /**
     * To listen to the purchaseState in a certain purchase identified by the [purchaseId].
     * @param purchaseId The Id of the purchase that we want to listen to.
     * @param functionWhenListenerIsActivated The function that will be fired once the user starts listening
     * this function would be light and would notify the user that the database is now starting to listen
     * for his/her purchase.
     * @param purchaseStatusFunction The function that would let us fetch the [PurchaseStatus] of this
     * purchase.
     */
    fun listenToPurchaseState(
        purchaseId: String,
        functionWhenListenerIsActivated: () -> Unit,
        purchaseStatusFunction: (PurchaseStatus) -> Unit
    )

    /**
     * To get a [Purchase] and put it inside a function that the user will provide.
     * @param purchaseId - The id of that purchase that we need.
     * @param function - The function that will let us know that the purchase is there.
     */
    fun putPurchaseInFunction(purchaseId: String, function: (Purchase) -> Unit)

    /**
     * To get the first refunded purchases of the customer.
     * @param function The place where we would get the list of [Purchase].
     * @param customerId The id of the customer.
     */
    fun getFirstRefundedPurchases(function: (ArrayList<Purchase>) -> Unit, customerId: String)

    /**
     * To get refunded purchases of the customer starting from [lastDate].
     * @param function The place where we would get the list of [Purchase].
     * @param uid The id of the customer.
     * @param lastDate The last date of the current refunded purchase list of this customer.
     */
    fun getAllUserRefundPurchasesWithPaging(
        function: (ArrayList<Purchase>) -> Unit,
        uid: String,
        lastDate: Date
    )

    /**
     * No argument identifies a purchase, shop or listener, so this call cannot target one
     * subscription among several. The listening methods in this interface ([getPurchaseAndListen],
     * [getShopPurchasesAndListen], [listenToPurchaseState]) have no other detach call here.
     */
    fun removePurchaseListener()

    /**
     * Suspends and returns the result directly instead of through a callback, so it must be called
     * from a coroutine. Elements of the returned list are typed as nullable, so each one must be
     * checked before use.
     */
    suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase>
}
