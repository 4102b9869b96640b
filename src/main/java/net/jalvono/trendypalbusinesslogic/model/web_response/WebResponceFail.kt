/*
 * Failure subclass of WebResponseBoolean; it has no fields, so only its type matters.
 */
package net.jalvono.trendypalbusinesslogic.model.web_response

class WebResponceFail():WebResponseBoolean() {
}
