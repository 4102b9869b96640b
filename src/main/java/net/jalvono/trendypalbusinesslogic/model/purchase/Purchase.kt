/*
 * Holds one purchase as a Firestore document: the amounts, cash-back and fee values, status
 * strings and embedded referral, user and shop snapshots. The class is read and written by
 * Firestore's object mapping, while two body properties stay in memory only.
 */
package net.jalvono.trendypalbusinesslogic.model.purchase

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

/**
 * Every constructor parameter has a default, which gives the no-argument constructor Firestore
 * mapping needs. Unknown document fields are ignored rather than failing the read.
 */
@IgnoreExtraProperties
data class Purchase(
    val shopId: String = "",
    val customerId: String = "",
    val purchaseAmount: Double = 0.0,

    val amountOfCashBack: Double = 0.0,

    @ServerTimestamp val created: Date = Date(),
    @ServerTimestamp val lastUpdated: Date = Date(),

    var status: String = "Pending",

    val anonymous: Boolean = false,
    var referringFriend: ReferringFriendOfPurchase = ReferringFriendOfPurchase(),
    var referringFriendId: String = "",
    var referralId: String = "",

    val amountCustomerPaid: Double = 0.0,
    val amountShopGot: Double = 0.0,
    val amountForReferring: Double = 0.0,
    val chargeId: String = "",
    val amountShopGotAfterJalvoNo: Double = 0.0,
    val purchaseTransfers: HashMap<String, Double> = hashMapOf(),

    val userExpansion: UserExpansionOfPurchase = UserExpansionOfPurchase(),
    val shop: ShopOfPurchase = ShopOfPurchase(),

    val timesCustomerBoughtInShop: Int = 0,
    val numberOfTimesShared: Int = 0,

    val didReferringUserPayOut: Boolean = false,

    val purchaseDescription: String = "",
    var code: String = "",

    val internalStatus: String = "",
    val moneyThroughApp: Boolean = false,
    var paymentMethod: String = "",
    var paymentFee: Double = 0.0,
    val stripeFees: Double = 0.0,
    val stripeFeesPresentationHelper: String = "Show",
    val jalvoNoFees: Double = 0.0,
    val jalvoNoFeesPresentationHelper: String = "Hide",
) {
    /**
     * Exclude sits on the getter, so id is never written to the document. It must be assigned
     * after each read.
     */
    @get:Exclude
    var id = ""

    /**
     * Excluded from mapping as well, so duringRefund is never stored and starts as false on every
     * read.
     */
    @get:Exclude
    var duringRefund = false
}
