/*
 * Runs whole payments on a shop page: entering an amount on the keypad, reviewing its split
 * between balance and card, paying, and what follows a decline, an approval or a missing card.
 * ShopJobs signs the user in, opens the shop and presses the keys. The tests then read the
 * fragment in the payment frame and the calls recorded in FirebaseFunctions.billingRequests, whose
 * entries pair a function name with its data. Charges come back declined in tests that leave
 * FirebaseFunctions.approveCharges off, which ShopJobs does after every test.
 */
package net.jalvono.customerapplication.payment_activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.credit_card_manegment_screen.CreditCardManagementActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.payment_activity.fragments.AddCreditCardFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentConfirmationFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentFailedFragment
import net.jalvono.customerapplication.recipt_activity.ReceiptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The 2000dp-tall screen lets long pages lay out their list rows, so the rows the tests look up
 * exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentJobsTest : ShopJobs() {

    /**
     * The fragment now in the payment frame; which page is showing is judged by its type.
     */
    private fun PaymentActivity.screen() = supportFragmentManager.findFragmentById(R.id.payment_activity_main_frame)!!

    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both read as hidden.
     */
    private fun PaymentActivity.shown(id: Int) = top.findViewById<View>(id).visibility == View.VISIBLE

    /** The purchase createCharge was last asked to charge. */
    private fun purchase() = FirebaseFirestore.getInstance().collection("purchases")
        .document(FirebaseFunctions.billingRequests.last { it.first == "createCharge" }.second["purchase_id"].toString()).get().value()!!

    @Test
    fun payFromTheBalanceIsDeclinedWithTheBillingMessage() {
        val shop = openShop("shop-glint")
        shop.click(R.id.textView49)
        shop.click(R.id.store_pay_btn)
        // Paying with no amount typed only shows a message.
        assertEquals("Enter an amount to pay", ShadowToast.getTextOfLatestToast())
        shop.type("12.5")
        assertEquals("12.5", shop.text(R.id.store_pay_sum))
        shop.click(R.id.store_pay_btn)

        assertTrue(shop.screen() is StorePaymentConfirmationFragment)
        assertEquals("Glint Accessories", shop.text(R.id.shop_name_textview))
        // 12.50 fits within the user's 22.40 balance, so all of it comes from the balance and the
        // card line is hidden.
        assertEquals("$12.50", shop.text(R.id.store_payment_paying_sum_trendy_pal_balance_sum))
        assertTrue(!shop.shown(R.id.store_payment_credit_card_sum))
        // Cash back is 12% of the amount in every case here: 12.50 gives 1.50, and 20 gives 2.40
        // below.
        assertEquals("$1.50 cashback", shop.text(R.id.cashback_value_textview))
        assertEquals("Your cash back is added to your balance once the payment goes through.", shop.text(R.id.store_payment_cash_back_info))
        shop.click(R.id.store_payment_pay)

        val purchase = purchase()
        // The purchase named by the last createCharge request must record the amount, shop and
        // customer, with status Declined.
        assertEquals(listOf(12.5, "shop-glint", "seed-user-1", "Declined"), listOf("purchaseAmount", "shopId", "customerId", "status").map { purchase.get(it) })
        assertTrue(shop.screen() is StorePaymentFailedFragment)
        assertEquals("Payments are not taken here, so this purchase was not charged.", shop.text(R.id.textView61))
    }

    @Test
    fun anApprovedPaymentOpensTheReceipt() {
        // Lets this test's charge go through; ShopJobs turns it off again afterwards.
        FirebaseFunctions.approveCharges = true
        val shop = review("20")
        shop.click(R.id.store_payment_pay)
        assertEquals("Approved", purchase().get("status"))
        // The next two started screens are sorted by class name, so their start order doesn't
        // matter; the home_screen_activity package sorts before recipt_activity.
        val (home, receipt) = List(2) { shadowOf(shop).nextStartedActivity }.sortedBy { it.component!!.className }
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
        assertTrue(receipt.getStringExtra("intent_extra_purchase")!!.contains("Glint Accessories"))
        assertEquals("2.40", receipt.getStringExtra("intent_extra_cashback_amount"))
    }

    @Test
    fun addACardWhilePayingThenReviewChargesItTheRest() {
        // Without customer.stripeId the user has no billing customer, so paying asks for a card
        // first.
        FirebaseFirestore.getInstance().collection("userExpansion").document("seed-user-1")
            .update("customer.stripeId", FieldValue.delete()).value()
        val shop = review("30")
        assertTrue(shop.screen() is AddCreditCardFragment)

        val widget = shop.top.findViewById<LinearLayout>(R.id.card_multiline_widget)
        // The four values fill the widget's first four children in order; child 0 takes the card
        // number, where the error shows.
        listOf("4242424242424241", "1230", "123", "10014").forEachIndexed { i, text -> (widget.getChildAt(i) as EditText).setText(text) }
        shop.click(R.id.footer_primary_button)
        // A number that fails the card check keeps the user on the card form.
        assertTrue(shop.screen() is AddCreditCardFragment)
        assertEquals("Your card's number is invalid.", (widget.getChildAt(0) as EditText).error)
        (widget.getChildAt(0) as EditText).setText("4242424242424242")
        shop.click(R.id.footer_primary_button)

        // With ephemeral-key requests filtered out, there must be exactly a customer creation and
        // then a card attach, and no charge yet.
        assertEquals(listOf("createCustomer", "addCustomerPayment"), FirebaseFunctions.billingRequests.map { it.first }.filter { it != "getStripeEphemeralKey" })
        assertTrue(shop.screen() is StorePaymentConfirmationFragment)
        // The whole 22.40 balance is used, and the card pays 30 minus 22.40, which is 7.60.
        assertEquals("$22.40", shop.text(R.id.store_payment_paying_sum_trendy_pal_balance_sum))
        assertEquals("$7.60", shop.text(R.id.store_payment_credit_card_sum))
        assertEquals("4242", shop.text(R.id.store_payment_credit_card))
        assertTrue(shop.text(R.id.store_payment_credit_card_from).contains("Visa"))
    }

    @Test
    fun aFailedPaymentLetsTheUserChooseAnotherCard() {
        // Two cards, the first being the default, so the review offers the one ending 4242.
        val customer = customerWithCards("4242424242424242", "5555555555554444")
        val shop = review("30")
        assertEquals("4242", shop.text(R.id.store_payment_credit_card))
        shop.click(R.id.store_payment_pay)
        assertTrue(shop.screen() is StorePaymentFailedFragment)

        // On the failure page this opens the card chooser for a result, passing the user's billing
        // customer id.
        shop.click(R.id.textView71)
        val chooserIntent = shadowOf(shop).nextStartedActivityForResult.intent
        assertEquals(customer, chooserIntent.getStringExtra("stripeId"))
        // Robolectric records but doesn't start the chooser, so it is built from the recorded
        // intent, a card is tapped, back is pressed, and the result is handed to the shop page by
        // hand.
        val chooser = Robolectric.buildActivity(CreditCardManagementActivity::class.java, chooserIntent).setup().get()
        settle()
        val cards = chooser.findViewById<RecyclerView>(R.id.ccManageRv)
        cards.getChildAt(0).performClick()
        settle()
        chooser.findViewById<View>(R.id.appbarWithHeadlineBack).performClick()
        settle()
        shadowOf(shop).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).resultIntent)
        settle()

        assertTrue(shop.screen() is StorePaymentConfirmationFragment)
        assertEquals("4444", shop.text(R.id.store_payment_credit_card))
        assertTrue(shop.text(R.id.store_payment_credit_card_from).contains("MasterCard"))
    }
}
