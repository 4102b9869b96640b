/*
 * Successful deep-link click outcome, carrying the cash-back percentage as a whole number.
 */
package net.jalvono.trendypalbusinesslogic.model.referral_click_response

class DeepLinkSuccess(val cashBackPercentage : Int) : DeepLinkClickResponse() {
}
