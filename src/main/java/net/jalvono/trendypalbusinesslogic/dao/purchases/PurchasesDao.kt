/*
 * Declares the purchase data operations: inserting a purchase and getting its new id, and reading
 * single purchases, shop purchases, user purchases, refunds and rewards. Several methods listen
 * for changes, and removeListener goes with them. Results arrive as Purchase lists, a single
 * Purchase, a PurchaseStatus or a DatabaseResponse.
 */
package net.jalvono.trendypalbusinesslogic.dao.purchases

import java.util.Date
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseStatus

/**
 * Most calls report results through callbacks rather than return values. Only
 * getSuspendedShopsForJalvoNo suspends.
 */
interface PurchasesDao {

    fun insertPurchaseActivateFuncOnId(purchase : Purchase, function: (purchaseId: String) -> Unit)
    /**
     * Takes two callbacks: one with no arguments, and one that receives a PurchaseStatus.
     */
    fun listenToPurchaseState(
        purchaseId: String,
        functionWhenListenerIsActivated: () -> Unit,
        purchaseStatusFunction: (purchaseStatus: PurchaseStatus) -> Unit
    )
    fun getUserLastPurchases(uid: String, numberOfPurchases: Int, currentShopId: String, function: (ArrayList<Purchase>) -> Unit)
    /**
     * In these two methods the callback comes before documentId, unlike most members, which take
     * it last.
     */
    fun getShopPurchasesAndListenForMerchantHomeScreen(function: (dbResponse: DatabaseResponse) -> Unit, documentId: String)
    fun getShopPurchasesAndListen(function: (dbResponse: DatabaseResponse) -> Unit, documentId: String)
    fun updatePurchaseDescription(currentPurchaseId:String, purchaseDescription: String, function: () -> Unit)
    fun putPurchaseInFunction(purchaseId: String, function: (Purchase: Purchase) -> Unit)
    fun getPurchaseAndListen(purchaseId: String, function: (purchase: Purchase) -> Unit)
    fun getUserPurchasesInShop(currentUid: String, shopId: String, function: (purchaseList: ArrayList<Purchase>) -> Unit)
    suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase>
    fun getAllUserPurchases(currentUid: String, function: (purchaseList: ArrayList<Purchase>) -> Unit)
    fun getAllUserPurchasesWithPaging(function: (purchaseList: ArrayList<Purchase>) -> Unit, customerId: String, lastDate: Date)
    fun getFirstPurchases(function: (purchaseList: ArrayList<Purchase>) -> Unit, customerId: String)
    /**
     * Takes no id, so the implementation alone decides which listener it detaches.
     */
    fun removeListener()
    fun getFirstRefundedPurchases(function: (purchaseList: ArrayList<Purchase>) -> Unit, customerId: String)
    fun getAllUserRefundPurchasesWithPaging(function: (purchaseList: ArrayList<Purchase>) -> Unit, customerId: String, lastDate: Date)
    /**
     * These single-customer lookups report through DatabaseResponse rather than a Purchase.
     */
    fun getCustomerLastPurchase(customerId: String, function: (dbResponse: DatabaseResponse) -> Unit)
    fun getCustomerLastReward(customerId: String, function: (dbResponse: DatabaseResponse) -> Unit)
    fun getFirstUserRewards(function: (purchaseList: ArrayList<Purchase>) -> Unit, customerId: String)
    fun getUserRewardsWithPaging(
        function: (purchaseList: ArrayList<Purchase>) -> Unit,
        currentCustomerId: String,
        lastDate: Date
    )
}
