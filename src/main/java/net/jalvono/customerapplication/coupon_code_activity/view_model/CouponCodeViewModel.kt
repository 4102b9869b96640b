package net.jalvono.customerapplication.coupon_code_activity.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations.CongratulationsViewModelInterface
import net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code.EnterCouponCodeViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponCanceled
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponHasBeenUsed
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInactive
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponInternalError
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsForFriends
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponIsOnlyForOnePurchase
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotFound
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.CouponNotLoggedIn
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PremotionSuccess
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.PromotionDidNotStartYet
import net.jalvono.trendypalbusinesslogic.model.coupon_code_status.ReferralSuccess
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkFail
import net.jalvono.trendypalbusinesslogic.model.referral_click_response.DeepLinkSuccess
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class CouponCodeViewModel(private val repository: RepositoryInterface) :
    ViewModel(),
    EnterCouponCodeViewModelInterface,
    CongratulationsViewModelInterface {

    var isUserLoggedIn = false
    val liveUserMessage: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * this boolean is set to true if there is no network connection in the phone.
     *
     * If its true - a message is set that there is no connection
     * */
    var noNetworkBool: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            // While a request is pending the text goes to liveErrorMessage through setUserMessage,
            // otherwise to liveUserMessage. Only an assignment of true has any effect; assigning
            // false clears nothing.
            if (liveIsWaitingForAnswer.value == true) {
                setUserMessage("no connection")
            } else {
                liveUserMessage.value = "no connection"
            }
            liveIsWaitingForAnswer.value = false
        }
    }

    /**
     * holds the id of the shop the screen was opened from. Empty by default
     * */
    var shopCameFromId: String = ""

    /**
     * holds the referred shop in its object. It is set only when we get a referral code to the shop.
     * Whenever it changes, exit to home screen is set if it is not the shop we came from
     * */
    var referredShop: Shop by Delegates.observable(Shop()) { _, _, newValue ->
        liveIsToExitToHomeScreen.value = newValue.documentId != shopCameFromId
    }

    val liveCongratulationsStateObj: MutableLiveData<CongratulationStateObj?> = MutableLiveData()

    val liveShopToOpen: MutableLiveData<Shop> = MutableLiveData()
    val liveIsToExitToHomeScreen: MutableLiveData<Boolean> = MutableLiveData()


    val liveIsToGoToShop: MutableLiveData<Boolean> = MutableLiveData()
    override val liveComingFromShop: MutableLiveData<Boolean> = MutableLiveData()

    override val liveIsWaitingForAnswer: MutableLiveData<Boolean> = MutableLiveData()
    override val liveErrorMessage: MutableLiveData<String> = MutableLiveData()


    val liveCouponCodeState: MutableLiveData<Int> = MutableLiveData()
    val liveAmountOfMoneyToAddToBalance: MutableLiveData<Double> = MutableLiveData()

    init {
        // default value
        liveIsToExitToHomeScreen.value = false


        // Screen states used here: 0 enter code, 1 congratulations, 2 is set on close, 3 is set
        // when "shop now" is clicked while logged out.
        liveCouponCodeState.value = 0 // likewise, as "enter the coupon code screen" is default

        // The answer arrives through a callback, so isUserLoggedIn reads false until it does.
        repository.isUserLoggedInIdentified { isLoggedInInput -> isUserLoggedIn = isLoggedInInput }
    }

    // --------------------------------------------------------------------------------------- //
    //\ part A - Screen 2 - START ----------------------------------------------------------- //
    // --------------------------------------------------------------------------------------- //
    override fun closeEnterCouponCodeScreen() {
        liveCouponCodeState.value = 2
    }

    override fun confirmCouponCode(couponCode: String) {

        // The network check comes before the pending check, so an offline tap always clears the
        // spinner.
        if (noNetworkBool) {
            liveIsWaitingForAnswer.value = (false)
            liveUserMessage.value = ("no connection")
            return
        }

        // This guard drops repeated taps while a code is being checked, so one code is never sent
        // twice at once.
        if (liveIsWaitingForAnswer.value == true) {
            // leave the function if we are waiting for answer already
            return
        }

        liveIsWaitingForAnswer.value = (true)
        repository.codeWasEntered(couponCode)
        { couponCodeStatus ->

            // first check if the user is not logged in
            if (couponCodeStatus is CouponNotLoggedIn) {
                // Every failure branch clears the waiting flag. Success branches leave it set
                // until congratulationsWasLoaded clears it.
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value = ("You have to be logged in to enter a coupon code")

                // then check if there was some internal server error
            } else if (couponCodeStatus is CouponInternalError) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.an_error_has_occurred))


            } else if (couponCodeStatus is CouponNotFound) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.no_promotion_with_this_code))


            } else if (couponCodeStatus is CouponInactive) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.promotion_is_currently_inactive))


            } else if (couponCodeStatus is CouponCanceled) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.the_promotion_has_ended))


            } else if (couponCodeStatus is CouponHasBeenUsed) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.you_have_already_used_this_code))


            } else if (couponCodeStatus is PromotionDidNotStartYet) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.the_promotion_did_not_start_yet))


            } else if (couponCodeStatus is CouponIsForFriends) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.this_code_is_only_valid_for_friends))


            } else if (couponCodeStatus is CouponIsOnlyForOnePurchase) {
                liveIsWaitingForAnswer.value = (false)
                liveErrorMessage.value =
                    (MyApp.instance.resources.getString(R.string.this_code_is_only_valid_for_first))


            } else if (couponCodeStatus is PremotionSuccess) {

                // If any step here throws, the flag is reset so the user can enter a code again.
                // The screen state may already have changed by then.
                try {
                    // set the success message
                    val censoredAmount = couponCodeStatus.amount.toDouble()
                    liveCongratulationsStateObj.value = (TypePromotion(censoredAmount))
                    // move to congratulations screen
                    liveCouponCodeState.value = (1)

                    // move to add money in repository
                    liveAmountOfMoneyToAddToBalance.value = (couponCodeStatus.amount.toDouble())
                    repository.insertAddMoney(couponCodeStatus.amount.toDouble())

                } catch (e: Exception) {
                    e.printStackTrace()
                    liveIsWaitingForAnswer.value = (false)
                }


            } else if (couponCodeStatus is ReferralSuccess) {

                var shopName = ""


                repository.getReferral(couponCodeStatus.referralId)
                { returnedReferral ->

                    // get the shop
                    repository.getShop(returnedReferral.shopId) { returnedShop ->

                        shopName = returnedShop.shopName

                        // This assignment triggers the observer that decides whether to exit to
                        // the home screen.
                        referredShop = returnedShop

                        // when this value is returned we get the rest of the information and
                        // set it with the fragment
                        // get The referrer's name
                        repository.getUserExpantionResponseForId(
                            returnedReferral.referringUserExpansionId
                        ) { userExpansionResponse ->

                            if (userExpansionResponse is UserExpansionFound) {
                                // set the success message
                                liveCongratulationsStateObj.value = (
                                        TypeReferral(
                                            shopName,
                                            couponCodeStatus.cashback,
                                            userExpansionResponse.userExpansion.name,
                                            userExpansionResponse.userExpansion.imageURL
                                        )
                                        )

                                // move to congratulations screen
                                liveCouponCodeState.value = (1)

                            } else {
                                // When the referrer is not found, no congratulations screen is
                                // shown; only the spinner stops.
                                liveIsWaitingForAnswer.value = (false)
                            }
                        }
                    }
                }
            }
        }
    }


    fun setUserMessage(message: String) {
        liveErrorMessage.value = message
    }


    /**
     * Falls back to a zero-amount promotion when no state has been set yet, so the fragment never
     * gets null.
     */
    override val liveCongratulationsStateObjValue: CongratulationStateObj
        get() = liveCongratulationsStateObj.value ?: TypePromotion(0.0)

    override fun closeCongratulationsScreen() {
        liveCouponCodeState.value = (2)
    }

    override fun congratulationsWasLoaded() {
        // This is where a successful code entry stops waiting.
        liveIsWaitingForAnswer.value = (false)
        // Opens the origin shop only when the referral did not point elsewhere and the screen was
        // opened from a shop.
        if (liveIsToExitToHomeScreen.value!!.not() && shopCameFromId.isNotEmpty()) {
            liveIsToGoToShop.value = true
        }
    }


    override fun shopNowWasClicked() {
        // The login check comes first. An empty documentId means referredShop is still the default
        // Shop(), so no referral was resolved and the screen just closes.
        if (isUserLoggedIn.not()) {
            liveCouponCodeState.value = (3)
        } else if (referredShop.documentId.isEmpty()) {
            liveCouponCodeState.value = (2)
        } else {
            liveShopToOpen.value = (referredShop)
        }
    }

    /**
     * gets the shop we came from and sets it as the shop to open
     * */
    fun openShopPage() {
        // With shopCameFromId still empty, this asks the repository for a shop with an empty id.
        repository.getShop(shopCameFromId) { shop ->
            liveShopToOpen.value = (shop)
        }
    }

    // --------------------------------------------------------------------------------------- //
    //\ part C - DEEP LINK RELATED STUFF - START------------------------------------------------//
    // --------------------------------------------------------------------------------------- //

    /**
     * activate referral process
     *
     */
    fun activateRefferal(referralCode: String) {
        // The flag is set before the network check, and the check clears it again when offline.
        liveIsWaitingForAnswer.value = (true)

        if (noNetworkBool) {
            liveIsWaitingForAnswer.value = (false)
            liveUserMessage.value = ("no connection")
            return
        }

        // if the app was deep linked
        // we don't have the referral information yet so we retrieve it

        repository.referralClicked(referralCode)
        { referralClickResponse ->
            liveIsWaitingForAnswer.value = (false)

            if (referralClickResponse is DeepLinkSuccess) {
                setDataForDeepLink(referralCode, referralClickResponse.cashBackPercentage)
            } else if (referralClickResponse is DeepLinkFail) {
                liveErrorMessage.value = (referralClickResponse.userMessage)
            }
        }
    }

    // if this function is called we know that we were deep linked

    fun setDataForDeepLink(referralId: String, cashBackPercentage: Int) {

        liveIsWaitingForAnswer.value = (true)

        if (noNetworkBool) {
            liveIsWaitingForAnswer.value = (false)
            liveUserMessage.value = ("no connection")
            return
        }

        // The catch covers only exceptions thrown before the repository calls return. A throw
        // inside a callback escapes it if the callback runs later.
        try {
            var shopName = ""

            repository.getReferral(referralId)
            { returnedReferral ->

                // get the shop
                repository.getShop(returnedReferral.shopId) { returnedShop ->

                    referredShop = returnedShop

                    shopName = returnedShop.shopName

                    // when this value is returned we get the rest of the information and
                    // set it with the fragment
                    // get The referrer's name
                    repository.getUserExpantionResponseForId(
                        returnedReferral.referringUserExpansionId
                    ) { userExpansionResponse ->

                        if (userExpansionResponse is UserExpansionFound) {

                            // If the referrer is not found, no congratulations screen is shown
                            // and an error message is set instead.
                            liveCongratulationsStateObj.value = (
                                    TypeDeepLink(
                                        userExpansionResponse.userExpansion.name,
                                        userExpansionResponse.userExpansion.imageURL,
                                        returnedReferral.code,
                                        cashBackPercentage,
                                        shopName
                                    )
                                    )

                            // move to congratulations screen
                            liveCouponCodeState.value = (1)
                        } else {
                            liveIsWaitingForAnswer.value = (false)
                            liveErrorMessage.value =
                                (MyApp.instance.resources.getString(R.string.an_error_has_occurred))
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            liveIsWaitingForAnswer.value = (false)
        }


    }

    fun setShopCameFrom(shopId: String) {
        shopCameFromId = shopId
    }


    // --------------------------------------------------------------------------------------- //
    //                               part C - DEEP LINK RELATED STUFF END//
    // --------------------------------------------------------------------------------------- //


    fun setFromShop(fromShop: Boolean) {
        // Passing false leaves any earlier true in place.
        if (fromShop) {
            liveComingFromShop.value = (true)
        }
    }
}
