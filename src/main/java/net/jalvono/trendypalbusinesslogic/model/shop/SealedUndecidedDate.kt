/*
 * Sealed root for DateOfUndecidedShopHours, enabling exhaustive when checks over date states.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

sealed class SealedUndecidedDate
