/*
 * Sealed base that callers can match by subclass in an exhaustive when.
 */
package net.jalvono.trendypalbusinesslogic.model.user_message

sealed class UserMessage(val message:String) {
}
