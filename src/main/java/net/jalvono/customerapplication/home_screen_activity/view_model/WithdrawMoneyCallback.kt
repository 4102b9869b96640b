/*
 * Handles the result of a withdrawal. It first runs a completion action and then shows the text
 * carried by the returned message. Positive and negative messages supply their text from different
 * fields.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.user_message.NegativeUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.PositiveUserMessage
import net.jalvono.trendypalbusinesslogic.model.user_message.UserMessage

class WithdrawMoneyCallback(private val function:() -> Unit, private val showMessage: (String) -> Unit):
    Function1<UserMessage, Unit> {
    override fun invoke(userMessage: UserMessage) {
        // This runs before any message check, so it runs for every message type, even one that
        // shows no text.
        function()
        if (userMessage is PositiveUserMessage) {
            showMessage(userMessage.positiveMessage)
        } else if (userMessage is NegativeUserMessage) {
            showMessage(userMessage.negativeMessage)
        }
    }
}
