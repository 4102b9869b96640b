/*
 * Contract for Facebook-based authentication, implemented by FacebookAuth: start a Facebook login
 * from a fragment, turn its token into a sign-in, and report login state, user id and token
 * through callbacks.
 */
package net.jalvono.trendypalbusinesslogic.repository.facebook

import androidx.fragment.app.Fragment
import com.facebook.AccessToken

interface FacebookAuthInterface {
    fun handleFacebookAccessToken(
        accessToken: AccessToken?,
        function: (loginSuccessful: Boolean) -> Unit, newUser: () -> Unit
    )

    fun isUserLoggedIn(function: (userIsLoggedIn: Boolean) -> Unit)

    fun loginToFacebookWithRead(fragment: Fragment)

    fun getUserIdAndAccessToken(function: (userId: String, token: String) -> Unit)

    fun loginToFacebookWithPublish(frag: Fragment, function: (isLoggedIn: Boolean) -> Unit)

    fun logOut()
}
