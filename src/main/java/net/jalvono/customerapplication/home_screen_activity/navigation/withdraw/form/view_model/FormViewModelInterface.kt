/*
 * Declares what the withdraw form's fragments see of the form view model. They observe read-only
 * LiveData for user messages, spinner visibility, the form, its stage and the current page's
 * headline, number and items. They call back in to push field edits, page moves, submission steps,
 * a date of birth and a chosen country code.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model

import androidx.lifecycle.LiveData

import java.util.ArrayList
import java.util.GregorianCalendar

import net.jalvono.trendypalbusinesslogic.model.form.Form
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem

interface FormViewModelInterface {

    //Live Data

    val userMessage: LiveData<String>
    val isToShowSpinner: LiveData<Boolean>
    val liveForm: LiveData<Form>
    val formStageCode: LiveData<Int>
    val liveFormPageHeadline: LiveData<String>
    val liveFormPageNumber: LiveData<Int>
    val liveFormPageItems: LiveData<ArrayList<AbstractFormItem>>


    //View Model Communication

    //-Form Items

    fun setRegularFormItemField(toString: String, index: Int)

    /**
     * The two-field variants pass the text and index like setRegularFormItemField, but target the
     * first or second field of a double item.
     */
    fun setDoubleFormItemFirstField(toString: String, index: Int)

    fun setDoubleFormItemSecondField(toString: String, index: Int)

    //-Form Navigation

    fun fillFormBackBtnWasPressed()
    fun fillFormNextBtnWasPressed()


    //-Form Submission

    fun submitForm()
    fun backFromAcceptForm()
    fun processWasFinished()
    fun closeCountryPicker()
    fun saveUserDob(cal: GregorianCalendar)

    /**
     * CountryPickerFragment calls this with the code the picker reports.
     */
    fun setCountryCode(code: String)
}
