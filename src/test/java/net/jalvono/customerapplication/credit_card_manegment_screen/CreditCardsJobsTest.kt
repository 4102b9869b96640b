/*
 * Robolectric tests of the credit card management screen, built on ShopJobs and the customer id
 * from customerWithCards. One test adds two cards through the card widget, makes one the default,
 * deletes the other, and checks both the rows shown and the billing calls FirebaseFunctions
 * recorded. The other saves the screen's state while the add-card form is open and rebuilds it as
 * a new process would. The row helpers read the RecyclerView's children, so they see only rows
 * that are laid out.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.functions.FirebaseFunctions
import com.stripe.android.model.Card
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment.AddCreditCardFragment
import net.jalvono.customerapplication.payment_activity.ShopJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreditCardsJobsTest : ShopJobs() {

    /** The rows as the user sees them: last four digits, with "*" for the default card. */
    private fun Activity.rows(): List<String> {
        val list = findViewById<RecyclerView>(R.id.ccManageRv)
        // Children with no last-four view are skipped. Each row keeps the last four characters of
        // its text and gets "*" when the default marker is visible, e.g. "4242*".
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.creditCardManagementLastFour) != null }
            .map { it.findViewById<TextView>(R.id.creditCardManagementLastFour).text.toString().takeLast(4) +
                if (it.findViewById<View>(R.id.creditCardManagementDefaultCard).visibility == View.VISIBLE) "*" else "" }
    }

    /**
     * The first laid-out row whose last-four text ends with lastFour; first throws when no row
     * matches.
     */
    private fun Activity.row(lastFour: String) = findViewById<RecyclerView>(R.id.ccManageRv).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.creditCardManagementLastFour)?.text?.endsWith(lastFour) == true }
    }

    @Test
    fun manageCardsAddMakeDefaultDeleteAndReturnTheSelected() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardManagementActivity::class.java).putExtra("stripeId", customerWithCards())
        val cards = Robolectric.buildActivity(CreditCardManagementActivity::class.java, intent).setup().get()
        settle()
        // The customer starts with no card rows.
        assertEquals(emptyList<String>(), cards.rows())

        // Each card is added the same way: open the form with the footer button, fill it, then
        // save with the same button.
        for (number in listOf("4242424242424242", "5555555555554444")) {
            cards.findViewById<View>(R.id.footer_primary_button).performClick()
            settle()
            val widget = cards.findViewById<LinearLayout>(R.id.card_multiline_widget)
            // The widget's first four children are cast to EditText, and each gets the value at
            // its index in the list.
            listOf(number, "1230", "123", "10014").forEachIndexed { i, text -> (widget.getChildAt(i) as EditText).setText(text) }
            settle()
            cards.findViewById<View>(R.id.footer_primary_button).performClick()
            settle()
        }
        // The card added last is listed first, and the first card added stays the default.
        assertEquals(listOf("4444", "4242*"), cards.rows())

        // Tapping a row makes that card the default, and the marker moves to it.
        cards.row("4444").performClick()
        settle()
        assertEquals(listOf("4444*", "4242"), cards.rows())

        // The delete control opens a confirm dialog, and textView85 in that dialog confirms the
        // delete.
        cards.row("4242").findViewById<View>(R.id.creditCardManagementDeleteWrapper).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textView85).performClick()
        settle()
        assertEquals(listOf("4444*"), cards.rows())
        // Ephemeral key requests are left out here and checked on their own below. The other calls
        // must be exactly these, in this order: two adds, one default change and one delete.
        assertEquals(listOf("addCustomerPayment", "addCustomerPayment", "changeDefaultPayment", "deleteCustomerPayment"),
            FirebaseFunctions.billingRequests.map { it.first }.filter { it != "getStripeEphemeralKey" })
        // Each key is asked for in the API version that the payment SDK names.
        assertEquals(setOf("2019-05-16"), FirebaseFunctions.billingRequests.filter { it.first == "getStripeEphemeralKey" }.map { it.second["api_version"] }.toSet())

        cards.findViewById<View>(R.id.appbarWithHeadlineBack).performClick()
        settle()
        // Going back sets RESULT_OK, and the selected card comes back serialized under
        // selected_payment, which Card.fromString must read back as the default card.
        assertEquals(Activity.RESULT_OK, shadowOf(cards).resultCode)
        assertEquals("4444", Card.fromString(shadowOf(cards).resultIntent.getStringExtra("selected_payment"))!!.last4)
    }

    @Test
    fun anAddCardScreenRestoredInANewProcessOpens() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardManagementActivity::class.java).putExtra("stripeId", customerWithCards())
        val controller = Robolectric.buildActivity(CreditCardManagementActivity::class.java, intent).setup()
        settle()
        controller.get().findViewById<View>(R.id.footer_primary_button).performClick()
        settle()
        val state = Bundle()
        // Pausing, saving and stopping takes the screen down the way the system would, with the
        // add-card form open.
        controller.pause().saveInstanceState(state).stop()
        // A new process holds no view model for the add-card screen until a screen hands one on.
        AddCreditCardFragment::class.java.getDeclaredField("addCreditCardViewModelInterface").apply { isAccessible = true }.set(null, null)
        // A new activity built from the saved bundle recreates its fragments, and the add-card
        // form's widget must be shown.
        val restored = Robolectric.buildActivity(CreditCardManagementActivity::class.java, intent).setup(state).get()
        settle()
        assertEquals(true, restored.findViewById<View>(R.id.card_multiline_widget)?.isShown)
    }
}
