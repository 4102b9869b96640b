/*
 * Checks payment rules one at a time on the shop that ShopJobs opens. They cover the keypad's
 * limits and formatting, how balance, card and capped cash back split an amount, the opening-hours
 * row, and a decline that allows a retry. Tests that change JVM-wide state, the default locale or
 * a system property, restore it in finally so later tests see the usual values. Two tests set
 * values on PaymentViewModel directly instead of going through a charge.
 */
package net.jalvono.customerapplication.payment_activity

import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentConfirmationFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentFailedFragment
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentRulesTest : ShopJobs() {

    @Test
    fun theKeypadKeepsTheAmountWithinTheMaximumAndAskForAtLeastFiftyCents() {
        val shop = openShop("shop-glint")
        shop.click(R.id.textView49)
        shop.type("0.3")
        shop.click(R.id.store_pay_btn)
        // 30 cents is refused with a message.
        assertEquals("Enter an amount above 51 cents", ShadowToast.getTextOfLatestToast())
        // Three backs remove the three characters of 0.3.
        shop.click(R.id.store_pay_keyboard_back)
        shop.click(R.id.store_pay_keyboard_back)
        shop.click(R.id.store_pay_keyboard_back)
        // Digits go in up to 1234; the 5 and 6 are refused, and the integer part is grouped with a
        // comma.
        shop.type("123456")
        assertEquals("1,234", shop.text(R.id.store_pay_sum))
        // Only two decimals are kept, so the third 9 is dropped.
        shop.type(".999")
        assertEquals("1,234.99", shop.text(R.id.store_pay_sum))
        // Three backs remove 9, 9 and the dot; one more removes the last integer digit.
        repeat(3) { shop.click(R.id.store_pay_keyboard_back) }
        assertEquals("1,234", shop.text(R.id.store_pay_sum))
        shop.click(R.id.store_pay_keyboard_back)
        assertEquals("123", shop.text(R.id.store_pay_sum))
    }

    @Test
    fun theKeypadGroupsThousandsWithCommasInAGermanLocaleToo() {
        val before = Locale.getDefault()
        // This locale usually groups thousands with a dot, yet the amount must still read 1,234.
        Locale.setDefault(Locale.GERMANY)
        try {
            val shop = openShop("shop-glint")
            shop.click(R.id.textView49)
            shop.type("1234")
            assertEquals("1,234", shop.text(R.id.store_pay_sum))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun theBalanceCoversUpToFiftyCentsMoreTheCardTheRestAndCashBackIsCapped() {
        System.setProperty("remoteconfig.maximum_amount_of_cash_back", "3")
        try {
            customerWithCards("4242424242424242")
            // 22.90 is 0.50 over the 22.40 balance and is still paid from the balance alone; 12%
            // of it is 2.748, shown as 2.75.
            val shop = review("22.9")
            assertEquals("$22.90", shop.text(R.id.store_payment_paying_sum_trendy_pal_balance_sum))
            assertTrue(shop.top.findViewById<View>(R.id.store_payment_credit_card_sum).visibility != View.VISIBLE)
            assertEquals("$2.75 cashback", shop.text(R.id.cashback_value_textview))

            // At 30 the balance pays 22.40 and the card 7.60; 12% would be 3.60, so the cap of 3
            // applies.
            ViewModelProviders.of(shop).get(PaymentViewModel::class.java).updatePurchaseSum(30.0)
            settle()
            assertEquals("$22.40", shop.text(R.id.store_payment_paying_sum_trendy_pal_balance_sum))
            assertEquals("$7.60", shop.text(R.id.store_payment_credit_card_sum))
            assertEquals("$3.00 cashback", shop.text(R.id.cashback_value_textview))
        } finally {
            System.clearProperty("remoteconfig.maximum_amount_of_cash_back")
        }
    }

    @Test
    fun openingHoursShowTheNextChangeAndExpandToTheWeekFromToday() {
        val shop = openShop("shop-glint")
        // The opening-hours row is at adapter position 3; tapping it toggles the hours between one
        // line and the week.
        val row = shop.top.findViewById<RecyclerView>(R.id.storeFirstPageRv).findViewHolderForAdapterPosition(3)!!.itemView
        val short = shop.text(R.id.store_opening_hours_text)
        assertTrue(short, short.matches(Regex("(Open|Closed) Now Until .+")))
        row.performClick()
        val week = shop.text(R.id.store_opening_hours_text).lines()
        assertEquals(short, week[0])
        // The week starts from today: on a Tuesday its second line begins with [(tuesday.
        assertTrue(week[1], week[1].startsWith("[(" + SimpleDateFormat("EEEE", Locale.US).format(Date()).lowercase()))
        row.performClick()
        assertEquals(short, shop.text(R.id.store_opening_hours_text))
    }

    @Test
    fun aDeclineThatAllowsARetryGoesBackToTheReview() {
        val shop = review("12")
        val viewModel = ViewModelProviders.of(shop).get(PaymentViewModel::class.java)
        viewModel.livePurchaseFailedValue.value = PurchaseFailed(true, "The card was declined, please try again.")
        viewModel.purchaseStageCode.value = 6
        settle()
        assertEquals("The card was declined, please try again.", shop.text(R.id.textView61))
        // With a retry allowed, this button goes back to the review rather than to the card
        // chooser.
        shop.click(R.id.textView71)
        assertTrue(shop.supportFragmentManager.findFragmentById(R.id.payment_activity_main_frame) is StorePaymentConfirmationFragment)
    }
}
