// Stand-in for Stripe's customer records (billing service, not served here): per customer id its cards and default
// card, kept in memory; shared by the billing handlers and the Stripe SDK stand-in.
package com.google.firebase.functions

object StripeCustomers {
    class Card(val id: String, val brand: String, val last4: String)

    class Customer(val id: String) {
        val sources = ArrayList<Card>()
        var defaultSource: String? = null
    }

    val customers = HashMap<String, Customer>()

    /** Cards turned into tokens and not yet added to a customer, by token id. */
    val tokens = HashMap<String, Card>()
    private var made = 0

    fun customer(id: String) = synchronized(this) { customers.getOrPut(id) { Customer(id) } }

    /** Keeps a card the Stripe stand-in checked; the token id it returns is what addCustomerPayment takes. */
    fun tokenFor(brand: String, last4: String) = synchronized(this) {
        made++
        tokens["tok_$made"] = Card("card_$made", brand, last4)
        "tok_$made"
    }

    /** The customer id in an ephemeral key as the client hands it on (getStripeEphemeralKey's map as text). */
    fun customerOfKey(key: String) = Regex("customer=([^,}]+)").find(key)?.groupValues?.get(1)
}
