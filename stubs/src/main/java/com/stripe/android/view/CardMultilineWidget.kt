// Stand-in for Stripe's card entry widget (billing service, not reachable here): fields for number, expiry MM/YY,
// CVC and postal code; card is null until every field passes the card checks.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Card

interface CardInputListener {
    fun onFocusChange(focusField: String?)
    fun onCardComplete()
    fun onExpirationComplete()
    fun onCvcComplete()
    fun onPostalCodeComplete()
}

class CardMultilineWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: CardInputListener? = null
    private val number = field("focus_card", "Card number", InputType.TYPE_CLASS_NUMBER)
    private val expiry = field("focus_expiry", "MM/YY", InputType.TYPE_CLASS_DATETIME)
    private val cvc = field("focus_cvc", "CVC", InputType.TYPE_CLASS_NUMBER)
    private val postal = field("focus_postal", "Postal code", InputType.TYPE_CLASS_TEXT)

    /** What the fields hold, whatever its validity. */
    private val entered: Card
        get() {
            val digits = expiry.text.filter(Char::isDigit)
            return Card(number.text.filter(Char::isDigit).toString(), digits.take(2).toString().toIntOrNull(),
                digits.drop(2).toString().toIntOrNull(), cvc.text.toString(), postal.text.toString())
        }

    private fun postalValid() = Regex("\\d{5}(-\\d{4})?").matches(postal.text.trim())

    val card: Card? get() = entered.takeIf { it.validateCard() && postalValid() }

    init {
        orientation = VERTICAL
        whenComplete(number, expiry, { entered.validateNumber() }) { number.error = null; listener?.onCardComplete() }
        // Like Stripe's widget, a number of full length that fails the checks says so under the field.
        whenComplete(number, null, { number.text.length >= 16 && !entered.validateNumber() }) { number.error = "Your card's number is invalid." }
        whenComplete(expiry, cvc, { expiry.text.count(Char::isDigit) == 4 && entered.validateExpiryDate() }) { listener?.onExpirationComplete() }
        whenComplete(cvc, postal, { entered.validateCVC() }) { listener?.onCvcComplete() }
        whenComplete(postal, null, ::postalValid) { listener?.onPostalCodeComplete() }
    }

    fun setCardInputListener(listener: CardInputListener?) {
        this.listener = listener
    }

    private fun field(focus: String, hint: String, type: Int) = EditText(context).also {
        it.hint = hint
        it.inputType = type
        it.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.onFocusChange(focus) }
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Tells once each time the field's text becomes complete, and moves on to the next field. */
    private fun whenComplete(field: EditText, next: EditText?, complete: () -> Boolean, tell: () -> Unit) {
        var was = false
        field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val now = complete()
                if (now && !was) {
                    tell()
                    next?.requestFocus()
                }
                was = now
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }
}
