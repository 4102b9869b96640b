package net.jalvono.trendypalbusinesslogic.model.shop

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date
import net.jalvono.trendypalbusinesslogic.model.location_data.LocationData

//TODO important!! make sure that you are not using two constructors, any frozen variables need to be added to all of the constructors
data class Shop(
    // name of the business selling shares of shop
    var businessId:String = "",
    // shop photo
    val shopPhoto:String = "",
    // Number of purchases going towards that shop
    val numberOfPurchases:Int = 0,
    // Name of shop
    var shopName:String = "",
    @ServerTimestamp
    val created:Date = Date(),
    @ServerTimestamp
    val lastUpdated:Date = Date(),
    var locationData: LocationData = LocationData(),
    var shopType: List<String> = listOf(""),
    // Phone Number of Shop
    var shopPhoneNumber: String = "",
    // Cash back percentage
    val cashBackPercentage: Double = 10.0,
    // shop has a seller or more that can login to the app with them
    var shopSellerUserExpansion: MutableMap<String, String?> = HashMap(),
    var descriptionText: String = "",
    val numberOfReferredCustomers: Int = 0,
    val moneyFromReferredCustomers: Double = 0.0,
    val NumberOfPurchasedReferredCustomers: Int = 0,
    val sumOfPurchases: Int = 0,
    val numberOfTimesShared: Int = 0,
    val numberOfTimesClicked: Int = 0,
    // To hide the shop we put the profile photo to a silhouette
    val hidden: Boolean = false,
    var business:BusinessesOfShop = BusinessesOfShop(),
    val amountToGiveCustomers: Double = 0.0,
    // Does the shop give CashBack on JalvoNo
    val cashBackOnJalvoNo: Boolean = true,
    //balance is only relevant in the shop object of the seller, not for the shop object of the customer
    val shopBalance: Double = 0.0, // balance of the shop, is reduced when shop gives money to customer or withdrawals to bank
    //money we are taking our percentage of and the money we are sending to the bank
    val onTheWayToTheBank: Double = 0.0,
    //money which has arrived the bank
    val arrivedToTheBank: Double = 0.0,
    //records of amount paid to customers as CashBack + number of customers can be inferred from collection
    val amountPaidInCashBack: Double = 0.0,
    //records of amount of rewards claimed + number of customers can be inferred from collection
    val amountPaidInRewards: Double = 0.0,
    var openingHours:MutableMap<String,List<OpenHoursOfShop>> = hashMapOf(
        "sunday" to listOf(),
        "monday" to listOf(),
        "tuesday" to listOf(),
        "wednesday" to listOf(),
        "thursday" to listOf(),
        "friday" to listOf(),
        "saturday" to listOf()
    ),
    val shopTypeHeadline:String = "",
    val moneyThroughApp: Double = 0.0,
    val customersThroughApp: Int = 0,
    var tosIP: String = "",
    var active: Boolean = true
) : SealedShop(){
    // Body properties sit outside the data-class fields, so copy() resets documentId and the
    // members below to their defaults. @get:Exclude also keeps them out of the Firestore document.
    @get:Exclude
    var documentId:String = ""
    // Only an in-memory flag, never written to Firestore with the shop.
    @get:Exclude
    var shopFromAlgolia = false
    // Photos held here are not written as part of the shop document, so saving the shop leaves
    // stored photos unchanged.
    @get:Exclude
    var shopPhotos: MutableMap<String, ShopPhoto> = HashMap()
    // Customers held here are not saved with the shop and start empty on every new or copied
    // instance.
    @get:Exclude
    var shopCustomers: MutableMap<String, ShopCustomer> = HashMap()
    // A val with no setter, declared 0.0, and never written to Firestore.
    @get:Exclude
    val feePercent: Double = 0.0

    // equality stays the inherited one, not the field-based data class equality
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    // Equal shops share a document id, so the hash is the id's alone.
    override fun hashCode(): Int {
        return documentId.hashCode()
    }

}
