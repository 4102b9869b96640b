/*
 * Gson exclusion strategy that drops any field whose name contains created, lastUpdated, start or
 * end; matching is by substring, so a name such as endDate is skipped too, and no whole class is
 * ever excluded.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class CompletionGsonExclusionStrategy: ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes) = when {
        f.name.contains("created") -> true
        f.name.contains("lastUpdated") -> true
        f.name.contains("start") -> true
        f.name.contains("end") -> true
        else -> false
    }

    override fun shouldSkipClass(clazz: Class<*>) = false
}
