/*
 * Reads and writes Firestore documents in the "userExpansion" collection, keyed by user id, along
 * with their balanceHistory, notifications and referredTo subcollections. Most methods start a
 * Firestore task and pass the outcome to a caller's callback from the completion or snapshot
 * listener, so results arrive later rather than as return values; getSuspendUserExpansion instead
 * blocks on Tasks.await. Two listener registrations are kept in fields so that removeListener and
 * getReferredTo can detach them later. The createOrUpdateUserExtantion overloads all lead into the
 * five-argument one, which reads the signed-in user's document and then either patches it or
 * creates it for the customer or business role. Methods that use FirebaseAuth's current user
 * assert it non-null, so they need a signed-in user.
 */
package net.jalvono.trendypalbusinesslogic.dao.user_expansion

import android.util.Log

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.iid.FirebaseInstanceId

import java.util.Date

import net.jalvono.trendypalbusinesslogic.model.database_response.DatabaseResponse
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.user_expansion.BalanceHistoryOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.ReferredToOfUserExpansion
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

/**
 * Implements UserExpansionDao over one FirebaseFirestore instance and keeps no copies of documents
 * itself, so every read is a fresh Firestore request.
 */
class UserExpansionDaoImpl : UserExpansionDao {

    /**
     * Holds only the latest snapshot listener of getUserExpansionAndListen, which only replaces
     * the reference, so removeListener detaches only the newest one.
     */
    lateinit var userExpansionListener: ListenerRegistration

    /** The referredTo listener of getReferredTo; a new call removes the previous one first. */
    private var referredToListener: ListenerRegistration? = null

    /**
     * Uses the runtime class's simple name as the Log tag for the debug messages below.
     */
    private val TAG = this::class.simpleName
    /**
     * Fetched once per DAO instance; FirebaseFirestore.getInstance() returns the shared instance
     * for the default Firebase app.
     */
    private val db = FirebaseFirestore.getInstance()

    override suspend fun getSuspendUserExpansion(
        uid: String
    ): UserExpansion {

        // Tasks.await blocks the calling thread until the read finishes and throws if it fails, so
        // this must not run on the main thread, where Tasks.await throws IllegalStateException.
        val result = Tasks.await(db.collection("userExpansion").document(uid).get())

        // A missing document makes toObject return null, so the caller gets a default
        // UserExpansion() and cannot tell a missing document from one holding default values.
        return result.toObject(UserExpansion::class.java) ?: UserExpansion()
    }

    override fun getTransactionHistoryCouponCodeForUserFromDate(
        uid: String,
        date: Date,
        function: (arrayList: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) {

        // Pages backwards through Promotion entries: with created sorted descending,
        // startAfter(date) skips everything at or after date. Passing the created value of the
        // last entry already shown (say 10:00) yields up to 100 entries created before 10:00.
        db.collection("userExpansion")
            .document(uid).collection("balanceHistory")
            .whereEqualTo("type", "Promotion")
            .orderBy("created", Query.Direction.DESCENDING)
            .startAfter(date)
            .limit(100)
            .get()
            .addOnCompleteListener { task ->

                try {
                    // Built fresh per completion, so each callback receives its own list in the
                    // query's newest-first order.
                    val retVal = arrayListOf<BalanceHistoryOfUserExpansion>()

                    // task.result throws when the read failed. That lands in the catch below, and
                    // the callback then receives an empty list.
                    val result = task.result
                    if (result != null) {
                        for (document in result) {
                            val temp = document.toObject(BalanceHistoryOfUserExpansion::class.java)
                            retVal.add(temp)
                        }
                    }

                    function(retVal)

                } catch (e: Exception) {
                    e.printStackTrace()
                    function(arrayListOf())
                }
            }

    }

    override fun getTransactionHistoryCouponCodeForUser(
        uid: String,
        function: (arrayList: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) {

        // First page of Promotion entries: the 13 newest by created. Later pages can come from
        // getTransactionHistoryCouponCodeForUserFromDate, using the created value of the last
        // entry here.
        db.collection("userExpansion")
            .document(uid).collection("balanceHistory")
            .whereEqualTo("type", "Promotion")
            .orderBy("created", Query.Direction.DESCENDING)
            .limit(13)
            .get()
            .addOnCompleteListener { task ->

                try {
                    // Same conversion as the dated variant: each document becomes a
                    // BalanceHistoryOfUserExpansion, and a failed read makes task.result throw
                    // into the catch, giving an empty list.
                    val retVal = arrayListOf<BalanceHistoryOfUserExpansion>()

                    val result = task.result
                    if (result != null) {
                        for (document in result) {
                            val temp = document.toObject(BalanceHistoryOfUserExpansion::class.java)
                            retVal.add(temp)
                        }
                    }

                    function(retVal)

                } catch (e: Exception) {
                    e.printStackTrace()
                    function(arrayListOf())
                }
            }

    }

    override fun getTransactionHistoryForUser(
        uid: String,
        function: (arrayList: ArrayList<BalanceHistoryOfUserExpansion>) -> Unit
    ) {

        // Reads the whole balanceHistory subcollection with no type filter, ordering or limit, so
        // entries come in Firestore's default document-id order and the list grows with the
        // history.
        db.collection("userExpansion")
            .document(uid).collection("balanceHistory")
            .get()
            .addOnCompleteListener { task ->

                try {
                    val retVal = arrayListOf<BalanceHistoryOfUserExpansion>()

                    val result = task.result
                    if (result != null) {
                        for (document in result) {
                            val temp = document.toObject(BalanceHistoryOfUserExpansion::class.java)
                            retVal.add(temp)
                        }
                    }

                    function(retVal)

                } catch (e: Exception) {
                    e.printStackTrace()
                    function(arrayListOf())
                }
            }

    }

    override fun updateUserName(
        s: String,
        uid: String
    ) {

        // Firestore's update fails when the document does not exist, and no listener is attached,
        // so the caller never learns whether the name was written.
        db.collection("userExpansion")
            .document(uid).update(
                "name", s
            )

    }

    override fun setNotificationAsRead(
        uid: String,
        notificationId: String
    ) {

        // Flags one notification as read; a missing notification document makes the update fail
        // without anyone being told.
        db.collection("userExpansion")
            .document(uid)
            .collection("notifications")
            .document(notificationId)
            .update("didRead", true)

    }

    override fun setUserExpansionName(
        uid: String,
        str: String
    ) {

        // Writes the same "name" field as updateUserName, with the uid and value parameters in the
        // opposite order.
        db.collection("userExpansion")
            .document(uid)
            .update("name", str)

    }

    override fun updateUserDob(
        s: Date,
        function: (added: Boolean) -> Unit,
        uid: String
    ) {

        // The callback gets true only when the update succeeded. A missing user document, a
        // permission error or a network failure all give false.
        db.collection("userExpansion")
            .document(uid).update("dob", s)
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {
                    function(true)
                } else {
                    function(false)
                }

            }

    }

    override fun isUserExpansionExists(
        function: (userExpansionExistsFunc: Boolean) -> Unit,
        uid: String
    ) {

        // Reports false both for a missing document and for any failed or throwing read, so false
        // means "not known to exist" rather than "confirmed absent".
        db.collection("userExpansion")
            .document(uid).get()
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {

                    try {

                        // On a successful get the snapshot is non-null; exists() tells a stored
                        // document apart from an empty placeholder snapshot.
                        if (task.result!!.exists()) {
                            function(true)
                        } else {
                            function(false)
                        }

                    } catch (e: Exception) {

                        Crashlytics.logException(e)
                        e.printStackTrace()

                        function(false)

                    }

                } else {

                    function(false)

                }
            }
    }

    override fun removeListener() {

        try {
            // Throws UninitializedPropertyAccessException if getUserExpansionAndListen has not yet
            // assigned a listener. The catch below logs that case to Crashlytics.
            userExpansionListener.remove()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }

    }

    override fun getReferredTo(
        currentShopId: String,
        function: (ReferredToOfUserExpansion) -> Unit,
        uid: String
    ) {

        // Detaching the earlier registration first keeps at most one referredTo listener alive,
        // even if the shop id differs between calls.
        referredToListener?.remove()
        referredToListener = db.collection("userExpansion")
            .document(uid).collection("referredTo")
            .document(currentShopId)
            .addSnapshotListener { snapshot, e ->

                if (snapshot != null && snapshot.exists()) {

                    val referredTo = snapshot.toObject(ReferredToOfUserExpansion::class.java)!!

                    function(referredTo)

                } else {

                    // A missing referredTo document or a listener error both reach the callback as
                    // a default ReferredToOfUserExpansion, never as null.
                    function(ReferredToOfUserExpansion())

                }

            }

    }

    override fun updateUserFirebaseInstanceTokenAndVersion(
        refreshedToken: String,
        uid: String,
        notificationType: Int,
        version: String
    ) {

        //Update user extantion
        when (notificationType) {

            0 -> {
                // The dotted field path sets one entry inside the notificationTokensCustomer map
                // instead of replacing the map. For token "abc" this stores
                // notificationTokensCustomer.abc = "android", next to the new version and
                // timestamp, in a single update.
                db.collection("userExpansion")
                    .document(uid).update(
                        "lastUpdated", Date(),
                        "customerVersionAndroid", version,
                        "notificationTokensCustomer." + refreshedToken, "android"
                    )
                    .addOnCompleteListener { task ->

                        if (task.isSuccessful) {

                        } else {

                        }

                    }
            }

            1 -> {
                // Same as the customer branch, but stores the token under notificationTokensSeller
                // and the version in merchantVersionAndroid.
                db.collection("userExpansion")
                    .document(uid).update(
                        "lastUpdated", Date(),
                        "merchantVersionAndroid", version,
                        "notificationTokensSeller." + refreshedToken, "android"
                    )
                    .addOnCompleteListener { task ->

                        if (task.isSuccessful) {

                        } else {

                        }

                    }
            }

        }

    }

    override fun deleteToken(
        refreshedToken: String,
        function: () -> Unit,
        uid: String,
        notificationType: Int
    ) {

        // Write failures come back through each task and do not throw here, so the catch only
        // covers exceptions raised while the request is being built.
        try {

            //Update user extantion
            when (notificationType) {

                0 -> {
                    // FieldValue.delete() on the dotted path removes just this token's entry from
                    // the notificationTokensCustomer map and leaves the other device tokens in
                    // place.
                    db.collection("userExpansion")
                        .document(uid)
                        .update(
                            "notificationTokensCustomer." + refreshedToken,
                            FieldValue.delete()
                        )
                        .addOnCompleteListener { task ->

                            if (task.isSuccessful) {

                            } else {

                            }

                        }
                }

                1 -> {
                    db.collection("userExpansion")
                        .document(uid)
                        .update(
                            "notificationTokensSeller." + refreshedToken,
                            FieldValue.delete()
                        )
                        .addOnCompleteListener { task ->

                            if (task.isSuccessful) {

                            } else {

                            }

                        }
                }

            }

        } catch (e: Exception) {

            e.printStackTrace()

        } finally {

            // Runs as soon as the delete has been started, before Firestore confirms it, so the
            // caller cannot rely on the token being gone when function is called.
            function()

        }

    }

    override fun createAnonymousUserExpansion(uid: String, function: () -> Unit) {

        // set overwrites the whole document with a UserExpansion built from just the uid, so any
        // fields already stored under this uid are replaced.
        val temp = UserExpansion(uid)
        db.collection("userExpansion")
            .document(uid).set(temp)
            .addOnCompleteListener { task ->

                if (task.isComplete)
                    // In a completion listener isComplete is always true, so function runs once
                    // the write finishes, whether or not it succeeded.
                    function()

            }

    }

    /**
     * A one-shot read comes first. function receives the document, or NotFound when it is missing,
     * and then a snapshot listener reports every later version. Firestore fires the listener at once with the
     * current state, so function usually gets the same data twice.
     */
    override fun getUserExpansionAndListen(
        function: (response: DatabaseResponse) -> Unit,
        uid: String
    ) {

        // If this first read fails, function is never called and no snapshot listener is
        // registered.
        db.collection("userExpansion")
            .document(uid).get()
            .addOnCompleteListener { task ->

                if (task.isSuccessful) {

                    try {

                        val result = task.result!!
                        // For a missing document toObject returns null and function receives
                        // NotFound. The listener below still reports the document once it exists.
                        val userExpansion = result.toObject(UserExpansion::class.java)

                        if (userExpansion != null) {
                            function(UserExpansionFound(userExpansion))
                        } else {
                            function(NotFound())
                        }

                        // Listen for user expansion changes
                        userExpansionListener = db.collection("userExpansion")
                            .document(uid)
                            .addSnapshotListener { snapshot, e ->

                                if (snapshot != null && snapshot.exists()) {

                                    // Registered only after a successful first read. A later
                                    // snapshot of a deleted document, or a listener error, sends
                                    // nothing to function.
                                    val _userExpansion =
                                        snapshot.toObject(UserExpansion::class.java)!!

                                    function(UserExpansionFound(_userExpansion))

                                }

                            }


                    } catch (e: Exception) {

                        // An exception here is logged, and the listener registration may not have
                        // been assigned, in which case removeListener has nothing new to remove.
                        Crashlytics.logException(e)
                        e.printStackTrace()

                    }
                }
            }


    }

    override fun getUserExpansionResponseActivateFunction(
        userExpansionId: String,
        function: (response: DatabaseResponse) -> Unit
    ) {

        db.collection("userExpansion")
            .document(userExpansionId).get()
            .addOnCompleteListener { task ->

                if (task.isComplete) {

                    try {

                        // task.result throws when the read failed. That lands in the catch, so
                        // callers see NotFound for both a failed read and a missing document.
                        val document = task.result

                        if (document != null) {

                            if (document.exists()) {

                                // exists() was checked just above, so toObject has a document to
                                // map.
                                val temp = document.toObject(UserExpansion::class.java)!!

                                function(UserExpansionFound(temp))


                            } else {

                                function(NotFound())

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

    override fun getUserExpansionActivateFunction(
        uid: String,
        function: (userExpansion: UserExpansion) -> Unit
    ) {

        db.collection("userExpansion")
            .document(uid).get()
            .addOnCompleteListener { task ->

                if (task.isComplete) {

                    try {

                        // Unlike getUserExpansionResponseActivateFunction, nothing is sent on a
                        // missing document or a failed read; function runs only when the document
                        // exists.
                        val document = task.result

                        if (document != null) {

                            if (document.exists()) {

                                val userExpansion = document.toObject(UserExpansion::class.java)!!

                                function(userExpansion)

                            }

                        }

                    } catch (e: Exception) {

                        Crashlytics.logException(e)
                        e.printStackTrace()

                    }

                }
            }

    }

    override fun isUserHasPhoneNumber(): Boolean {

        var result = false
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // currentUser!! throws NullPointerException when nobody is signed in, before any Firestore
        // request is made.
        val docRef = db.collection("userExpansion").document(currentUser!!.uid)
        docRef.get().addOnCompleteListener { task ->

            if (task.isSuccessful) {
                val document = task.result
                if (document != null) {

                    if (document.exists()) {
                        val userExpansion = document.toObject(UserExpansion::class.java)!!

                        if (userExpansion.phone.isNotEmpty()) {
                            result = true
                        }

                    }

                }

            }

        }

        return result
    }

    override fun setUserPhoneNumber(
        toString: String
    ) {

        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        val docRef = db.collection("userExpansion").document(currentUser!!.uid)

        // Reads first and writes the phone only when the user's document already exists. A missing
        // document or a failed read leaves Firestore unchanged.
        docRef.get().addOnCompleteListener { task ->

            if (task.isSuccessful) {
                val document = task.result
                if (document != null) {

                    if (document.exists()) {
                        Log.d(TAG, "DocumentSnapshot data: ${document.data}")

                        // Stamps lastUpdated and the new phone together in one update, so both
                        // change atomically.
                        db.collection("userExpansion")
                            .document(currentUser.uid).update(
                                "lastUpdated", Date(),
                                "phone", toString
                            )

                    }

                }

            }

        }

    }

    override fun updateUserProfilePicture(
        uid: String,
        path: String
    ) {

        // Stores the picture path and refreshes lastUpdated in one atomic update. As with every
        // update here, a missing document makes it fail without a callback.
        db.collection("userExpansion")
            .document(uid).update(
                "lastUpdated", Date(),
                "imageURL", path
            )

    }

    override fun createOrUpdateUserExtantion(
        customerFunc: (UserExpansionAssociatedWithCustomer: Boolean) -> Unit,
        type: String,
        userLoggedIn: (userLoggedIn: Boolean) -> Unit,
        version: String
    ) {

        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // Interpolating a null displayName gives the four-letter string "null", so a signed-in
        // user with no display name is passed on as the name "null".
        createOrUpdateUserExtantion(
            "${currentUser!!.displayName}",
            customerFunc, type, userLoggedIn, version
        )

    }

    override fun createOrUpdateUserExtantion(
        userName: String,
        userLoggedIn: (userLoggedIn: Boolean) -> Unit,
        type: String,
        version: String
    ) {

        // Supplies a no-op customerFunc, so only userLoggedIn can signal the outcome to this
        // caller.
        createOrUpdateUserExtantion(
            userName, {}, type, userLoggedIn, version
        )

    }

    override fun createOrUpdateUserExtantion(
        userLoggedIn: (userLoggedIn: Boolean) -> Unit,
        type: String,
        version: String
    ) {

        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // Same as the first overload but with a no-op customerFunc. The user name again comes from
        // the auth display name, with "null" when it is unset.
        createOrUpdateUserExtantion(
            "${currentUser!!.displayName}",
            {}, type, userLoggedIn, version
        )

    }

    override fun createOrUpdateUserExtantion(
        userName: String,
        customerFunc: (UserExpansionAssociatedWithCustomer: Boolean) -> Unit,
        type: String,
        userLoggedIn: (userLoggedIn: Boolean) -> Unit,
        version: String
    ) {

        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        // The userName parameter is not used below; name and email come from the FirebaseAuth user
        // instead.
        val docRef = db.collection("userExpansion").document(currentUser!!.uid)
        docRef.get().addOnCompleteListener { task ->

            if (task.isSuccessful) {
                val document = task.result
                // An existing document is patched in place; otherwise the else branch builds a new
                // one from the auth profile.
                if (document != null && document.exists()) {

                    val userExpansion = task.result!!.toObject(UserExpansion::class.java)

                    // Each of these updates is a separate write with no listener, so they are not
                    // atomic with each other and their failures go unreported.
                    db.collection("userExpansion")
                        .document(currentUser.uid).update(
                            "lastUpdated", Date(),
                            "device", "android"
                        )

                    // Only empty fields are filled from the auth profile, so a name or email
                    // already stored is never overwritten on a later sign-in.
                    if (userExpansion!!.name.isEmpty()) {

                        db.collection("userExpansion")
                            .document(currentUser.uid).update(
                                "name", "${currentUser.displayName}"
                            )

                    }

                    if (userExpansion.email.isEmpty()) {

                        db.collection("userExpansion")
                            .document(currentUser.uid).update(
                                "email", "${currentUser.email}"
                            )

                    }

                    when (type) {

                        "customer" -> {

                            db.collection("userExpansion")
                                .document(currentUser.uid).update(
                                    "registeredAsCustomer", true
                                )

                            db.collection("userExpansion")
                                .document(currentUser.uid).update(
                                    "customerVersionAndroid", version
                                )

                            // Deserialises the snapshot a second time; customerFunc(true) signals
                            // a customer whose stored customer.stripeId is still empty.
                            if (task.result!!.toObject(UserExpansion::class.java)!!.customer.stripeId.isEmpty()) {

                                customerFunc(true)

                            }
                        }
                        "business" -> {

                            db.collection("userExpansion")
                                .document(currentUser.uid).update(
                                    "registeredAsBusiness", true
                                )

                            db.collection("userExpansion")
                                .document(currentUser.uid).update(
                                    "merchantVersionAndroid", version
                                )

                        }


                    }

                    // Runs for every type, including unknown ones, right after the updates are
                    // started and without waiting for them to finish.
                    userLoggedIn(true)

                } else {

                    Log.d(TAG, "No such document")

                    // Uses an empty image URL when the auth profile has no photo.
                    var displayPic = ""
                    if (currentUser?.photoUrl != null)
                        displayPic = "${currentUser.photoUrl}"

                    val uid = currentUser!!.uid
                    val name = "${currentUser.displayName}"
                    val lastUpdated = Date()
                    // With no birth date known, dob starts as the moment of creation.
                    val dob = Date()
                    val image = displayPic
                    val email = "${currentUser.email}"

                    val userExpansion = UserExpansion(
                        uid,
                        name = name,
                        lastUpdated = lastUpdated,
                        dob = dob,
                        imageURL = image,
                        email = email
                    )

                    // Only "customer" and "business" create a document. Any other type writes
                    // nothing and calls neither callback.
                    when (type) {

                        "customer" -> {

                            userExpansion.registeredAsCustomer = true

                            // The token and the version are written only after set succeeds,
                            // because update would fail on a document that does not exist yet.
                            db.collection("userExpansion")
                                .document(currentUser.uid).set(userExpansion)
                                .addOnCompleteListener {

                                    if (it.isSuccessful) {

                                        // Stores the device's current FirebaseInstanceId token as
                                        // a key in notificationTokensCustomer, using the same
                                        // dotted-path map entry as
                                        // updateUserFirebaseInstanceTokenAndVersion.
                                        db.collection("userExpansion")
                                            .document(currentUser.uid).update(
                                                "notificationTokensCustomer.${FirebaseInstanceId.getInstance().token}",
                                                "android"
                                            )

                                        db.collection("userExpansion")
                                            .document(currentUser.uid).update(
                                                "customerVersionAndroid", version
                                            )

                                        // On this customer creation path only customerFunc reports
                                        // the outcome; userLoggedIn is not called.
                                        customerFunc(true)

                                    } else {

                                        customerFunc(false)

                                    }

                                }

                        }
                        "business" -> {

                            userExpansion.registeredAsBusiness = true

                            db.collection("userExpansion")
                                .document(currentUser.uid).set(userExpansion)
                                .addOnCompleteListener {

                                    if (it.isSuccessful) {

                                        // Business signup mirrors the customer branch but uses the
                                        // seller token map and merchant version field, and reports
                                        // through userLoggedIn.
                                        db.collection("userExpansion")
                                            .document(currentUser.uid).update(
                                                "notificationTokensSeller.${FirebaseInstanceId.getInstance().token}",
                                                "android"
                                            )

                                        db.collection("userExpansion")
                                            .document(currentUser.uid).update(
                                                "merchantVersionAndroid", version
                                            )

                                        userLoggedIn(true)

                                    } else {

                                        userLoggedIn(false)

                                    }

                                }

                        }

                    }

                }
            } else {
                // A failed read is only logged; neither customerFunc nor userLoggedIn is called.
                Log.d(TAG, "get failed with ", task.exception)
            }
        }

    }

    override fun getUserExpansion(uid: String, userExpansionExist: (Boolean) -> Unit) {

        val docRef = db.collection("userExpansion").document(uid)
        docRef.get().addOnCompleteListener { task ->

            if (task.isSuccessful) {
                val document = task.result
                // For an existing document this branch only logs the data, and a failed read below
                // is only logged too. userExpansionExist is called only for a missing document.
                if (document != null && document.exists()) {
                    Log.d(TAG, "DocumentSnapshot data: ${document.data}")
                } else {
                    Log.d(TAG, "No such document")

                    userExpansionExist(false)
                }

            } else {
                Log.d(TAG, "get failed with ", task.exception)
            }
        }

    }

}
