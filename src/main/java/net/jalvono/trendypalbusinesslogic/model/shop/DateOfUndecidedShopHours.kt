/*
 * SealedUndecidedDate subtype wrapping a concrete date, which defaults to the moment of
 * construction.
 */
package net.jalvono.trendypalbusinesslogic.model.shop

import java.util.Date

class DateOfUndecidedShopHours(val date: Date = Date()) : SealedUndecidedDate()
