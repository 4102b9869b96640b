/*
 * Successful purchase outcome: cashback is kept as text, while the amount paid is a Double
 * defaulting to 0.0.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase_status

class PurchaseSuccess(
        var amountOfCashBack: String = "",
        var amountCustomerPaid: Double = 0.0
) : PurchaseStatus()
