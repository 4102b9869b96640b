/*
 * Status marking a coupon code as canceled; it carries no data.
 */
package net.jalvono.trendypalbusinesslogic.model.coupon_code_status

class CouponCanceled : CouponCodeStatus()
