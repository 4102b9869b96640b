// Stand-in for Firebase Instance ID (push token service, not served here): a token made once per install, kept in
// the app's SharedPreferences (in memory until FirebaseApp.initializeApp has run).
package com.google.firebase.iid

import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor() {
    private var memoryToken: String? = null

    val token: String?
        get() {
            val prefs = FirebaseApp.instance?.context?.getSharedPreferences("firebase_instance_id", 0)
            return prefs?.getString("token", null) ?: (memoryToken ?: UUID.randomUUID().toString()).also {
                memoryToken = it
                prefs?.edit()?.putString("token", it)?.apply()
            }
        }

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
