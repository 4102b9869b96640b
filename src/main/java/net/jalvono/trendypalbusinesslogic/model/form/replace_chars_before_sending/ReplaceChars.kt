/*
 * A ReplaceCharsBeforeSending case holding one character pair, charBefore and charAfter.
 */
package net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending

class ReplaceChars(
    val charBefore: Char,
    val charAfter: Char,
) : ReplaceCharsBeforeSending() {
}
