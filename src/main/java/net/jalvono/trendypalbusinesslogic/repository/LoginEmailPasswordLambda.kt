/*
 * Handles the result of an email and password sign-in. A LoginSuccess starts tryToLogin with type
 * and version, and LoginResponseCallback maps its Boolean result back onto the caller's function.
 * Any other response is forwarded unchanged.
 */
package net.jalvono.trendypalbusinesslogic.repository

import kotlin.jvm.internal.Ref
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.FirebaseLoginResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.LoginSuccess

internal class LoginEmailPasswordLambda(val repository: Repository, val function : (FirebaseLoginResponse) -> Unit, val type: String, val version: String, val activateAnonymousToExisting: Ref.BooleanRef, val anonymousId: Ref.ObjectRef<String>) : (FirebaseLoginResponse) -> Unit {
    override fun invoke(it: FirebaseLoginResponse) {
        if (it is LoginSuccess) {
            repository.tryToLogin(LoginResponseCallback(this),type,version)
            // Runs right after tryToLogin is started, not when it completes.
            if (activateAnonymousToExisting.element){
                repository.webRequests.anonymousToExistingUser(anonymousId.element as String, repository.mAuth.currentUser?.uid?:"")
            }
        }else{
            function(it)
        }

    }

}
