package net.jalvono.trendypalbusinesslogic.repository

/**
 * Class responsible for handling the creating of a customer or business
 * **NOTE**: User must be a [type] customer or business.
 */
class CreateUserEmailPasswordLoginHandler (private val repository: Repository,
                                           private val type : String,
                                           private val version: String,
                                           private val isUserLoggedIn:(Boolean) -> Unit,
                                           private val userName: String)
                                          : (Boolean)->Unit{

    /**
     * Overridden invoke function that creates or updates the user expansion depending on whether the user is a [type] customer or business
     * @param isLoggedIn login result; the value itself is not used
     */
    override fun invoke(isLoggedIn: Boolean) {
        // The incoming flag is ignored; any type other than "customer" or "business" leaves
        // isUserLoggedIn uncalled.
        when(type){
            "customer" -> {
                repository.updateFirebaseInstanceIdTokenCustomertAndVersion(version)
                val getStripeEphemeralKey: (String)->Unit = { stripeId: String ->
                    repository.stripe.initializeCustomerNoCallback(stripeId)
                }
                // Forwards the login state, then creates the Stripe customer only when logged in
                // and a uid exists.
                val customerFunc: (Boolean) -> Unit = { customerLoggedIn: Boolean ->
                    isUserLoggedIn(customerLoggedIn)
                    if (customerLoggedIn) {
                        repository.mAuth.uid?.let { it1 -> repository.webRequests.createCustomer(it1, getStripeEphemeralKey) }
                    }
                }

                // The user name goes straight to the extension write; no profile update precedes
                // it on this path.
                repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(userName,customerFunc, type, isUserLoggedIn, version)


            }

            "business" -> {
                repository.updateFirebaseInstanceIdTokenMerchantAndVersion(version)
                repository.databaseUserExpansionQueries.createOrUpdateUserExtantion(userName,isUserLoggedIn, type, version)
            }
        }
    }
}
