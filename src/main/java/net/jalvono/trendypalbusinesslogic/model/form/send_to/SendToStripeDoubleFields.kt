/*
 * Two-field variant of SendToStripe without the double flag; each field keeps its own response
 * list.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

import java.util.ArrayList

class SendToStripeDoubleFields(
    val fieldToSendFirst: String,
    val fieldForResponseFirst: ArrayList<String>,
    val fieldToSendSecond: String,
    val fieldForResponseSecond: ArrayList<String>,
) : SendTo() {
}
