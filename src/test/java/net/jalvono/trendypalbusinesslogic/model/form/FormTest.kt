/*
 * Builds the payout form from two pages of items and tests the Form that drives them.
 * checkCurrentPage validates the current page's items in order and reports the first failure as
 * FieldsNotValid. nextPage and previousPage move between pages and publish page, headline and
 * stage through the LiveData passed in. jumpToField maps a server error parameter to its item and
 * page, and getApiParams and activateDbFields send each value according to its item's send-to
 * kind. JUnit creates a new instance per test, so every test starts with empty items.
 */
package net.jalvono.trendypalbusinesslogic.model.form

import androidx.lifecycle.MutableLiveData
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.*
import net.jalvono.trendypalbusinesslogic.model.form.item.*
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.ReplaceChars
import net.jalvono.trendypalbusinesslogic.model.form.send_to.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The payout form as the withdraw screen builds it: bank page, then birthday and SSN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormTest {
    private val name = DoubleItem(0, "Account holder name", secondHeadline = "Surname", itemSendTo =
        SendToStripeDoubleFields("name_first", arrayListOf("legal_entity[first_name]"), "name_last", arrayListOf("legal_entity[last_name]")))
    /**
     * The exact-length check ignores spaces, as the routing steps below show.
     */
    private val routing = FormItem("Routing number", itemSendTo = SendToStripe("routing_number", arrayListOf("external_account[routing_number]")))
        .also { it.setExactCharacters(true, 9) }
    private val account = DoubleItem(1, "Account number", secondHeadline = "Confirm account number",
        itemSendTo = SendToStripe("account_number", arrayListOf("external_account[account_number]")))
    private val dob = FormItemWithAction("Birthday", "date_picker", itemSendTo = SendToStripe("dob", arrayListOf("legal_entity[dob][year]")))
    private val ssn = FormItem("SSN Last 4 digits", itemSendTo = SendToStripe("personal_id_number", arrayListOf("legal_entity[ssn_last_4]")))
        .also { it.setExactCharacters(true, 4) }
    /**
     * The Form reports through these; the tests never read the second LiveData passed to it.
     */
    private val stage = MutableLiveData<Int>(); private val page = MutableLiveData<Int>(); private val headline = MutableLiveData<String>()
    private fun form(vararg pages: Pair<String, List<AbstractFormItem>>) =
        Form(ArrayList(pages.map { it.first to ArrayList(it.second) }), stage, MutableLiveData(), headline, page)
    private val payout get() = form("Bank Account Info" to listOf(name, routing, account), "Your Details" to listOf(dob, ssn))
    /**
     * Null when the page is valid; otherwise the text of the first failure.
     */
    private fun Form.message() = (checkCurrentPage() as? FieldsNotValid)?.s

    @Test
    fun aPageGoesOnOnlyWhenEveryItemPasses() {
        val f = payout
        // Failures come one at a time in item order, so the empty first name is reported before
        // any later item.
        assertEquals("Account holder name cannot be empty", f.message())
        name.firstField = "Ann"
        assertEquals("Surname cannot be empty", f.message())
        name.secondField = "Lee"
        routing.field = "1100 0000"
        // "1100 0000" has 8 digits once the space is dropped, so it fails length 9; "110 000 000"
        // has 9 and passes.
        assertEquals("Routing number needs to be at length 9", f.message())
        routing.field = "110 000 000" // spaces are not counted
        account.firstField = "000123456789"; account.secondField = "000123456780"
        // Item 1 requires its two fields to match, while item 0 only requires both to be filled,
        // since differing names pass.
        assertEquals("Account number does not match Confirm account number", f.message())
        account.secondField = "000123456789"
        assertTrue(f.checkCurrentPage() is FieldsValid)
        f.nextPage()
        assertEquals(1 to "Your Details", page.value to headline.value)
        // The date item is validated through fieldToShow, the text the picker displays.
        assertEquals("Birthday needs to be set", f.message())
        dob.fieldToShow = "May 15, 1990"
        ssn.field = "1234"
        assertTrue(f.checkCurrentPage() is FieldsValid)
        f.nextPage() // past the last page: stage 2, page kept
        assertEquals(2 to 1, stage.value to page.value)
        f.previousPage(); f.previousPage() // before the first page: stage 0, page 0
        assertEquals(0 to 0, stage.value to page.value)
    }

    @Test
    fun aServerErrorHighlightsItsFieldAndOpensItsPage() {
        val f = payout
        f.jumpToField("legal_entity[ssn_last_4]")
        assertEquals(1, page.value)
        assertTrue(ssn.getHighlighted() && !routing.getHighlighted())
        // A different prefix still reaches the routing item, so the lookup does not compare the
        // whole parameter string.
        f.jumpToField("x[routing_number]")
        assertEquals(0, page.value)
        assertTrue(routing.getHighlighted())
        // A parameter that matches no item throws UnsupportedOperationException instead of being
        // ignored.
        assertTrue(runCatching { f.jumpToField("iban") }.exceptionOrNull() is UnsupportedOperationException)
    }

    @Test
    fun apiParamsCarryEachItemByItsSendToKind() {
        val saved = arrayListOf<String>()
        // The date item sends sendableItemParam, not its display text.
        name.firstField = "Ann"; name.secondField = "Lee"; account.firstField = "0001"
        ssn.field = "1234"; dob.sendableItemParam = "1990-05-15"
        // ReplaceChars turns 12,5 into 12.5, and with the third SendToStripe argument set the
        // value arrives as the Double 12.5.
        val amount = FormItemWithExplanation("Amount", "12,5", itemSendTo = SendToStripe("amount", arrayListOf(), true),
            explanationText = "", explanationTextOnClick = {}, replaceCharsBeforeSending = ReplaceChars(',', '.'))
        val city = FormItem("City", "Rome", itemSendTo = SendToStripeAsJson("address", "city", arrayListOf()))
        val zip = DoubleItem(0, "Zip", "00100", secondHeadline = "State", secondField = "RM",
            itemSendTo = SendToStripeAsJsonDoubleFields("address", "zip", arrayListOf(), "state", arrayListOf()))
        val note = FormItem("Note", "kept", itemSendTo = SendToFireStore { saved.add(it) })
        val f = form("a" to listOf(name, account, dob, ssn, amount), "b" to listOf(city, zip, note))
        // The JSON kinds that share the key address are merged into one nested map. The
        // Firestore-bound note is left out.
        assertEquals(hashMapOf("name_first" to "Ann", "name_last" to "Lee", "account_number" to "0001",
            "dob" to "1990-05-15", "personal_id_number" to "1234", "amount" to 12.5,
            "address" to hashMapOf("city" to "Rome", "zip" to "00100", "state" to "RM")), f.getApiParams())
        // Firestore items are sent only here, with each value passed to its callback.
        f.activateDbFields()
        assertEquals(listOf("kept"), saved)
    }
}
