/*
 * Root of the coupon code outcomes; being sealed, a when over it can be exhaustive without an else
 * branch.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

sealed class CouponCodeStatus
