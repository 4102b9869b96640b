/*
 * Open-hours entry of start time, end time and comment, with both times defaulting to construction
 * time.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

import com.google.firebase.firestore.ServerTimestamp
import net.jalvono.trendypalbusinesslogic.utils.toTimeFormat
import java.util.Date

data class OpenHoursOfShop(@ServerTimestamp var start: Date = Date(), @ServerTimestamp var end: Date = Date(), val comment: String = "") :
    SealedOpenHours() {
    /**
     * @return - Description of opening hours.
     */
    override fun toString(): String {
        // An empty comment still leaves a trailing space.
        return "${start.toTimeFormat()} - ${end.toTimeFormat()} $comment"
    }
}
