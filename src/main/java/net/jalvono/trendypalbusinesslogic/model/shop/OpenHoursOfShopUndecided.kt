/*
 * Open-hours variant whose start and end are SealedUndecidedDate values, each defaulting to
 * UndecidedDate.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

class OpenHoursOfShopUndecided(var start: SealedUndecidedDate = UndecidedDate(), var end: SealedUndecidedDate = UndecidedDate(), val comment: String = "") : SealedOpenHours()
