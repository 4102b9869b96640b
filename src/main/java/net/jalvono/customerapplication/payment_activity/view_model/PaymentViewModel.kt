package net.jalvono.customerapplication.payment_activity.view_model

/**
 * Plain int receipt states; each needs a distinct value.
 */
const val RECEIPT_STATE_FIRST_PURCHASE_REFERRED = 0
const val RECEIPT_STATE_FIRST_PURCHASE_NOT_REFERRED = 1
const val RECEIPT_STATE_SECOND_PURCHASE = 2
