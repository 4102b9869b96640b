/*
 * Receives the outcome of the expansion write. It moves anonymous data if asked, then reports the
 * outcome to the login callback. On success it creates a payment customer for the current uid and
 * passes GetStripeEphemeralKeyFunc to receive the id.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.firebase.auth.FirebaseAuth

internal class CustomerFunc(private val parent : CreateUpdateUserExpansionFunc, private val isRunAnonymousToExistingWhenDone: Boolean,private val getStripeEphemeralKey : (stripeId : String) -> Unit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (isRunAnonymousToExistingWhenDone){
            parent.parent.parent.repository.webRequests.anonymousToExistingUser(parent.parent.parent.anonymousId.element as String, parent.parent.parent.repository.mAuth.currentUser?.uid?:"")
        }
        parent.parent.parent.isLoginSuccessFunc(it)
        if (it) {
            // Skipped when no uid is available.
            if (parent.parent.parent.repository.mAuth.uid != null) {
                parent.parent.parent.repository.webRequests.createCustomer(parent.parent.parent.repository.mAuth.uid.toString(),getStripeEphemeralKey)
            }
        }
    }

}
