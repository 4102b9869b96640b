// Stand-in for CountryCodePicker (com.hbb20:ccp, not served here): shows the chosen country's phone code; a tap
// lists ten countries. It starts at the device's country when listed, else the first.
package com.hbb20

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.util.Locale

class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun interface OnCountryChangeListener {
        fun onCountrySelected()
    }

    private var selected = COUNTRIES.indexOfFirst { it.first == Locale.getDefault().country }.coerceAtLeast(0)
    private var listener: OnCountryChangeListener? = null

    /** The phone code, e.g. "972". */
    val selectedCountryCode get() = COUNTRIES[selected].second

    /** The ISO code, e.g. "IL". */
    val selectedCountryNameCode get() = COUNTRIES[selected].first

    init {
        show()
        setOnClickListener {
            AlertDialog.Builder(context).setItems(COUNTRIES.map { "${Locale("", it.first).displayCountry} (+${it.second})" }.toTypedArray()) { _, which ->
                selected = which
                show()
                listener?.onCountrySelected()
            }.show()
        }
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener?) {
        this.listener = listener
    }

    private fun show() {
        text = "$selectedCountryNameCode +$selectedCountryCode"
    }

    companion object {
        private val COUNTRIES = listOf("US" to "1", "IL" to "972", "GB" to "44", "CA" to "1", "DE" to "49", "FR" to "33",
            "IN" to "91", "AU" to "61", "MX" to "52", "BR" to "55")
    }
}
