/*
 * Models a single-field form item and validates it, returning FieldsValid or FieldsNotValid with
 * either a custom or a generated message. The field is first checked for emptiness. Then, when
 * isExactCharacters is set, its length is checked after removeSpaces() is applied.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsNotValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FormFieldsResponse
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendTo
import net.jalvono.trendypalbusinesslogic.utils.removeSpaces

class FormItem(
    override var headline: String,
    override var field: String = "",
    override var isOnlyNumbersInput: Boolean = false,
    override val itemSendTo: SendTo,
    override var isItemHighlighted: Boolean = false,
    override var notValidErrorMsg: String = "",
    override var notExactCharactersErrorMsg: String = "",
) : AbstractFormItem(headline, itemSendTo = itemSendTo), ExactCharactersInterface {

    override fun getSendTo(): SendTo = itemSendTo

    override fun checkValidly(): FormFieldsResponse {
        if (field.isEmpty()) {
            // Only an empty string fails here, so a field made only of spaces passes this check
            // and is left to the length rule.
            return if (notValidErrorMsg.isNotBlank()) FieldsNotValid(
                notValidErrorMsg
            )
            else FieldsNotValid("$headline cannot be empty")
        }
        // The length is taken from field.removeSpaces(), not from the raw text, and must equal
        // numberOfExactCharacters exactly. A blank notExactCharactersErrorMsg falls back to the
        // generated text.
        if (isExactCharacters && field.removeSpaces().length != numberOfExactCharacters) {
            return if (notExactCharactersErrorMsg.isNotBlank()) FieldsNotValid(
                notExactCharactersErrorMsg
            )
            else FieldsNotValid("$headline needs to be at length $numberOfExactCharacters")
        }
        return FieldsValid()
    }
}
