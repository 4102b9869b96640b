// Stand-in for Firebase Auth (sign-in service, not served here): accounts kept in memory, started from the seed's accounts.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.seed
import com.google.firebase.mainLooperTask
import java.util.UUID

/**
 * Starts with the e-mail accounts under "__accounts" in the Firestore seed (the shipped seed: uid "seed-user-1",
 * "dana@example.com", password "password1"). The system property `auth.signedIn` (or env AUTH_SIGNED_IN) naming an
 * account's e-mail starts with that account signed in.
 */
class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val accounts = mutableListOf<FirebaseUser>()
    private val listeners = mutableListOf<AuthStateListener>()
    private val resetEmails = mutableListOf<String>()

    /** The addresses a password reset e-mail was sent to, oldest first. */
    val passwordResetEmails: List<String> get() = resetEmails

    var currentUser: FirebaseUser? = null
        private set(value) {
            field = value
            listeners.forEach(::notify)
        }
    val uid: String? get() = currentUser?.uid

    fun signOut() {
        currentUser = null
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = mainLooperTask {
        val user = FirebaseUser(newUid())
        link(user, EmailAuthProvider.getCredential(email, password))
        accounts += user
        signIn(user, true)
    }

    fun signInWithEmailAndPassword(email: String, password: String) = signInWithCredential(EmailAuthProvider.getCredential(email, password))

    fun signInAnonymously(): Task<AuthResult> = mainLooperTask { signIn(FirebaseUser(newUid()).also { accounts += it }, true) }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = mainLooperTask {
        val key = keyOf(credential)
        val user = find(credential.provider, key)
        if (credential.provider == "password") {
            if (user == null) throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
            if (user.password != credential.password) throw FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        // Google and Facebook keys are not checked with any provider in this stub: any non-blank
        // key signs in, and an unknown key makes a new account, while Firebase verifies the token
        // first.
        val account = user ?: FirebaseUser(newUid()).also { accounts += it }
        attach(account, credential.provider, key)
        signIn(account, user == null)
    }

    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> =
        mainLooperTask { SignInMethodQueryResult(find("password", email)?.providers?.keys?.toList().orEmpty()) }

    fun sendPasswordResetEmail(email: String): Task<Void> = mainLooperTask {
        find("password", email) ?: throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        // No e-mail is sent in this stub; the address is only recorded, while Firebase mails the
        // account a reset link.
        resetEmails += email
        null
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        notify(listener)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    /** Links [credential] to [user] (new or anonymous accounts become e-mail or provider accounts). */
    internal fun link(user: FirebaseUser, credential: AuthCredential) {
        val key = keyOf(credential)
        if (credential.provider == "password") {
            checkEmailFree(key, user)
            if (credential.password.orEmpty().length < 6)
                // Firebase throws FirebaseAuthWeakPasswordException here, and
                // FirebaseAuthUserCollisionException for an e-mail or credential already in use,
                // where this stub throws the plain parent classes.
                throw FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
            user.password = credential.password
        } else if (find(credential.provider, key).let { it != null && it !== user })
            throw FirebaseAuthException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
        attach(user, credential.provider, key)
    }

    internal fun checkEmailFree(email: String, user: FirebaseUser) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (find("password", email).let { it != null && it !== user })
            throw FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
    }

    internal fun remove(user: FirebaseUser) {
        accounts -= user
        if (currentUser === user) currentUser = null
    }

    private fun keyOf(credential: AuthCredential): String = credential.key?.takeIf { it.isNotBlank() }
        ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")

    /** The account holding this provider key, or else the account with this e-mail. */
    private fun find(provider: String, key: String) = accounts.firstOrNull { it.providers[provider] == key }
        ?: accounts.firstOrNull { it.email.equals(key, ignoreCase = true) }

    private fun attach(user: FirebaseUser, provider: String, key: String) {
        user.providers[provider] = key
        if (user.email == null && Patterns.EMAIL_ADDRESS.matcher(key).matches()) user.email = key
        // A Google or Facebook account brings its profile name, here the one the sign-in stand-ins give.
        if (user.displayName == null && provider != "password") user.displayName = key.substringBefore('@').replaceFirstChar(Char::uppercase)
    }

    private fun signIn(user: FirebaseUser, isNewUser: Boolean): AuthResult {
        currentUser = user
        return AuthResult(user, AdditionalUserInfo(isNewUser))
    }

    private fun notify(listener: AuthStateListener) {
        Handler(Looper.getMainLooper()).post { listener.onAuthStateChanged(this) }
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    private fun reset() {
        listeners.clear()
        resetEmails.clear()
        accounts.clear()
        seed()?.optJSONObject("__accounts")?.let { seeded ->
            for (uid in seeded.keys()) accounts += FirebaseUser(uid).also { user ->
                val account = seeded.getJSONObject(uid)
                attach(user, "password", account.getString("email"))
                user.password = account.getString("password")
                user.displayName = account.optString("displayName").ifEmpty { null }
            }
        }
        val signedIn = System.getProperty("auth.signedIn") ?: System.getenv("AUTH_SIGNED_IN")
        currentUser = signedIn?.let { email -> find("password", email) ?: null.also { Log.w("FirebaseAuth", "auth.signedIn: no account for $email") } }
    }

    companion object {
        private val instance = FirebaseAuth().apply { reset() }

        /**
         * This stub hands out its single instance even when FirebaseApp.initializeApp has not run,
         * while Firebase throws IllegalStateException when no default app exists.
         */
        @JvmStatic
        fun getInstance() = instance

        /** For tests: back to the seed accounts, signed in as `auth.signedIn` names, no listeners or reset e-mails. */
        @JvmStatic
        fun startOver() = instance.reset()
    }
}

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)
