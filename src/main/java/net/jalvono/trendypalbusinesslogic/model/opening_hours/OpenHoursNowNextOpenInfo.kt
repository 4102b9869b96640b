/*
 * Bundles current state, next-open date and a state-change flag defaulting to true.
 */
package net.jalvono.trendypalbusinesslogic.model.opening_hours

import java.util.Date

data class OpenHoursNowNextOpenInfo(
        val nowState : Int,
        val nextOpenState : Date,
        val willStateChange : Boolean = true
)
