/*
 * Failed deep-link click outcome, carrying a message text meant for the user.
 */
package net.jalvono.trendypalbusinesslogic.model.referral_click_response

class DeepLinkFail(val userMessage : String) : DeepLinkClickResponse() {
}
