package net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern

import java.util.ArrayList

// for cases where a string has to be put between groups of characters, for example (**)(**)
class StrBetweenCustomInputPattern(
    val strToPutBetween: String,
    val patternArr: ArrayList<Int>
) : CustomInputPattern() {
}
