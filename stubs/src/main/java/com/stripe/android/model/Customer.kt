// Stand-in for Stripe's customer models (billing service, not reachable here): a customer's card sources, tokens, sources.
package com.stripe.android.model

import org.json.JSONObject

class Token(val id: String)

class Customer(val sources: List<CustomerSource>, val defaultSource: String?)

/** One of a customer's sources; the billing stand-in keeps cards only. */
class CustomerSource(private val card: Card) {
    val id: String? get() = card.id
    fun asCard(): Card? = card
    fun asSource(): Source? = null
    fun toJson(): JSONObject = card.toJson()
}

class SourceCardData(val brand: String?, val last4: String?)

class Source(val id: String, val type: String, val sourceTypeModel: SourceCardData?) {
    companion object {
        /** A source from its JSON (object "source"; a "card" type's brand and last4), or null. */
        fun fromString(json: String?): Source? = runCatching { JSONObject(json) }.getOrNull()?.takeIf { it.optString("object") == "source" }?.run {
            Source(optString("id"), optString("type"), optJSONObject("card")?.run { SourceCardData(optString("brand"), optString("last4")) })
        }
    }
}
