/*
 * Sealed base of deep-link click outcomes, so `when` checks over it can be exhaustive.
 */
package net.jalvono.trendypalbusinesslogic.model.referral_click_response

sealed class DeepLinkClickResponse
