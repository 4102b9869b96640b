/*
 * Robolectric tests for the multi-page payout details form, launched over the home screen through
 * the Program helper. pickCountry starts the form and chooses a country. It must run first in
 * every test, because it sets form, which every other helper reads. The United States leads to a
 * bank page, then a details page, then a summary with the agreement. Each Next checks the current
 * page, toasting the reason and coloring the bad field alertRed. A submitted summary is read back
 * from the recorded billing requests and from the user record through field.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.functions.FirebaseFunctions
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.Program
import net.jalvono.customerapplication.balance_activity.Program.click
import net.jalvono.customerapplication.balance_activity.Program.field
import net.jalvono.customerapplication.balance_activity.Program.texts
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.GregorianCalendar

/** The payout details form (CustomerFormActivity) as the withdraw screen starts it, for the seed's signed-in user. */
@RunWith(RobolectricTestRunner::class)
class CustomerFormJobsTest {
    /**
     * Set only by pickCountry; any helper called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var form: CustomerFormActivity

    @After
    fun stop() = Program.stop()

    private fun pickCountry(country: String) {
        form = Program.launch(Intent(Program.start(), CustomerFormActivity::class.java)) as CustomerFormActivity
        // The country list is the first child of the picker frame.
        val list = form.findViewById<ViewGroup>(R.id.country_picker_frame).getChildAt(0) as ListView
        // Index of the first adapter item equal to the country; throws NoSuchElementException if
        // none matches.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == country }
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        // Lets the choice take effect: the bank page for a supported country, or a toast and
        // finish otherwise.
        Program.settle()
    }

    private fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)
    private fun next() = click(form.findViewById(R.id.fill_form_next_btn))
    private fun headline() = form.findViewById<TextView>(R.id.fill_form_headline).text.toString()
    /**
     * A field counts as flagged when its text color is exactly alertRed.
     */
    private fun red(id: Int) = form.findViewById<TextView>(id).currentTextColor == form.getColor(R.color.alertRed)

    /**
     * confirm defaults to account, so the two account fields match unless a test passes a
     * different value.
     */
    private fun fillBankPage(account: String = "000123456789", confirm: String = account) {
        type(R.id.form_item_double_horizontal_first_edit_text, "Ann")
        type(R.id.form_item_double_horizontal_second_edit_text, "Lee")
        type(R.id.form_item_regular_edit_text, "110000000")
        type(R.id.form_item_double_vertical_first_edit_text, account)
        type(R.id.form_item_double_vertical_second_edit_text, confirm)
    }

    /** Opens the birthday picker, checks its range (18 to 100 years back) and picks 15 May 1990. */
    private fun pickBirthday() {
        // The click goes to the row holding the birthday headline, not to the headline itself.
        click(form.findViewById<View>(R.id.form_item_with_action_headline).parent as View)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Both bounds are compared by calendar year only: year − 100 for the earliest date and
        // year − 18 for the latest.
        assertEquals(listOf(year - 100, year - 18), listOf(picker.datePicker.minDate, picker.datePicker.maxDate)
            .map { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.YEAR) })
        // Calendar months are zero-based, so 4 is May.
        picker.updateDate(1990, 4, 15)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun payoutDetailsForm() {
        pickCountry("United States")
        assertEquals("Bank Account Info", headline())
        fillBankPage()
        next()
        assertEquals("Your Details", headline())
        pickBirthday()
        // The stored dob is the picked day at 13:00 in the default time zone.
        assertEquals(GregorianCalendar(1990, 4, 15, 13, 0).time, field("userExpansion/seed-user-1", "dob"))
        // On the details page this same edit text takes the last four SSN digits.
        type(R.id.form_item_regular_edit_text, "1234")
        next()
        // The summary alternates label and value; the birthday is shown formatted from the picked
        // day at midnight.
        assertEquals(listOf("Account holder name", "Ann Lee", "Routing number", "110000000", "Account number", "000123456789",
            "Birthday", GregorianCalendar(1990, 4, 15).time.toDisplayableDate(), "SSN Last 4 digits", "1234"),
            texts(form.findViewById<View>(R.id.accept_form_content_layout)))
        val terms = form.findViewById<TextView>(R.id.accept_form_stripe_agreement).text as Spanned
        // The agreement text must carry two links.
        assertEquals(2, terms.getSpans(0, terms.length, ClickableSpan::class.java).size)
        click(form.findViewById(R.id.accept_form_next_btn))
        // The last recorded billing request, split into its function name and parameter map.
        val (name, asked) = FirebaseFunctions.billingRequests.last()
        assertEquals("createStripeCustomerConnectAccount", name)
        // Parameters are looked up by key and compared in this order.
        assertEquals(listOf("US", "seed-user-1", "Ann", "110000000", "000123456789", "1234"),
            listOf("country", "user_expansion_id", "name_first", "routing_number", "account_number", "personal_id_number").map { asked[it] })
        assertEquals("Your payout method has been set", Program.toast())
        assertTrue(form.isFinishing)
        // On success the new account id is written back to the user record.
        assertEquals("acct_seed-user-1", field("userExpansion/seed-user-1", "customer.connectedStripeId"))
    }

    @Test
    fun anotherCountryIsNotSupported() {
        // Canada is refused as soon as it is picked.
        pickCountry("Canada")
        assertEquals("Country is not supported", Program.toast())
        assertTrue(form.isFinishing)
    }

    /** Next keeps a page that fails its checks, tells why and highlights the field. */
    @Test
    fun eachPageIsCheckedOnNext() {
        pickCountry("United States")
        // On the empty bank page, the first check reported is the account holder name.
        next()
        assertEquals("Account holder name cannot be empty" to "Bank Account Info", Program.toast() to headline())
        assertTrue(red(R.id.form_item_double_horizontal_first_headline))
        // The confirmation differs only in its last digit: …780 against …789.
        fillBankPage(confirm = "000123456780")
        next()
        assertEquals("Account number does not match Confirm account number" to "Bank Account Info", Program.toast() to headline())
        // Fixing a field clears its earlier highlight, while the new error is flagged.
        assertTrue(red(R.id.form_item_double_vertical_first_edit_text) && !red(R.id.form_item_double_horizontal_first_headline))
        type(R.id.form_item_double_vertical_second_edit_text, "000123456789")
        // The first Next passes the bank page; the second fails on the details page because no
        // birthday was picked.
        next()
        next()
        assertEquals("Birthday needs to be set" to "Your Details", Program.toast() to headline())
        assertTrue(red(R.id.form_item_with_action_headline))
    }

    /** A field the service refuses brings back its page with the field highlighted and the service's message. */
    @Test
    fun aRefusedFieldIsShownAgain() {
        pickCountry("United States")
        // A three-digit account passes the form's own checks and reaches the details page; only
        // the service refuses it.
        fillBankPage(account = "123")
        next()
        pickBirthday()
        type(R.id.form_item_regular_edit_text, "1234")
        next()
        click(form.findViewById(R.id.accept_form_next_btn))
        assertEquals("The account number is not valid." to "Bank Account Info", Program.toast() to headline())
        // Both the account field and the confirm headline are flagged, the typed value is kept and
        // the form stays open.
        assertTrue(red(R.id.form_item_double_vertical_first_edit_text) && red(R.id.form_item_double_vertical_second_headline))
        assertEquals("123", form.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).text.toString())
        assertFalse(form.isFinishing)
    }
}
