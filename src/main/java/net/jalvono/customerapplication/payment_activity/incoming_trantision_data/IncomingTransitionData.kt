/*
 * Sealed base for incoming transition states, so a when over its subtypes can be exhaustive.
 */
package net.jalvono.customerapplication.payment_activity.incoming_trantision_data

sealed class IncomingTransitionData {

}
