package net.jalvono.trendypalbusinesslogic.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an amount of at most [maxDigitsBeforePoint] digits before the point and
 * [maxDigitsAfterPoint] after it, worth at most [maxValue]. The "," grouping of the keypad is
 * ignored, so "1,234.5" counts as 1234.5. A change that breaks a rule is dropped.
 */
class DigitsInputFilter(
    private val maxDigitsBeforePoint: Int,
    private val maxDigitsAfterPoint: Int,
    private val maxValue: Double
) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = (dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)).replace(",", "")
        val pattern = Regex("\\d{0,$maxDigitsBeforePoint}(\\.\\d{0,$maxDigitsAfterPoint})?")
        val value = result.toDoubleOrNull() ?: 0.0
        // Returning the replaced text keeps the field as it was.
        return if (!pattern.matches(result) || value > maxValue) dest.subSequence(dstart, dend) else null
    }
}
