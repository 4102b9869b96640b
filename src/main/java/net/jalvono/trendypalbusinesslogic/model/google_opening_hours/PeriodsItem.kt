/*
 * Pairs one Close with one Open, and neither has a default.
 */
package net.jalvono.trendypalbusinesslogic.model.google_opening_hours

data class PeriodsItem(val close: Close, val open: Open)
