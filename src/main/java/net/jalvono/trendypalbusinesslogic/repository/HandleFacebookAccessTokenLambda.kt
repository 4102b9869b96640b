package net.jalvono.trendypalbusinesslogic.repository

import com.facebook.AccessToken
import kotlin.jvm.internal.Ref

internal class HandleFacebookAccessTokenLambda(
    val repository: Repository,
    val type: String,
    val version: String,
    val anonymousId: Ref.ObjectRef<String>,
    val isLoginSuccessFunc: (Boolean) -> Unit,
    val accessToken: AccessToken?,
    val activateAnonymousToExisting: Ref.BooleanRef,
    val functionToShowUserMessage: (Unit) -> Unit,
    val noEmailFunc: (activateAnonymousToExisting: Ref.BooleanRef, function: () -> Unit) -> Unit,
) : (Boolean) -> Unit {
    /**
     * A failed sign-in reports failure at once, and a successful one checks the email before the
     * expansion is created or updated.
     */
    override fun invoke(it: Boolean) {
        val function = CreateOrUpdateUserExpansionInDbLambda(this)
        if (!it) {
            isLoginSuccessFunc(false)
        } else {
            val checkEmailIsValidFunc = CheckEmailIsValidFunc(this, function)
            repository.getAuthEmail(AuthEmailCallback(this, checkEmailIsValidFunc, function))
        }

    }


}
