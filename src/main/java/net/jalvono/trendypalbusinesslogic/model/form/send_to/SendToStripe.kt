/*
 * Single-field send target with a list of response field names; sendFieldAsDouble defaults to
 * false.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

import java.util.ArrayList

class SendToStripe(
    val fieldToSend: String,
    val fieldForResponse: ArrayList<String>,
    val sendFieldAsDouble: Boolean = false,
) : SendTo() {
}
