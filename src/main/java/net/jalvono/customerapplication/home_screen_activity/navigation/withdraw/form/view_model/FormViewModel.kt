/*
 * Drives a multi-page payout details form. A chosen country code is either rejected or turned into
 * a fixed two-page list of items, which is wrapped in a Form that shares this view model's page
 * items, headline, page number and stage-code LiveData. The view writes field text back by item
 * index, moves between pages with the back and next handlers, and finally calls submitForm. That
 * merges general parameters from the repository with the form's own and sends them; the reply sets
 * the user message and the stage code. The stage code starts at 0, becomes 1 once a form is set
 * and 3 when the flow ends.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.model.form.Form
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsNotValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormIsValid
import net.jalvono.trendypalbusinesslogic.model.form.form_server_response.FormNotValid
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.DoubleItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithAction
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripe
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripeDoubleFields
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.utils.getIPAddress
import net.jalvono.trendypalbusinesslogic.utils.stripeSupportedCountriesArray

import java.util.GregorianCalendar

class FormViewModel(private val repository: RepositoryInterface) : ViewModel(), FormViewModelInterface {

    /**
     * True from the start of submitForm until the repository callback delivers a reply.
     */
    private val isToShowSpinnerData = MutableLiveData<Boolean>()

    /**
     * Written here and also by the Form, which receives this same object in setForm.
     */
    private var liveFormStageCode = MutableLiveData<Int>()
    private var liveUserMessage = MutableLiveData<String>()
    private var currentLiveForm = MutableLiveData<Form>()

    /**
     * Items of the page now shown, filled by the Form. The setters below index into it, so a page
     * must already be set and the index must point at an item of the cast type, or the assertion
     * or cast throws.
     */
    override val liveFormPageItems = MutableLiveData<ArrayList<AbstractFormItem>>()
    override val liveFormPageHeadline = MutableLiveData<String>()
    private val liveFormPageNumberData = MutableLiveData<Int>()

    /**
     * Set only in the valid-reply branch of submitForm and read by processWasFinished.
     */
    private var isProcessWasSuccess = false

    /**
     * Stays empty until the repository callback in init delivers the id; submitForm sends whatever
     * value is here at that moment.
     */
    private var currentCustomerId = ""

    override val isToShowSpinner: LiveData<Boolean> get() = isToShowSpinnerData

    override fun processWasFinished() {
        // The exit event is logged only when no send has succeeded, for example after a rejected
        // country or a server field error.
        if (!isProcessWasSuccess) {
            FirebaseAnalytics.getInstance(MyApp.instance).logEvent("exit_on_payout_details", Bundle().apply {
                putString("bank_account_info", "bank_account_info")
            })
        }
    }

    override fun saveUserDob(cal: GregorianCalendar) {
        // The completion callback is empty, so the outcome of the update is not observed here.
        repository.updateUserDob(cal) {  }
    }

    init {
        // Stage 0 holds until a country is chosen.
        liveFormStageCode.value = 0
        repository.getUserExpansionId {
            currentCustomerId = it
        }
    }

    // Changing the country either rejects it or loads the matching form
    var currentCountryCode: String by Delegates.observable("") { _, _, newValue ->
        if (!stripeSupportedCountriesArray.contains(newValue)) {
            liveUserMessage.value = "Country is not supported"
            liveFormStageCode.value = 3
        } else {
            // The observable callback runs after the value is stored and on every assignment, so
            // setting the same code again rebuilds the form.
            getFormArray(newValue) { setForm(it) }
        }
    }
        /**
         * Outside code changes the country only through setCountryCode.
         */
        private set

    /**
     * Any earlier Form is replaced. The stage moves to 1 only after the new Form holds the shared
     * LiveData objects.
     */
    internal fun setForm(formArray: ArrayList<Pair<String, ArrayList<AbstractFormItem>>>) {
        currentLiveForm.value =
            Form(
                formArray,
                liveFormStageCode,
                liveFormPageItems,
                liveFormPageHeadline,
                liveFormPageNumberData
            )
        liveFormStageCode.value = 1
    }

    internal fun getFormArray(
        countryCode: String,
        setFormFunction: (ArrayList<Pair<String, ArrayList<AbstractFormItem>>>) -> Unit
    ) {
        setFormArray {
            setFormFunction(it)
        }
    }

    /**
     * The pages are built synchronously and handed to the callback as headline and item pairs, in
     * page order.
     */
    private fun setFormArray(function: (ArrayList<Pair<String, ArrayList<AbstractFormItem>>>) -> Unit) {
        val arr = ArrayList<Pair<String, ArrayList<AbstractFormItem>>>()
        val pageOneItems: ArrayList<AbstractFormItem> =
            ArrayList()
        // Two inputs in one item, each with its own key and its own target parameter list.
        pageOneItems.add(
            DoubleItem(
                0,
                "Account holder name",
                secondHeadline = "Surname",
                itemSendTo = SendToStripeDoubleFields(
                    "name_first",
                    arrayListOf("legal_entity[first_name]"),
                    "name_last",
                    arrayListOf("legal_entity[last_name]")
                )
            )
        )

        pageOneItems.add(
            FormItem(
                headline = "Routing number",
                isOnlyNumbersInput = true,
                itemSendTo = SendToStripe("routing_number", arrayListOf("external_account[routing_number]")),
                field = ""
            ).also {
                // Accepts exactly 9 characters, digits only.
                it.setExactCharacters(true, 9)
            }
        )

        // Unlike the name item, this one has a single key and target for both of its inputs.
        pageOneItems.add(
            DoubleItem(
                1,
                "Account number",
                secondHeadline = "Confirm account number",
                itemSendTo = SendToStripe(
                    "account_number",
                    arrayListOf("external_account[account_number]")
                )
            )
        )

        arr.add(Pair("Bank Account Info", pageOneItems))


        val pageTwoItems: ArrayList<AbstractFormItem> =
            ArrayList()


        // The date picker result maps to three parameters: year, month and day.
        val item = FormItemWithAction(
            headline = "Birthday",
            action = "date_picker",
            itemSendTo = SendToStripe(
                    "dob", arrayListOf(
                    "legal_entity[dob][year]",
                    "legal_entity[dob][month]",
                    "legal_entity[dob][day]"
                )
            )
        )
        pageTwoItems.add(item)

        pageTwoItems.add(
            FormItem(
                headline = "SSN Last 4 digits",
                isOnlyNumbersInput = true,
                itemSendTo = SendToStripe("personal_id_number", arrayListOf("legal_entity[ssn_last_4]")),
                field = ""
            ).also {
                // Accepts exactly 4 digits.
                it.setExactCharacters(true, 4)
            }
        )

        arr.add(Pair("Your Details", pageTwoItems))

        function(arr)
    }

    override val userMessage: LiveData<String>
        get() = liveUserMessage

    override val liveFormPageNumber: LiveData<Int>
        get() = liveFormPageNumberData

    override val liveForm: LiveData<Form>
        get() = currentLiveForm

    override val formStageCode: LiveData<Int>
        get() = liveFormStageCode

    override fun setCountryCode(code: String) {
        // Assigns through the observable delegate, so the support check and the form load both
        // run.
        currentCountryCode = code
    }

    override fun closeCountryPicker() {
        liveFormStageCode.value = 3
    }

    /**
     * Changes the item object in place; the LiveData is not reassigned, so its observers are not
     * notified.
     */
    override fun setDoubleFormItemFirstField(toString: String, index: Int) {
        (liveFormPageItems.value!![index] as DoubleItem).firstField = toString
    }

    override fun setDoubleFormItemSecondField(toString: String, index: Int) {
        (liveFormPageItems.value!![index] as DoubleItem).secondField = toString
    }

    override fun setRegularFormItemField(toString: String, index: Int) {
        (liveFormPageItems.value!![index] as FormItem).field = toString
    }

    override fun backFromAcceptForm() {
        liveFormStageCode.value = 1
    }

    /*Form actions*/
    override fun fillFormBackBtnWasPressed() {
        // Throws if called before setForm has created a Form.
        currentLiveForm.value!!.previousPage()
    }

    override fun fillFormNextBtnWasPressed() {
        // A failed page check shows its message, keeps the user on the same page and shows the
        // failing item highlighted.
        when (val response = currentLiveForm.value!!.checkCurrentPage()) {
            is FieldsValid -> currentLiveForm.value!!.nextPage()
            is FieldsNotValid -> {
                liveUserMessage.value = response.s
                // first expects at least one item on the page to fail its own check, and it
                // highlights only the first such item.
                liveFormPageItems.value?.first { it.checkValidly() is FieldsNotValid }?.setHighlighted(true)
                // Reassigning the same list makes LiveData notify observers, so the highlight is
                // redrawn.
                liveFormPageItems.value = liveFormPageItems.value
            }
        }
    }

    override fun submitForm() {
        isToShowSpinnerData.value = true
        GlobalScope.launch(Dispatchers.Default) {
            // Launched on a background dispatcher; the steps below do not wait for it.
            currentLiveForm.value!!.activateDbFields()
        }
        val apiParams = HashMap<String, Any>()
        // Both parameter maps are built concurrently and runBlocking waits for both. The form
        // entries are added second, so on a duplicate key they replace the general ones.
        val apiGeneralParams = GlobalScope.async {
            repository.getApiParamMapForCreditCardCompany(
                currentCountryCode,
                currentCustomerId,
                getIPAddress()
            )
        }
        val formItemsParams = GlobalScope.async { currentLiveForm.value!!.getApiParams() }
        runBlocking {
            apiParams.putAll(apiGeneralParams.await())
            apiParams.putAll(formItemsParams.await())

            repository.sendUserWithdrawDetails(
                apiParams, {
                    // The spinner is cleared for any reply; a reply of neither type changes
                    // nothing else.
                    isToShowSpinnerData.value = false
                    if (it is FormIsValid) {
                        FirebaseAnalytics.getInstance(MyApp.instance).logEvent("add_payout_method_end", Bundle())
                        liveUserMessage.value = MyApp.instance.resources.getString(R.string.payout_method_has_been_set)
                        // Success ends the flow at stage 3 and sets the flag, so
                        // processWasFinished logs no exit event.
                        liveFormStageCode.value = 3
                        isProcessWasSuccess = true
                    } else if (it is FormNotValid) {
                        liveUserMessage.value = it.messageToShowUser
                        // Back to stage 1, so the form is shown again with the server's message.
                        liveFormStageCode.value = 1
                        try {
                            // Any exception from jumping to the reported field is logged to
                            // Crashlytics and printed instead of propagating.
                            currentLiveForm.value!!.jumpToField(it.field)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            e.printStackTrace()
                        }
                    }
                }, currentCountryCode
            )
        }
    }
}
