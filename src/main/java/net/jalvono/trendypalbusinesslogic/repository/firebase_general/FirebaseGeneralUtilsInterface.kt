/*
 * Declares the general Firebase operations the app relies on. They cover watching and closing
 * auth-state listeners, inspecting and changing the signed-in user's email, and password resets.
 * They also cover anonymous, email/password and Google sign-in, remote-config defaults, and
 * building share links for shops. Every operation reports its result through a callback rather
 * than a return value.
 */
package net.jalvono.trendypalbusinesslogic.repository.firebase_general

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseLoginResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse

interface FirebaseGeneralUtilsInterface {

    fun listenToAuthChanges(function: () -> Unit)

    fun isUserAuthIsEmail(function: (isEmailProvider: Boolean) -> Unit)

    fun getAuthEmail(function: (userEmail: String) -> Unit)

    fun updateUserEmail(email: String, function: (success: Boolean) -> Unit)

    fun closeAuthListener()

    fun sendUserResetPasswordEmail(
        userEmail: String,
        firebaseResponseFunction: (FirebaseResponse) -> Unit
    )

    fun initConfigDefaultValues()

    fun setNewAnonymousUser(uidInFunc: (uid: String) -> Unit)

    fun signInWithEmailPassword(
        userEmail: String,
        userPassword: String,
        function: (firebaseLoginResponse: FirebaseLoginResponse) -> Unit
    )

    /**
     * The caller supplies a function that takes a downloadable profile photo string and returns a
     * Task, or null, for creating or updating the user's record.
     */
    fun loginWithGoogle(
        account: GoogleSignInAccount?,
        createOrUpdateUserExpansionInDb: (downloadableProfilePhoto: String) -> Task<Void>?

    )

    fun createShopInviteLink(
        inviteId: String,
        shopName: String,
        shopPhoto: String,
        linkInFunc: (link: String) -> Unit
    )

    fun createDynamicLink(
        referralId: String,
        shopName: String,
        shopDescription: String,
        shopImage: String,
        linkInFunction: (link: String) -> Unit
    )
}
