// Stand-in for Firebase Dynamic Links (link service, not served here): a link built from its parts,
// https://<domain>/?link=...&apn=...&ibi=...&isi=...&st=...&sd=...&si=...&efr=...
package com.google.firebase.dynamiclinks

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.mainLooperTask

class DynamicLink private constructor() {
    /** Each parameters object is the query parameters it adds to the link. */
    open class Parameters internal constructor(internal val query: Map<String, String>)

    class Builder internal constructor() {
        private var domain: String? = null
        private val query = LinkedHashMap<String, String>()

        fun setLink(link: Uri) = apply { query["link"] = link.toString() }
        fun setDynamicLinkDomain(domain: String) = apply { this.domain = domain }
        fun setAndroidParameters(parameters: AndroidParameters) = apply { query += parameters.query }
        fun setIosParameters(parameters: IosParameters) = apply { query += parameters.query }
        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters) = apply { query += parameters.query }
        fun setNavigationInfoParameters(parameters: NavigationInfoParameters) = apply { query += parameters.query }

        /**
         * This stub makes no service call: its short link is the long link with every parameter in
         * the query, while Firebase returns a short path on the domain.
         */
        fun buildShortDynamicLink(): Task<ShortDynamicLink> = mainLooperTask {
            val domain = requireNotNull(domain?.takeIf { it.isNotEmpty() }) { "Missing domain" }
            require("link" in query) { "Missing link" }
            ShortDynamicLink(Uri.Builder().scheme("https").authority(domain).path("/")
                .apply { query.forEach { (k, v) -> appendQueryParameter(k, v) } }.build())
        }
    }

    class AndroidParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder(packageName: String) {
            private val query = mapOf("apn" to packageName)
            fun build() = AndroidParameters(query)
        }
    }

    class IosParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder(bundleId: String) {
            private val query = linkedMapOf("ibi" to bundleId)
            fun setAppStoreId(appStoreId: String) = apply { query["isi"] = appStoreId }
            fun build() = IosParameters(query)
        }
    }

    class SocialMetaTagParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder {
            private val query = LinkedHashMap<String, String>()
            fun setTitle(title: String) = apply { query["st"] = title }
            fun setDescription(description: String) = apply { query["sd"] = description }
            fun setImageUrl(imageUrl: Uri) = apply { query["si"] = imageUrl.toString() }
            fun build() = SocialMetaTagParameters(query)
        }
    }

    class NavigationInfoParameters internal constructor(query: Map<String, String>) : Parameters(query) {
        class Builder {
            private val query = LinkedHashMap<String, String>()
            fun setForcedRedirectEnabled(forcedRedirectEnabled: Boolean) = apply { query["efr"] = if (forcedRedirectEnabled) "1" else "0" }
            fun build() = NavigationInfoParameters(query)
        }
    }
}
