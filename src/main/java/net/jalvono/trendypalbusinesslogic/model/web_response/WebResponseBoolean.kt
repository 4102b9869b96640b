/*
 * Sealed base for web call results, matched by subclass in an exhaustive when.
 */
package net.jalvono.trendypalbusinesslogic.model.web_response

sealed class WebResponseBoolean () {
}
