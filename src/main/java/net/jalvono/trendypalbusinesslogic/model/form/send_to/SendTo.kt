/*
 * Sealed root of the send targets, so a when over them can be exhaustive.
 */
package net.jalvono.trendypalbusinesslogic.model.form.send_to

sealed class SendTo {
}
