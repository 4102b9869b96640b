/*
 * Implements BusinessDao on the Firestore "businesses" collection, where a user's business is the
 * document whose userExpansionId equals the user id. Every query is asynchronous and hands its
 * result to the caller's callback from a Task listener, and only the first matching document is
 * ever used. getBusinessResponseAndListen stores a snapshot listener in businessListener, which
 * removeListener ends. Calling removeListener before that makes the lateinit read throw, and that
 * exception is logged. deleteBusiness, setBusinessWebsite and setUserExpansionNameInBusiness give
 * the caller no completion signal.
 */
package net.jalvono.trendypalbusinesslogic.dao.business

import com.crashlytics.android.Crashlytics
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import net.jalvono.trendypalbusinesslogic.model.business.Business
import net.jalvono.trendypalbusinesslogic.model.database_response.BusinessesFound
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound

class BusinessDaoImpl: BusinessDao{

    private val TAG = this::class.simpleName
    internal val db = FirebaseFirestore.getInstance()
    /**
     * Assigned only after the first query in getBusinessResponseAndListen finds a business.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var businessListener: ListenerRegistration

    override fun removeListener() {
        try {
            this.businessListener.remove()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Used to check if the current user has a business associated with them.
     * @param uid The id of the current user.
     * @param function A function that will receive a boolean
     */
    override fun isCurrentUserHasBusiness(uid: String, function: (Boolean) -> Unit) {
        db.collection("businesses")
            .whereEqualTo("userExpansionId", uid).get().addOnCompleteListener {
                try {
                    // A failed task makes result throw, and a null result trips the !!. Both land
                    // in the catch and report false, so a query error looks the same as having no
                    // business.
                    function(!it.result!!.isEmpty)
                } catch (e: Exception) {
                    function(false)
                }
            }
    }

    override fun deleteBusiness(id: String) {
        db.collection("businesses").document(id).delete()
    }

    override fun updateUserProfilePictureForShop(
        businessId: String,
        path: String,
        functionWhenDone: () -> Unit
    ) {
        // The dotted path changes only the nested imageURL field and leaves the rest of
        // userExpansion intact.
        db.collection("businesses").document(businessId).update("userExpansion.imageURL", path)
            .addOnCompleteListener {
                // A complete listener fires on success and on failure alike, so the caller is
                // notified either way.
                functionWhenDone()
            }
    }

    override fun setBusinessWebsite(businessId: String, website: String) {
        db.collection("businesses").document(businessId).update("website", website)
    }

    override fun setUserExpansionNameInBusiness(businessId: String, str: String) {
        // Like the other update calls, this fails if no document has businessId, because Firestore
        // update does not create documents.
        db.collection("businesses").document(businessId).update("userExpansion.name",str)
    }

    /**
     * Delivers the user's business once, then keeps delivering it on every change
     * through a snapshot listener stored in [businessListener].
     */
    override fun getBusinessResponseAndListen(function: (DatabaseResponse) -> Unit, uid: String) {
        db.collection("businesses").whereEqualTo("userExpansionId", uid).get()
            .addOnCompleteListener {
                if(it.isComplete){
                    try {
                        // first() throws NoSuchElementException on an empty result. In that case
                        // nothing is delivered, no listener is registered, and the exception is
                        // only logged.
                        val business = it.result!!.first().toObject(Business::class.java)
                        val id = it.result!!.first().id
                        // Copies the Firestore document id into the model so callers can address
                        // the document in later updates or deletes.
                        business!!.id = id
                        function(BusinessesFound(business))
                        // A Firestore snapshot listener fires once immediately with the current
                        // state, so at startup the caller receives the same business twice.
                        businessListener = db.collection("businesses")
                            .whereEqualTo("userExpansionId", uid)
                            .addSnapshotListener(EventListener<QuerySnapshot> { snapshot, e ->
                                if (snapshot != null && !snapshot.isEmpty) {
                                    if (snapshot.first().exists()) {
                                        val business2 =
                                            snapshot.first().toObject(Business::class.java)!!
                                        val id2 = snapshot.first().id
                                        business2.id = id2
                                        function(BusinessesFound(business2))
                                    }
                                }
                            })
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }
            }

    }

    override fun storeBusinessGetId(business: Business, function: (String) -> Unit) {
        // Only success invokes the callback, so a failed add never reaches the caller.
        db.collection("businesses").add(business).addOnSuccessListener { documentReference ->
            val id = documentReference.id
            function(id)
        }
    }

    override fun getBusinessResponse(function: (DatabaseResponse) -> Unit, uid: String) {
        db.collection("businesses").whereEqualTo("userExpansionId", uid).get()
            .addOnCompleteListener {
                // An unsuccessful task calls back nothing at all. An empty result makes first()
                // throw, and that case is caught below and reported as NotFound.
                if (it.isSuccessful) {
                    try {
                        val document = it.result!!.first()
                        if (document != null && document.exists()) {
                            val business = document.toObject(Business::class.java)!!
                            val id = document.id
                            business.id = id
                            function(
                                BusinessesFound(business)
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception here, including a failed mapping to Business, is logged
                        // and then reported as NotFound.
                        Crashlytics.logException(e)
                        function(
                            NotFound()
                        )
                    }
                }
            }
    }

}
