/*
 * Reads and writes shop documents in the Firestore "shops" collection and their shopPhotos and
 * shopCustomers subcollections, returning results through caller-supplied callbacks rather than
 * return values. Most methods start an asynchronous Firestore task and call the callback from its
 * completion listener, while the one suspend method blocks on the task instead. Many writes follow
 * up with shopHasBeenUpdated, which stamps the lastUpdated field. The listening methods store
 * their registration in the single shopListener field, which removeListener detaches, so only the
 * latest registration is kept. Reads convert each snapshot to a model and copy the Firestore
 * document id into documentId.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop

import android.location.Location
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.ShopFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionOfShopArrayFound
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopCustomer
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto
import net.jalvono.trendypalbusinesslogic.model.shop.UserExpansionOfShop
import java.util.Date

class ShopDaoImpl : ShopDao {


    private val TAG = this::class.simpleName

    /**
     * Detaches whichever listener was stored last in shopListener. If no listening method has run
     * yet, reading the lateinit field throws, and the catch logs that to Crashlytics instead of
     * letting it propagate.
     */
    override fun removeListener() {
        try {
            shopListener.remove()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * A single Firestore instance is shared by every method of this class.
     */
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Tasks.await blocks the calling thread until the read finishes, and Play Services rejects it
     * on the main thread, so callers need a background context. Any failure returns an empty
     * string, including a failed read, a missing document (the !! throws) and a conversion error.
     */
    override suspend fun getSuspendedShopPhotoForShopId(shopId: String): String {
        return try {
            Tasks.await(db.collection("shops").document(shopId).get()).toObject(Shop::class.java)!!.shopPhoto
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Only shops whose hidden field equals false are returned, so documents without that field are
     * left out. If the query fails, the callback is never invoked.
     */
    override fun getAllVisibleShops(function: (ArrayList<Shop>) -> Unit) {
        try {
            db.collection("shops").whereEqualTo("hidden", false).get()
                .addOnCompleteListener {
                    if (it.isSuccessful){
                        val shops = arrayListOf<Shop>()
                        // A document that fails to convert is skipped, so the list holds only the
                        // shops that converted.
                        it.result!!.forEach {snapShot ->
                            try {
                                val shop = snapShot.toObject(Shop::class.java)
                                shop.documentId = snapShot.id
                                shops.add(shop)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                        function(shops)
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The customer record lives at shops/{shopId}/shopCustomers/{uid}. The callback runs only when
     * the read succeeds, the document exists and the count is non-null; in every other case it is
     * never invoked.
     */
    override fun getTimesBoughtInShop(
        uid: String,
        currentShopId: String,
        functionToPutTimesBought: (Int) -> Unit
    ) {
        try {
            db.collection("shops")
                .document(currentShopId)
                .collection("shopCustomers")
                .document(uid)
                .get()
                .addOnCompleteListener {
                    if(it.isSuccessful){
                        val snapShot = it.result!!
                        val numberOfTimes = snapShot.toObject(ShopCustomer::class.java)?.numberOfTimesVisitedTheShop

                        numberOfTimes?.let {number ->
                            functionToPutTimesBought(number)
                        }


                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole openingHours field of the shop with the given map. On success the caller
     * is notified first and lastUpdated is stamped afterwards. On failure the callback gets
     * FirebaseResponseFailed carrying the exception message, which becomes the text "null" when
     * there is no message.
     */
    override fun saveShopOpeningHours(
        openingHoursMap: HashMap<String, List<OpenHoursOfShop>>,
        shopId: String, function: (FirebaseResponse) -> Unit
    ) {
        try {
            // Each OpenHoursOfShop is turned into a plain map, so Firestore stores nested maps
            // under the day key. For example, a key with one entry becomes that key mapped to a
            // one-element list holding start, end and comment.
            val changedMapOpeningHours = hashMapOf<String, Any>()
            openingHoursMap.forEach {
                val listOpeningHours = arrayListOf<Any>()
                it.value.forEach {hours ->
                    val openingMap = hashMapOf<String, Any?>()
                    openingMap.put("start", hours.start)
                    openingMap.put("end", hours.end)
                    openingMap.put("comment", hours.comment)
                    listOpeningHours.add(openingMap)
                }
                changedMapOpeningHours[it.key] = listOpeningHours
            }


            db.collection("shops").document(shopId).update("openingHours", changedMapOpeningHours)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        function(FirebaseResponseSuccess())
                        shopHasBeenUpdated(shopId)
                    } else {
                        function(FirebaseResponseFailed(it.exception?.message.toString()))
                    }
                }
            openingHoursMap.forEach {
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only exceptions thrown while building or starting the request reach here. Failures
            // of the write itself arrive through the completion listener above.
            function(FirebaseResponseFailed(e.message.toString()))
        }

    }

    /**
     * Stamps the shop's lastUpdated field with the current date.
     */
    override fun shopHasBeenUpdated(currentShopId: String) {
        // The completion of this write is not checked, so callers get no signal if the stamp
        // fails.
        db.collection("shops").document(currentShopId)
            .update("lastUpdated", Date())
            .addOnCompleteListener {
            }
    }

    /**
     * Replaces the shopType array as a whole. The callback and the lastUpdated stamp both run when
     * the task completes, whether or not the write succeeded.
     */
    override fun editShopTypes(
        shopId: String,
        shopArray: List<String>,
        functionWhenDone: () -> Unit
    ) {
        db.collection("shops").document(shopId).update("shopType", shopArray)
            .addOnCompleteListener {
                functionWhenDone()
                shopHasBeenUpdated(shopId)
            }
    }

    override fun updateShopLocationDescription(
        shopId: String,
        currentShopDescription: String,
        function: () -> Unit
    ) {
        // The dotted path changes only locationDescription inside the locationData map and leaves
        // its other keys untouched.
        db.collection("shops").document(shopId)
            .update("locationData.locationDescription", currentShopDescription)
            .addOnCompleteListener {
                function()
                shopHasBeenUpdated(shopId)
            }
    }

    override fun updateShopDescription(
        shopId: String,
        description: String,
        functionWhenDone: () -> Unit
    ) {
        // As with editShopTypes, completion alone triggers the callback and the stamp, with no
        // check on success.
        db.collection("shops").document(shopId)
            .update("descriptionText", description)
            .addOnCompleteListener {
                functionWhenDone()
                shopHasBeenUpdated(shopId)
            }
    }

    /**
     * The lastUpdated stamp is issued right away without waiting for the image write, so the two
     * writes run independently.
     */
    override fun updateUserProfilePictureForShop(shopId: String, path: String) {
        db.collection("shops").document(shopId)
            .update("business.userExpansion.imageURL", path)

        // TODO: Account for when it fails

        shopHasBeenUpdated(shopId)
    }

    override fun updateShopLocationData(shop: Shop) {
        // Each locationData field is sent as its own update call rather than one combined update,
        // so they arrive as separate writes and a snapshot listener on the shop can fire for each
        // of them. None of these writes is awaited before the lastUpdated stamp.
        db.collection("shops").document(shop.documentId)
            .update("locationData.shopAddress", shop.locationData.shopAddress)
        // TODO: Add failure functionality

        db.collection("shops").document(shop.documentId)
            .update("locationData.postalCode", shop.locationData.postalCode)
        // TODO: Add failure functionality

        db.collection("shops").document(shop.documentId)
            .update("locationData.country", shop.locationData.country)
        // TODO: Add failure functionality

        db.collection("shops").document(shop.documentId)
            .update("locationData.city", shop.locationData.city)
        // TODO: Add failure functionality

        db.collection("shops").document(shop.documentId)
            .update("locationData.neighborhood", shop.locationData.neighborhood)
        // TODO: Add failure functionality
        db.collection("shops").document(shop.documentId)
            .update("locationData.shopAddressId", shop.locationData.shopAddressId)
        // TODO: Add failure functionality
        db.collection("shops").document(shop.documentId)

            .update("locationData.shopCoordinates", shop.locationData.shopCoordinates)

        db.collection("shops").document(shop.documentId)
            .update("locationData.streetAddress", shop.locationData.streetAddress)
        //TODO: Add failure functionality

        db.collection("shops").document(shop.documentId)
            .update("locationData.locationDescription", shop.locationData.locationDescription)
        // TODO: Add failure functionality

        shopHasBeenUpdated(shop.documentId)
    }

    /**
     * These three setters send the write and the lastUpdated stamp one after the other without
     * waiting for either, and they report nothing back.
     */
    override fun setUserExpansionNameInShop(shopId: String, str: String) {
        db.collection("shops").document(shopId).update("business.userExpansion.name", str)
        shopHasBeenUpdated(shopId)
    }

    override fun setShopName(shopId: String, s: String) {
        db.collection("shops").document(shopId).update("shopName", s)
        shopHasBeenUpdated(shopId)

    }

    override fun setShopWebsite(shopId: String, website: String) {
        db.collection("shops").document(shopId).update("business.website", website)
        shopHasBeenUpdated(shopId)
    }

    /**
     * Deletes one document from the shopPhotos subcollection and reports only whether the task
     * succeeded. lastUpdated is not stamped here.
     */
    override fun deleteShopPhoto(
        currentShopId: String,
        id: String,
        functionIsSuccess: (Boolean) -> Unit
    ) {
        db.collection("shops").document(currentShopId)
            .collection("shopPhotos").document(id).delete()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    functionIsSuccess(true)
                }else{
                    functionIsSuccess(false)
                }
            }
    }

    override fun addShopPhoto(
        shopId: String,
        shopPhoto: ShopPhoto,
        functionWhenDone: () -> Unit
    ) {
        // add() creates a new document with a Firestore-generated id. The callback runs on
        // completion whatever the outcome, and lastUpdated is not stamped.
        db.collection("shops").document(shopId).collection("shopPhotos").add(shopPhoto)
            .addOnCompleteListener {
                functionWhenDone()
            }
    }

    /**
     * Shared by getPhotosForShopAndListen, getShopAndListen and getShopForBusinessAndListen. Each
     * call overwrites the stored registration, so removeListener can only detach the most recent
     * one.
     */
    lateinit var shopListener: ListenerRegistration


    override fun setImageAsCover(
        currentShopId: String,
        imageUrl: String,
        functionIsSuccess: (Boolean) -> Unit
    ) {

        // On success the caller is told first, and lastUpdated is stamped afterwards.
        db.collection("shops").document(currentShopId).update("shopPhoto", imageUrl)
            .addOnCompleteListener { task ->
                if (task.isSuccessful){
                    functionIsSuccess(true)
                    shopHasBeenUpdated(currentShopId)

                } else{
                    functionIsSuccess(false)

                }
            }
    }

    /**
     * The snapshot listener fires once with the current photos and again after every change to the
     * subcollection. A null snapshot (when e is set) or an empty one both produce an empty list,
     * so callers cannot tell an error apart from having no photos.
     */
    override fun getPhotosForShopAndListen(shopId: String, function: (ArrayList<ShopPhoto>) -> Unit) {
        shopListener = db.collection("shops").document(shopId).collection("shopPhotos")
            .addSnapshotListener(EventListener<QuerySnapshot> { snapshot, e ->
                if (snapshot != null && !snapshot.isEmpty) {
                    val photos = arrayListOf<ShopPhoto>()
                    snapshot.forEach {
                        val photo = it.toObject(ShopPhoto::class.java)
                        photo.id = it.id
                        photos.add(photo)
                    }

                    function(photos)
                } else {
                    function(arrayListOf<ShopPhoto>())
                }
            })
    }


    /**
     * The varargs update writes lastUpdated and shopPhoto together in one request, which is why
     * shopHasBeenUpdated is not called here.
     */
    override fun updateShopPhoto(
        documentId: String,
        path: String,
        functionOnCompletePhotoUpdate: () -> Unit
    ) {
        db.collection("shops").document(documentId)
            .update("lastUpdated", Date(), "shopPhoto", path)
            .addOnCompleteListener {
                functionOnCompletePhotoUpdate()
            }
    }

    /**
     * Firestore requires the first orderBy to be on the field used in the inequality filter, so
     * both target amountSpentByFriends. Customers with 0 or no such field are left out. Example:
     * values 30, 0 and 120 give the order 120, 30, and the 0 entry is dropped.
     */
    override fun getShopTrendyPalsSortedByAmountSpentByFriends(
        shopId: String, function: (DatabaseResponse) -> Unit
    ) {
        db.collection("shops").document(shopId).collection("shopCustomers")
            .whereGreaterThan("amountSpentByFriends", 0)
            .orderBy("amountSpentByFriends", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener { snapshot ->
                if (snapshot.isSuccessful) {
                    try {
                        val trendyPals = arrayListOf<UserExpansionOfShop>()
                        // An empty result, a failed query and a conversion error all map to
                        // NotFound, so callers cannot tell them apart.
                        if (snapshot.result!!.isEmpty){
                            function(NotFound())

                        }else {
                            snapshot.result!!.forEach {
                                // The shopCustomers documents are read here as
                                // UserExpansionOfShop, not as ShopCustomer as in
                                // getTimesBoughtInShop.
                                val consumer = it.toObject(UserExpansionOfShop::class.java)


                                trendyPals.add(consumer)


                            }
                            function(UserExpansionOfShopArrayFound(trendyPals))
                        }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        function(NotFound())
                    }
                } else {
                    function(NotFound())
                }
            }
    }

    /**
     * The callback runs several times: once after the initial read and its photo query, once when
     * the snapshot listener delivers its first snapshot, and again after each later change to the
     * shop document. Changes to photos alone do not retrigger it, because the listener watches
     * only the shop document.
     */
    override fun getShopAndListen(function: (Shop) -> Unit, id: String) {
        db.collection("shops").document(id).get()
            .addOnCompleteListener {

                // A completion listener only runs on a finished task, so this branch is taken even
                // when the read failed. In that case it.result throws, the catch logs the error,
                // and the callback is never invoked.
                if (it.isComplete) {

                    try {
                        // This shadows the parameter and holds the same document id.
                        val id = it.result!!.id
                        val shop = it.result!!.toObject(Shop::class.java)!!
                        shop.documentId = id

                        // Get the pictures for it store it in the function for the shop
                        db.collection("shops").document(id).collection("shopPhotos")
                            .get()
                            .addOnCompleteListener {
                                if (it.isSuccessful){
                                    it.result!!.forEach {
                                        val photo = it.toObject(ShopPhoto::class.java)
                                        shop.shopPhotos.put(it.id, photo)
                                    }
                                    // If the photo query fails, the shop is still delivered, just
                                    // without photos.
                                    function(shop)
                                }else {
                                    function(shop)
                                }
                            }


                        // ADDING LISTENER TO BE IN SYNC ALL THE TIME

                        shopListener =
                            db.collection("shops").document(id).addSnapshotListener { snapshot, e ->

                                if (snapshot != null && snapshot.exists()) {
                                    // Each snapshot builds a new Shop and runs its own one-time
                                    // photo query, so results from overlapping snapshots can reach
                                    // the callback out of order.
                                    val shop = snapshot.toObject(Shop::class.java)!!
                                    shop.documentId = id

                                    // Get the pictures for it store it in the function for the shop
                                    db.collection("shops").document(id).collection("shopPhotos")
                                        .get()
                                        .addOnCompleteListener {
                                            if (it.isSuccessful){
                                                it.result!!.forEach {
                                                    val photo = it.toObject(ShopPhoto::class.java)
                                                    shop.shopPhotos.put(it.id, photo)
                                                }
                                                function(shop)
                                            }else {
                                                function(shop)
                                            }
                                        }
                                }
                            }

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }


                }
            }

    }

    override fun putShopInFunction(shopId: String, function: (Shop) -> Unit) {
        // One read, no listener. A missing document or a failed read produces no callback.
        db.collection("shops").document(shopId).get().addOnSuccessListener { snapshot ->
            snapshot.toObject(Shop::class.java)?.let { shop ->
                shop.documentId = shopId
                function(shop)
            }
        }
    }

    /**
     * Uses the first shop whose businessId matches. Only the current user's customer record is
     * attached, keyed by currentUid. A missing customer document becomes a default ShopCustomer,
     * so only a failed read gives NotFound.
     */
    override fun getShopForBusinessWithAllShopCustomer(
        function: (DatabaseResponse) -> Unit,
        id: String,
        currentUid: String
    ) {
        try {
            db.collection("shops").whereEqualTo("businessId", id).get()
                .addOnCompleteListener {
                    if (it.isSuccessful && !it.result!!.isEmpty) {
                        val shop = it.result!!.first().toObject(Shop::class.java)
                        val id = it.result!!.first().id
                        shop.documentId = id

                        // USER

                        db.collection("shops")
                            .document(shop.documentId)
                            .collection("shopCustomers")
                            .document(currentUid)
                            .get()
                            .addOnCompleteListener {
                                if (it.isSuccessful && it.result != null) {
                                    val shopCustomer = it.result!!.toObject(ShopCustomer::class.java) ?: ShopCustomer()
                                    shop.shopCustomers.put(currentUid, shopCustomer)
                                    function(ShopFound(shop))
                                } else {
                                    function(NotFound())
                                }
                            }
                    } else {
                        function(NotFound())
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            function(NotFound())

        }

    }

    /**
     * The branch is taken for every completed task. With no matching shop, first() throws and the
     * catch reports NotFound; with a failed query, it.result throws and the same happens.
     */
    override fun getShopForBusiness(function: (DatabaseResponse) -> Unit, id: String) {
        db.collection("shops").whereEqualTo("businessId", id).get()
            .addOnCompleteListener {
                if (it.isComplete) {
                    try {
                        val id = it.result!!.first().id
                        val shop = it.result!!.first().toObject(Shop::class.java)
                        shop.documentId = id
                        function(ShopFound(shop = shop))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        function(NotFound())
                    }
                } else {
                    function(NotFound())
                }
            }
    }

    /**
     * Works like getShopAndListen but finds the shop by businessId and wraps results in ShopFound.
     * The callback runs for the initial read and again for every snapshot of that shop.
     */
    override fun getShopForBusinessAndListen(function: (DatabaseResponse) -> Unit, id: String) {
        db.collection("shops").whereEqualTo("businessId", id).get()
            .addOnCompleteListener {
                if (it.isComplete) {
                    try {
                        val id = it.result!!.first().id
                        val shop = it.result!!.first().toObject(Shop::class.java)
                        shop.documentId = id
                        // The map is cleared so that shopPhotos holds only what the subcollection
                        // query adds, keyed by photo document id.
                        shop.shopPhotos.clear()

                        // Get the pictures and set up all the data for the shop

                        db.collection("shops").document(id).collection("shopPhotos")
                            .get()
                            .addOnCompleteListener {
                                if (it.isSuccessful){
                                    it.result!!.forEach {
                                        val photo = it.toObject(ShopPhoto::class.java)
                                        shop.shopPhotos.put(it.id, photo)
                                    }
                                    function(ShopFound(shop = shop))
                                }else {
                                    function(ShopFound(shop = shop))

                                }
                            }

// ADDING LISTENER TO BE IN SYNC ALL THE TIME

                        shopListener =
                            db.collection("shops").document(id).addSnapshotListener { snapshot, e ->

                                if (snapshot != null && snapshot.exists()) {
                                    // Exceptions thrown here fall outside the surrounding try,
                                    // because this lambda runs later when a snapshot arrives.
                                    val shop = snapshot.toObject(Shop::class.java)!!
                                    shop.documentId = id
                                    shop.shopPhotos.clear()

                                    // Get the pictures for it store it in the function for the shop
                                    db.collection("shops").document(id).collection("shopPhotos")
                                        .get()
                                        .addOnCompleteListener {
                                            if (it.isSuccessful){
                                                it.result!!.forEach {
                                                    val photo = it.toObject(ShopPhoto::class.java)
                                                    shop.shopPhotos.put(it.id, photo)
                                                }
                                                function(ShopFound(shop = shop))
                                            }else {
                                                function(ShopFound(shop = shop))
                                            }
                                        }
                                }
                            }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                        function(NotFound())

                    }
                } else {
                    function(NotFound())
                }
            }
    }

    override fun getSellerForShop(uid: String, function: (DatabaseResponse) -> Unit) {
        // Not implemented: the callback is never invoked.
    }

    /**
     * Firestore generates the document id. The write is not awaited, and the caller gets no id
     * back.
     */
    override fun storeShop(shop: Shop) {

        // Store the shop
        db.collection("shops").add(shop)

    }

    /**
     * Loads every shop document and sorts them on the device, because there is no distance filter
     * on the query. If the read fails, the callback is never invoked.
     */
    override fun getCloseShops(
        latitude: Double,
        longitude: Double,
        function: (ArrayList<Shop>) -> Unit
    ) {
        db.collection("shops")
            .get()
            .addOnCompleteListener { snapshot ->
                if (snapshot.isSuccessful) {
                    // Mapping and sorting run on a background dispatcher; the result is delivered on the main thread
                        GlobalScope.launch(Dispatchers.Default) {
                        try {

                                val shops = arrayListOf<Shop>()
                                snapshot.result!!.forEach {
                                    val shop = it.toObject(Shop::class.java)
                                    shop.documentId = it.id
                                    shops.add(shop)
                                }

                                val initialLocation = Location("")
                                initialLocation.latitude = latitude
                                initialLocation.longitude = longitude
                            // Sort the shops by their distance to the given location
                            if (shops.size > 1) {
                                // Location.distanceTo returns the distance in meters, so shops
                                // come out nearest first. For example, shops 2 km, 500 m and 10 km
                                // away are ordered 500 m, 2 km, 10 km. sortBy runs the selector on
                                // every comparison, so a shop's distance is worked out each time
                                // it is compared.
                                shops.sortBy {
                                    val location = Location("")
                                    location.latitude = it.locationData.shopCoordinates.latitude
                                    location.longitude = it.locationData.shopCoordinates.longitude




                                    location.distanceTo(initialLocation)

                                }
                            }

                            // The callback is moved back to the main thread so callers can touch
                            // UI state.
                            GlobalScope.launch (Dispatchers.Main) {
                                function(shops)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            e.printStackTrace()
                        }

                    }



                }

            }
    }

    /**
     * Firestore's orderBy drops documents that lack numberOfPurchases. Because the try wraps the
     * whole loop, a conversion error stops it there, and the shops converted so far are still
     * delivered. If the query fails, the callback is never invoked.
     */
    override fun getMostSuccessfulShops(function: (ArrayList<Shop>) -> Unit) {
        db.collection("shops")
            .orderBy("numberOfPurchases", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener { snapshot  ->
                if (snapshot.isSuccessful) {
                    val shops = arrayListOf<Shop>()
                    try {
                        snapshot.result!!.forEach {
                            val shop = it.toObject(Shop::class.java)
                            shop.documentId = it.id
                            shops.add(shop)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    function(shops)


                }
            }

    }
}
