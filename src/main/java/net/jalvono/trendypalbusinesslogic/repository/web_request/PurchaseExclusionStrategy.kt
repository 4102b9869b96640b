/*
 * Gson strategy that drops each field whose name contains created, lastUpdated, start or end,
 * leaving them at defaults when purchases are deserialized.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class PurchaseExclusionStrategy: ExclusionStrategy {

    override fun shouldSkipField(f: FieldAttributes): Boolean {
        // Matching is by substring, so names like "weekend" are skipped too.
        return f.name.contains("created")
                || f.name.contains("lastUpdated")
                || f.name.contains("start")
                || f.name.contains("end")
    }

    override fun shouldSkipClass(aClass: Class<*>): Boolean {
        return false
    }

}
