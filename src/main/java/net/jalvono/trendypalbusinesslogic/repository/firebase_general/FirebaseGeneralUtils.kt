/*
 * Wraps Firebase Auth, Dynamic Links and Remote Config behind FirebaseGeneralUtilsInterface. Every
 * public method starts an asynchronous Firebase task and reports back through a callback, so
 * results arrive later on the task's listener rather than as return values. Auth state is shared
 * through one FirebaseAuth instance and a list of registered auth listeners, which
 * listenToAuthChanges fills and closeAuthListener empties. The two link builders read their
 * domain, URL and package names from Remote Config, so initConfigDefaultValues should run first to
 * give those keys values.
 */
package net.jalvono.trendypalbusinesslogic.repository.firebase_general

import android.net.Uri
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.EmailDoesNotExists
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.ErrorWhileTryingToLogin
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseLoginResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseNetworkException as NetworkException
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.LoginSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.PasswordIncorrect
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseUserIsFacebookUser
import net.jalvono.trendypalbusinesslogic.utils.*



class FirebaseGeneralUtils : FirebaseGeneralUtilsInterface {

    // Process-wide FirebaseAuth instance; currentUser reads below see whatever sign-in any other
    // code has done on it.
    private val mAuth = FirebaseAuth.getInstance()
    // Every listener added by listenToAuthChanges is kept here, because FirebaseAuth needs the
    // same object back to remove it.
    private val authStateListeners = mutableListOf<FirebaseAuth.AuthStateListener>()


    // The callback runs only when sign-in succeeds; on failure it is only logged, so the caller
    // hears nothing. The Task returned by the callback is not observed here.
    override fun loginWithGoogle(account: GoogleSignInAccount?, createOrUpdateUserExpansionInDb: (downloadableProfilePhoto: String) -> Task<Void>?) {
        // The safe call means a null account passes a null id token on to the credential rather
        // than stopping here.
        val credential = GoogleAuthProvider.getCredential(account?.idToken, null)
        mAuth.signInWithCredential(credential)
            .addOnCompleteListener{
                if (it.isSuccessful) {
                    Log.d("ASD", "signInWithCredential:success")
                    // Read after the credential sign-in completes, so this is the newly signed-in
                    // user.
                    val user = mAuth.currentUser

                    // If the user has no photo, an empty string is passed.
                    createOrUpdateUserExpansionInDb(user?.photoUrl?.toString() ?: "")
                } else {
                    Log.w("ASD", "signInWithCredential:failure", it.exception)
                }

            }
    }

    // function is called exactly once on every path: with false when no one is signed in or the
    // call throws synchronously, otherwise with the task's success flag.
    override fun updateUserEmail(email: String, function: (status: Boolean) -> Unit) {
        if (mAuth.currentUser != null) {
            try {
                mAuth.currentUser!!.updateEmail(email)
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            function(true)
                        } else {
                            function(false)
                        }
                    }
            } catch (exception: Exception) {
                exception.printStackTrace()
                function(false)
            }
        } else {
            function(false)
        }
    }

    override fun getAuthEmail(function: (String) -> Unit) {
        if (mAuth.currentUser != null) {
            // If the signed-in user has no email, toString on the null gives the text "null"
            // rather than an empty string; an empty string means no one is signed in.
            function(mAuth.currentUser!!.email.toString())
        } else {
            function("")
        }
    }

    override fun closeAuthListener() {
        try {
            // The CloseAuthListener instance and every listener that listenToAuthChanges
            // registered are removed.
            mAuth.removeAuthStateListener(CloseAuthListener)
            // Each stored listener is removed one by one, since FirebaseAuth has no call to drop
            // them all.
            for (listener in authStateListeners) {
                mAuth.removeAuthStateListener(listener)
            }
            // Clearing the list stops a later call from removing the same listeners again and lets
            // them be released.
            authStateListeners.clear()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun listenToAuthChanges(function: () -> Unit) {
        // Each call adds one more listener, kept until closeAuthListener removes it. Firebase calls it once on
        // registration and again on every sign-in or sign-out, so function can run many times.
        val listener = FirebaseAuth.AuthStateListener {
            // Events where currentUser is null, such as sign-out, are ignored, so function only
            // reacts to a signed-in state.
            if (it.currentUser != null) {
                function()
            }
        }
        authStateListeners.add(listener)
        mAuth.addAuthStateListener(listener)
    }

    // Reports whether any provider linked to the current user is the email/password provider,
    // whose id is "password". For example, a user linked to both Google and email/password gives
    // true; a Google-only user gives false.
    override fun isUserAuthIsEmail(function: (Boolean) -> Unit) {
        if (mAuth.currentUser != null) {
            var isEmailAccount = false
            for (userInfo in mAuth.currentUser!!.providerData) {
                if (userInfo.providerId == "password") {
                    isEmailAccount = true
                    break
                }
            }
            function.invoke(isEmailAccount)
        } else {
            function.invoke(false)
        }
    }

    // Builds a short Dynamic Link that opens the app with invite_id set to inviteId. linkInFunc is
    // called once, on either success or failure.
    override fun createShopInviteLink(
        inviteId: String,
        shopName: String,
        shopPhoto: String,
        linkInFunc: (String) -> Unit
    ) {
        // inviteId is inserted into the query string as given, with no URL encoding.
        val tempLink = "https://${FirebaseRemoteConfig.getInstance().getString("dynamic_link_url_clean")}?invite_id=$inviteId"
        // If building the short link fails, linkInFunc gets an empty string.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(tempLink))
            .setDynamicLinkDomain(FirebaseRemoteConfig.getInstance().getString("dynamic_link_domain"))
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(FirebaseRemoteConfig.getInstance().getString("android_package_name")).build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder(FirebaseRemoteConfig.getInstance().getString("ios_package_name")) // ios packageName
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(shopName)
                    .setDescription("U just got some money!!!")
                    .setImageUrl(Uri.parse(shopPhoto))
                    .build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(false)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                val drawableUrl = shortDynamicLink.shortLink.toString()
                linkInFunc(drawableUrl)
            }
            .addOnFailureListener {
                linkInFunc("")
            }
    }

    // uidInFunc is called only when anonymous sign-in succeeds and a uid is present; on failure
    // nothing is called, so callers must not wait on it.
    override fun setNewAnonymousUser(uidInFunc: (uid: String) -> Unit) {
        mAuth.signInAnonymously()
            .addOnCompleteListener{ task ->
                if (task.isSuccessful) {
                    // Get the Anonymous user's ID
                    val anonymousUserUID = mAuth.currentUser?.uid
                    if (anonymousUserUID != null) {
                        uidInFunc(anonymousUserUID)
                    }
                }
            }
    }

    // Same link layout as createShopInviteLink, but the query parameter is referral_id and the
    // preview description comes from the caller.
    override fun createDynamicLink(
        referralId: String,
        shopName: String,
        shopDescription: String,
        shopImage: String,
        linkInFunction: (String) -> Unit
    ) {
        val tempLink = "https://${FirebaseRemoteConfig.getInstance().getString("dynamic_link_url_clean")}?referral_id=$referralId"
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(tempLink))
            .setDynamicLinkDomain(FirebaseRemoteConfig.getInstance().getString("dynamic_link_domain"))
            .setAndroidParameters(
                DynamicLink.AndroidParameters.Builder(FirebaseRemoteConfig.getInstance().getString("android_package_name")).build()
            )
            .setIosParameters(
                DynamicLink.IosParameters.Builder(FirebaseRemoteConfig.getInstance().getString("ios_package_name")) // ios packageName
                    .setAppStoreId("YOUR_APP_STORE_ID")
                    .build()
            )
            .setSocialMetaTagParameters(
                DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(shopName)
                    .setDescription(shopDescription)
                    .setImageUrl(Uri.parse(shopImage))
                    .build()
            )
            .setNavigationInfoParameters(
                DynamicLink.NavigationInfoParameters.Builder()
                    .setForcedRedirectEnabled(false)
                    .build()
            )
            .buildShortDynamicLink()
            .addOnSuccessListener { shortDynamicLink ->
                val drawableUrl = shortDynamicLink.shortLink.toString()
                linkInFunction(drawableUrl)
            }
            .addOnFailureListener {
                // As in createShopInviteLink, a failed build passes an empty string.
                linkInFunction("")
            }
    }

    // Turns the outcome of an email/password sign-in into one FirebaseLoginResponse subtype per
    // case; function is called once.
    override fun signInWithEmailPassword(
        userEmail: String,
        userPassword: String,
        function: (FirebaseLoginResponse) -> Unit
    ) {
        FirebaseAuth.getInstance()
            .signInWithEmailAndPassword(userEmail, userPassword)
            .addOnCompleteListener{
                if (it.isSuccessful) { // user is logged in
                    function(LoginSuccess())
                } else {
                    when {
                        // Raised when the account cannot be used, which is mapped to
                        // EmailDoesNotExists.
                        it.exception is FirebaseAuthInvalidUserException -> {
                            function(EmailDoesNotExists())
                        }
                        // A wrong password for an existing account lands here.
                        it.exception is FirebaseAuthInvalidCredentialsException -> {
                            function(PasswordIncorrect())
                        }
                        // This is the Firebase SDK exception; the response object passed on is the
                        // model class imported under the NetworkException alias.
                        it.exception is FirebaseNetworkException -> {
                            function(NetworkException())
                        }
                        else -> {
                            // Any other failure keeps its message, or a fixed text when the
                            // exception or its message is null.
                            function(ErrorWhileTryingToLogin(it.exception?.message?:"An error has occured"))
                        }
                    }
                }
            }
    }

    // Sends the reset email only after checking which sign-in methods the address has, because
    // Facebook accounts have no password to reset.
    override fun sendUserResetPasswordEmail(
        userEmail: String,
        firebaseResponseFunction: (FirebaseResponse) -> Unit
    ) {

        val firebaseAuth = FirebaseAuth.getInstance()
        // Check if the user who wants to reset his password is a facebook user
        firebaseAuth
            .fetchSignInMethodsForEmail(userEmail)
            .addOnCompleteListener {
                // When the lookup itself fails, callers get FirebaseResponseFailed.
                if(it.isSuccessful) {
                    val signInMethods = it.result!!.signInMethods!!
                    // "facebook.com" is the Facebook provider id. If the address also has a
                    // password provider, this branch still wins.
                    if(signInMethods.contains("facebook.com")) {
                        // user is a facebook user, cannot send a reset password email
                        firebaseResponseFunction(FirebaseResponseUserIsFacebookUser())
                    } else {
                        firebaseAuth.sendPasswordResetEmail(userEmail)
                            .addOnCompleteListener {
                                if(it.isSuccessful) {
                                    firebaseResponseFunction(FirebaseResponseSuccess())
                                } else {
                                    // Unlike the outer failure branch, a missing message here
                                    // becomes the text "null" instead of the fixed fallback.
                                    firebaseResponseFunction(FirebaseResponseFailed(it.exception?.message.toString()))
                                }

                            }
                    }

                } else {
                    firebaseResponseFunction(FirebaseResponseFailed(it.exception?.message ?: "An error has occured"))
                }
            }
    }

    // Fills the shared configDefaultValues map, installs it as Remote Config defaults, then
    // fetches fresh values.
    override fun initConfigDefaultValues() {
        configDefaultValues["ft_stripe_ssn_full"] = "false"
        configDefaultValues["ft_user_can_withdraw_money"] = "false"
        configDefaultValues["android_merchant_version"] = "10"
        configDefaultValues["android_customer_version"] = "18"
        configDefaultValues["enable_force_update_customer_android"] = "true"
        configDefaultValues["enable_force_update_merchant_android"] = "true"
        configDefaultValues["stripe_api_version"] = "2018-05-21"
        configDefaultValues["stripe_publishable_key"] = STRIPE_REMOTE_CONFIG_PUBLISHABLE_KEY_DEFAULT_VALUE
        configDefaultValues["stripe_minimum_amount_to_withdraw_in_dollars"] = "100"
        configDefaultValues["dynamic_link_domain"] = DYNAMIC_LINK_DOMAIN_DEFAULT_VALUE
        configDefaultValues["dynamic_link_url_clean"] = DYNAMIC_LINK_URL_DEFAULT_VALUE
        configDefaultValues["algolia_index_name"] = "shops"
        configDefaultValues["android_package_name"] = ANDROID_PACKAGE_NAME_DEFAULT_VALUE
        configDefaultValues["ios_package_name"] = IOS_PACKAGE_NAME_DEFAULT_VALUE
        configDefaultValues["maximum_amount_of_cash_back"] = "100"
        configDefaultValues["amount_to_give_to_customers_per_link"] = "20"

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Defaults are set before the fetch, so getString returns these values until fetched ones
        // are activated.
        remoteConfig.setDefaults(configDefaultValues)
        // A cache expiration of 0 seconds makes every call go to the server instead of reusing
        // cached values.
        remoteConfig.fetch(0L)
            .addOnCompleteListener{
                if(it.isSuccessful) {
                    // Fetched values take effect only on success; after a failure the defaults or
                    // earlier activated values stay in use.
                    remoteConfig.activateFetched()
                }
            }

    }

    // Its handler does nothing; the only use in this class is the removal call in
    // closeAuthListener.
    private object CloseAuthListener : FirebaseAuth.AuthStateListener {
        override fun onAuthStateChanged(it: FirebaseAuth) {

        }
    }


}
