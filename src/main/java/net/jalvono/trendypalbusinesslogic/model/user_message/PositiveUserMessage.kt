/*
 * Wraps a text as a positive UserMessage; positiveMessage and message hold the same string.
 */
package net.jalvono.trendypalbusinesslogic.model.user_message

class PositiveUserMessage(val positiveMessage:String):UserMessage(positiveMessage)
