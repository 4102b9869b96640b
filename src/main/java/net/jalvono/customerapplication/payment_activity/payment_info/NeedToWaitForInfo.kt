package net.jalvono.customerapplication.payment_activity.payment_info

/**
 * This state representing when we wait
 */
class NeedToWaitForInfo: PaymentInfo() {
}
