/*
 * Declares Stripe payment operations for a customer, card and purchase; every method but
 * initializeCustomerNoCallback returns Unit and delivers its outcome through function parameters
 * instead of a return value.
 */
package net.jalvono.trendypalbusinesslogic.repository.stripe

import android.content.Context
import com.stripe.android.model.Card
import java.util.ArrayList
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed

interface StripeInterface {
    fun getEphemeralKey(customerId: String, gotKey: (Boolean) -> Unit)
    /**
     * Success and failure arrive on separate callbacks: a Boolean flag, or an error message
     * string.
     */
    fun addCreditCardToUser(card: Card, ctx: Context, customerId: String, paymentMethodHasBeenSet: (Boolean) -> Unit, stripeErrorStrFunction: (String) -> Unit)
    fun chargeCustomer(purchaseId: String, purchaseStatusFunction: (purchaseStatus: PurchaseFailed) -> Unit)
    /**
     * The callback gets the card list together with the selected payment method id.
     */
    fun getCreditCardListForCustomer(customerId: String, function: (listOfCreditDebitCardObj: ArrayList<CreditCardObj>, selectedPaymentMethodId: String) -> Unit)
    /**
     * The parameter order is unusual: a callback comes before the customerId.
     */
    fun initializeCustomer(isUserHasPaymentMethod: (Boolean) -> Unit,
                           customerId: String,
                           errorAccoured : (Boolean) -> Unit,
                           cardBrandAndLastFourDigitsFunc: (Pair<String,String>) -> Unit)
    fun initializeCustomerNoCallback(stripeId: String)
}
