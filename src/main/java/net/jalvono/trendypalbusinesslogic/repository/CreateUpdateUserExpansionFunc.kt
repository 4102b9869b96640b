/*
 * Customer path of the expansion setup: it refreshes the customer token and version, builds the
 * Stripe key and customer callbacks, and updates the signed-in user's photo. When that update
 * finishes, UserProfileUpdateListener does the write. The Boolean argument reaches CustomerFunc as
 * whether to move anonymous data afterwards.
 */
package net.jalvono.trendypalbusinesslogic.repository

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.UserProfileChangeRequest

internal class CreateUpdateUserExpansionFunc (val parent : CreateOrUpdateUserExpansionInDbLambda) : (Boolean) -> Task<Void>? {
    override fun invoke(it: Boolean): Task<Void>? {
        parent.parent.repository.updateFirebaseInstanceIdTokenCustomertAndVersion(parent.parent.version)
        val getStripeEphemeralKeyFunc = GetStripeEphemeralKeyFunc(this)
        val customerFunc = CustomerFunc(this, it, getStripeEphemeralKeyFunc)
        val user = parent.parent.repository.mAuth.currentUser
        return if (user != null) {
            user.updateProfile(
            UserProfileChangeRequest.Builder()
                .setPhotoUri(
                    Uri.parse("https://graph.facebook.com/"+parent.parent.accessToken!!.userId+"/picture?type=large&redirect=true&width=600&height=600")
                ).build()).addOnCompleteListener(UserProfileUpdateListener(this,user,customerFunc))
        } else {
            // With no signed-in user nothing is written.
            null
        }

    }

}
