/*
 * Entry point after the Facebook credential step, receiving whether that step succeeded. On
 * failure it reports false straight to the login callback. Otherwise it asks the repository for
 * the auth email, with handlers that validate it and then run
 * CreateOrUpdateUserExpansionInDbLambda. Its fields hold the shared state that the later steps
 * read through parent.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.facebook.AccessToken
import kotlin.jvm.internal.Ref

class HandleFacebookAccessTokenLambda(
    val repository: Repository,
    val type: String,
    val version: String,
    val anonymousId: Ref.ObjectRef<String>,
    val isLoginSuccessFunc: (Boolean) -> Unit,
    val accessToken: AccessToken?,
    val activateAnonymousToExisting: Ref.BooleanRef,
    val functionToShowUserMessage: (String) -> Unit,
    val noEmailFunc: (() -> Unit, (String) -> Unit) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val function = CreateOrUpdateUserExpansionInDbLambda(this)
        if (!it) {
            isLoginSuccessFunc(false)
        } else {
            val checkEmailIsValidFunc = FacebookEmailValidityChecker(this, function)
            repository.getAuthEmail(FacebookAccessTokenEmailHandler(this, checkEmailIsValidFunc, function))
        }

    }


}
