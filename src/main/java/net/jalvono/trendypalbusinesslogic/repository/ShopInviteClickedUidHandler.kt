/*
 * Reports a shop invite click once an anonymous user expansion exists for the given uid.
 */
package net.jalvono.trendypalbusinesslogic.repository

class ShopInviteClickedUidHandler(
    private val repository: Repository,
    private val inviteId: String,
    private val function: (String) -> Unit,
) : ((String) -> Unit) {
    override fun invoke(uid: String) {
        // The request is sent only from the creation callback, and the !! on the current user
        // throws if nobody is signed in then.
        repository.databaseUserExpansionQueries.createAnonymousUserExpansion(uid) {
            // The click is reported for the currently signed-in user
            repository.webRequests.shopInviteClicked(
                inviteId = inviteId,
                uid = repository.mAuth.currentUser!!.uid,
                function = function,
            )
        }
    }
}
