/*
 * Two-field variant of SendToStripeAsJson: the fields share one mapName, and each field keeps its
 * own response list.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

import java.util.ArrayList

class SendToStripeAsJsonDoubleFields(
    val mapName: String,
    val fieldToSendFirst: String,
    val fieldForResponseFirst: ArrayList<String>,
    val fieldToSendSecond: String,
    val fieldForResponseSecond: ArrayList<String>,
) : SendTo()
