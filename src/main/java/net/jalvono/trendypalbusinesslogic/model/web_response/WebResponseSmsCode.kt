/*
 * Sealed base for SMS-code web responses, matched by subclass in an exhaustive when.
 */
package net.jalvono.trendypalbusinesslogic.model.web_response

sealed class WebResponseSmsCode() {
}
