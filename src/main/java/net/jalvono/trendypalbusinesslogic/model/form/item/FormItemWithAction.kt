/*
 * Models a form item whose displayed value lives in fieldToShow and whose value for sending lives
 * in sendableItemParam, which it exposes through Actionable. Validation looks only at the
 * displayed value.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsNotValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FormFieldsResponse
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendTo

class FormItemWithAction(
    override var headline: String,
    var action: String,
    var fieldToShow: String = "",
    override val itemSendTo: SendTo,
    override var isItemHighlighted: Boolean = false,
) : AbstractFormItem(
    headline,
    itemSendTo = itemSendTo
), Actionable {

    /**
     * Starts empty, and getSendableParam returns whatever callers store here, separately from
     * fieldToShow.
     */
    var sendableItemParam = ""

    override fun getItemAction() = ""

    override fun getSendableParam() = sendableItemParam

    override fun checkValidly(): FormFieldsResponse {
        // Validity depends only on fieldToShow being non-empty; sendableItemParam is not checked,
        // so the item can pass while its sendable parameter is still empty.
        if (fieldToShow.isEmpty()) {
            return FieldsNotValid("$headline needs to be set")
        }
        return FieldsValid()
    }

    override fun getSendTo(): SendTo = itemSendTo

    override fun getHighlighted() = isItemHighlighted

    override fun setHighlighted(highlighted: Boolean) {
        isItemHighlighted = highlighted
    }
}
