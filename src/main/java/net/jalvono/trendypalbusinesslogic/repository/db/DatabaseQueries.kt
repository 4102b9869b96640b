/*
 * Acts as one facade that implements nine query interfaces by forwarding most calls to one of nine
 * injected DAOs, so callers can depend on the interfaces rather than on the DAOs. Forwarded
 * results come back through callbacks or suspend returns exactly as the DAO supplies them; this
 * class neither caches nor reshapes them. It does its own work in two areas. For Firebase Storage,
 * each upload builds a path, uploads a local file and then fetches a download URL before calling
 * back. For Firebase Auth, account creation links an anonymous user or creates a new one. The
 * signed-in user is read from FirebaseAuth, partly once at construction and partly on each call.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.Date
import net.jalvono.trendypalbusinesslogic.dao.business.BusinessDao
import net.jalvono.trendypalbusinesslogic.dao.featured_trendy_pals.FeaturedTrendyPalsDao
import net.jalvono.trendypalbusinesslogic.dao.feed_reviews.FeedReviewsDao
import net.jalvono.trendypalbusinesslogic.dao.purchases.PurchasesDao
import net.jalvono.trendypalbusinesslogic.dao.referral.ReferralDao
import net.jalvono.trendypalbusinesslogic.dao.shop.ShopDao
import net.jalvono.trendypalbusinesslogic.dao.shop_invites.ShopInvitesDao
import net.jalvono.trendypalbusinesslogic.dao.shop_type_dao.ShopTypeDao
import net.jalvono.trendypalbusinesslogic.dao.user_expansion.UserExpansionDao
import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.model.feed_reviews.FeedReviews
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageIsNotSet
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageIsSet
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageStatus
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseStatus
import net.jalvono.trendypalbusinesslogic.model.qna.Qna
import net.jalvono.trendypalbusinesslogic.model.referral.Referral
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto
import net.jalvono.trendypalbusinesslogic.model.shop_inites.ShopInvites
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * Besides the DAOs, the only state is the auth handles below. Each interface method maps to one
 * DAO call, to the Storage code, or to the Auth code further down.
 */
class DatabaseQueries(
    private val userExpantionDao: UserExpansionDao,
    private val shopDao: ShopDao,
    private val shopTypeDao: ShopTypeDao,
    private val purchasesDao: PurchasesDao,
    private val businessDao: BusinessDao,
    private val referralDao: ReferralDao,
    private val shopInvitesDao: ShopInvitesDao,
    private val feedReviewsDao: FeedReviewsDao,
    private val featuredTrendyPalsDao: FeaturedTrendyPalsDao
): UserExpansionQueriesInterface,
    ShopQueriesInterface,
    ShopTypeQueriesInterface,
    PurchaseQueriesInterface,
    StorageQueriesInterface,
    BusinessQueriesInterface,
    ReferralQueriesInterface,
    DatabaseFeedReviewsQueriesInterface,
    DatabaseFeaturedTrendyPalsQueriesInterface {
    /**
     * Log tag taken from the runtime class name. It is nullable because KClass.simpleName is
     * String?, which is why getTAG returns String?.
     */
    private val TAG = this::class.simpleName
    /**
     * One FirebaseAuth instance. The account-creation methods read mAuth.currentUser at call time,
     * so they see sign-ins that happened after this object was built.
     */
    private val mAuth = FirebaseAuth.getInstance()
    /**
     * Snapshot of the signed-in user, taken once when this object is built. getUserName and the
     * callback-based getUserExpansion use it, so if nobody was signed in at construction, those
     * two do nothing even after a later sign-in.
     */
    private val currentUser: FirebaseUser? = mAuth.currentUser


    /**
     * These suspend functions return the DAO's list directly. They must be called from a
     * coroutine, and any exception thrown by the DAO reaches the caller because nothing here
     * catches it.
     */
    override suspend fun getFeedReviews(): ArrayList<FeedReviews> = feedReviewsDao.getFeedReviews()

    /**
     * Q&A entries are read through the featured-pals DAO, keyed by the given document id.
     */
    override suspend fun getQnaForUser(documentId: String): ArrayList<Qna> = featuredTrendyPalsDao.getQnaForUser(documentId)

    override suspend fun getFeaturedTrendyPals(): ArrayList<FeaturedTrendyPals> = featuredTrendyPalsDao.getFeaturedTrendyPals()

    override fun isCurrentUserHasBusiness(
        uid: String,
        function: (Boolean) -> Unit
    ) = businessDao.isCurrentUserHasBusiness(mAuth.currentUser!!.uid, function)

    /**
     * The nullable result is passed through unchanged from the DAO; null is not replaced here.
     */
    override suspend fun getSuspendedShopPhotoForShopId(shopId: String): String? = shopDao.getSuspendedShopPhotoForShopId(shopId)

    override suspend fun getSuspendUserExpansion(uid: String): UserExpansion? = userExpantionDao.getSuspendUserExpansion(uid)

    /**
     * Three transaction-history variants all forward to the user expansion DAO with the same
     * callback type. Only this one takes a Date, which is handed on as given.
     */
    override fun getTransactionHistoryCouponCodeForUserFromDate(
        uid: String,
        date: Date,
        function: (java.util.ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) = userExpantionDao.getTransactionHistoryCouponCodeForUserFromDate(uid, date, function)

    override fun getTransactionHistoryCouponCodeForUser(
        uid: String,
        function: (java.util.ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) = userExpantionDao.getTransactionHistoryCouponCodeForUser(uid, function)

    override fun getTransactionHistoryForUser(
        uid: String,
        function: (java.util.ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) = userExpantionDao.getTransactionHistoryForUser(uid, function)

    override fun deleteBusiness(id: String) = businessDao.deleteBusiness(id)

    override fun getReferral(
        referralId: String,
        function: (Referral) -> Unit
    ) = referralDao.getReferral(referralId, function)

    override fun updateUserName(
        name: String,
        uid: String
    ) = userExpantionDao.updateUserName(name, uid)

    override fun getAllVisibleShops(function: (java.util.ArrayList<Shop>) -> Unit) = shopDao.getAllVisibleShops(function)

    /**
     * The DAO delivers the count as an Int through functionToPutTimesBought. Nothing is returned
     * directly.
     */
    override fun getTimesBoughtInShop(
        uid: String,
        currentShopId: String,
        functionToPutTimesBought: (Int) -> Unit
    )= shopDao.getTimesBoughtInShop(uid, currentShopId, functionToPutTimesBought)

    /**
     * The opening hours map (String keys to lists of OpenHoursOfShop) goes to the DAO untouched.
     * Success or failure comes back as a FirebaseResponse.
     */
    override fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String,
        function: (FirebaseResponse) -> Unit
    ) = shopDao.saveShopOpeningHours(openingHoursMap, shopId, function)

    override fun shopHasBeenUpdated(currentShopId: String) = shopDao.shopHasBeenUpdated(currentShopId)

    override fun getUserPurchasesInShop(
        currentUid: String,
        shopId: String,
        function: (java.util.ArrayList<Purchase>) -> Unit
    ) = purchasesDao.getUserPurchasesInShop(currentUid, shopId, function)

    /**
     * Starts a listener in purchasesDao for one purchase. removePurchaseListener below forwards to
     * the same DAO.
     */
    override fun getPurchaseAndListen(
        purchaseId: String,
        function: (Purchase) -> Unit
    ) = purchasesDao.getPurchaseAndListen(purchaseId, function)

    override fun updatePurchaseDescription(
        currentPurchaseId: String,
        purchaseDescription: String,
        function: () -> Unit
    ) = purchasesDao.updatePurchaseDescription(currentPurchaseId, purchaseDescription, function)

    /**
     * Here, and in both the interface and the DAO call, the callback comes before the ids.
     * lastDate is forwarded unchanged.
     */
    override fun getUserRewardsWithPaging(
        function: (java.util.ArrayList<Purchase>) -> Unit,
        currentCustomerId: String,
        lastDate: Date
    ) = purchasesDao.getUserRewardsWithPaging(function, currentCustomerId, lastDate)

    /**
     * Unlike the WithPaging methods, getFirstPurchases and getFirstRefundedPurchases take no Date.
     */
    override fun getFirstPurchases(
        function: (java.util.ArrayList<Purchase>) -> Unit,
        customerId: String
    ) = purchasesDao.getFirstPurchases(function, customerId)

    override fun getFirstRefundedPurchases(
        function: (java.util.ArrayList<Purchase>) -> Unit,
        customerId: String
    ) = purchasesDao.getFirstRefundedPurchases(function, customerId)

    override fun setNotificationAsRead(
        uid: String,
        notificationId: String
    ) = userExpantionDao.setNotificationAsRead(uid, notificationId)

    /**
     * Two callbacks are passed to the DAO in this order: one named for when the listener is
     * active, then one taking each PurchaseStatus.
     */
    override fun listenToPurchaseState(
        purchaseId: String,
        functionWhenListenerIsActivated: () -> Unit,
        purchaseStatusFunction: (PurchaseStatus) -> Unit
    ) = purchasesDao.listenToPurchaseState(purchaseId, functionWhenListenerIsActivated, purchaseStatusFunction)

    /**
     * The id of the stored invite comes back through inviteIdInFunc rather than as a return value.
     */
    override fun createSendMoneyLinkAndGetId(
        shopInvites: ShopInvites,
        inviteIdInFunc: (String) -> Unit
    ) = shopInvitesDao.createSendMoneyLinkAndGetId(shopInvites, inviteIdInFunc)

    /**
     * The list of type strings and the completion callback are forwarded as given.
     */
    override fun editShopTypes(
        shopId: String,
        shopArray: List<String>,
        functionWhenDone: () -> Unit
    ) = shopDao.editShopTypes(shopId, shopArray, functionWhenDone)

    override fun updateShopLocationDescription(
        shopId: String,
        currentShopDescription: String,
        function: () -> Unit
    ) = shopDao.updateShopLocationDescription(shopId, currentShopDescription, function)

    override fun updateShopDescription(
        shopId: String,
        description: String,
        functionWhenDone: () -> Unit
    ) = shopDao.updateShopDescription(shopId, description, functionWhenDone)

    override fun updateUserProfilePictureForShop(
        shopId: String,
        path: String
    ) = shopDao.updateUserProfilePictureForShop(shopId, path)

    /**
     * Forwards to the business DAO's method named updateUserProfilePictureForShop, passing the
     * business id and handing on functionWhenDone.
     */
    override fun updateUserProfilePictureForBusiness(
        businessId: String,
        path: String,
        functionWhenDone: () -> Unit
    ) = businessDao.updateUserProfilePictureForShop(businessId, path, functionWhenDone)

    override fun updateShopLocationData(shop: Shop) = shopDao.updateShopLocationData(shop)

    override fun setBusinessWebsite(
        businessId: String,
        website: String
    ) = businessDao.setBusinessWebsite(businessId, website)

    override fun setUserExpansionNameInShop(
        shopId: String,
        value: String
    ) = shopDao.setUserExpansionNameInShop(shopId, value)

    override fun setUserExpansionNameInBusiness(
        businessId: String,
        value: String
    ) = businessDao.setUserExpansionNameInBusiness(businessId, value)

    override fun setUserExpansionName(
        uid: String,
        value: String
    ) = userExpantionDao.setUserExpansionName(uid, value)

    override fun setShopName(
        shopId: String,
        name: String
    ) = shopDao.setShopName(shopId, name)

    override fun setShopWebsite(
        shopId: String,
        website: String
    ) = shopDao.setShopWebsite(shopId, website)

    /**
     * Only ids go to the DAO here. The Storage file itself is handled by deletePhoto further down,
     * which needs the ShopPhoto's storage path.
     */
    override fun deleteShopPhoto(
        currentShopId: String,
        id: String,
        functionIsSuccess: (Boolean) -> Unit
    ) = shopDao.deleteShopPhoto(currentShopId, id, functionIsSuccess)

    override fun setImageAsCover(
        currentShopId: String,
        imageUrl: String,
        functionIsSuccess: (Boolean) -> Unit
    ) = shopDao.setImageAsCover(currentShopId, imageUrl, functionIsSuccess)

    override fun addShopPhoto(
        shopId: String,
        shopPhoto: ShopPhoto,
        functionWhenDone: () -> Unit
    ) = shopDao.addShopPhoto(shopId, shopPhoto, functionWhenDone)

    override fun getPhotosForShopAndListen(shopId: String, function: (java.util.ArrayList<ShopPhoto>) -> Unit) = shopDao.getPhotosForShopAndListen(shopId, function)

    /**
     * The result arrives as a DatabaseResponse, as do the other Response and AndListen calls for
     * shops, purchases and businesses.
     */
    override fun getSellerForShop(uid: String, function: (DatabaseResponse) -> Unit) = shopDao.getSellerForShop(uid, function)

    override fun updateShopPhoto(
        documentId: String,
        path: String,
        functionOnCompletePhotoUpdate: () -> Unit
    ) = shopDao.updateShopPhoto(documentId, path, functionOnCompletePhotoUpdate)

    override fun getShopTrendyPalsSortedByAmountSpentByFriends(shopId: String, function: (DatabaseResponse) -> Unit) = shopDao.getShopTrendyPalsSortedByAmountSpentByFriends(shopId, function)

    override fun getUserLastPurchases(
        uid: String,
        numberOfPurchases: Int,
        currentShopId: String,
        function: (java.util.ArrayList<Purchase>) -> Unit
    ) = purchasesDao.getUserLastPurchases(uid, numberOfPurchases, currentShopId, function)

    /**
     * In this method and the next two, the uid comes after the callback. Keep that order when
     * calling through the interface.
     */
    override fun updateUserDob(dob: Date, function: (Boolean) -> Unit, uid: String) = userExpantionDao.updateUserDob(dob, function, uid)

    override fun isUserExpansionExists(
        function: (Boolean) -> Unit,
        uid: String
    ) = userExpantionDao.isUserExpansionExists(function, uid)

    override fun getReferredTo(
        currentShopId: String,
        function: (ReferredToOfUserExpansion) -> Unit,
        uid: String
    ) = userExpantionDao.getReferredTo(currentShopId, function, uid)

    /**
     * Token, callback, uid and notification type are passed through in the same order.
     */
    override fun deleteToken(
        refreshedToken: String,
        function: () -> Unit,
        uid: String,
        notificationType: Int
    ) = userExpantionDao.deleteToken(refreshedToken, function, uid, notificationType)

    /**
     * The callback receives no value, so a caller cannot distinguish outcomes from it.
     */
    override fun createAnonymousUserExpansion(uid: String, function: () -> Unit) = userExpantionDao.createAnonymousUserExpansion(uid, function)

    /**
     * The new referral's id is returned through referralIdFunction.
     */
    override fun putReferralGetId(
        referral: Referral,
        referralIdFunction: (String) -> Unit
    ) = referralDao.putReferralGetId(referral, referralIdFunction)

    override fun updateUserProfilePicture(uid: String, path: String) = userExpantionDao.updateUserProfilePicture(uid, path)

    /**
     * Calls the DAO's getUserExpansionAndListen. removeUserExpansionListener is the matching stop
     * call on the same DAO.
     */
    override fun getUserExpansionResponseAndListen(function: (DatabaseResponse) -> Unit, uid: String) = userExpantionDao.getUserExpansionAndListen(function, uid)

    /**
     * Each remove call forwards to one DAO's removeListener, so it can only affect what that DAO
     * holds.
     */
    override fun removeUserExpansionListener() = userExpantionDao.removeListener()

    override fun removeShopListener() = shopDao.removeListener()

    override fun removePurchaseListener() = purchasesDao.removeListener()

    override fun removeBusinessListener() = businessDao.removeListener()

    override fun getShopPurchasesAndListen(
        function: (DatabaseResponse) -> Unit,
        documentId: String
    )= purchasesDao.getShopPurchasesAndListen(function, documentId)

    override fun getShopPurchasesAndListenForMerchantHomeScreen(
        function: (DatabaseResponse) -> Unit,
        documentId: String
    ) = purchasesDao.getShopPurchasesAndListenForMerchantHomeScreen(function, documentId)

    /**
     * The DAO takes the callback first and the id second, so the arguments are swapped here. Keep
     * that swap when editing.
     */
    override fun getShopAndListen(shopId: String, function: (Shop) -> Unit) = shopDao.getShopAndListen(function, shopId)

    override fun getShopForBusinessAndListen(
        function: (DatabaseResponse) -> Unit,
        id: String
    )= shopDao.getShopForBusinessAndListen(function, id)

    override fun getShopForBusiness(
        function: (DatabaseResponse) -> Unit,
        id: String
    ) = shopDao.getShopForBusiness(function, id)

    /**
     * currentUid is passed on alongside the business id; this layer does not read the auth user
     * for it.
     */
    override fun getShopForBusinessWithAllShopCustomer(
        function: (DatabaseResponse) -> Unit,
        id: String,
        currentUid: String
    )= shopDao.getShopForBusinessWithAllShopCustomer(function, id, currentUid)

    override fun getBusinessResponseAndListen(
        function: (DatabaseResponse) -> Unit,
        uid: String
    ) = businessDao.getBusinessResponseAndListen(function, uid)

    /**
     * Nothing is reported back to the caller from here.
     */
    override fun storeShop(shop: Shop)=
        shopDao.storeShop(shop)

    override fun storeBusinessGetId(business: Business, function: (String) -> Unit) = businessDao.storeBusinessGetId(business, function)

    override fun getBusinessResponse(function: (DatabaseResponse) -> Unit, uid: String) = businessDao.getBusinessResponse(function, uid)

    /**
     * Exposes the nullable log tag.
     */
    fun getTAG(): String? = TAG

    /**
     * Token, uid, notification type and version string are forwarded together in one call.
     */
    override fun updateUserFirebaseInstanceTokenAndVersion(
        refreshedToken: String,
        uid: String,
        notificationType: Int,
        version: String
    )= userExpantionDao.updateUserFirebaseInstanceTokenAndVersion(refreshedToken, uid, notificationType, version)

    /**
     * Callback first, then customer id, matching the other purchase-list methods.
     */
    override fun getFirstUserRewards(function: (java.util.ArrayList<Purchase>) -> Unit, customerId: String) = purchasesDao.getFirstUserRewards(function, customerId)

    override fun getAllUserPurchasesWithPaging(
        function: (java.util.ArrayList<Purchase>) -> Unit,
        customerId: String,
        lastDate: Date
    ) = purchasesDao.getAllUserPurchasesWithPaging(function, customerId, lastDate)

    override fun getAllUserRefundPurchasesWithPaging(
        function: (java.util.ArrayList<Purchase>) -> Unit,
        customerId: String,
        lastDate: Date
    ) = purchasesDao.getAllUserRefundPurchasesWithPaging(function, customerId, lastDate)

    override fun getAllUserPurchases(
        currentUid: String,
        function: (java.util.ArrayList<Purchase>) -> Unit
    ) = purchasesDao.getAllUserPurchases(currentUid, function)

    /**
     * Suspend variant that returns the DAO's list directly to the coroutine.
     */
    override suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase> = purchasesDao.getSuspendedShopsForJalvoNo(documentId)

    override fun getCustomerLastReward(
        customerId: String,
        function: (DatabaseResponse) -> Unit
    ) = purchasesDao.getCustomerLastReward(customerId, function)

    override fun getCustomerLastPurchase(
        customerId: String,
        function: (DatabaseResponse) -> Unit
    ) = purchasesDao.getCustomerLastPurchase(customerId, function)

    /**
     * Coordinates are forwarded as given; this layer does no distance filtering itself.
     */
    override fun getCloseShops(
        latitude: Double,
        longitude: Double,
        function: (java.util.ArrayList<Shop>) -> Unit
    ) = shopDao.getCloseShops(latitude, longitude, function)

    override fun getMostSuccessfulShops(function: (java.util.ArrayList<Shop>) -> Unit) = shopDao.getMostSuccessfulShops(function)

    /**
     * The id assigned to the inserted purchase is given to function.
     */
    override fun insertPurchaseActivateFuncOnId(
        purchase: Purchase,
        function: (String) -> Unit
    ) = purchasesDao.insertPurchaseActivateFuncOnId(purchase, function)

    /**
     * Reads the display name at call time. If there is no current user or no name, toString on the
     * null produces the text null. The empty string is only the fallback for a null mAuth.
     */
    override fun getUserFirstName(): String = mAuth?.let { it.currentUser?.displayName.toString() } ?: ""

    /**
     * The phone number check and update go to the DAO with no uid argument.
     */
    override fun isUserHasPhoneNumber(): Boolean = userExpantionDao.isUserHasPhoneNumber()

    override fun setUserPhoneNumber(phoneNumber: String) = userExpantionDao.setUserPhoneNumber(phoneNumber)

    override fun saveSharePhoto(
        currentPurchaseId: String,
        filePath: String,
        function: (String) -> Unit
    ) {
        try{
            val storageRef = FirebaseStorage.getInstance().reference
            // Example: purchase id p7 at 1234 ms gives referrals/p7/1234.jpg, so each upload gets
            // its own name and earlier shares are not overwritten.
            val storageFileName = "referrals/$currentPurchaseId/${System.currentTimeMillis()}.jpg"

            // Wraps the local path as a file Uri for putFile.
            val file = Uri.fromFile(File(filePath))
            val riversRef = storageRef.child(storageFileName)
            val uploadTask = riversRef.putFile(file)

// Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnFailureListener {
            }.addOnCompleteListener {
                // function receives the download URL only after both the upload and the URL lookup
                // succeed. If either fails, it is never called.
                if(it.isSuccessful){
                    riversRef.downloadUrl.addOnSuccessListener { uri ->
                        function(uri.toString())
                    }
                }
            }
        } catch (e: Exception){
            // Exceptions thrown while setting up the upload are logged to Crashlytics and printed,
            // and the callback is not called.
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    override fun deletePhoto( shopPhoto: ShopPhoto, functionIsSuccess: (Boolean) -> Unit) {
        try {
            // Deletes the Storage object at shopPhoto.storageReference, the same path that
            // saveShopPhoto stores in each ShopPhoto it creates.
            val storage = FirebaseStorage.getInstance()

// Create a storage reference from our app
            val storageRef = storage.reference

// Create a reference to the file to delete
            val desertRef = storageRef.child(shopPhoto.storageReference)

// Delete the file
            desertRef.delete().addOnSuccessListener {
                // File deleted successfully
                functionIsSuccess(true)
            }.addOnFailureListener {
                // A failed delete task reports false.
                functionIsSuccess(false)
            }
        } catch (e: Exception) {
            // An exception thrown while building the reference also reports false, so every
            // outcome reaches the callback.
            functionIsSuccess(false)
            e.printStackTrace()
        }
    }
    override fun uploadIdentityPhoto(filePath: String, function: (ImageStatus) -> Unit, businessId: String) {
        try {
            val storageRef = FirebaseStorage.getInstance().reference

            // The name is fixed per business (businessId b1 gives
            // identity_photos/b1/identity_card.jpg), so a later upload replaces the earlier card
            // at the same path.
            val storageFileName = "identity_photos/$businessId/identity_card.jpg"

            val file = Uri.fromFile(File(filePath))
            val riversRef = storageRef.child(storageFileName)
            val uploadTask = riversRef.putFile(file)

// Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnFailureListener {
            }.addOnCompleteListener {
                if(it.isSuccessful){
                    riversRef.downloadUrl.addOnSuccessListener {
                        // ImageIsSet carries the storage path, not the download URL. The URL
                        // lookup only serves as a check that the object can be reached.
                        function(ImageIsSet(storageFileName))
                    }.addOnFailureListener {
                        function(ImageIsNotSet())
                    }
                } else {
                    // A failed or cancelled upload reports ImageIsNotSet, so this method calls
                    // back on every asynchronous outcome.
                    function(ImageIsNotSet())
                }
            }
        } catch (e: Exception){
            e.printStackTrace()
            // A synchronous exception, like a failed upload above, reports ImageIsNotSet.
            function(ImageIsNotSet())
        }
    }

    override fun saveShopPhoto(documentId: String, filePath: String, shopPhotoInFunction: (ShopPhoto) -> Unit) {
        try{
            val storageRef = FirebaseStorage.getInstance().reference
            // The path is shop_images/<documentId>/<millis>.jpg. The same string is stored in
            // ShopPhoto.storageReference, which deletePhoto later uses to remove the file.
            val storageFileName = "shop_images/$documentId/${System.currentTimeMillis()}.jpg"

            val file = Uri.fromFile(File(filePath))
            val riversRef = storageRef.child(storageFileName)
            val uploadTask = riversRef.putFile(file)

// Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnFailureListener {
            }.addOnCompleteListener {
                if(it.isSuccessful){
                    // The ShopPhoto holds both the download URL and the storage path. It is built
                    // only once the URL is known; on any failure shopPhotoInFunction is not
                    // called.
                    riversRef.downloadUrl.addOnSuccessListener { uri ->
                        shopPhotoInFunction(
                            ShopPhoto(
                                imageUrl = uri.toString(),
                                storageReference = storageFileName
                            )
                        )
                    }
                }
            }
        } catch (e: Exception){
            // Setup exceptions are logged to Crashlytics and printed, and no ShopPhoto is
            // delivered.
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    override fun saveUserProfilePicture(
        userId: String,
        filePath: String,
        filePathInFunction: (String) -> Unit
    ) {
        try{
            val storageRef = FirebaseStorage.getInstance().reference
            // The path is profile_pictures/<userId>/<millis>.jpg, so each upload gets a new name.
            val storageFileName = "profile_pictures/$userId/${System.currentTimeMillis()}.jpg"

            val file = Uri.fromFile(File(filePath))
            val riversRef = storageRef.child(storageFileName)
            val uploadTask = riversRef.putFile(file)

// Register observers to listen for when the upload is done or if it fails
            uploadTask.addOnFailureListener {
            }.addOnSuccessListener {
            }.addOnCompleteListener {
                // As in saveSharePhoto, only a successful upload plus URL lookup reaches
                // filePathInFunction, and it receives the download URL rather than the storage
                // path.
                if(it.isSuccessful){
                    riversRef.downloadUrl.addOnSuccessListener { uri ->
                        filePathInFunction(uri.toString())
                    }
                }
            }
        } catch (e: Exception){
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    override fun downloadFirebaseStorageFile(url: String, function: (Drawable) -> Unit) {
        try {
            val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(url)

            // Each call creates a new temp file with prefix images and suffix jpg in the default
            // temp directory.
            val localFile = File.createTempFile("images", "jpg")

            storageRef.getFile(localFile).addOnSuccessListener {
                val path = localFile.path

                // createFromPath returns null when the file can't be decoded, and then the
                // callback is skipped. A failed download also leaves it uncalled.
                val drawable = Drawable.createFromPath(path)

                if (drawable != null) {
                    function(drawable)
                }
            }.addOnFailureListener {
            }
        } catch (e: Exception){
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Two lookups by id: this one delivers the UserExpansion itself, and the next delivers a
     * DatabaseResponse.
     */
    override fun getUserExpansion(userExpansionId: String, function: (UserExpansion) -> Unit) = userExpantionDao.getUserExpansionActivateFunction(userExpansionId, function)

    override fun getUserExpansionResponse(userExpansionId: String, function: (DatabaseResponse) -> Unit) = userExpantionDao.getUserExpansionResponseActivateFunction(userExpansionId, function)

    override fun putShopInFunction(shopId: String, function: (Shop) -> Unit) = shopDao.putShopInFunction(shopId, function)

    override fun putPurchaseInFunction(purchaseId: String, function: (Purchase) -> Unit) = purchasesDao.putPurchaseInFunction(purchaseId, function)

    /**
     * The shop type strings go to shopTypeDao. getStoreTypes returns pairs of type name and
     * Boolean as the DAO builds them.
     */
    override fun updateShopTypes(strList: List<String>) = shopTypeDao.updateShopTypes(strList)

    override fun getStoreTypes(function: (ArrayList<Pair<String, Boolean>>) -> Unit) = shopTypeDao.getStoreTypes(function)

    /**
     * Uses the construction-time currentUser. If there was no user then, the callback never runs;
     * a null name is passed on as the text null.
     */
    override fun getUserName(function: (String) -> Unit) {
        currentUser?.let {
            function(it.displayName.toString())
        }
    }

    /**
     * Four overloads differ in whether they take userName and customerFunc. Each forwards its
     * arguments in the same order to the matching DAO overload, and the compiler picks the
     * overload from the argument types at the call site.
     */
    override fun createOrUpdateUserExtantion(
        userName: String,
        customerFunc: (Boolean) -> Unit,
        type: String,
        userLoggedIn: (Boolean) -> Unit,
        version: String
    ) = userExpantionDao.createOrUpdateUserExtantion(userName, customerFunc, type, userLoggedIn, version)

    override fun createOrUpdateUserExtantion(
        customerFunc: (Boolean) -> Unit,
        type: String,
        userLoggedIn: (Boolean) -> Unit,
        version: String
    )= userExpantionDao.createOrUpdateUserExtantion(customerFunc, type, userLoggedIn, version)

    /**
     * In this overload userLoggedIn comes before type, while in the one above it comes after type.
     * Named arguments avoid mix-ups.
     */
    override fun createOrUpdateUserExtantion(
        userLoggedIn: (Boolean) -> Unit,
        type: String,
        version: String
    ) = userExpantionDao.createOrUpdateUserExtantion(userLoggedIn, type, version)

    override fun createOrUpdateUserExtantion(
        userName: String,
        userLoggedIn: (Boolean) -> Unit,
        type: String,
        version: String
    ) = userExpantionDao.createOrUpdateUserExtantion(userName, userLoggedIn, type, version)

    /**
     * Reports the display name first, only when it is non-null, then asks the DAO whether an
     * expansion exists for the snapshot user's uid. With no snapshot user, neither callback runs.
     */
    override fun getUserExpansion(userExpansionExist: (Boolean) -> Unit, userName: (String) -> Unit) {
        currentUser?.let {
            if(currentUser.displayName != null)
                userName(currentUser.displayName.toString())
            userExpantionDao.getUserExpansion(it.uid, userExpansionExist)
        }
    }

    override fun createUserEmailPasswordWithFirebaseResponse(
        userEmail: String,
        password: String,
        firebaseResponse: (FirebaseResponse) -> Unit
    )  {
        // An anonymous signed-in user is upgraded by linking the email credential, which in
        // Firebase keeps the same uid, so data stored under that uid stays attached. Otherwise a
        // new email/password account is created.
        if (mAuth.currentUser != null && mAuth.currentUser!!.isAnonymous) {
            // Turn the anonymous account into an email/password account
            val credential = EmailAuthProvider.getCredential(userEmail, password)

            mAuth.currentUser!!.linkWithCredential(credential)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            Log.d(TAG, "createUserWithEmail : success")
                            val user = mAuth.currentUser

                            // Success carries no account data; the local user variable is not
                            // passed on.
                            firebaseResponse(FirebaseResponseSuccess())
                        } else {
                            // The failure message is the exception's message, or the text null
                            // when the task holds no exception or message.
                            firebaseResponse(FirebaseResponseFailed(task.exception?.message.toString()))
                        }
                    }
                })
        } else
            mAuth.createUserWithEmailAndPassword(userEmail, password)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    // On the creation branch, a failure is logged with its message before it is
                    // reported, which the linking branch above does not do.
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            Log.d(TAG, "createUserWithEmail : success")
                            val user = mAuth.currentUser

                            firebaseResponse(FirebaseResponseSuccess())
                        } else {
                            Log.d(TAG, "createUserWithEmail : failure code ${task.exception?.message}")
                            firebaseResponse(FirebaseResponseFailed(task.exception?.message.toString()))
                        }
                    }
                })
    }

    override fun createUserEmailPassword(
        userEmail: String,
        password: String,
        isUserLoggedIn: (Boolean) -> Unit
    ) {
        // Same two branches as the method above, but results go to a Boolean callback that is only
        // ever called with true, on success. A failed link or creation is just logged, and the
        // callback is not called.
        if (mAuth.currentUser != null && mAuth.currentUser!!.isAnonymous) {
            val credential = EmailAuthProvider.getCredential(userEmail, password)

            mAuth.currentUser!!.linkWithCredential(credential)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            Log.d(TAG, "linkWithCredential : success")
                            isUserLoggedIn(true)
                        } else {
                            Log.d(TAG, "linkWithCredential : failure code ${task.exception?.message}")
                        }
                    }
                })
        } else
            mAuth.createUserWithEmailAndPassword(userEmail, password)
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        // A successful createUserWithEmailAndPassword also signs the new user in,
                        // so mAuth.currentUser refers to that account afterwards.
                        if (task.isSuccessful) {
                            Log.d(TAG, "createUserWithEmail : success")
                            val user = mAuth.currentUser

                            isUserLoggedIn(true)
                        } else {
                            Log.d(TAG, "createUserWithEmail : failure code ${task.exception?.message}")
                        }
                    }
                })
    }
}
