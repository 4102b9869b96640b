package net.jalvono.trendypalbusinesslogic.repository.db

import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse

/**
 * In this interface, business ids are the owning user's userId, and results come back through
 * callbacks rather than return values.
 */
interface BusinessQueriesInterface {
    /**
     * This method uses the firebase firestore to set the user business attributes , including
     * the owner userId and userName and userProfilePicturePath
     *
     * @param businessId the id (which is the userId), to add/update the business
     * @param userName the attribute userName of the business
     */
    fun setUserExpansionNameInBusiness(
        businessId: String,
        userName: String
        )
    /**
     * @param business the business as a model.business.business
     * @param function called with the id of the stored business
     */
    fun storeBusinessGetId(business: Business, function: (String) -> Unit)
    /**
     * The id is the business id, which is the owner's userId.
     */
    fun deleteBusiness(id: String)
    /**
     * The response is delivered through the function; note that uid comes after the callback here.
     */
    fun getBusinessResponse(function: (DatabaseResponse) -> Unit , uid: String)
    /**
     * This method uses the firebase firestore to always listen to a database, this method is called
     * when the user is added or changed in the database
     *
     * @param function what happens when the document is added or changed in the database
     * @param uid the identifier of the model.business in the firebase firestore
     */
    fun getBusinessResponseAndListen(function: (DatabaseResponse) -> Unit , uid: String)
    /**
     * This method removes a business listener from the firebase firestore
     */
    fun removeBusinessListener()
    /**
     * businessId is the owner's userId, as in setUserExpansionNameInBusiness.
     */
    fun setBusinessWebsite(
        businessId: String,
        website: String
    )
    /**
     * This method uploads a local photo to firebase storage and then sets it as the profile picture for
     * the id wanted, it uploads the photo to storage, gets an absolute path and sets it
     * to the model/business attribute , then a function is ran which is mostly a
     * joke function.
     *
     * @param businessId the id of the wanted model.business to edit
     * @param path the local path of the new profile picture
     * @param functionWhenDone a joke function that is called when this method is completed
     */
    fun updateUserProfilePictureForBusiness(
        businessId: String, path: String, functionWhenDone: () -> Unit)
}
