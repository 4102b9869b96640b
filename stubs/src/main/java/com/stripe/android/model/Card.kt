// Stand-in for Stripe's card model (billing service, not reachable here): a card and the SDK's card checks.
package com.stripe.android.model

import android.app.ActivityThread
import org.json.JSONObject
import java.util.Calendar

class Card(
    val number: String?, val expMonth: Int?, val expYear: Int?, val cvc: String?, val addressZip: String? = null,
    val id: String = "", brand: String? = null, last4: String? = null
) {
    val brand: String = brand ?: BRANDS.firstOrNull { Regex("^(${it.first})").containsMatchIn(number.orEmpty()) }?.second ?: "Unknown"
    val last4: String = last4 ?: number.orEmpty().takeLast(4)
    val type: String get() = brand

    /** Luhn check, and the length the brand's numbers have. */
    fun validateNumber(): Boolean {
        val digits = number.orEmpty()
        if (!digits.all(Char::isDigit) || digits.length != when (brand) { "American Express" -> 15; "Diners Club" -> 14; else -> 16 }) return false
        return digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
    }

    /** A month 1-12 of a two- or four-digit year, this month or later. */
    fun validateExpiryDate(): Boolean {
        val month = expMonth ?: return false
        val year = (expYear ?: return false).let { if (it < 100) it + 2000 else it }
        val now = Calendar.getInstance()
        return month in 1..12 && (year > now.get(Calendar.YEAR) || year == now.get(Calendar.YEAR) && month > now.get(Calendar.MONTH))
    }

    fun validateCVC() = cvc.orEmpty().all(Char::isDigit) && cvc.orEmpty().length == if (brand == "American Express") 4 else 3

    fun validateCard() = validateNumber() && validateExpiryDate() && validateCVC()

    fun toJson(): JSONObject = JSONObject().put("id", id).put("object", "card").put("brand", brand).put("last4", last4)
        .put("exp_month", expMonth).put("exp_year", expYear)

    companion object {
        /** Brand by number prefix, and the name of the brand's icon. */
        private val BRANDS = listOf(
            Triple("3[47]", "American Express", "ic_amex"), Triple("6[045]", "Discover", "ic_discover"),
            Triple("35", "JCB", "ic_jcb"), Triple("30[0-59]|3[689]", "Diners Club", "ic_diners"), Triple("4", "Visa", "ic_visa"),
            Triple("5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720", "MasterCard", "ic_mastercard"), Triple("62", "UnionPay", "ic_unionpay")
        )

        /** Brand to the drawable of the brand's icon name, for the icons the app's resources have. */
        val BRAND_RESOURCE_MAP: Map<String, Int> by lazy {
            val app = ActivityThread.currentApplication()
            BRANDS.mapNotNull { (_, brand, icon) ->
                app.resources.getIdentifier(icon, "drawable", app.packageName).takeIf { it != 0 }?.let { brand to it }
            }.toMap()
        }

        /** A card from its JSON (object "card"), or null. */
        fun fromString(json: String?): Card? = runCatching { JSONObject(json) }.getOrNull()?.takeIf { it.optString("object") == "card" }?.run {
            Card(null, optInt("exp_month"), optInt("exp_year"), null, null, optString("id"), optString("brand"), optString("last4"))
        }
    }
}
