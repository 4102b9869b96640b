// Stand-in for Stripe's payment-method chooser (billing service, not reachable here): lists the current customer's
// cards; a tap returns the card's JSON as "selected_payment".
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.stripe.android.CustomerSession
import com.stripe.android.StripeError
import com.stripe.android.model.Customer

class PaymentMethodsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the customer's cards are listed, with no way to add a card, which Stripe's chooser
        // offers.
        val list = ListView(this).also(::setContentView)
        CustomerSession.getInstance().retrieveCurrentCustomer(object : CustomerSession.CustomerRetrievalListener {
            override fun onCustomerRetrieved(customer: Customer) {
                val cards = customer.sources.mapNotNull { it.asCard() }
                list.adapter = ArrayAdapter(this@PaymentMethodsActivity, android.R.layout.simple_list_item_1, cards.map { "${it.brand} •••• ${it.last4}" })
                list.setOnItemClickListener { _, _, position, _ ->
                    setResult(RESULT_OK, Intent().putExtra("selected_payment", cards[position].toJson().toString()))
                    finish()
                }
            }

            override fun onError(httpCode: Int, errorMessage: String?, stripeError: StripeError?) = finish()
        })
    }

    companion object {
        fun newIntent(activity: Activity?) = Intent(activity, PaymentMethodsActivity::class.java)
    }
}
