/*
 * Sealed root shared by AddOpenHours, OpenHoursOfShop and OpenHoursOfShopUndecided, enabling
 * exhaustive when checks.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

sealed class SealedOpenHours
