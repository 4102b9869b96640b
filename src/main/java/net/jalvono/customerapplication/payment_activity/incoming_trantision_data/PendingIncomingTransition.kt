/*
 * IncomingTransitionData subtype carrying one required image URL string, with no default value.
 */
package net.jalvono.customerapplication.payment_activity.incoming_trantision_data

class PendingIncomingTransition(val imageUrl: String): IncomingTransitionData() {
}
