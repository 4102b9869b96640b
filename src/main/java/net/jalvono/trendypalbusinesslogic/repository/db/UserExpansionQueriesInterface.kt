package net.jalvono.trendypalbusinesslogic.repository.db

import java.util.ArrayList
import java.util.Date

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * Queries on [UserExpansion] and related user data. Most results arrive through callbacks;
 * [getUserFirstName] and [isUserHasPhoneNumber] return directly, and [getSuspendUserExpansion]
 * suspends.
 */
interface UserExpansionQueriesInterface {
    /**
     * To update that user firebase instance token with that notification type provided.
     * @param refreshedToken - The token that we would use to send notification to that user.
     * @param uid - The current user Id that we would update its token.
     * @param notificationType - The notification type, the integer that representing where to use this
     * notification.
     * @param version - The current version of the app.
     */
    fun updateUserFirebaseInstanceTokenAndVersion(
        refreshedToken: String,
        uid: String,
        notificationType: Int,
        version: String
    )

    /**
     * To update that user's dob.
     * @param userDob The date of birth of the user.
     * @param function The function that would check if the dob has been updated or added successfully
     * @param uid The user id that we will update the dob for.
     */
    fun updateUserDob(
        userDob: Date,
        function: (Boolean) -> Unit,
        uid: String
    )

    /**
     * To update the profile picture of the user with [path].
     */
    fun updateUserProfilePicture(uid: String, path: String)

    /**
     * To update the user name.
     * @param userName The new name of the user.
     * @param uid The Id of the current user who wants his name updated
     */
    fun updateUserName(userName: String, uid: String)

    /**
     * To get the [UserExpansion] response through a function.
     * @param userExpansionId The id of the user expansion.
     * @param function The place that we would get the response from.
     */
    fun getUserExpansionResponse(userExpansionId: String, function: (databaseResponse: DatabaseResponse) -> Unit)

    /**
     * It's like the [getUserExpansionResponse] but in this case it would be a listener instead of a
     * simple fetcher.
     * @param function The place where we would get a databaseResponse which would come with data in
     * both failure and success.
     * @param uid The uid of the user that we need their name.
     */
    fun getUserExpansionResponseAndListen(
        function: (databaseResponse: DatabaseResponse) -> Unit,
        uid: String
    )

    /**
     * Takes no uid or listener handle, so it cannot end the listening for one user in particular.
     * [getUserExpansionResponseAndListen] has no other detach call in this interface.
     */
    fun removeUserExpansionListener()

    /**
     * To get an actual [UserExpansion] with the [userExpansionId].
     */
    fun getUserExpansion(userExpansionId: String, function: (UserExpansion) -> Unit)

    /**
     * To check if the user expansion of the current user exists and get the user name.
     * @param userExpansionExist The place where we would get if the user expansion exists.
     * @param userName The place where we would get the user name.
     */
    fun getUserExpansion(userExpansionExist: (Boolean) -> Unit, userName: (String) -> Unit)

    /**
     * The function that would let us create new user expansion for their corresponding uid and
     * if the user already exists, the user would continue to his next screen.
     * @param userName The userName that corresponds to the current user.
     * @param customerFunc The function that would let us create the user expansion if the customers
     * type was empty.
     * @param type The type of user that we will create, if it was shop or customer.
     * @param userLoggedIn A function that says the user has been logged in normally.
     * @param version The version of the user's app when he or she last updated it.
     */
    fun createOrUpdateUserExtantion(
        userName: String,
        customerFunc: (Boolean) -> Unit,
        type: String,
        userLoggedIn: (Boolean) -> Unit,
        version: String
    )

    /**
     * The function that would let us create new user expansion for their corresponding uid and
     * if the user already exists, the user would continue to his next screen.
     * @param customerFunc The function that would let us create the user expansion if the customers
     * type was empty.
     * @param type The type of user that we will create, if it was shop or customer.
     * @param userLoggedIn A function that says the user has been logged in normally.
     * @param version The version of the user's app when he or she last updated it.
     */
    fun createOrUpdateUserExtantion(
        customerFunc: (Boolean) -> Unit,
        type: String,
        userLoggedIn: (Boolean) -> Unit,
        version: String
    )

    /**
     * The function that would let us create new user expansion for their corresponding uid and
     * if the user already exists, the user would continue to his next screen.
     * @param userName The userName that corresponds to the current user.
     * @param userLoggedIn A function that says the user has been logged in normally.
     * @param type The type of user that we will create, if it was shop or customer.
     * @param version The version of the user's app when he or she last updated it.
     */
    fun createOrUpdateUserExtantion(
        userName: String,
        userLoggedIn: (Boolean) -> Unit,
        type: String,
        version: String
    )

    /**
     * The function that would let us create new user expansion for their corresponding uid and
     * if the user already exists, the user would continue to his next screen.
     * @param type The type of user that we will create, if it was shop or customer.
     * @param userLoggedIn A function that says the user has been logged in normally.
     * @param version The version of the user's app when he or she last updated it.
     */
    fun createOrUpdateUserExtantion(
        userLoggedIn: (Boolean) -> Unit,
        type: String,
        version: String
    )

    /**
     * This will overwrite the current user name to our tp database.
     * @param newName The new user name that will overwrite the old one.
     */
    fun setUserExpansionName(uid: String, newName: String)

    /**
     * Takes no uid, unlike [setUserExpansionName], and the name may arrive as null, so callers
     * must handle that case.
     */
    fun getUserName(function: (userName: String) -> Unit)

    /**
     * To create a user with email and password.
     * @param userEmail The userEmail that the user wants to register with.
     * @param password The password that the user wants to register with.
     * @param isUserLoggedIn A function that says the user has been logged in successfully.
     */
    fun createUserEmailPassword(
        userEmail: String,
        password: String,
        isUserLoggedIn: (Boolean) -> Unit
    )

    /**
     * To create a user with email and password and get the [FirebaseResponse].
     * @param userEmail The userEmail that the user wants to register with.
     * @param password The password that the user wants to register with.
     */
    fun createUserEmailPasswordWithFirebaseResponse(
        userEmail: String,
        password: String,
        firebaseResponse: (response: FirebaseResponse) -> Unit
    )

    /**
     * The function that would let us create new anonymous user expansion for the corresponding uid,
     * similar to [createOrUpdateUserExtantion].
     * @param uid The id of the user that we want to create his expansion.
     * @param function A function that is called once the user expansion is created.
     */
    fun createAnonymousUserExpansion(uid: String, function: () -> Unit)

    /**
     * Takes no uid and no callback, so callers get no signal that the write finished or failed.
     */
    fun setUserPhoneNumber(toString: String)

    /**
     * Returns a non-null String synchronously and takes no uid, so it cannot wait for a database
     * read the way the callback methods do.
     */
    fun getUserFirstName(): String

    /**
     * To set that notification with the ID notificationId as read.
     * @param notificationId The id of the notification that should be read.
     */
    fun setNotificationAsRead(uid: String, notificationId: String)

    /**
     * Suspends and returns the value directly instead of through a callback. The result may be
     * null, as with [getUserExpansion], and must be checked.
     */
    suspend fun getSuspendUserExpansion(uid: String): UserExpansion?

    fun isUserExpansionExists(function: (Boolean) -> Unit, uid: String)

    /**
     * To make sure that the current user had uploaded his number.
     * @return True if he had uploaded his number before on his current account,
     * false otherwise.
     */
    fun isUserHasPhoneNumber(): Boolean

    /**
     * Both the list and its elements are nullable, so callers must check the list and then each
     * entry.
     */
    fun getTransactionHistoryCouponCodeForUser(
        uid: String,
        function: (dbTransactionHistoryCouponCodeArray: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    )

    /**
     * Has the same result shape as [getTransactionHistoryCouponCodeForUser], with an extra [date]
     * argument; the list and its entries may still be null.
     */
    fun getTransactionHistoryCouponCodeForUserFromDate(
        uid: String,
        date: Date,
        function: (dbTransactionHistoryCouponCodeArray: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    )

    /**
     * Both the list and its entries may be null, just as in the coupon code history queries above.
     */
    fun getTransactionHistoryForUser(
        uid: String,
        function: (dbTransactionHistoryArray: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    )

    /**
     * The callback sits between [currentShopId] and [uid], so these two Strings are not adjacent.
     * Named arguments keep them from being swapped, since either order compiles.
     */
    fun getReferredTo(
        currentShopId: String,
        function: (referredToOfUserExpansion: ReferredToOfUserExpansion) -> Unit,
        uid: String
    )

    /**
     * [refreshedToken], [uid] and [notificationType] match the first three parameters of
     * [updateUserFirebaseInstanceTokenAndVersion], but here the callback sits between them.
     * Positional calls copied from that method would not compile, and a swapped token and uid
     * would compile silently.
     */
    fun deleteToken(
        refreshedToken: String,
        function: () -> Unit,
        uid: String,
        notificationType: Int
    )
}
