// Stand-in for Firebase Auth (sign-in service, not served here): an account kept in memory.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.mainLooperTask

class FirebaseUser internal constructor(val uid: String) {
    var email: String? = null
        internal set
    var displayName: String? = null
        internal set
    var photoUrl: Uri? = null
        internal set
    /** No phone sign-in here, so no account has a number. */
    val phoneNumber: String? = null
    internal var password: String? = null
    /** Provider id ("password", "google.com", "facebook.com") to the key its credential carries. */
    internal val providers = LinkedHashMap<String, String>()

    val isAnonymous: Boolean get() = providers.isEmpty()
    val providerData: List<UserInfo> get() = providers.keys.map(::UserInfo)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> = mainLooperTask { request.changes.forEach { it(this) }; null }

    /**
     * This stub never asks for a recent sign-in, while Firebase can refuse with
     * FirebaseAuthRecentLoginRequiredException; the same holds for delete.
     */
    fun updateEmail(email: String): Task<Void> = mainLooperTask {
        FirebaseAuth.getInstance().checkEmailFree(email, this)
        this.email = email
        if ("password" in providers) providers["password"] = email
        null
    }

    fun delete(): Task<Void> = mainLooperTask { FirebaseAuth.getInstance().remove(this); null }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = mainLooperTask {
        FirebaseAuth.getInstance().link(this, credential)
        AuthResult(this, AdditionalUserInfo(false))
    }
}

class UserInfo internal constructor(val providerId: String)

class UserProfileChangeRequest private constructor(internal val changes: List<(FirebaseUser) -> Unit>) {
    class Builder {
        private val changes = mutableListOf<(FirebaseUser) -> Unit>()
        fun setDisplayName(displayName: String?) = apply { changes += { it.displayName = displayName } }
        fun setPhotoUri(photoUri: Uri?) = apply { changes += { it.photoUrl = photoUri } }
        fun build() = UserProfileChangeRequest(changes.toList())
    }
}
