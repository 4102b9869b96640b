/*
 * Recomputes the payment screen each time the purchase amount is assigned. The amount is published
 * as text, and cash back is computed and capped by a remote-config maximum. The view model's
 * payment info is then refreshed and the amount is split between the user's balance and a card.
 * The split writes back through the view model's paymentWithCreditCardInfo, whose delegate
 * republishes it. Balance and card-ownership state must already be set on the view model, since
 * they are read here rather than passed in.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.stripe.android.model.Card
import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedBoolean
import java.util.Locale
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Property delegate: each assignment of the original amount recomputes cash back and splits the
 * amount between balance and card.
 */
internal class OriginalAmountObserver(initial: Double, private val viewModel: PaymentViewModel):
    ObservableProperty<Double>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
            val amount = newValue
                viewModel.liveOriginalAmount.value = amount.toString()
                try {
                    // Locale.US keeps the decimal point a dot, so toFloat can parse the text back.
                    // Example: amount 40.0 at 5 percent gives 200 / 100 = 2.0, formatted "2.00".
                    val cashBackString = String.format(
                        Locale.US, "%.2f",
                        (amount * viewModel.currentShop.cashBackPercentage) / 100.00F
                    )
                    val cashBack = cashBackString.toFloat()
                    val cashBackMaxString =  FirebaseRemoteConfig.getInstance()
                        .getString("maximum_amount_of_cash_back")
                    // A remote value that does not parse as a number throws here; the catch prints
                    // it and leaves both cash-back live values unchanged.
                    if (cashBack > cashBackMaxString.toFloat()) {
                        viewModel.liveCashBackAmount.value =
                            FirebaseRemoteConfig.getInstance().getString("maximum_amount_of_cash_back")
                        viewModel.liveIsCashBackLimited.value =
                            Pair(true, FirebaseRemoteConfig.getInstance().getString("maximum_amount_of_cash_back"))
                    } else {
                        viewModel.liveCashBackAmount.value = cashBackString
                        viewModel.liveIsCashBackLimited.value = Pair(false, "")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                viewModel.updatePaymentInfo()
            //deal with  how much jalvono credit
                if (viewModel.currentUserExpansion.customer.totalBalance > 0.0) {
                    // The balance may fall short by up to 0.50 and still pay everything: a balance
                    // of 10.00 and an amount of 10.40 puts 10.40 on the balance and 0 on the card.
                    if (amount <= viewModel.currentUserExpansion.customer.totalBalance + 0.50f) {
                        viewModel.livePaymentWithJalvonoInfo.value = amount
                        viewModel.paymentWithCreditCardInfo =
                            PaymentWithCreditCardInfo(
                                sum = 0.0,
                                cardType = viewModel.paymentWithCreditCardInfo.cardType,
                                lastFour = viewModel.paymentWithCreditCardInfo.lastFour,
                                cardImage =
                                Card.BRAND_RESOURCE_MAP!![viewModel.paymentWithCreditCardInfo.cardType]
                            )
                    } else {
                        viewModel.livePaymentWithJalvonoInfo.value = viewModel.currentUserExpansion.customer.totalBalance
                        // The card is charged the remainder only when card ownership is decided
                        // true; for example, a balance of 10 and an amount of 25 gives 15.
                        // Otherwise the card info is left as it was.
                        val userHasCards = viewModel.isUserHasCards
                        if (userHasCards is DecidedBoolean && userHasCards.b) {
                            viewModel.paymentWithCreditCardInfo =
                                PaymentWithCreditCardInfo(
                                    sum = amount - viewModel.currentUserExpansion.customer.totalBalance ,
                                    cardType = viewModel.paymentWithCreditCardInfo.cardType,
                                    lastFour = viewModel.paymentWithCreditCardInfo.lastFour,
                                    cardImage =
                                    Card.BRAND_RESOURCE_MAP!![viewModel.paymentWithCreditCardInfo.cardType]
                                )
                        }
                    }
                } else {
                    // With no positive balance, the whole amount goes to the card, again only when
                    // the user is known to have cards.
                    viewModel.livePaymentWithJalvonoInfo.value = 0.0
                    val userHasCards = viewModel.isUserHasCards
                    if (userHasCards is DecidedBoolean && userHasCards.b) {
                        viewModel.paymentWithCreditCardInfo =
                            PaymentWithCreditCardInfo(
                        sum = amount,
                        cardType = viewModel.paymentWithCreditCardInfo.cardType,
                        lastFour = viewModel.paymentWithCreditCardInfo.lastFour,
                        cardImage =
                        Card.BRAND_RESOURCE_MAP!![viewModel.paymentWithCreditCardInfo.cardType]
                    )
                }
            }
    }
}
