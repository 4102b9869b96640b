/*
 * Turns the Boolean result of tryToLogin into a FirebaseLoginResponse for the caller: true gives
 * LoginSuccess, false gives ErrorWhileTryingToLogin with an empty message.
 */
package net.jalvono.trendypalbusinesslogic.repository

import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.ErrorWhileTryingToLogin
import net.jalvono.trendypalbusinesslogic.model.firebase_login_response.LoginSuccess

internal class LoginResponseCallback(private val parent : LoginEmailPasswordLambda) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            parent.function(LoginSuccess())
        else
            parent.function(ErrorWhileTryingToLogin(""))

    }

}
