/*
 * Like SendToStripe, but it adds mapName and has no double flag.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

import java.util.ArrayList

class SendToStripeAsJson(
    val mapName: String,
    val fieldToSend: String,
    val fieldForResponse: ArrayList<String>,
) : SendTo()
