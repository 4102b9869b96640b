// Stand-in for Stripe's API (billing service, not reachable here): tokens and customers' cards kept in memory,
// for the SDK stand-in here and the billing handlers of the Cloud Functions stand-in.
package com.stripe.android

import com.stripe.android.model.Card
import com.stripe.android.model.Customer
import com.stripe.android.model.CustomerSource
import com.stripe.android.model.Token

object StripeServer {
    private val tokens = HashMap<String, Card>()
    private val cards = HashMap<String, MutableList<Card>>()
    private val defaults = HashMap<String, String>()
    private var next = 0

    internal fun createToken(card: Card) = Token("tok_${card.brand.replace(" ", "").lowercase()}${card.last4}_${++next}").also { tokens[it.id] = card }

    fun createCustomer() = "cus_${++next}".also { cards[it] = ArrayList() }

    /** Adds the card of a token (usable once) to the customer's sources; the first card becomes the default. */
    fun attachToken(customerId: String, tokenId: String): Card {
        val card = tokens.remove(tokenId) ?: throw IllegalArgumentException("No such token: $tokenId")
        return Card(null, card.expMonth, card.expYear, null, card.addressZip, "card_${++next}", card.brand, card.last4).also {
            cards.getOrPut(customerId) { ArrayList() } += it
            defaults.putIfAbsent(customerId, it.id)
        }
    }

    /** Removes a source; when it was the default, the first one left becomes the default. */
    fun detachSource(customerId: String, sourceId: String): Boolean {
        val list = cards[customerId] ?: return false
        if (!list.removeAll { it.id == sourceId }) return false
        if (defaults[customerId] == sourceId) list.firstOrNull()?.let { defaults[customerId] = it.id } ?: defaults.remove(customerId)
        return true
    }

    fun setDefaultSource(customerId: String, sourceId: String) = cards[customerId].orEmpty().any { it.id == sourceId }.also { if (it) defaults[customerId] = sourceId }

    fun customer(customerId: String) = Customer(cards[customerId].orEmpty().map(::CustomerSource), defaults[customerId])

    /** The ephemeral key getStripeEphemeralKey answers with; CustomerSession reads its customer back from its JSON text. */
    fun ephemeralKey(customerId: String) = hashMapOf("id" to "ephkey_${++next}", "customer" to customerId)

    internal fun customerOfKey(rawKey: String) = Regex("\"customer\"\\s*:\\s*\"([^\"]+)\"").find(rawKey)?.groupValues?.get(1)
}
