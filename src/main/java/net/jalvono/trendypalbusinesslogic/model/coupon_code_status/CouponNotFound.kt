/*
 * Status returned when a coupon code is not found.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class CouponNotFound : CouponCodeStatus()
