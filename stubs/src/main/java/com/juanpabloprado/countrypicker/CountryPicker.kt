// Stand-in for CountryPicker (com.github.juanpabloprado:countrypicker, not served here): a list of the countries
// the platform knows, by name; a tap hands the name and ISO code to the listener.
package com.juanpabloprado.countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import java.util.Locale

fun interface CountryPickerListener {
    fun onSelectCountry(name: String?, code: String?)
}

class CountryPicker : DialogFragment() {
    private var listener: CountryPickerListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ListView(inflater.context).apply {
        val countries = Locale.getISOCountries().map { Locale("", it).displayCountry to it }.sortedBy { it.first }
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, countries.map { it.first })
        setOnItemClickListener { _, _, position, _ -> listener?.onSelectCountry(countries[position].first, countries[position].second) }
    }

    companion object {
        @JvmStatic
        fun getInstance(listener: CountryPickerListener) = CountryPicker().also { it.listener = listener }
    }
}
