package net.jalvono.trendypalbusinesslogic.repository.shared_prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Every method opens the same preferences file, named after the app's package and private to it,
 * so a listener registered here sees every write made through this class.
 */
class SharedPrefs : SharedPrefsInterface{
    override fun stopListenToSmsCodeChanges(listener: SharedPreferences.OnSharedPreferenceChangeListener, ctx: Context) {
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
            .unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The listener fires for changes to any key in that file, so it must check the key itself.
     * Unregister the same instance with stopListenToSmsCodeChanges.
     */
    override fun listenToSmsCodeChanges(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
        ctx: Context
    ) {
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(listener)
    }

    //stores a string value under the given key
    override fun setString(value: String, key: String, ctx: Context) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).edit()
            .putString(key, value).apply()
    }

    //reads a string value, falling back to the given default
    override fun getValueString(valueToCheck: String, valueToCheckDefaultValue: String, ctx: Context): String {
        return ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
            .getString(valueToCheck, valueToCheckDefaultValue) ?: valueToCheckDefaultValue
    }

    //check the boolean value if it is true or false based on what we want (it must be passed as a parameter)
    //i.e: if it has been set before or not.
    override fun checkValueBoolean(valueToCheck: String, valueToCheckDefaultValue: Boolean, ctx: Context): Boolean {
        return ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE)
            .getBoolean(valueToCheck, valueToCheckDefaultValue)
    }

    //set value of a boolean in shared preferences (i.e: set a value to true so we can check it later)
    override fun setBooleanValue(str: String, b: Boolean, ctx: Context) {
        ctx.getSharedPreferences(ctx.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean(str, b).apply()
    }
}
