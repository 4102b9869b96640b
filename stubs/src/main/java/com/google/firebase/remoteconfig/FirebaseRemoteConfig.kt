// Stand-in for Firebase Remote Config (settings service, not served here): the defaults the app sets, each overridden
// by the system property `remoteconfig.<key>` when that is set.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.mainLooperTask

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private var fetchedNotActivated = false

    fun setDefaults(defaults: Map<String, Any>) {
        this.defaults.putAll(defaults)
    }

    fun getString(key: String): String = System.getProperty("remoteconfig.$key") ?: defaults[key]?.toString() ?: ""

    /** The values are the system properties, read afresh by getString, so a fetch has nothing to wait for. */
    fun fetch(@Suppress("UNUSED_PARAMETER") cacheExpirationSeconds: Long): Task<Void> = mainLooperTask {
        fetchedNotActivated = true
        null
    }

    /** True when a fetch completed since the last activation. */
    fun activateFetched(): Boolean = fetchedNotActivated.also { fetchedNotActivated = false }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
