// Stand-in for Firebase Dynamic Links (link service, not served here): reads the link from an intent's data, builds
// links from their parts.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.mainLooperTask

class FirebaseDynamicLinks private constructor() {
    fun createDynamicLink() = DynamicLink.Builder()

    /** The intent's data as the link, or its `link` parameter when it is a dynamic link; null when there is no data. */
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> = mainLooperTask {
        intent.data?.let { data -> PendingDynamicLinkData(data.getQueryParameter("link")?.let(Uri::parse) ?: data) }
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)

class ShortDynamicLink internal constructor(val shortLink: Uri?)
