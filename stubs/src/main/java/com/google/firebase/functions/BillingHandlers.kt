// Stand-in for Cloud Functions (callable functions, not served here): the billing service's functions (Stripe
// customers, cards, charges, payouts, connected accounts, identity). Each call is recorded in
// FirebaseFunctions.billingRequests; customers' cards are kept by the Stripe stand-in's StripeServer. No money moves:
// a charge is declined (approved only when a test sets FirebaseFunctions.approveCharges) and a payout is refused.
package com.google.firebase.functions

import com.google.firebase.functions.FirebaseFunctionsException.Code
import com.stripe.android.StripeServer
import kotlinx.coroutines.tasks.await

private fun refuse(code: Code, message: String, param: String? = null): Nothing =
    fail(code, message, hashMapOf("message" to message).apply { if (param != null) put("param", param) })

private fun customerOf(input: Map<*, *>) = input.str("stripe_id").ifEmpty { refuse(Code.INVALID_ARGUMENT, "No customer was given") }

/** Form field, the param the client jumps to, its check and the message when it fails. */
private val accountChecks = listOf(
    Triple("name_first", "legal_entity[first_name]", Regex(".*\\S.*")) to "Please enter your first name.",
    Triple("name_last", "legal_entity[last_name]", Regex(".*\\S.*")) to "Please enter your last name.",
    Triple("routing_number", "external_account[routing_number]", Regex("\\d{9}")) to "The routing number must have 9 digits.",
    Triple("account_number", "external_account[account_number]", Regex("\\d{4,17}")) to "The account number is not valid.",
    Triple("dob", "legal_entity[dob][day]", Regex(".*\\d.*")) to "Please enter your date of birth.",
    Triple("personal_id_number", "legal_entity[ssn_last_4]", Regex("\\d{4}")) to "Please enter the last 4 digits of your SSN."
)

/** Checks the account form (every field, or those given) and keeps an account id on the user expansion. */
private suspend fun connectAccount(input: Map<*, *>, all: Boolean): HashMap<String, String> {
    for ((check, message) in accountChecks)
        if ((all || check.first in input) && !check.third.matches(input.str(check.first))) refuse(Code.INVALID_ARGUMENT, message, check.second)
    val user = document("userExpansion", input.str("user_expansion_id"))
    val account = (user.inner("customer", "connectedStripeId") as? String).orEmpty().ifEmpty { "acct_${user.id}" }
    db.collection("userExpansion").document(user.id).update("customer.connectedStripeId", account).await()
    return hashMapOf("connectedStripeId" to account)
}

internal val billingHandlers = mapOf(
    "createCustomer" to callable { input ->
        val user = document("userExpansion", input.str("user_expansion_id"))
        val stripeId = (user.inner("customer", "stripeId") as? String).orEmpty().ifEmpty {
            StripeServer.createCustomer().also { db.collection("userExpansion").document(user.id).update("customer.stripeId", it).await() }
        }
        hashMapOf("stripeId" to stripeId)
    },
    "getStripeEphemeralKey" to callable { input -> StripeServer.ephemeralKey(customerOf(input)) },
    "addCustomerPayment" to callable { input ->
        val card = try {
            StripeServer.attachToken(customerOf(input), input.str("token"))
        } catch (e: IllegalArgumentException) {
            refuse(Code.INVALID_ARGUMENT, e.message.toString())
        }
        hashMapOf("id" to card.id, "brand" to card.brand, "last4" to card.last4)
    },
    "deleteCustomerPayment" to callable { input ->
        if (!StripeServer.detachSource(customerOf(input), input.str("token"))) refuse(Code.NOT_FOUND, "No such source: ${input.str("token")}")
        hashMapOf("deleted" to input.str("token"))
    },
    "changeDefaultPayment" to callable { input ->
        if (!StripeServer.setDefaultSource(customerOf(input), input.str("token"))) refuse(Code.NOT_FOUND, "No such source: ${input.str("token")}")
        hashMapOf("defaultSource" to input.str("token"))
    },
    "createCharge" to callable { input ->
        val purchase = document("purchases", input.str("purchase_id"))
        val reference = db.collection("purchases").document(purchase.id)
        if (FirebaseFunctions.approveCharges) {
            val paid = purchase.number("purchaseAmount") ?: 0.0
            val percent = document("shops", purchase.text("shopId")).number("cashBackPercentage") ?: 10.0
            reference.update("status", "Approved", "amountOfCashBack", Math.round(paid * percent) / 100.0,
                "amountCustomerPaid", paid, "chargeId", "ch_${purchase.id}").await()
        } else reference.update("status", "Declined", "declineReason", hashMapOf("tryAgain" to false,
            "message" to "Payments are not taken here, so this purchase was not charged.")).await()
        hashMapOf("status" to if (FirebaseFunctions.approveCharges) "Approved" else "Declined")
    },
    "refundPurchase" to callable { input ->
        val purchase = document("purchases", input.str("purchase_id"))
        if (purchase.text("status") != "Approved") refuse(Code.FAILED_PRECONDITION, "Only an approved purchase can be refunded.")
        db.collection("purchases").document(purchase.id).update("status", "Refunded").await()
        hashMapOf("status" to "Refunded")
    },
    "customerPayout" to callable { refuse(Code.FAILED_PRECONDITION, "Payouts are not made here.") },
    "createStripeCustomerConnectAccount" to callable { input -> connectAccount(input, true) },
    "fillStripeConnectedAccount" to callable { input -> connectAccount(input, false) },
    "addStripeSSN" to callable { input ->
        input.entries.firstOrNull { it.value.toString().isBlank() }?.let { refuse(Code.INVALID_ARGUMENT, "Valid SSN is required to continue", it.key.toString()) }
        hashMapOf("fields" to input.size)
    },
    "uploadIdentityCard" to callable { input ->
        if (input.str("photo_location").isEmpty()) refuse(Code.INVALID_ARGUMENT, "No identity card photo was given.")
        document("businesses", input.str("business_id"))
        hashMapOf("message" to "Your identity card was received for verification.")
    }
).mapValues { (name, handler) ->
    callable { input -> FirebaseFunctions.billingRequests.add(name to HashMap(input)); handler(input) }
}
