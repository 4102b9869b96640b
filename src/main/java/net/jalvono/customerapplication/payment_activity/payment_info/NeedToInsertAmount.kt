package net.jalvono.customerapplication.payment_activity.payment_info

/**
 * This state represent user need to insert amount and then will be able to pay
 */
class NeedToInsertAmount: PaymentInfo() {
}
