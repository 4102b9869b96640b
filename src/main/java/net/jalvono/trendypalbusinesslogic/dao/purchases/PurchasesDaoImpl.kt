/*
 * Reads and writes purchase documents in the Firestore "purchases" collection and passes results
 * to caller-supplied callbacks instead of returning them, except for the one suspend method, which
 * returns a list. One-shot reads use get() with completion listeners and filter by status,
 * customer, shop or referring friend, mostly ordered newest first by "created". Paged variants
 * continue after a given Date in pages of 100. Live variants attach snapshot listeners that call
 * back on every change; only the two shop listeners keep their registration, in purchaseListener,
 * which removeListener detaches. Most methods map documents to Purchase with toObject and copy the
 * document id into Purchase.id.
 */
package net.jalvono.trendypalbusinesslogic.dao.purchases

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.PurchaseFound
import net.jalvono.trendypalbusinesslogic.model.database_response.PurchasesArrayFound
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseStatus
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseSuccess

class PurchasesDaoImpl : PurchasesDao {
    /**
     * Assigned by both shop listener methods, and each call overwrites it, so removeListener
     * detaches only the most recently started shop listener. If neither has run, reading this
     * lateinit property throws, and removeListener catches that.
     */
    lateinit var purchaseListener : ListenerRegistration
    private val TAG = this::class.simpleName
    private val db = FirebaseFirestore.getInstance()

    /**
     * Changes only the purchaseDescription field. The callback runs on completion whether the
     * update succeeded or failed, so it marks the end of the write, not its success.
     */
    override fun updatePurchaseDescription(currentPurchaseId: String, purchaseDescription: String,
                                           function: () -> Unit) {
        db.collection("purchases").document(currentPurchaseId).update("purchaseDescription", purchaseDescription
        ).addOnCompleteListener{
            function()
        }
}

    /**
     * The registration is not returned or stored, so this listener stays attached and cannot be
     * removed through this class. "Approved" maps to PurchaseSuccess and "Declined" maps to
     * PurchaseFailed; any other status value produces no status callback for that snapshot.
     */
    override fun listenToPurchaseState(purchaseId: String, functionWhenListenerIsActivated: () -> Unit,
                                       purchaseStatusFunction: (PurchaseStatus) -> Unit) {
        // The activation callback runs only on the first snapshot
        var wasFunctionActivated = false
        db.collection("purchases").document(purchaseId).addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                try {
                    // The flag is captured by the listener closure, so it keeps its value across
                    // later snapshots of the same document.
                    if(wasFunctionActivated == false){
                        functionWhenListenerIsActivated()
                        wasFunctionActivated = true
                    }
                    // toObject gives null for a document that does not exist, and !! then throws
                    // into the outer catch. A missing purchase is therefore reported as a generic
                    // decline.
                    val purchase = snapshot.toObject(Purchase::class.java)!!
                    val purchaseStatus = purchase.status
                    when (purchaseStatus) {
                        "Approved" -> {
                            // The cash-back amount is converted to a String, while the purchase
                            // amount is passed through unchanged.
                            purchaseStatusFunction(
                                PurchaseSuccess(
                                    purchase.amountOfCashBack.toString(), purchase.purchaseAmount)
                            )
                        }
                        "Declined" -> {
                            try {
                                // Expects "declineReason" to be a map holding a Boolean "tryAgain"
                                // and a String "message". A missing field, a missing key or a
                                // wrong type makes a cast throw, and the fallback reports a
                                // decline with tryAgain false.
                                val declineReasonMap = snapshot.get(
                                    "declineReason") as HashMap<String, Any>
                                val shouldTryToRegisterAgain = declineReasonMap[
                                    "tryAgain"] as Boolean
                                val messageToUser = declineReasonMap["message"] as String
                                purchaseStatusFunction(PurchaseFailed(
                                shouldTryToRegisterAgain, messageToUser))
                            } catch (e: Exception) {
                                purchaseStatusFunction(PurchaseFailed(
                                    false, "Purchase was declined"))
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                    purchaseStatusFunction(PurchaseFailed(
                        false, "Purchase was declined"))
                }
            } else {
                // A null snapshot comes with a listener error. The error itself is ignored and
                // reported the same way as a decline.
                purchaseStatusFunction(PurchaseFailed(
                    false, "Purchase was declined"))
            }
        }
    }

    /**
     * Returns up to numberOfPurchases approved purchases of uid in one shop, newest first. For
     * example, 5 gives limit(5). If the task fails, the callback is never called.
     */
    override fun getUserLastPurchases(uid: String, numberOfPurchases : Int, currentShopId: String,
                                      function: (ArrayList<Purchase>) -> Unit) {
        db.collection("purchases").whereEqualTo("shopId", currentShopId)
            .whereEqualTo("customerId", uid).whereEqualTo("status", "Approved").orderBy("created", Query.Direction.DESCENDING).limit(
                numberOfPurchases.toLong()
            ).get().addOnCompleteListener {
                task ->
            if (task.isSuccessful) {
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }
                    function(purchases)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Watches only the 20 newest purchases of the shop, ordered by "created" descending. NotFound
     * is sent only if building or attaching the query throws synchronously. Listener errors arrive
     * as a null snapshot and are skipped without any callback.
     */
    override fun getShopPurchasesAndListenForMerchantHomeScreen(function: (DatabaseResponse) -> Unit, documentId: String) {
        try {
            purchaseListener = db.collection("purchases")
                .whereEqualTo("shopId", documentId).orderBy("created", Query.Direction.DESCENDING).limit(
                    20
                )
                .addSnapshotListener { snapshot, _ ->
                    if (snapshot != null) {
                        // Mapping runs on Dispatchers.Default, off the main thread, and the result
                        // is delivered on Main. GlobalScope ties neither step to any lifecycle, so
                        // a snapshot already received is still delivered after the listener is
                        // removed.
                        GlobalScope.launch {
                            val purchases = ArrayList<Purchase>()
                            withContext(Dispatchers.Default) {
                                snapshot.documents.forEach { document ->
                                    val purchase = document.toObject(Purchase::class.java)!!
                                    purchase.id = document.id
                                    purchases.add(purchase)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                function(PurchasesArrayFound(purchases))
                            }

                        }
                    }
                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
            function(NotFound())
        }
    }

    /**
     * Same flow as the merchant home screen variant but without a limit, so every change re-maps
     * the shop's whole purchase history.
     */
    override fun getShopPurchasesAndListen(function: (DatabaseResponse) -> Unit, documentId: String) {
        try {
            purchaseListener = db.collection("purchases")
                .whereEqualTo("shopId", documentId).orderBy("created", Query.Direction.DESCENDING)
                .addSnapshotListener { snapshot, _ ->
                    if (snapshot != null) {
                        GlobalScope.launch {
                            val purchases = ArrayList<Purchase>()
                            withContext(Dispatchers.Default) {
                                snapshot.documents.forEach { document ->
                                    val purchase = document.toObject(Purchase::class.java)!!
                                    purchase.id = document.id
                                    purchases.add(purchase)
                                }
                            }
                            withContext(Dispatchers.Main) {
                                function(PurchasesArrayFound(purchases))
                            }

                        }
                    }
                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
            function(NotFound())
        }


    }

    /**
     * Returns the 13 newest refunded purchases of the customer. There is no isSuccessful check: on
     * failure, reading task.result throws, the exception is printed, and the callback is not
     * invoked.
     */
    override fun getFirstRefundedPurchases(function: (ArrayList<Purchase>) -> Unit, customerId: String) {
        db.collection("purchases").whereEqualTo("status", "Refunded").whereEqualTo("customerId", customerId)
            .orderBy("created", Query.Direction.DESCENDING).limit(13).get().addOnCompleteListener {
                    task ->
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }
                    function(purchases)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Same as getFirstRefundedPurchases, but for approved purchases.
     */
    override fun getFirstPurchases(function: (ArrayList<Purchase>) -> Unit, customerId: String) {
        db.collection("purchases").whereEqualTo("status", "Approved").whereEqualTo("customerId", customerId)
            .orderBy("created", Query.Direction.DESCENDING).limit(13).get().addOnCompleteListener {
                task ->
            try {
                val purchases = ArrayList<Purchase>()
                for (document in task.result!!) {
                    val purchase = document.toObject(Purchase::class.java)
                    purchase.id = document.id
                    purchases.add(purchase)
                }
                function(purchases)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun removeListener() {
        try{
            purchaseListener.remove()
        } catch(e : Exception){
            e.printStackTrace()
        }

    }

    /**
     * Matches approved purchases of the user whose timesCustomerBoughtInShop equals 1L. The Long
     * literal matches how Firestore stores integers. The outer try only covers building and
     * registering the query, not the completion lambda, which runs later. Document ids are not
     * copied into Purchase.id here.
     */
    override fun getAllUserPurchases(currentUid: String, function: (ArrayList<Purchase>) -> Unit) {
        try {
            db.collection("purchases")
                .whereEqualTo("status", "Approved").whereEqualTo("timesCustomerBoughtInShop", 1L).whereEqualTo(
                    "customerId", currentUid)
                .get().addOnCompleteListener { task ->
                    val purchases = ArrayList<Purchase>()
                    for (documentSnapshot in task.result!!) {
                        val purchase = documentSnapshot.toObject(Purchase::class.java)
                        purchases.add(purchase)

                    }
                    function(purchases)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tasks.await blocks the calling thread until the query completes, and it throws if called on
     * the main thread. Any failure is printed and yields the list as filled so far, which is empty
     * when the query itself failed. Ids are not copied.
     */
    override suspend fun getSuspendedShopsForJalvoNo(documentId: String): ArrayList<Purchase> {
        val purchases = ArrayList<Purchase>()
        try{
            val suspendedPurchases = Tasks.await(db.collection("purchases")
                .whereEqualTo("customerId", documentId)
                .whereEqualTo("status", "Approved")
                .orderBy("created", Query.Direction.DESCENDING).get())

            // The QuerySnapshot is iterable over its documents, so each one maps directly.
            suspendedPurchases.forEach {
                purchases.add(it.toObject(Purchase::class.java))
            }

        }catch(e: Exception){
            e.printStackTrace()
        }
        return purchases
    }

    /**
     * Returns every approved purchase of the user in one shop, newest first, with no limit. As in
     * getAllUserPurchases, ids are not set and the try does not cover the later completion lambda.
     */
    override fun getUserPurchasesInShop(
        currentUid: String,
        shopId: String,
        function: (ArrayList<Purchase>) -> Unit
    ) {
        try {
            db.collection("purchases")
                .whereEqualTo("shopId", shopId)
                .whereEqualTo("status", "Approved")
                .whereEqualTo("customerId", currentUid)
                .orderBy("created", Query.Direction.DESCENDING)
                .get().addOnCompleteListener { task ->
                    val purchases = ArrayList<Purchase>()
                    for (documentSnapshot in task.result!!) {
                        val purchase = documentSnapshot.toObject(Purchase::class.java)
                        purchases.add(purchase)

                    }
                    function(purchases)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a descending order, startAfter(lastDate) skips everything whose "created" is newer than
     * or equal to lastDate. Passing the "created" of the last item in the previous page therefore
     * returns the next 100 older refunds. Items sharing that exact timestamp are skipped as well.
     */
    override fun getAllUserRefundPurchasesWithPaging(function: (ArrayList<Purchase>) -> Unit, customerId: String,
                                            lastDate: Date) {
        try {
            val getPurchasesQuery = db.collection("purchases").whereEqualTo("status", "Refunded")
                .whereEqualTo("customerId", customerId).orderBy("created", Query.Direction.DESCENDING)
                .startAfter(lastDate)
                .limit(100)
            // Failures inside the callback are logged and printed, and the caller gets no
            // response, so a failed page looks like a page that never arrives.
            getPurchasesQuery.get().addOnCompleteListener { task ->
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }
                    function(purchases)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Approved-purchase counterpart of getAllUserRefundPurchasesWithPaging, with the same cursor
     * rule and the same page size of 100.
     */
    override fun getAllUserPurchasesWithPaging(function: (ArrayList<Purchase>) -> Unit, customerId: String,
                                      lastDate: Date) {
        try {
            val getPurchasesQuery = db.collection("purchases").whereEqualTo("status", "Approved")
                .whereEqualTo("customerId", customerId).orderBy("created", Query.Direction.DESCENDING)
                .startAfter(lastDate)
                .limit(100)
            getPurchasesQuery.get().addOnCompleteListener { task ->
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }
                    function(purchases)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Selects purchases in which this customer is the referringFriendId and
     * timesCustomerBoughtInShop is 1L, 13 newest. Unlike getCustomerLastReward, there is no status
     * filter, so purchases of any status are included.
     */
    override fun getFirstUserRewards(function: (ArrayList<Purchase>) -> Unit,
                                                 customerId: String) {
        db.collection("purchases").whereEqualTo("timesCustomerBoughtInShop",
            1L).whereEqualTo("referringFriendId", customerId)
            .orderBy("created", Query.Direction.DESCENDING).limit(
                13
            )
            .get()
            .addOnCompleteListener { task ->
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }

                    function(purchases)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
    }

    /**
     * Paged form of getFirstUserRewards: it continues strictly after lastDate, 100 per page, also
     * without a status filter.
     */
    override fun getUserRewardsWithPaging(function: (ArrayList<Purchase>) -> Unit,
                                                    currentCustomerId: String, lastDate: Date){
        try {
            val getPurchasesQuery = db.collection("purchases").whereEqualTo(
                "timesCustomerBoughtInShop",
                1L
            )
                .whereEqualTo("referringFriendId", currentCustomerId).orderBy("created", Query.Direction.DESCENDING)
                .startAfter(lastDate)
                .limit(100)
            getPurchasesQuery.get().addOnCompleteListener { task ->
                try {
                    val purchases = ArrayList<Purchase>()
                    for (document in task.result!!) {
                        val purchase = document.toObject(Purchase::class.java)
                        purchase.id = document.id
                        purchases.add(purchase)
                    }
                    function(purchases)

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * add lets Firestore generate the document id, and that id is handed to the callback. Only a
     * success listener is attached, so a failed insert produces no callback.
     */
    override fun insertPurchaseActivateFuncOnId(purchase: Purchase, function: (String) -> Unit) {
        db.collection("purchases").add(purchase).addOnSuccessListener { documentReference ->
            function(documentReference.id)

        }
    }

    /**
     * Sets Purchase.id from the requested id rather than from the snapshot. A failed read or a
     * missing document leaves the callback uncalled.
     */
    override fun putPurchaseInFunction(purchaseId: String, function: (Purchase) -> Unit) {
        db.collection("purchases").document(purchaseId).get().addOnCompleteListener{ task ->
            if(task.isSuccessful){
                try{
                    val docSnapshot = task.result
                    if(docSnapshot != null && docSnapshot.exists()){
                        val purchase = docSnapshot.toObject(Purchase::class.java)!!
                        purchase.id = purchaseId
                        function(purchase)
                    }

                }catch (e: Exception){
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Calls back on every change to the document, and the registration is not kept. A missing
     * document makes toObject null, the !! throws, and the exception is printed without a
     * callback.
     */
    override fun getPurchaseAndListen(purchaseId: String, function: (Purchase) -> Unit) {
        db.collection("purchases").document(purchaseId).addSnapshotListener { docSnapshot, _ ->
            if (docSnapshot != null) {
                try {
                    val purchase = docSnapshot.toObject(Purchase::class.java)!!
                    purchase.id = purchaseId
                    function(purchase)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The last reward is the newest approved purchase in which this customer is the referring
     * friend and timesCustomerBoughtInShop is 1L.
     */
    override fun getCustomerLastReward(customerId: String, function: (DatabaseResponse) -> Unit) {
        db.collection("purchases").whereEqualTo("referringFriendId", customerId).whereEqualTo(
            "status",
            "Approved"
        ).whereEqualTo(
            "timesCustomerBoughtInShop",
            1L
        ).orderBy("created", Query.Direction.DESCENDING).limit(1).get().addOnCompleteListener { task ->
            try{
                // first() throws NoSuchElementException on an empty result, so "no reward" and a
                // failed query both end as NotFound and are both logged to Crashlytics. The id is
                // not copied.
                val purchase = task.result!!.first().toObject(Purchase::class.java)
                function(PurchaseFound(purchase))

            }catch(e : Exception){
                Crashlytics.logException(e)
                e.printStackTrace()
                function(NotFound())
            }
        }

    }

    /**
     * Same pattern for the customer's own newest approved purchase: an empty result or an error
     * sends NotFound.
     */
    override fun getCustomerLastPurchase(customerId: String, function: (DatabaseResponse) -> Unit) {
        db.collection("purchases").whereEqualTo("customerId", customerId).whereEqualTo("status", "Approved")
            .orderBy("created", Query.Direction.DESCENDING)
            .limit(1).get().addOnCompleteListener { task ->
            try{
                val purchase = task.result!!.first().toObject(Purchase::class.java)
                function(PurchaseFound(purchase))
            }catch(e : Exception){
                Crashlytics.logException(e)
                e.printStackTrace()
                function(NotFound())
            }
        }
    }


}
