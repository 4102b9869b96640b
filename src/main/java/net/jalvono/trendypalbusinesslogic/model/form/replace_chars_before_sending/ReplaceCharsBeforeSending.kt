/*
 * Sealed, so a when over its subclasses can be exhaustive without an else.
 */
package net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending

sealed class ReplaceCharsBeforeSending {
}
