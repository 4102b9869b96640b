/*
 * Tapping text that carries this span invokes the callback at position index in paramArr, so index
 * must lie within that list.
 */
package net.jalvono.customerapplication.strings_factory

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View

class StringsFactoryClickableSpan internal constructor(val index: Int, val spannableStr: SpannableStringBuilder, val paramArr : ArrayList<Pair<Any,()->Any>>) : ClickableSpan() {
    override fun onClick(widget: View) {
        paramArr[index].second.invoke()
    }
}
