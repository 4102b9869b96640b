/*
 * Models a form item with two text fields and validates them as a pair, returning FieldsValid or a
 * FieldsNotValid that carries a message. The checks run in order: first field empty, then second
 * field empty, then a rule chosen by orientation. Orientation 1 compares the two fields ignoring
 * case, and any other orientation enforces an exact length when isExactCharacters is set. A custom
 * message in a *Msg or fieldsNotIdentical property replaces the generated text only when it is not
 * blank. setExactCharacters must run before checkValidly for the length rule to apply, because
 * isExactCharacters starts false.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsNotValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FormFieldsResponse
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendTo

/**
 * firstHeadline is passed to AbstractFormItem as the item's headline, while secondHeadline is only
 * used inside the generated error messages.
 */
class DoubleItem(
    var itemOrientation: Int,
    var firstHeadline: String,
    var firstField: String = "",
    var fieldsNotIdentical: String = "",
    var firstFieldNotValidMsg: String = "",
    var firstFieldNotExactCharactersErrorMsg: String = "",
    var secondHeadline: String,
    var secondField: String = "",
    var secondFieldNotValidMsg: String = "",
    var secondFieldNotExactCharactersErrorMsg: String = "",
    override var isOnlyNumbersInput: Boolean = false,
    override val itemSendTo: SendTo,
    override var isItemHighlighted: Boolean = false,
) : AbstractFormItem(
    firstHeadline, itemSendTo = itemSendTo
), DoubleItemInterface, ExactCharactersInterface {

    /**
     * Off by default, so checkValidly skips the length rule until setExactCharacters turns it on.
     */
    override var isExactCharacters = false

    /**
     * The length both fields must have when isExactCharacters is true and orientation is not 1.
     */
    override var numberOfExactCharacters = 1

    override val orientation: Int
        get() = itemOrientation

    override fun getSendTo() = itemSendTo

    override fun getHighlighted() = isItemHighlighted

    override fun setHighlighted(highlighted: Boolean) {
        isItemHighlighted = highlighted
    }

    override fun checkValidly(): FormFieldsResponse {
        if (firstField.isEmpty()) {
            // Unlike the second field, the first has no custom empty message, so this error is
            // built from firstHeadline.
            return FieldsNotValid("$firstHeadline cannot be empty")
        }
        if (secondField.isEmpty()) {
            if (secondFieldNotValidMsg.isNotBlank()) {
                return FieldsNotValid(secondFieldNotValidMsg)
            }
            return FieldsNotValid("$secondHeadline cannot be empty")
        }
        // Orientation 1: the two fields are compared with each other
        if (itemOrientation == 1) {
            // These 2 fields should match on each other
            if (!firstField.equals(secondField, true)) {
                // equals with ignoreCase = true lets "Abc" and "aBC" pass, while "abc" against
                // "abd" returns fieldsNotIdentical, or the generated mismatch text when that is
                // blank.
                return if (fieldsNotIdentical.isNotBlank()) FieldsNotValid(fieldsNotIdentical)
                else FieldsNotValid("$firstHeadline does not match $secondHeadline")
            }
        } else {
            // These fields need to have the exact number of characters, when that is required
            if (isExactCharacters && firstField.length != numberOfExactCharacters) {
                // With numberOfExactCharacters = 4, a first field of "123" fails here before the
                // second field's length is checked, so only one length error is reported at a
                // time.
                return if (firstFieldNotExactCharactersErrorMsg.isNotBlank()) FieldsNotValid(firstFieldNotExactCharactersErrorMsg)
                else FieldsNotValid("$firstHeadline needs to be at length $numberOfExactCharacters")
            } else if (isExactCharacters && secondField.length != numberOfExactCharacters) {
                return if (secondFieldNotExactCharactersErrorMsg.isNotBlank()) FieldsNotValid(secondFieldNotExactCharactersErrorMsg)
                else FieldsNotValid("$secondHeadline needs to be at length $numberOfExactCharacters")
            } else if (secondField.isEmpty()) {
                if (secondFieldNotValidMsg.isNotBlank()) {
                    return FieldsNotValid(secondFieldNotValidMsg)
                }
                return FieldsNotValid("$secondHeadline cannot be empty")
            }

            if (itemOrientation == 1) {
                // These 2 fields should match on each other
                if (!firstField.equals(secondField, true)) {
                    return if (fieldsNotIdentical.isNotBlank()) FieldsNotValid(
                        fieldsNotIdentical
                    )
                    else FieldsNotValid("$firstHeadline does not match $secondHeadline")
                }
            } else {
                // These fields need to have the exact number of characters, when that is required
                if (isExactCharacters && firstField.length != numberOfExactCharacters) {
                    return if (firstFieldNotExactCharactersErrorMsg.isNotBlank()) FieldsNotValid(
                        firstFieldNotExactCharactersErrorMsg
                    )
                    else FieldsNotValid("$firstHeadline needs to be at length $numberOfExactCharacters")
                } else if (isExactCharacters && secondField.length != numberOfExactCharacters) {
                    return if (secondFieldNotExactCharactersErrorMsg.isNotBlank()) FieldsNotValid(
                        firstFieldNotExactCharactersErrorMsg
                    )
                    else FieldsNotValid("$secondHeadline needs to be at length $numberOfExactCharacters")
                }
            }
        }

        // Reached once every check that applies has passed; with an orientation other than 1 and
        // isExactCharacters false, any two non-empty values are valid.
        return FieldsValid()
    }

    /**
     * Both values are set together with no range check, so when orientation is not 1, a count of 0
     * or a negative count makes every non-empty field fail the length rule.
     */
    override fun setExactCharacters(isExactCharacters: Boolean, numberOfExactCharacters: Int) {
        this.isExactCharacters = isExactCharacters
        this.numberOfExactCharacters = numberOfExactCharacters
    }
}
