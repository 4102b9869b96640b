/*
 * Defines what the payment and shop screens may call on the view model and what they may observe.
 * Commands report user actions and mostly answer by writing a stage code to purchaseStageCode, and
 * results arrive through the live values. The first group of properties is typed MutableLiveData,
 * so holders of this interface can also write them; the rest are LiveData and read-only here.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.stripe.android.model.Card
import com.stripe.android.model.Source
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.CustomKeyboardChar
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentInfo
import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

interface PaymentViewModelInterface {

    fun checkIfUserHasPhoneNumber(): Boolean
    fun goToPayNowScreen()
    /**
     * Any sum, including 0, triggers a full recompute of cash back and payment info.
     */
    fun updatePurchaseSum(sum: Double)
    fun setLiveViewPagerPageAfterTransition(position: Int)
    fun setShop(shop: Shop)
    fun setLiveViewPagerPage(position: Int)
    /**
     * The string "del" means delete; any other string is a character to add.
     */
    fun setCurrentKeyboardChar(keyChar: String)
    fun storePageStartLoading()
    fun storePageFinishedLoading()
    fun storePageImageWasLoaded()
    fun openPickersGalleryDialog()
    fun moveToPaymentScreen()
    fun userWantToAddPaymentMethod()
    fun advanceFromConfirmationPage()
    fun hideStorePageViewPager()
    fun addCreditCardToUser()
    fun addMoneyWasReceived()
    fun exitGallery()
    fun userEnteredShopPage()
    fun userLeftShopPage()
    /**
     * Refuses a sum of 0 or under 0.5 with a message; otherwise inserts and charges a purchase,
     * and the charge result posts stage 5 or 6.
     */
    fun startPayment()
    fun setShopId(shopId: String)
    fun updateLiveCard(card: Card?)
    fun updateLiveCardBrandAndLastFour(card: Card)
    fun updateLiveCardBrandAndLastFour(source: Source)
    fun gotKeyboardInput()
    /**
     * Only "true" sets the flag.
     */
    fun setComingFromMapActivity(value: String)
    fun backFromCurrentScreen()
    fun userLeftAddCcScreen()
    fun closeStorePageFrag()
    fun removeThisFragFromStack()
    fun backFromPaymentScreen()
    /**
     * Shows the share dialog on the first call only; later calls exit at once.
     */
    fun exitBeforeShare(activity: Activity)
    fun setLiveCurrentIncomingTransitionData(imageUrl: String)
    fun exitShopPage()
    fun stopAutoScroll()
    fun openChoseCreditCardScreen()
    fun alertTheUserToEnterAmount()
    fun openCouponCode()
    fun valuesHaveReturnedAfterTransition()
    fun setLiveUserMessage(message: String)
    fun allowUserToOpenGallery()
    fun imageWasLoadedForGalleryTransition()
    fun setToTrueBeforeOpenGellery()
    fun setToTrueGalleryWasOpen()
    fun comingBackFromGallery()

    /**
     * Writable by holders of this interface; originalAmount is the text form of the purchase
     * amount and is set on every amount change.
     */
    val liveStripeId: MutableLiveData<String>
    val originalAmount: MutableLiveData<String>
    val storeName: MutableLiveData<String>
    val storeImage: MutableLiveData<String>
    val sellerImage: MutableLiveData<String>
    val liveCashBackAmount: MutableLiveData<String>


    val livePaymentWithJalvonoInfo: LiveData<Double>
    val liveIsViewPagerNextPage: LiveData<Int>
    val userFirstName: LiveData<String>
    val liveStorePageArrayList: LiveData<ArrayList<StorePageItem>>
    val liveViewPagerIndex: LiveData<Int>
    val liveViewPagerIndexAfterElementTransition: LiveData<Int>
    val livePaymentInfo: LiveData<PaymentInfo>
    val livePaymentWithCreditCardInfo: LiveData<PaymentWithCreditCardInfo>
    val liveShop: LiveData<Shop>
    val liveIsToShowBlackView: LiveData<Boolean>
    val liveCashBackPrecentage: LiveData<Int>
    val liveIsToOpenCouponCode: LiveData<String>
    val liveCharFromKeyboard: LiveData<CustomKeyboardChar>
    val liveCurrentUser: LiveData<UserExpansion>
    val liveReferringFriendNamePhoto: LiveData<Triple<String, String, Int>>
    val liveIsToHideViewPager: LiveData<Boolean>

    val liveStoreFrontArrayList: LiveData<ArrayList<StorePageItem>>
    val liveIsExitingActivity: LiveData<Boolean>
    val liveStoreFrontIsLoading: LiveData<Boolean>
    val liveNowOpenState: LiveData<Int>
    val liveOpeningHoursStartingToday: LiveData<ArrayList<Pair<String, List<OpenHoursOfShop>>>>
    val liveNextChangeState: LiveData<String>
    val liveCurrentTotalBalance: LiveData<Double>
    val livePurchase: LiveData<Purchase>
    /**
     * Empty until a purchase has been inserted; reading it while empty raises the critical error
     * state.
     */
    val purchaseId: String
    val liveIsFinishedLoadingShopPage: LiveData<Boolean>
    val liveCurrentIncomingTrantision: LiveData<String>
    val liveIsDuringPayment: LiveData<Boolean>
    val photosArr: LiveData<ArrayList<String>>
    val livePurchaseFailedValue: LiveData<PurchaseFailed>
    val liveReceiptState: LiveData<Int>
    val liveCardBrandAndLastFour: LiveData<Pair<String, String>>
    val comingBackFromGalleryLive: LiveData<Boolean>
    /**
     * Empty when the photos are missing or the pager index is out of range.
     */
    val currentImageUrl: String
    val imageAdapterPosition: Int
    val imagesArray: java.util.ArrayList<String>
    val liveNumberOfStorePhotos: LiveData<Int>
    val purchaseStageCode: LiveData<Int>
    val liveActualAmountOfCustomerPaid: LiveData<Double>
    val shareShopUrl: String
    /**
     * Empty for a sum of zero or less.
     */
    val paymentSum: String
    val amountToAddWithAnimation: Double
    val liveCreditCardInMiddleOfProcess: LiveData<Boolean>
    val liveCard: LiveData<Card>
    val liveUserMessage: LiveData<String>
    /**
     * The first value tells whether cash back was capped, and the second is the cap as text, or
     * empty when not capped.
     */
    val liveIsCashBackLimited: LiveData<Pair<Boolean, String>>
    val liveCriticalError: LiveData<Boolean>
}
