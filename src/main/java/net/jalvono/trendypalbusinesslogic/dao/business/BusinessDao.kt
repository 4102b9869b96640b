/*
 * Declares the business record operations: checking, creating, reading, watching, updating and
 * deleting a user's business. Each result comes back through a callback instead of a return value.
 */
package net.jalvono.trendypalbusinesslogic.dao.business

import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse

interface BusinessDao {

    /**
     * Ends the live subscription opened by getBusinessResponseAndListen, so it is meant to follow
     * that call.
     */
    fun removeListener()

    fun isCurrentUserHasBusiness(uid: String, function: (Boolean) -> Unit)

    fun deleteBusiness(id: String)

    fun updateUserProfilePictureForShop(businessId: String, path: String, functionWhenDone: () -> Unit)

    fun setBusinessWebsite(businessId: String, website: String)

    fun setUserExpansionNameInBusiness(businessId: String, str: String)

    fun getBusinessResponseAndListen(function: (DatabaseResponse) -> Unit, uid: String)

    fun storeBusinessGetId(business: Business, function: (String) -> Unit)

    fun getBusinessResponse(function: (DatabaseResponse) -> Unit, uid: String)
}
