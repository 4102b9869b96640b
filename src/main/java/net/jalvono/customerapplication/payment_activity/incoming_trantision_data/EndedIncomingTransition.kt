/*
 * IncomingTransitionData subtype with no fields; only its class sets it apart.
 */
package net.jalvono.customerapplication.payment_activity.incoming_trantision_data

class EndedIncomingTransition : IncomingTransitionData() {
}
