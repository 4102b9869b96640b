/*
 * Writes an uploaded photo path to three records in turn: the user's profile picture, the shop's
 * and the business's.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.firebase.auth.FirebaseUser

class UpdateUserPhotoLambda(
    private val user: FirebaseUser,
    private val repository: Repository,
    private val userPhoto: String,
    private val shopId: String,
    private val businessId: String,
    private val functionWhenDone: () -> Unit,
) : ((String) -> Unit) {
    override fun invoke(path: String) {
        repository.let {
            it.databaseUserExpansionQueries.updateUserProfilePicture(
                uid = user.uid,
                path = path,
            )

            // The shop gets the same path as the user, so both records point at one image.
            it.databaseShopQueries.updateUserProfilePictureForShop(
                shopId = shopId,
                path = path,
            )

            // Only this last update receives functionWhenDone, so the caller hears back from the
            // business step, not from the user or shop writes.
            it.databaseBusinessQueries.updateUserProfilePictureForBusiness(
                businessId = businessId,
                path = path,
                functionWhenDone = functionWhenDone,
            )
        }
    }
}
