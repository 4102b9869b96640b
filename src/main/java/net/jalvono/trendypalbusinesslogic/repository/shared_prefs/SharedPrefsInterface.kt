/*
 * Declares the preference operations the repository offers: registering and removing a
 * shared-preferences change listener, and storing or reading string and boolean values by key,
 * with every call taking the Context it needs.
 */
package net.jalvono.trendypalbusinesslogic.repository.shared_prefs

import android.content.Context
import android.content.SharedPreferences

interface SharedPrefsInterface {
    fun stopListenToSmsCodeChanges(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context)
    fun listenToSmsCodeChanges( listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context)
    fun setString(value: String, key: String, ctx: Context)
    fun getValueString(valueToCheck: String, valueToCheckDefaultValue: String, ctx: Context): String
    fun checkValueBoolean(valueToCheck: String, valueToCheckDefaultValue: Boolean, ctx: Context): Boolean
    fun setBooleanValue(valueToSet: String, b: Boolean, ctx: Context)

}
