/*
 * Holds the state of the shop page, amount entry, card handling and payment flow, and exposes it
 * to views as live values. Views call its commands, and most of them write a number to
 * livePurchaseStageCode, which views read to switch screens. Several properties are delegated, so
 * an assignment also updates live values: purchaseSum reruns the amount split,
 * paymentWithCreditCardInfo republishes card info, and the user expansion, shop id and other
 * delegated fields react through their own delegates. The user expansion arrives from a repository
 * listener started in init. A shop must be set through setShop or setShopId before payment methods
 * read currentShop.
 */
package net.jalvono.customerapplication.payment_activity.view_model

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.model.Card
import com.stripe.android.model.Source
import com.stripe.android.model.SourceCardData

import java.util.Date

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.CustomKeyboardChar
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.KeyboardNothing
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.KeybordAddChar
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.KeybordDelete
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToAddCard
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToInsertAmount
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToWaitForInfo
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentEnable
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentInfo
import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreDescriptionAndType
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreEnterCouponCode
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreImagesCirclesItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationMap
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationTextAndDescription
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreOpeningHours
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePhone
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreWebsite
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.database_response.NotFound
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.decidable.Decidable
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedBoolean
import net.jalvono.trendypalbusinesslogic.model.decidable.DecidedRefferedTo
import net.jalvono.trendypalbusinesslogic.model.decidable.Undecided
import net.jalvono.trendypalbusinesslogic.model.opening_hours.OpeningHours
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.purchase.ReferringFriendOfPurchase
import net.jalvono.trendypalbusinesslogic.model.purchase.ShopOfPurchase
import net.jalvono.trendypalbusinesslogic.model.purchase.UserExpansionOfPurchase
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseFailed
import net.jalvono.trendypalbusinesslogic.model.purchase_status.PurchaseSuccess
import net.jalvono.trendypalbusinesslogic.model.shop.OpenHoursOfShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toSymbol

/**
 * Receipt layouts; decideReceiptState writes the same numbers 0, 1 and 2 into liveReceiptState as
 * literals.
 */
const val RECEIPT_STATE_FIRST_PURCHASE_REFERRED = 0
const val RECEIPT_STATE_FIRST_PURCHASE_NOT_REFERRED = 1
const val RECEIPT_STATE_SECOND_PURCHASE = 2

/**
 * The repository is internal so that the callback classes in this package can call it through the
 * view model.
 */
class PaymentViewModel(
    internal val repository: RepositoryInterface
) : ViewModel(), PaymentViewModelInterface {

    var STORE_NUMBER_OF_IMAGES = 0
        private set
    /**
     * Keeps its initial 0, so the image-circles entry sits at key 0, ahead of the entries keyed 1
     * to 7 below.
     */
    var STORE_FRONT_STORE_IMAGE_CIRCLES = 0
        private set

    var comingFromMapActivity = false

    /**
     * Gallery flags, set by setToTrueBeforeOpenGellery and setToTrueGalleryWasOpen and both
     * cleared by comingBackFromGallery.
     */
    var beforeOpenGellery = false
    var galleryWasOpen = false
    val liveIsToShowBlackFirstScreenView = MutableLiveData<Boolean>()
    val liveComingBackFromGallery = MutableLiveData<Boolean>()
    override val liveCurrentIncomingTrantision = MutableLiveData<String>()

    internal lateinit var currentShop: Shop
    override val liveStripeId = MutableLiveData<String>()
    override val liveIsToHideViewPager = MutableLiveData<Boolean>()


    override val livePurchaseFailedValue = MutableLiveData<PurchaseFailed>()


    private var isPurchaseSuccessful = false

    override fun setToTrueBeforeOpenGellery() {
        beforeOpenGellery = true
    }

    override fun comingBackFromGallery() {
        liveComingBackFromGallery.value = true
        galleryWasOpen = false
        beforeOpenGellery = false
    }

    override val comingBackFromGalleryLive get() = liveComingBackFromGallery

    override fun setToTrueGalleryWasOpen() {
        galleryWasOpen = true
    }

    override fun valuesHaveReturnedAfterTransition() {
        liveIsToShowBlackFirstScreenView.value = false
    }

    override val liveIsToShowBlackView get() = liveIsToShowBlackFirstScreenView

    override fun setLiveCurrentIncomingTransitionData(imageUrl: String) {

        liveCurrentIncomingTrantision.value = imageUrl
    }

    /**
     * Falls back to page 0 before the pager has reported a position.
     */
    override val imageAdapterPosition: Int get() {
        return liveViewPagerIndex.value ?: 0
    }

    /**
     * Throws if the photos have not been loaded yet, because livePhotosArr is set only by the
     * photo listener in updateShop.
     */
    override val imagesArray: ArrayList<String> get() {
        return livePhotosArr.value!!
    }

    override fun openChoseCreditCardScreen() {
        livePurchaseStageCode.value = 14
    }

    override fun removeThisFragFromStack() {
        livePurchaseStageCode.value = 13
    }

    override fun hideStorePageViewPager() {
        liveIsToHideViewPager.value = true
    }




    /**
     * Only the exact string "true" sets the flag; any other value leaves it as it was, so it never
     * returns to false here.
     */
    override fun setComingFromMapActivity(fromMapActivity: String) {
        if (fromMapActivity == "true"){
            comingFromMapActivity = true
        }
    }
/* SHOP PAGE */

    override fun exitGallery() {
        livePurchaseStageCode.value = 12

    }

    /**
     * Guards against repeated gallery opens: the first call posts stage 11 and closes the gate
     * until allowUserToOpenGallery reopens it. Volatile makes a write from one thread visible to
     * reads on others.
     */
    @Volatile
    private var canOpenGalleryVolatile = true
    override fun openPickersGalleryDialog() {
        if (canOpenGalleryVolatile) {
            canOpenGalleryVolatile = false
            livePurchaseStageCode.value = 11
        }
    }
    override fun allowUserToOpenGallery() {
        canOpenGalleryVolatile = true
    }

    /**
     * Posts stage 11 without checking the gate used by openPickersGalleryDialog.
     */
    override fun imageWasLoadedForGalleryTransition() {
        livePurchaseStageCode.value = 11

    }


    override fun addMoneyWasReceived() {
        repository.addMoneyWasRecived()
    }

    override val amountToAddWithAnimation: Double get() {
        return repository.getAmountToAddWithAnimation()
    }

    override fun openCouponCode() {
        liveIsToOpenCouponCode.value = currentShopId
    }

    override fun setLiveViewPagerPage(position: Int) {
        liveViewPagerIndex.value = position
    }

    /**
     * Updates both pager indexes, so observers of the post-transition index fire only for moves
     * made through this method.
     */
    override fun setLiveViewPagerPageAfterTransition(position: Int) {
        liveViewPagerIndex.value = position
        liveViewPagerIndexAfterElementTransition.value = position
    }

    /**
     * Returns "" when the photos are not loaded or the page index is past the end of the list; the
     * exception is printed, not rethrown.
     */
    override val currentImageUrl: String get() {
        var url = ""
        try {
            url = livePhotosArr.value!![liveViewPagerIndex.value ?: 0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return url
    }



    override fun storePageFinishedLoading() {
        liveStoreFrontIsLoading.value = false
    }

    override fun storePageStartLoading() {
        liveStoreFrontIsLoading.value = true
    }

    /**
     * Resetting the sum goes through OriginalAmountObserver like any other update.
     */
    override fun backFromPaymentScreen() {
        purchaseSum = 0.0
        livePurchaseStageCode.value = 12
    }

    override fun gotKeyboardInput() {
        liveKeyboardChar.value = KeyboardNothing()
    }

    override fun goToPayNowScreen() {
        // Amounts under 0.5 are refused with a message; for example, 0.49 shows the error and 0.50
        // moves on to stage 4.
        if (purchaseSum < 0.5F) {
            liveUserMessage.value = StringsFactory.getStringFromFactory(StringsFactory.paymentPage.payment_error_amount_too_small)
        } else {
            livePurchaseStageCode.value = 4
        }
    }

    override val liveCharFromKeyboard get() = liveKeyboardChar

    /**
     * The keyboard sends "del" for delete; every other string is passed on as a character to
     * append.
     */
    override fun setCurrentKeyboardChar(keyboardChar: String) {
        if (keyboardChar == "del") {
            liveKeyboardChar.value = KeybordDelete()
        } else {
            liveKeyboardChar.value = KeybordAddChar(keyboardChar)
        }
    }

    override fun moveToPaymentScreen() {
        livePurchaseStageCode.value = 3
    }

    override val liveNowOpenState get() = liveNowState

    override fun alertTheUserToEnterAmount() {
        liveUserMessage.value =StringsFactory.getStringFromFactory(StringsFactory.paymentPage.payment_error_no_amount)
    }

    override fun closeStorePageFrag() {
        liveIsExitingActivity.value = true
    }

    override fun storePageImageWasLoaded() {
        liveIsFinishedLoadingShopPage.value = true
    }

    override fun stopAutoScroll() {
        stopViewPagerHandler()
    }


    /**
     * The id is set only by the insert callback in startPayment; reading it before then raises the
     * critical error state and returns "".
     */
    override val purchaseId: String get() {
        if (currentPurchaseId == "") {
            showCritical()
            return ""
        }
        return currentPurchaseId
    }

    override fun advanceFromConfirmationPage() {
        livePurchaseStageCode.value = 9
    }

    override val liveCurrentUser get() = liveCurrentUserExpansion

    override val liveStoreFrontArrayList get() = liveStoreFrontArr

    override val photosArr get() = livePhotosArr

    override val paymentSum: String get() {
        // Zero or negative sums give ""; otherwise Double.toString is used, so 12.5 gives "12.5".
        return if (purchaseSum > 0) {
            purchaseSum.toString()
        } else {
            ""
        }
    }


    override val liveStorePageArrayList get() = liveStorePageItems


    /**
     * Stops the auto-scroll, detaches the repository listeners and, unless a purchase succeeded,
     * logs a leave event with the shop id, choosing the event name by whether the user was asked
     * to share.
     */
    override fun userLeftShopPage() {
        stopViewPagerHandler()

        repository.removeUserExpansionListener()
        repository.removePurchaseListener()
        if (!isPurchaseSuccessful) {
            val bundle = Bundle()
            bundle.putString("shop", currentShopId)
            if (isUserWasAskedToShare) {
                mFirebaseAnalytics.logEvent("leave_on_share", bundle)
            } else {
                mFirebaseAnalytics.logEvent("leave_on_shop", bundle)
            }
        }
    }

    /**
     * Starts the auto-scroll loop: its first tick runs after one second, and it keeps reposting
     * itself until stopViewPagerHandler removes it.
     */
    override fun userEnteredShopPage() {
        handler.postDelayed(updateViewPagerTime, 1000)
    }


    override fun userLeftAddCcScreen() {
        liveCreditCardInMiddleOfProcess.value = false
    }

    /**
     * liveCreditCardInMiddleOfProcess works as a busy flag, so a call made while it is true does
     * nothing. A customer without a Stripe id is created first, and the card is then added from
     * the repository's callback; otherwise the card is added at once. OnCreditCardAdded and
     * userLeftAddCcScreen set the flag back to false.
     */
    override fun addCreditCardToUser() {
        val addCreditCardToUserFunc = AddCreditCardToUserFunc(this)
        if (!liveCreditCardInMiddleOfProcess.value!!) {
            liveCreditCardInMiddleOfProcess.value = true
            if (currentUserExpansion.customer.stripeId.isEmpty()) {
                repository.createCustomer(AddCreditCardToUserAction(addCreditCardToUserFunc))
            } else {
                addCreditCardToUserFunc()
            }
        }

    }

    override fun backFromCurrentScreen() {
        livePurchaseStageCode.value = 12
    }

    /**
     * Picks what the pay control shows, in priority order. It waits while card ownership or
     * referral is still undecided and asks for an amount while the sum is exactly 0. It enables
     * payment when the balance covers the whole sum or the user is known to have cards, and asks
     * for a card otherwise. The label is the currency symbol followed by the displayable sum.
     * Example: a balance of 20 and a sum of 15 enables payment even without cards; a balance of 10
     * and a sum of 15 without cards asks for a card.
     */
    internal fun updatePaymentInfo() {
        this.isUserHasCards.let {
            if (this.isUserHasCards is Undecided || referredTo is Undecided) {
                livePaymentInfo.value = NeedToWaitForInfo()
                return@let
            }
            if (purchaseSum == 0.0) {
                livePaymentInfo.value = NeedToInsertAmount()
                return@let
            }
            if (currentUserExpansion.customer.totalBalance >= purchaseSum ||
                (this.isUserHasCards is DecidedBoolean && (this.isUserHasCards as DecidedBoolean).b)
            ) {
                livePaymentInfo.value =
                    PaymentEnable("${currentUserExpansion.customer.currency.toSymbol()}${purchaseSum.toDisplayableAmount()}")
                return@let
            } else {
                livePaymentInfo.value =
                    NeedToAddCard("${currentUserExpansion.customer.currency.toSymbol()}${purchaseSum.toDisplayableAmount()}")
                return@let
            }

        }


    }

    override fun exitShopPage() {
        livePurchaseStageCode.value = 10
    }

    override fun setLiveUserMessage(message: String) {
        liveUserMessage.value = message
    }

    override val shareShopUrl: String get() {
        return "https://www.shops-app.example/shops/$currentShopId"
    }

    override fun userWantToAddPaymentMethod() {
        livePurchaseStageCode.value = 8
    }
    /**
     * Any sum, including 0, goes through the purchaseSum delegate, so cash back, payment info and
     * the balance/card split are all recomputed.
     */
    override fun updatePurchaseSum(sum: Double) {
        purchaseSum = sum
    }

    /**
     * The source must carry card data, or the cast throws; a null brand or last four throws at the
     * !!. The card sum is kept, and only the card details change.
     */
    override fun updateLiveCardBrandAndLastFour(source: Source) {
        (source.sourceTypeModel as SourceCardData).apply {
            val brand = brand
            val last4 = last4
            liveCardBrandAndLastFourDigits.value = Pair(brand!!, last4!!)
            paymentWithCreditCardInfo = PaymentWithCreditCardInfo(
                paymentWithCreditCardInfo.sum,
                brand,
                last4,
                false,
                Card.BRAND_RESOURCE_MAP!![brand]
            )
        }
    }

    /**
     * Makes the same update from a Card object; the existing card sum is kept.
     */
    override fun updateLiveCardBrandAndLastFour(card: Card) {
        val brand = card.brand
        val last4 = card.last4
        liveCardBrandAndLastFourDigits.value = Pair(brand, last4)
        paymentWithCreditCardInfo = PaymentWithCreditCardInfo(
            paymentWithCreditCardInfo.sum,
            brand,
            last4,
            false,
            Card.BRAND_RESOURCE_MAP!![brand]
        )
    }

    override val liveCardBrandAndLastFour get() = liveCardBrandAndLastFourDigits

    /**
     * Checks the amount before creating anything: an exact 0 shows a prompt, and anything under
     * 0.5 shows the minimum with the currency symbol. A valid purchase is published to
     * livePurchase and inserted, and the returned id is stored and charged by activatePurchase.
     */
    override fun startPayment() {
        liveIsDuringPayment.value = true
        if (purchaseSum == 0.0) {
            liveUserMessage.value = MyApp.instance.getString(R.string.please_enter_purchase_amount)
            return
        } else if (purchaseSum < 0.5f) {
            liveUserMessage.value =
                MyApp.instance.getString(R.string.amount_must_be_at_least) + currentUserExpansion.customer.currency.toSymbol() + 0.5f
            liveIsDuringPayment.value = false
            return
        }
        val purchase = createPurchase()
        livePurchase.value = purchase
        repository.insertPurchaseAndActivate(purchase) { purchaseId ->
            currentPurchaseId = purchaseId
            activatePurchase(purchaseId)
        }
    }

    /**
     * Receipt layout: 2 when the shop gives no cash back, and 0 when a referral with a non-empty
     * referring user id exists, which also publishes that user's name, image and the percentage.
     * It is 1 otherwise, including while the referral is still undecided.
     */
    private fun decideReceiptState() {
        if (cashBackPercentage == 0) {
            liveReceiptState.value = 2
            return
        } else {
            referredTo.let {
                if (it is DecidedRefferedTo) {
                    if (it.referredTo.referringUserExpansionId != "") {
                        liveReceiptState.value = 0
                        liveReferringFriendNamePhoto.value =
                            Triple(
                                it.referredTo.referringUserExpansionName,
                                it.referredTo.referringUserExpansionImage,
                                cashBackPercentage
                            )
                        return
                    }
                }
                liveReceiptState.value = 1
            }
        }


    }

    /**
     * Lets only the first status reported for a charge take effect, so later callbacks for the
     * same charge are dropped. It is reset at the start of each charge.
     */
    @Volatile
    var isPurchaseStateHasBeenDecided = false

    /**
     * On failure, posts stage 6 with the failure. On success, stamps the id onto the stored
     * purchase, posts stage 5, refreshes shops, picks the receipt layout and publishes the actual
     * cash back and amount paid. The first status of any kind, even one that is neither, ends the
     * during-payment state.
     */
    private fun activatePurchase(purchaseId: String) {
        isPurchaseStateHasBeenDecided = false
        repository.chargeCustomer(purchaseId) { purchaseStatus ->
            if (!isPurchaseStateHasBeenDecided) {
                isPurchaseStateHasBeenDecided = true
                if (purchaseStatus is PurchaseFailed) {
                    livePurchaseFailedValue.value = purchaseStatus
                    livePurchaseStageCode.value = 6
                } else if (purchaseStatus is PurchaseSuccess) {
                    val updatedPurchase = livePurchase.value
                    // livePurchase was set in startPayment before the insert, so it is non-null
                    // here; reassigning it notifies observers of the new id.
                    updatedPurchase!!.id = purchaseId
                    livePurchase.value = updatedPurchase
                    livePurchaseStageCode.value = 5
                    repository.getRelevantShops()
                    decideReceiptState()
                    liveActualAmountOfCashBack.value = purchaseStatus.amountOfCashBack
                    liveActualAmountOfCustomerPaid.value = purchaseStatus.amountCustomerPaid

                }
                liveIsDuringPayment.value = false
            }

        }
    }

    /**
     * The payment method is cardType, a space and lastFour whenever any amount goes to the card,
     * so type X and last four 1234 give "X 1234". When the card share is 0, the method is
     * "balance". Referral fields are copied only when the referral is decided.
     */
    private fun createPurchase(): Purchase {
        val hasPayment = paymentWithCreditCardInfo.sum > 0
        return Purchase(
            shopId = currentShopId,
            customerId = currentUserExpansion.uid,
            purchaseAmount = purchaseSum,
            userExpansion = UserExpansionOfPurchase(currentUserExpansion),
            shop = ShopOfPurchase(currentShop, currentShop.business),
            timesCustomerBoughtInShop = timesCustomerBoughtInShop
        ).apply {
            paymentMethod = if (hasPayment) {
                paymentWithCreditCardInfo.cardType + " " + paymentWithCreditCardInfo.lastFour
            } else {
                "balance"
            }

            this@PaymentViewModel.referredTo.let {
                if (it is DecidedRefferedTo) {
                    referringFriendId = it.referredTo.referringUserExpansionId
                    referralId = it.referredTo.referralId
                    referringFriend = ReferringFriendOfPurchase(
                        it.referredTo.referringUserExpansionImage,
                        it.referredTo.referringUserExpansionName
                    )
                }
            }
        }
    }

    /**
     * Publishes the shop's name and images and keeps the shop for later payment steps. It also
     * starts listening for the shop's photos and rebuilds the store-front map together with
     * opening hours and an analytics event.
     */
    private fun updateShop(shop: Shop) {
        liveStoreImage.value = shop.shopPhoto
        liveStoreName.value = shop.shopName
        liveSellerImageUrl.value = shop.business.userExpansion.imageURL
        currentShop = shop
        liveShop.value = shop
        //get all photos for shop
        repository.getPhotosForShopAndListen(currentShopId) { photosArr ->
            val images = arrayListOf(shop.shopPhoto)
            // Photos other than the shop photo are appended after it, so the shop photo leads
            // exactly once. For shop photo A, fetched [A, B, C] gives [A, B, C] with count 3, and
            // fetched [B] gives [A, B] with count 2.
            photosArr.filter { image ->
                !(image.imageUrl == shop.shopPhoto)
            }.forEach {
                images.add(it.imageUrl)
            }
            liveNumberOfStorePhotos.value = images.size
            livePhotosArr.value = images
        }



        // The map is filled in place and then assigned back so that the write goes through the
        // PaymentViewModelStoreFrontObserver delegate. Website, opening hours and phone entries
        // are added only when there is data for them. Every other key is always present.
        storeFrontHashMap = storeFrontHashMap.let {
            // Opening hours count as present when any day's list is non-empty; a map whose lists
            // are all empty leaves out the opening-hours entry.
            var hasOpeningHours = false
            shop.openingHours.forEach {
                if (it.value.isNotEmpty()) {
                    hasOpeningHours = true
                }
            }
            // The three callbacks write liveNowState, liveNextChangeState and
            // liveOpeningHoursStartingToday. The current time is set once here, when the shop
            // loads.
            openingHours = OpeningHours(
                shop.openingHours,
                { liveNowState.value = it },
                { liveNextChangeState.value = it },
                { liveOpeningHoursStartingToday.value = it }
            )
            openingHours.setCurrentDateTime(Date())
            it.put(STORE_FRONT_STORE_IMAGE_CIRCLES, StoreImagesCirclesItem())
            it.put(STORE_FRONT_ENTER_COUPUN_CODE, StoreEnterCouponCode())
            if (!shop.business.website.isNullOrBlank()) {
                it.put(STORE_FRONT_STORE_WEBSITE, StoreWebsite(shop.business.website))
            }
            if (hasOpeningHours) {
                it.put(STORE_FRONT_STORE_OPENING_HOURS, StoreOpeningHours(shop.openingHours))
            }
            if (shop.shopPhoneNumber.isNotEmpty()) {
                it.put(STORE_FRONT_STORE_PHONE, StorePhone(shop.shopPhoneNumber))
            }
            it.put(
                STORE_FRONT_STORE_LOCATION_TEXT,
                StoreLocationTextAndDescription(
                    shop.locationData.shopAddress,
                    shop.locationData.locationDescription
                )
            )

            it.put(STORE_FRONT_STORE_LOCATION_MAP, StoreLocationMap(shop.locationData))
            it.put(
                STORE_FRONT_STORE_DESCRIPTION,
                StoreDescriptionAndType(shop.descriptionText, shop.shopName, shop.shopType)
            )

            //logging to analytics

            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)
            val bundle = Bundle()
            // Copies the shop types into an array for the analytics bundle.
            var shopTypes: Array<String> = arrayOf()
            for (string_item in shop.shopType) {
                shopTypes = shopTypes.plus(string_item)
            }
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, shop.documentId)
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, shop.shopName)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "shop")
            bundle.putStringArray("shop_types", shopTypes)

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
            it
        }


    }

    /**
     * Removes every pending tick of the auto-scroll loop, which stops it because each tick posts
     * the next one.
     */
    private fun stopViewPagerHandler() {
        handler.removeCallbacks(updateViewPagerTime)
    }

    /**
     * Shows a generic error message and sets the critical-error flag for views to react to.
     */
    private fun showCritical() {
        liveUserMessage.value = MyApp.instance.getString(R.string.an_error_has_occurred)
        liveCriticalError.value = true

    }

    override fun updateLiveCard(card: Card?) {
        liveUserCreditCard.value = card
    }

    override val liveCard get() = liveUserCreditCard

    override val userFirstName get() = liveUserFirstName

    override val purchaseStageCode get() = livePurchaseStageCode

    override fun checkIfUserHasPhoneNumber(): Boolean {
        return repository.checkIfUserHasPhoneNumber()
    }


    /**
     * Fetches the shop by id and loads it when the repository returns it; setShop skips the fetch
     * for a shop already in hand.
     */
    override fun setShopId(shopId: String) {
        currentShopId = shopId
        repository.getShop(currentShopId) { shop ->
            updateShop(shop)
        }
    }

    override fun setShop(shop: Shop) {
        currentShopId = shop.documentId
        updateShop(shop)
    }

    override val storeImage get() = liveStoreImage

    override val sellerImage get() = liveSellerImageUrl

    override val originalAmount get() = liveOriginalAmount

    override val storeName get() = liveStoreName

    /**
     * The share dialog appears only once per view model; after that, this call exits the shop page
     * directly.
     */
    override fun exitBeforeShare(activity: Activity) {
        if (isShareMyShopDialogWasShown) {
            exitShopPage()
        } else {
            isShareMyShopDialogWasShown = true
            dialogBeforeExitShare(activity)
        }
    }


    /**
     * Builds the share-or-exit dialog and, after showing it, sizes it to 80 percent of the screen
     * width, so a 1080-pixel-wide screen gives 864. The exit button posts stage 10 and closes the
     * dialog; the share button closes it.
     */
    private fun dialogBeforeExitShare(activity: Activity?) {

        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.share_my_shop_dialog, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        alertDialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        alertDialog.show()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        mFirebaseAnalytics.setCurrentScreen(activity, "exit_share_pop_up", null)


        dialogView.apply {
            findViewById<LinearLayout>(R.id.share_my_shop_dialog_exit).setOnClickListener{
                exitShopPage()
                alertDialog.dismiss()
            }
            findViewById<LinearLayout>(R.id.share_my_shop_dialog_share).setOnClickListener{
                livePurchaseStageCode.value?.toInt()
                alertDialog.dismiss()
            }
        }
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(alertDialog.window!!.attributes)
        val dialogWindowWidth = (width * 0.8f).toInt()
        layoutParams.width = dialogWindowWidth
        alertDialog.window!!.attributes = layoutParams
    }

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view model.
     */
    private val handler = Handler()
    private var changeViewPagerTimeout: Long = 3000L
    /**
     * Auto-scroll tick, run every second. The timeout counts 3000, 2000, 1000, 0, and on the next
     * tick it resets to 3000 and advances the page, so the page changes every fourth second. The
     * next page wraps modulo the photo count: with 3 photos, page 2 goes to 0. With no count or a
     * count of 0, the exception is printed and the current page is posted again.
     */
    private val updateViewPagerTime = object : Runnable {
        override fun run() {
            if (changeViewPagerTimeout <= 0L) {
                changeViewPagerTimeout = 3000L
                handler.postDelayed(this, 1000)
                var currentVP = liveIsViewPagerNextPage.value ?: 0
                try {
                    currentVP = (currentVP + 1) % liveNumberOfStorePhotos.value!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                liveIsViewPagerNextPage.value = currentVP
            } else {
                changeViewPagerTimeout -= 1000
                handler.postDelayed(this, 1000)
            }
        }
    }


    /**
     * Keys of the store-front map, following STORE_FRONT_STORE_IMAGE_CIRCLES at 0; entries 2 to 4
     * are present only when the shop has that data.
     */
    val STORE_FRONT_ENTER_COUPUN_CODE = 1
    val STORE_FRONT_STORE_WEBSITE = 2
    val STORE_FRONT_STORE_OPENING_HOURS = 3
    val STORE_FRONT_STORE_PHONE = 4
    val STORE_FRONT_STORE_LOCATION_TEXT = 5
    val STORE_FRONT_STORE_LOCATION_MAP = 6
    val STORE_FRONT_STORE_DESCRIPTION = 7

    internal fun setShowReferringFriend(showReferringFriend : Boolean)  { this.showReferringFriend = showReferringFriend}
    internal fun setStripeId(stripeId : String) {this.stripeId = stripeId}


    lateinit var openingHours: OpeningHours
    /**
     * Whether the user has cards, starting Undecided until a DecidedBoolean is assigned;
     * updatePaymentInfo and the amount split wait on it. Each assignment passes through its
     * delegate.
     */
    internal var isUserHasCards: Decidable by PaymentViewModelPurchaseSumObserver(Undecided(), this)
    /**
     * Referral state, also starting Undecided; createPurchase and decideReceiptState act only on a
     * DecidedRefferedTo.
     */
    internal var referredTo: Decidable by PaymentViewModelReferredToObserver(Undecided(), this)
    private var showReferringFriend by PaymentViewModelBooleanObserver(false)
    override val liveIsToOpenCouponCode = MutableLiveData<String>()
    val STORE_NAME = 1
    val SELLER_IMAGE = 2
    val SHOP_DESCRIPTION = 3
    val STORE_CASH_BACK = 4
    val STORE_PURCHASE_PAYMENT_INFO = 5
    val STORE_PREVIOS_PURCHASES = 6
    val STORE_LOCATION_DATA_MAP = 7
    val STORE_LOCATION_DATA_TEXT_AND_WEBSITE = 8
    val STORE_LOCATION_SHOP_TYPES = 9


    /**
     * Every assignment, including the self-assignment in OnCreditCardAdded, reruns
     * OriginalAmountObserver.
     */
    internal var purchaseSum: Double by OriginalAmountObserver(0.0, this)
    /**
     * CreditCardInfoObserver republishes every assignment to livePaymentWithCreditCardInfo.
     */
    var paymentWithCreditCardInfo: PaymentWithCreditCardInfo by CreditCardInfoObserver(PaymentWithCreditCardInfo(), this)

    override val liveCreditCardInMiddleOfProcess = MutableLiveData<Boolean>()

    override val liveStoreFrontIsLoading = MutableLiveData<Boolean>()
    override val liveIsDuringPayment = MutableLiveData<Boolean>()

    private val liveStoreImage = MutableLiveData<String>()
    private val liveSellerImageUrl = MutableLiveData<String>()





    internal val liveStorePageItems = MutableLiveData<ArrayList<StorePageItem>>()
    internal val liveStoreFrontArr = MutableLiveData<ArrayList<StorePageItem>>()
    private var storeFrontHashMap: HashMap<Any?, Any?> by PaymentViewModelStoreFrontObserver(HashMap(), this)

    internal var storePageHashMap : HashMap<Any?, Any?> by PaymentViewModelStorePageObserver(HashMap(), this)


    private val livePhotosArr = MutableLiveData<ArrayList<String>>()


    private var isShareMyShopDialogWasShown=false



    override var liveReceiptState = MutableLiveData<Int>()
    override var liveReferringFriendNamePhoto = MutableLiveData<Triple<String, String, Int>>()
    override val livePurchase = MutableLiveData<Purchase>()
    override val livePaymentInfo = MutableLiveData<PaymentInfo>()
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)

    /**
     * Set only by the repository listener in init; each new value goes through its delegate.
     */
    internal var currentUserExpansion: UserExpansion by PaymentViewModelUserExpansionObserver(UserExpansion(), this)
        private set
    override val liveCriticalError = MutableLiveData<Boolean>()
    private var stripeId: String by PaymentViewModelStripeIdObserver("", this)
    override val liveIsExitingActivity = MutableLiveData<Boolean>()
    override val liveShop = MutableLiveData<Shop>()
    override val liveUserMessage = MutableLiveData<String>()
    internal val liveOriginalAmount = MutableLiveData<String>()
    override val liveCashBackAmount = MutableLiveData<String>()
    override val liveIsCashBackLimited = MutableLiveData<Pair<Boolean,String>>()
    private val liveStoreName = MutableLiveData<String>()
    /**
     * Stage numbers written here: 3 by moveToPaymentScreen; 4 by goToPayNowScreen and by a
     * successful card add; 5 by a successful charge; 6 by a failed charge; 8 by
     * userWantToAddPaymentMethod; 9 by advanceFromConfirmationPage; 10 by exitShopPage and the
     * dialog's exit button; 11 by the gallery openers; 12 by exitGallery, backFromPaymentScreen
     * and backFromCurrentScreen; 13 by removeThisFragFromStack and by a successful card add, just
     * before 4; 14 by openChoseCreditCardScreen.
     */
    internal val livePurchaseStageCode = MutableLiveData<Int>()
    internal val liveUserFirstName = MutableLiveData<String>()
    override val livePaymentWithJalvonoInfo = MutableLiveData<Double>()
    override val livePaymentWithCreditCardInfo = MutableLiveData<PaymentWithCreditCardInfo>()
    override val liveCurrentTotalBalance = MutableLiveData<Double>()
    internal val liveUserCreditCard = MutableLiveData<Card>()
    internal val liveCurrentUserExpansion = MutableLiveData<UserExpansion>()
    internal var cashBackPercentage : Int by PaymentViewModelCashBackObserver(0, this)
    override val liveCashBackPrecentage = MutableLiveData<Int>()



    override val liveIsViewPagerNextPage = MutableLiveData<Int>()
    override val liveViewPagerIndex = MutableLiveData<Int>()
    override val liveViewPagerIndexAfterElementTransition = MutableLiveData<Int>()
    private val liveKeyboardChar = MutableLiveData<CustomKeyboardChar>()
    override val liveNumberOfStorePhotos : MutableLiveData<Int> = MutableLiveData()

    internal val liveCardBrandAndLastFourDigits = MutableLiveData<Pair<String, String>>()
    override val liveIsFinishedLoadingShopPage = MutableLiveData<Boolean>()




    private val liveNowState = MutableLiveData<Int>()
    override val liveNextChangeState = MutableLiveData<String>()
    override val liveOpeningHoursStartingToday =
        MutableLiveData<ArrayList<Pair<String, List<OpenHoursOfShop>>>>()
    internal var timesCustomerBoughtInShop = 0
    private var isUserWasAskedToShare = false
    /**
     * Holds the id of the purchase inserted by startPayment and is empty until then.
     */
    private var currentPurchaseId: String = ""

    private val liveActualAmountOfCashBack = MutableLiveData<String>()
    override val liveActualAmountOfCustomerPaid = MutableLiveData<Double>()
    private var isUserLoggedIn by PaymentViewModelFirstNameObserver(false, this)
    internal var currentShopId: String by PaymentViewModelCashBackLookupObserver("", this)
        private set

    /**
     * Gives the busy flags a non-null false before any view reads them, which the !! in
     * addCreditCardToUser relies on. It then listens for the user expansion: a found user replaces
     * currentUserExpansion, a missing one raises the critical error, and other responses are
     * ignored.
     */
    init {
        liveCreditCardInMiddleOfProcess.value = false
        liveIsDuringPayment.value = false
        liveCriticalError.value = false

        liveNumberOfStorePhotos.value = 0
        repository.getUserExpantionResponseAndListen { userExpansionResponse ->
            when (userExpansionResponse) {
                is UserExpansionFound -> {
                    currentUserExpansion = userExpansionResponse.userExpansion

                }
                is NotFound -> {
                    showCritical()
                }
                else -> {}
            }

        }
    }

}
