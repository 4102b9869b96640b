/*
 * Runs after a Facebook login succeeds and branches on the account type held by the parent
 * handler. For a business account it refreshes the merchant token and version and sets the profile
 * photo from the access token's user id. Once that update completes, it writes the user expansion.
 * For a customer account it either checks whether an expansion already exists, when the
 * anonymous-to-existing flag is set, or calls CreateUpdateUserExpansionFunc directly with false.
 * Any other type does nothing and returns Unit.
 */
package net.jalvono.trendypalbusinesslogic.repository

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.UserProfileChangeRequest

internal class CreateOrUpdateUserExpansionInDbLambda(val parent: HandleFacebookAccessTokenLambda) : () -> Any? {
    override fun invoke(): Any? {
        // The when result is returned as Any?: the profile update Task or null for business, the
        // customer branch's result, or Unit.
        return when (parent.type) {
            "business" -> {
                parent.repository.updateFirebaseInstanceIdTokenMerchantAndVersion(parent.version)
                val user = parent.repository.mAuth.currentUser
                user?.updateProfile(
                    UserProfileChangeRequest.Builder()
                        .setPhotoUri(Uri.parse("https://graph.facebook.com/"+parent.accessToken!!.userId+"/picture?type=large&redirect=true&width=600&height=600")).build())
                    ?.addOnCompleteListener {
                        parent.repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(
                            parent.isLoginSuccessFunc,
                            parent.type,
                            parent.version
                        )
                    }
            }
            "customer" -> {

                val createUpdateUserExpansionFunc = CreateUpdateUserExpansionFunc(this)
                // The flag is a shared Ref, so its value is read now, not when the handler was
                // built.
                if (parent.activateAnonymousToExisting.element){
                    parent.repository.isUserExpansionExists(ExpansionExistsCallback(createUpdateUserExpansionFunc))
                }else{
                    createUpdateUserExpansionFunc.invoke(false)
                }
            }
            else -> {
                Unit
            }
        }
    }
    /**
     * Chooses whether the anonymous data moves before or after the expansion write.
     */
    inner class ExpansionExistsCallback(private val createUpdateUserExpansionFunc : (it: Boolean) -> Task<Void>?) : (Boolean) -> Unit {
        override fun invoke(exists: Boolean) {
            // Without an existing expansion the anonymous data is moved only after the expansion is created
            if (exists) {
                parent.repository.webRequests.anonymousToExistingUser(parent.anonymousId.element as String, parent.repository.mAuth.currentUser?.uid?:"")
                createUpdateUserExpansionFunc.invoke(false)
            } else {
                createUpdateUserExpansionFunc.invoke(true)
            }

        }

    }

}
