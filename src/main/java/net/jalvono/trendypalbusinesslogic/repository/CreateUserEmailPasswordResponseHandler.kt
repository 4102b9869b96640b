/*
 * Reacts to the outcome of creating an account with email and password. On success it records the
 * instance token and version for the account's role and sets the display name to userName. Only
 * after that profile update completes does it create or update the user's expansion record. For a
 * customer, the expansion callback also reports login state and, when logged in, asks the web
 * requests to create a customer whose Stripe id then initializes the Stripe customer. On failure
 * it shows the message and reports logged out.
 */
package net.jalvono.trendypalbusinesslogic.repository

import com.google.firebase.auth.UserProfileChangeRequest
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponse
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseFailed
import net.jalvono.trendypalbusinesslogic.model.firebase_response.FirebaseResponseSuccess

/**
 * Class responsible for handling the user status when the create user with Email and password function executes
 * **NOTE**: User must be a [type] customer or business.
 */
class CreateUserEmailPasswordResponseHandler(private val repository: Repository,
                                             private val type : String,
                                             private val version: String,
                                             private val isUserLoggedIn:(Boolean) -> Unit,
                                             private val userName: String,
                                             private val userMessage: (String) -> Unit)
    :(FirebaseResponse)->Unit{

    /**
     * Overridden invoke function that takes in [firebaseResponse] and changes the status of the login state
     * @param firebaseResponse result from initial creating user with email and password response
     */
    override fun invoke(firebaseResponse: FirebaseResponse) {
        if  (firebaseResponse is FirebaseResponseSuccess) {
            // The type is matched exactly, so on success a type other than "customer" or
            // "business" does nothing and isUserLoggedIn is never called.
            when (type) {
                "customer" -> {
                    repository.updateFirebaseInstanceIdTokenCustomertAndVersion(version)
                    // Given to createCustomer as its result callback; it receives the Stripe id
                    // and initializes the Stripe customer with no completion callback.
                    val getStripeEphemeralKey: (String) -> Unit = { stripeId ->
                        repository.stripe.initializeCustomerNoCallback(stripeId)
                    }

                    // Reports the login result first, so the caller hears it before customer
                    // creation starts; the request is sent only when the result is true.
                    val customerFunc: (Boolean) -> Unit = { isLoggedIn ->
                        isUserLoggedIn(isLoggedIn)
                        if (isLoggedIn) {
                            // With no signed-in user the uid is null and no customer is created.
                            repository.mAuth.uid?.let { it1 ->
                                repository.webRequests.createCustomer(
                                    it1,
                                    getStripeEphemeralKey
                                )
                            }
                        }
                    }

                    // The expansion call waits in the completion listener, which runs whether the
                    // profile update succeeded or failed; with no current user neither step runs.
                    repository.mAuth.currentUser?.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(userName).build())
                        ?.addOnCompleteListener {
                            repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(
                                customerFunc,
                                type,
                                isUserLoggedIn,
                                version
                            )
                        }
                }
                "business" -> {
                    repository.updateFirebaseInstanceIdTokenMerchantAndVersion(version)
                    repository.mAuth.currentUser?.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(
                        userName
                    ).build())?.addOnCompleteListener {
                        // Businesses pass isUserLoggedIn straight through, with no Stripe step.
                        repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(userName, isUserLoggedIn, type, version)
                    }
                }
            }
        } else if (firebaseResponse is FirebaseResponseFailed) {
            userMessage(firebaseResponse.message)
            // Failure always ends in a logged-out report after the message.
            isUserLoggedIn(false)
        }
    }
}
