/*
 * A form item that adds an explanation text and a click callback to the usual headline, field
 * value and input flags. Only headline and itemSendTo go to the AbstractFormItem constructor; the
 * other overridden properties take their values here, with defaults for the input pattern and
 * character replacement.
 */
package net.jalvono.trendypalbusinesslogic.model.form.item

import net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern.CustomInputPattern
import net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern.DefaultCustomInputPattern
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.DontReplaceChars
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.ReplaceCharsBeforeSending
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendTo

/**
 * explanationTextOnClick takes no arguments, so it must capture whatever state it needs itself.
 */
class FormItemWithExplanation(
    override var headline: String,
    override var field: String = "",
    override var isOnlyNumbersInput: Boolean = false,
    override val itemSendTo: SendTo,
    override var isItemHighlighted: Boolean = false,
    val explanationText: String,
    val explanationTextOnClick: () -> Unit,
    override val customInputPattern: CustomInputPattern = DefaultCustomInputPattern(),
    override val replaceCharsBeforeSending: ReplaceCharsBeforeSending = DontReplaceChars(),
) : AbstractFormItem(headline, itemSendTo = itemSendTo) {

}
