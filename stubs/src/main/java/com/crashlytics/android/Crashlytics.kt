// Stand-in for Crashlytics (crash reporting service, not served here): logs what it is given.
package com.crashlytics.android

import android.util.Log

object Crashlytics {
    @JvmStatic
    fun logException(throwable: Throwable?) {
        Log.e("Crashlytics", "logged exception", throwable)
    }
}
