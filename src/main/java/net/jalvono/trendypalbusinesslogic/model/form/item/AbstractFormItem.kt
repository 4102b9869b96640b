package net.jalvono.trendypalbusinesslogic.model.form.item

import net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern.CustomInputPattern
import net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern.DefaultCustomInputPattern
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsNotValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FormFieldsResponse
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.DontReplaceChars
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.ReplaceCharsBeforeSending
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendTo
import net.jalvono.trendypalbusinesslogic.utils.removeSpaces

/**
 * A single form field and its validation rules; checkValidly reports only the first rule that
 * fails.
 */
abstract class AbstractFormItem (
    // headline is what gets displayed as user text
    open var headline: String,
    // field is what gets saved into
    // default is empty, but there are cases for that ;)
    open var field: String = "",
    // so we know which keyboard to show
    open var isOnlyNumbersInput: Boolean = false,
    // SendTo has no default, because we always want to make sure it gets set
    open val itemSendTo: SendTo,
    // a var to know if the form item is highlighted and connect it to the EditText
    open var isItemHighlighted: Boolean = false,
    // sets very specific pattern to restrict user input
    open val customInputPattern: CustomInputPattern = DefaultCustomInputPattern(),
    // sets a value to replace values before sending the values to API
    open val replaceCharsBeforeSending: ReplaceCharsBeforeSending = DontReplaceChars(),
    // sets a custom error message for when the user does not have anything put in the field
    open val notValidErrorMsg : String = "",
    // sets a custom error message for when the user did not put the exact exactCharacters in the field
    open val notExactCharactersErrorMsg : String = ""
) : ExactCharactersInterface {

    // error code of the item, 0 by default
    var errorCode: Int = 0

    open fun getSendTo(): SendTo {
        return this.itemSendTo
    }

    // set's the is highlighted to true or false
    // used when: an error autofocuses on a field and the field should be highlighted
    // then the CardViews could highlight the field and on click of another field, then again not

    open fun setHighlighted(bool: Boolean) {
        this.isItemHighlighted = bool
    }

    /**
     * Open wrappers around isItemHighlighted, so subclasses can change how highlighting is read or
     * set.
     */
    open fun getHighlighted(): Boolean {
        return isItemHighlighted
    }

    // this means, that the user can define that on this field, there must be field exactly the exact amount
    // of characters
    open var isExactCharacters: Boolean = false

    // this is how much characters should be on the EditText
    // the user can define how much characters
    open var numberOfExactCharacters: Int = 1 // so, it's never 0

    // this function is used to check if the form is actually valid
    open fun checkValidly(): FormFieldsResponse {
        // our fields cannot be empty from the view
        if (field.isEmpty()) {
            // by default, the message is {headline} cannot be empty
            val msgToShow: String = when {
                // isBlank, not isEmpty, so a whitespace-only custom message also falls back to
                // this default.
                notValidErrorMsg.isBlank() -> {"$headline cannot be empty"}
                else -> {notValidErrorMsg}
            }
            return FieldsNotValid( msgToShow )
        }
        // Runs only for a non-empty field, so an empty field always gets the empty message, never
        // the length one.
        if (isExactCharacters) {
            // Length is measured on removeSpaces(field), not on the raw field.
            if (field.removeSpaces().length != numberOfExactCharacters) {
                val msgToShow: String = when {
                    // E.g. headline "ZIP" with 5 exact characters gives "ZIP needs to be at length
                    // 5".
                    notExactCharactersErrorMsg.isBlank() -> {"$headline needs to be at length $numberOfExactCharacters"}
                    else -> {notExactCharactersErrorMsg}
                }
                return FieldsNotValid(msgToShow)
            }
        }
        return FieldsValid()
    }

    override fun setExactCharacters(isExactCharacters: Boolean, numberOfExactCharacters: Int) {
        this.isExactCharacters = isExactCharacters
        // Stored unchecked, so a 0 or negative value set here replaces the default of 1.
        this.numberOfExactCharacters = numberOfExactCharacters
    }

    // the type of the item, f.ex. "CITY", "STREET", ...
    // This field needs to be late init, because we don't always know what it is on the constructor
    // and then it needs to be set later
    lateinit var type: String
}
