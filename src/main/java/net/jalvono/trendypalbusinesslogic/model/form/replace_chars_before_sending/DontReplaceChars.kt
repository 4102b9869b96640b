/*
 * A ReplaceCharsBeforeSending case with no data; FormItemWithExplanation uses it as its default.
 */
package net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending

class DontReplaceChars : ReplaceCharsBeforeSending() {
}
