/*
 * Handles a referral click once a uid is known: it creates an anonymous user expansion for that
 * uid, reports the click as from a new user, then passes the response on.
 */
package net.jalvono.trendypalbusinesslogic.repository

import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkClickResponse

class ReferralClickedUidHandler(
    private val repository: Repository,
    private val referralId: String,
    private val function: (DeepLinkClickResponse) -> Unit,
) : ((String) -> Unit) {
    override fun invoke(uid: String) {
        repository.databaseUserExpansionQueries.createAnonymousUserExpansion(uid) {
            repository.webRequests.referralClicked(
                referralId = referralId,
                uid = uid,
                isNewUser = true,
            ) { cb ->
                function(cb)
                // Runs after the caller's callback, so relevant shops are fetched only once the
                // click response has been handled.
                repository.getRelevantShops()
            }
        }
    }
}
