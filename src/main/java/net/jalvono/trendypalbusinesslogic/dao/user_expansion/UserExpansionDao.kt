/*
 * Declares the operations on a user's expansion record and its balance history, referrals and
 * notification tokens. Most reads report results through a caller-supplied callback rather than a
 * return value; only getSuspendUserExpansion and isUserHasPhoneNumber return data directly.
 */
package net.jalvono.trendypalbusinesslogic.dao.user_expansion

import java.util.ArrayList
import java.util.Date

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * Access to the user expansion data stored in the database.
 */
interface UserExpansionDao {

    /**
     * Suspends and returns the record, so callers must handle a null result instead of waiting for
     * a callback.
     */
    suspend fun getSuspendUserExpansion(uid : String): UserExpansion?

    fun getTransactionHistoryForUser(uid: String, function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    fun getTransactionHistoryCouponCodeForUserFromDate(uid: String, date : Date, function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    fun getTransactionHistoryCouponCodeForUser(uid: String, function: (ArrayList<BalanceHistoryOfUserExpansion>) -> Unit)

    fun createAnonymousUserExpansion(uid: String, function: () -> Unit)

    /**
     * Four overloads share this name; they differ only in whether a userName and a separate
     * customerFunc callback are passed, while type and version are always required.
     */
    fun createOrUpdateUserExtantion(userName: String, userLoggedIn: (Boolean) -> Unit, type: String, version: String)

    fun createOrUpdateUserExtantion(userLoggedIn: (Boolean) -> Unit, type: String, version: String)

    fun createOrUpdateUserExtantion(customerFunc: (Boolean) -> Unit, type: String, userLoggedIn: (Boolean) -> Unit, version: String)

    fun createOrUpdateUserExtantion(userName: String, customerFunc: (Boolean) -> Unit, type: String, userLoggedIn: (Boolean) -> Unit, version: String)

    fun getUserExpansion(uid: String, userExpansionExist: (Boolean) -> Unit)

    /**
     * The callback comes first here, so Kotlin's trailing-lambda syntax cannot be used; pass it by
     * position or by name.
     */
    fun getUserExpansionAndListen(function: (DatabaseResponse) -> Unit, uid: String)

    fun isUserExpansionExists(function: (Boolean) -> Unit, uid: String)

    fun getUserExpansionActivateFunction(uid: String, function: (UserExpansion) -> Unit)

    fun getUserExpansionResponseActivateFunction(userExpansionId: String, function: (DatabaseResponse) -> Unit)


    /**
     * Takes no uid, unlike most members, so the caller cannot choose which user is checked.
     */
    fun isUserHasPhoneNumber(): Boolean

    fun setUserExpansionName(uid: String, name: String)


    fun setUserPhoneNumber(phone: String)

    fun updateUserName(name: String, uid: String)

    fun updateUserDob(dob: Date, function: (Boolean) -> Unit, uid: String)


    fun updateUserProfilePicture(uid: String, path: String)

    fun getReferredTo(currentShopId: String, function: (ReferredToOfUserExpansion) -> Unit, uid: String)


    fun setNotificationAsRead(uid: String, notificationId: String)

    fun updateUserFirebaseInstanceTokenAndVersion(refreshedToken: String, uid: String, notificationType: Int, version: String)

    fun deleteToken(refreshedToken: String, function: () -> Unit, uid: String, notificationType: Int)

    /**
     * Takes no arguments, so callers cannot say which listener to remove.
     */
    fun removeListener()
}
