/*
 * Resolves display text by key, taking the value from a server-supplied map when it holds usable
 * text and otherwise from a map parsed from bundled JSON defaults, then passing the result through
 * cleanStringFromStringFactory. Three formatting helpers build on that one lookup: one substitutes
 * positional parameters into plain text, and two split the text at placeholders of the form
 * %digits and append each parameter as a bold or a clickable span. The nested classes carry key
 * names as constructor defaults, and one instance of each is exposed on the object so call sites
 * name keys through properties instead of string literals. The only state shared between calls is
 * the two maps, and lookups made before serverStringMap is filled resolve from the defaults.
 */
package net.jalvono.customerapplication.strings_factory

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.google.gson.Gson
import net.jalvono.trendypalbusinesslogic.utils.cleanStringFromStringFactory

/**
 * As a Kotlin object, its properties are initialised once, on first access: the defaults JSON is
 * parsed then, and every key holder instance below is created in the same step. defaultStringMap
 * is parsed through the raw HashMap class, so its values come back untyped and are only turned
 * into text with toString() at lookup time. Malformed JSON makes Gson throw, and that first access
 * fails with it.
 */
object StringsFactory {

    //-------------------------------------------------------------------------------------------
    // bundled defaults, used whenever the server has no usable value for a key
    val defaultStringMap = Gson().fromJson(jsonOfStringDefaults, HashMap::class.java)
    /**
     * Starts empty and is meant to be filled or replaced from outside. Until it holds an entry for
     * a key, each lookup of that key falls through to the defaults. Because it is a var, a caller
     * can swap in a whole new map, and every later lookup reads the new one.
     */
    var serverStringMap = HashMap<String, String>()

    // the server value wins unless it is missing, blank or the literal "null"
    fun getStringFromFactory(key: String) : String {
        // A key absent from the server map yields null here and takes the default branch below.
        val serverString = serverStringMap.get(key)
        // The literal text "null" is treated like a missing value, so a server that sends the word
        // null for an unset string still gets the bundled default; blank text such as "   " is
        // rejected the same way. The whole if-else is the receiver of
        // cleanStringFromStringFactory, so both branches are cleaned.
        return (if (serverString == null || serverString.isBlank() || serverString == "null") {
            // get returns Any? from the untyped map, and in Kotlin toString() on a null reference
            // returns the text "null", so a key missing from both maps does not throw; it yields
            // whatever the cleaning step makes of "null". Gson reads untyped JSON numbers as
            // Double, so a default of 5 comes back as the text "5.0".
            defaultStringMap.get(key).toString()
        }
        else{
            // Usable server text wins even when a default also exists for the key; only the
            // cleaning step is applied to it.
            serverString
        }).cleanStringFromStringFactory()
    }

    /**
     * Substitutes parameters into the resolved text by plain string replacement: the entry at
     * position i replaces every occurrence of "%i". Example: text "Hi %0, you earned %1" with
     * ["Ann", "5"] gives "Hi Ann, you earned 5".
     */
    fun getStringFromFactory(key: String, paramArr : ArrayList<String>) : String {
        val string = getStringFromFactory(key)
        // description is reassigned on every pass, so each replacement works on the output of the
        // previous one, in list order.
        var description = string
        // An empty list returns the resolved text unchanged; a placeholder without a matching
        // entry stays in the text as written, and an entry whose placeholder is absent changes
        // nothing.
        paramArr.forEachIndexed { index, s ->
            description = description.replace("%$index", s)
        }
        return description
    }

    /**
     * Builds styled text in which each parameter is set in bold. The resolved text is cut at every
     * match of %digits, and parameters are inserted strictly by position, not by the digits: for
     * "%1 paid %0" with ["Ann", "5"] the pieces are "", " paid ", "", and the result is "Ann paid
     * 5" with Ann and 5 in bold.
     */
    fun getStringFromFactoryBold(key: String, paramArr : ArrayList<String>) : SpannableStringBuilder {
        val string = getStringFromFactory(key)
        val builder = SpannableStringBuilder()
        // Kotlin's split keeps leading and trailing empty pieces, so n placeholders give n + 1
        // pieces, and parameter i goes right after piece i. A multi-digit placeholder such as %12
        // is a single match. With more parameters than placeholders, exactly one extra parameter
        // lands after the last piece and the rest are not used; with fewer, the later placeholders
        // drop out of the output, so "A %0 B %1" with ["x"] gives "A x B ".
        string.split("[%][0-9]+".toRegex()).forEachIndexed { index, s ->
            builder.append(s)
            if (index < paramArr.size){
                try {
                    // A fresh StyleSpan is created for every parameter because one span object
                    // marks only one range in a Spannable; setting the same instance again would
                    // move its range instead of adding a second bold run.
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // start is read before the append, so the span covers exactly the parameter
                    // text; an empty parameter gives an empty range.
                    val start = builder.length
                    builder.append(paramArr[index])
                    // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start of the range
                    // becomes bold too, while text appended at its end stays outside it, so the
                    // literal piece appended after a parameter is not bold.
                    builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                catch (e : Exception){
                    // An exception for one parameter is only printed; the loop carries on with the
                    // next piece, so the returned text may lack that parameter's text or styling.
                    e.printStackTrace()
                }
            }
        }
        return builder
    }

    /**
     * Works like the bold variant, but each parameter is a pair of display text and an action, and
     * the display text is wrapped in a ClickableSpan that runs the action when tapped. Example:
     * "Accept the %0 and %1" with [("terms", a), ("privacy", b)] yields "Accept the terms and
     * privacy", where tapping terms runs a and tapping privacy runs b.
     */
    fun getStringFromFactoryWithOnClick(key: String, paramArr : ArrayList<Pair<String, () -> Unit>>) : SpannableStringBuilder {
        val string = getStringFromFactory(key)
        val builder = SpannableStringBuilder()
        // Same splitting rule as in the bold variant: pieces are matched to pairs by position, and
        // the digits inside each placeholder are ignored.
        string.split("[%][0-9]+".toRegex()).forEachIndexed { index, s ->
            builder.append(s)
            if (index < paramArr.size){
                try {
                    // The span range is derived after this append as the builder's length minus
                    // the text's length, so it covers just the text appended here; for "terms"
                    // appended at length 11 the range is 11 to 16.
                    builder.append(paramArr[index].first)
                    // ClickableSpan draws its text underlined in the link colour by default, and a
                    // TextView only delivers taps to it when a movement method such as
                    // LinkMovementMethod is set on the view.
                    builder.setSpan(object : ClickableSpan(){
                        override fun onClick(widget: View) {
                            // The lambda reads paramArr[index] when the tap happens, not when the
                            // span is built, so it holds on to the list and the index; changing
                            // the list after this call changes which action runs.
                            paramArr[index].second.invoke()
                        }
                    }, builder.length - paramArr[index].first.length, builder.length, 0)
                }
                catch (e : Exception){
                    // The failure is printed, and the remaining pieces are still appended, as in
                    // the bold variant.
                    e.printStackTrace()
                }
            }
        }
        return builder
    }

    /**
     * The instances below are created once with default arguments, so each of their properties
     * holds its own name as the key; getStringFromFactory(homePage.home_balance_title) looks up
     * "home_balance_title" in the server map first, then in the defaults.
     */
    val sideMenu = SideMenu()
    val global = Global()
    val homePage = HomePage()
    val couponCodePage = CouponCodePage()
    val successReward = SuccessReward()
    val shopPage = ShopPage()
    val paymentPage = PaymentPage()
    val paymentReviewPage = PaymentReviewPage()
    val paymentSuccessPage = PaymentSuccessPage()
    val paymentFailurePage = PaymentFailurePage()
    val share = Share()
    val sharePage = SharePage()
    val sharePageviaInstagram = SharePageviaInstagram()
    val balance = Balance()
    val purchaseDetailsPage = PurchaseDetailsPage()
    val rewardDetailsPage = RewardDetailsPage()
    val paymentMethods = PaymentMethods()
    val addCardPage = AddCardPage()
    val howItWorks = HowItWorks()
    val settings = Settings()
    val registration = Registration()
    val loginPage = LoginPage()
    val forgotPassword = ForgotPassword()
    val signUp = SignUp()
    /**
     * The two error key holders follow the same pattern; nothing in this object maps an error code
     * to a key, so the caller picks the property to look up.
     */
    val firebaseAutherrors = FirebaseAutherrors()
    val promotionCodeerrors = PromotionCodeerrors()
    val trendyPalsPage = TrendyPalsPage()
    val headers = Headers()

    //-------------------------------------------------------------------------------------------
    // each default value is the lookup key of the string
    class SideMenu(
        val sidemenu_action_balance           : String = "sidemenu_action_balance",
        val sidemenu_action_howitworks        : String = "sidemenu_action_howitworks",
        val sidemenu_action_paymentmethod     : String = "sidemenu_action_paymentmethod",
        val sidemenu_action_settings          : String = "sidemenu_action_settings",
        val sidemenu_action_shareearn         : String = "sidemenu_action_shareearn"
    )

    /**
     * Keys for texts not tied to one screen. Its error_message_* and contact_* keys are separate
     * entries from the similarly named keys in LoginPage, SignUp and Settings, so each resolves on
     * its own and can carry different text.
     */
    class Global(
        val anon_user_welcome_message : String = "anon_user_welcome_message",
        val contact_website                           : String = "contact_website",
        val contact_phone                             : String = "contact_phone",
        val contact_email                             : String = "contact_email",
        val contact_address                           : String = "contact_address",
        val your_balance_label                        : String = "your_balance_label",
        val done_button_text                          : String = "done_button_text",
        val next_button_text                          : String = "next_button_text",
        val error_message_email_empty                 : String = "error_message_email_empty",
        val error_message_password_short              : String = "error_message_password_short",
        val error_message_email_invalid               : String = "error_message_email_invalid",
        val error_message_password_empty              : String = "error_message_password_empty",
        val error_message_generic                     : String = "error_message_generic",
        val error_message_no_connection               : String = "error_message_no_connection"
    )
    /**
     * Each property is a constructor parameter with a default, so the class could be built with
     * other keys, but the object builds it only with the defaults; positional arguments would bind
     * in declaration order.
     */
    class HomePage(
        val home_balance_title                      : String = "home_balance_title",
        val home_searchfield_hint                   : String = "home_searchfield_hint",
        val home_shopitem_referral_prefix           : String = "home_shopitem_referral_prefix",
        val home_tooltip_couponcode                 : String = "home_tooltip_couponcode",
        val home_tooltip_couponcode_button_text     : String = "home_tooltip_couponcode_button_text"
    )

    /**
     * Editing a default string here changes the key looked up in both maps, while renaming the
     * property changes only the Kotlin name, so the two can be changed independently.
     */
    class CouponCodePage(
        val coupon_success_shop_promotion_button        : String = "coupon_success_shop_promotion_button",

        val coupon_title                                : String = "coupon_title",
        val coupon_textfield_hint                       : String = "coupon_textfield_hint",
        val coupon_button_confirm                       : String = "coupon_button_confirm",
        val coupon_success_promotion_title              : String = "coupon_success_promotion_title",
        val coupon_success_promotion_subtitle           : String = "coupon_success_promotion_subtitle",
        val coupon_success_promotion_button             : String = "coupon_success_promotion_button",
        val coupon_success_referral_title               : String = "coupon_success_referral_title",
        val coupon_success_referral_subtitle            : String = "coupon_success_referral_subtitle",
        val coupon_success_referral_fromuser            : String = "coupon_success_referral_fromuser",
        val coupon_success_referral_button              : String = "coupon_success_referral_button",
        val coupon_failed_promotion_button              : String = "coupon_failed_promotion_button"

    )

    /**
     * Whether a text holds %digits placeholders depends on the map values, not on these keys, so
     * any key here can be passed to the parameter helpers above.
     */
    class SuccessReward(
        val success_reward_title              : String = "success_reward_title",
        val success_reward_subtitle           : String = "success_reward_subtitle",
        val success_reward_fromuser           : String = "success_reward_fromuser",
        val success_reward_button             : String = "success_reward_button"
    )

    /**
     * The seven weekday keys are declared Sunday first; the class offers no indexed access, so a
     * lookup by day needs its own mapping from day to property.
     */
    class ShopPage(
        val shop_referral_prefix    : String = "shop_referral_prefix",
        val shop_balance_title      : String = "shop_balance_title",
        val shop_button_pay         : String = "shop_button_pay",
        val shop_couponcode_button  : String = "shop_couponcode_button",

        val shop_hours_title_closed : String = "shop_hours_title_closed",

        val shop_hours_sun          : String = "shop_hours_sun",
        val shop_hours_mon          : String = "shop_hours_mon",
        val shop_hours_tue          : String = "shop_hours_tue",
        val shop_hours_wed          : String = "shop_hours_wed",
        val shop_hours_thu          : String = "shop_hours_thu",
        val shop_hours_fri          : String = "shop_hours_fri",
        val shop_hours_sat          : String = "shop_hours_sat",

        val shop_hours_open         : String = "shop_hours_open",
        val shop_hours_closed       : String = "shop_hours_closed",
        val shop_description_title  : String = "shop_description_title"
    )

    /**
     * The two payment_error_* keys resolve like any other text, so an entry in the server map
     * overrides the bundled error wording.
     */
    class PaymentPage(
        val payment_title                      : String = "payment_title",
        val payment_subtitle                   : String = "payment_subtitle",
        val payment_textfield_title            : String = "payment_textfield_title",
        val payment_button_next                : String = "payment_button_next",
        val payment_error_amount_too_small     : String = "payment_error_amount_too_small",
        val payment_error_no_amount            : String = "payment_error_no_amount"
    )

    /**
     * Its moneyfrombalance, moneyfromcc and button_pay keys parallel those in PurchaseDetailsPage
     * but are distinct entries, so the two screens resolve them separately.
     */
    class PaymentReviewPage(
        val paymentreview_title                      : String = "paymentreview_title",
        val paymentreview_subtitle                   : String = "paymentreview_subtitle",
        val paymentreview_moneyfrombalance_text      : String = "paymentreview_moneyfrombalance_text",
        val paymentreview_moneyfromcc_text           : String = "paymentreview_moneyfromcc_text",
        val paymentreview_button_pay                 : String = "paymentreview_button_pay",
        val paymentreview_cashback_info              : String = "paymentreview_cashback_info"
    )

    /**
     * paymentsuccess_sharetext is resolved like any screen label; if its text contains
     * placeholders, the plain substitution helper fills them by position.
     */
    class PaymentSuccessPage(
        val paymentsuccess_title                   : String = "paymentsuccess_title",
        val paymentsuccess_subtitle                : String = "paymentsuccess_subtitle",
        val paymentsuccess_sharetext               : String = "paymentsuccess_sharetext",
        val paymentsuccess_button_share            : String = "paymentsuccess_button_share",
        val paymentsuccess_subtitle_info           : String = "paymentsuccess_subtitle_info",
        val paymentsuccess_cashback_info           : String = "paymentsuccess_cashback_info"
    )

    /**
     * A key missing from both maps does not throw; it yields whatever the cleaning step makes of
     * the text "null", so a mistyped default shows up as text rather than as a crash.
     */
    class PaymentFailurePage(
        val paymentfailure_title                    : String = "paymentfailure_title",
        val paymentfailure_button_backtopayment     : String = "paymentfailure_button_backtopayment",
        val paymentfailure_button_gotopaymethod     : String = "paymentfailure_button_gotopaymethod"
    )

    /**
     * The single and multi variants of the history subtitle are two separate keys; lookup has no
     * plural handling, so the caller chooses between them.
     */
    class Share(
        val shareshops_title                       : String = "shareshops_title",
        val shareshops_history_subtitle            : String = "shareshops_history_subtitle",
        val shareshops_history_paragraph           : String = "shareshops_history_paragraph",
        val shareshops_history_subtitle2_single    : String = "shareshops_history_subtitle2_single",
        val shareshops_history_subtitle2_multi     : String = "shareshops_history_subtitle2_multi",
        val shareshops_history_button_shopitem     : String = "shareshops_history_button_shopitem",
        val shareshops_nohistory_subtitle          : String = "shareshops_nohistory_subtitle",
        val shareshops_nohistory_paragraph         : String = "shareshops_nohistory_paragraph",
        val shareshops_nohistory_button_goshopping : String = "shareshops_nohistory_button_goshopping"
    )

    /**
     * Each share method has its own label key; the keys carry no link to the action a label
     * triggers.
     */
    class SharePage(
        val share_couponcode_title     : String = "share_couponcode_title",
        val share_button_changeimage   : String = "share_button_changeimage",
        val share_method_instagram     : String = "share_method_instagram",
        val share_method_facebook      : String = "share_method_facebook",
        val share_method_copycode      : String = "share_method_copycode"

    )

    /**
     * shareinsta_default_sharing_text is resolved through the same server-then-default rule, so a
     * blank server value falls back to the bundled sharing text.
     */
    class SharePageviaInstagram(
        val shareinsta_default_sharing_text     : String = "shareinsta_default_sharing_text",
        val shareinsta_instructions_text        : String = "shareinsta_instructions_text",
        val shareinsta_button_copy              : String = "shareinsta_button_copy",
        val shareinsta_button_next              : String = "shareinsta_button_next"
    )

    /**
     * Sixteen keys: two titles, four filter options, three reward item texts, two coupon item
     * texts, one button and four empty-state texts. Each is an independent entry with no grouping
     * at lookup time.
     */
    class Balance(
        val balance_balance_title                       : String = "balance_balance_title",
        val balance_title                               : String = "balance_title",
        val balance_filteroption_alltransactions        : String = "balance_filteroption_alltransactions",
        val balance_filteroption_purchases              : String = "balance_filteroption_purchases",
        val balance_filteroption_referralrewards        : String = "balance_filteroption_referralrewards",
        val balance_filteroption_coupons                : String = "balance_filteroption_coupons",
        val balance_rewarditem_label_canceled           : String = "balance_rewarditem_label_canceled",
        val balance_rewarditem_title                    : String = "balance_rewarditem_title",
        val balance_rewarditem_amount_text              : String = "balance_rewarditem_amount_text",
        val balance_couponitem_title                    : String = "balance_couponitem_title",
        val balance_couponitem_amount_text              : String = "balance_couponitem_amount_text",
        val balance_button_seeall                       : String = "balance_button_seeall",
        val balance_notransactions_text                 : String = "balance_notransactions_text",
        val balance_noreferral_text                     : String = "balance_noreferral_text",
        val balance_nopurchase_text                     : String = "balance_nopurchase_text",
        val balance_nocoupons_text                      : String = "balance_nocoupons_text"
    )

    /**
     * The key strings are matched exactly as written against both maps, including
     * purhcasedetailspage_label_refund, so changing one character here makes the lookup miss its
     * entry.
     */
    class PurchaseDetailsPage(
        val purchasedetails_title                     : String = "purchasedetails_title",
        val purchasedetails_subtitle                  : String = "purchasedetails_subtitle",
        val purchasedetails_moneyfrombalance_text     : String = "purchasedetails_moneyfrombalance_text",
        val purchasedetails_moneyfromcc_text          : String = "purchasedetails_moneyfromcc_text",
        val purchasedetails_button_pay                : String = "purchasedetails_button_pay",
        val purchasedetails_amountpaid_text           : String = "purchasedetails_amountpaid_text",
        val purchasedetails_sharetext                 : String = "purchasedetails_sharetext",
        val purchasedetails_button_share              : String = "purchasedetails_button_share",

        val purhcasedetailspage_label_refund          : String = "purhcasedetailspage_label_refund"
    )

    /**
     * rewardsdetails_label_cancelled and balance_rewarditem_label_canceled are different keys, so
     * the two labels can resolve to different text.
     */
    class RewardDetailsPage(
        val rewardsdetails_title                    : String = "rewardsdetails_title",
        val rewardsdetails_paragraph                : String = "rewardsdetails_paragraph",
        val rewardsdetails_button_share             : String = "rewardsdetails_button_share",
        val rewardsdetails_label_cancelled          : String = "rewardsdetails_label_cancelled"
    )

    /**
     * The edit and done button keys are separate entries; the holder does not tie them to any edit
     * state.
     */
    class PaymentMethods(
        val paymentmethods_title                  : String = "paymentmethods_title",
        val paymentmethods_button_edit            : String = "paymentmethods_button_edit",
        val paymentmethods_button_done            : String = "paymentmethods_button_done",
        val paymentmethods_button_addcard         : String = "paymentmethods_button_addcard"
    )

    /**
     * Each card field has a hint key and an error key, three pairs in all, and each resolves
     * separately from the others.
     */
    class AddCardPage(
        val addcard_title                         : String = "addcard_title",
        val addcard_textfield_cardnum_hint        : String = "addcard_textfield_cardnum_hint",
        val addcard_textfield_date_hint           : String = "addcard_textfield_date_hint",
        val addcard_textfield_cvv_hint            : String = "addcard_textfield_cvv_hint",
        val addcard_button_confirm                : String = "addcard_button_confirm",
        val addcard_textfield_cardnum_error       : String = "addcard_textfield_cardnum_error",
        val addcard_textfield_date_error          : String = "addcard_textfield_date_error",
        val addcard_textfield_cvv_error           : String = "addcard_textfield_cvv_error"
    )

    /**
     * Four steps, p0 to p3, each with a title key and a text key; code that walks the steps must
     * list the properties itself, since the class has no indexed access.
     */
    class HowItWorks(
        val howitworks_title          : String = "howitworks_title",
        val howitworks_subtitle       : String = "howitworks_subtitle",
        val howitworks_p0_title       : String = "howitworks_p0_title",
        val howitworks_p0_text        : String = "howitworks_p0_text",
        val howitworks_p1_title       : String = "howitworks_p1_title",
        val howitworks_p1_text        : String = "howitworks_p1_text",
        val howitworks_p2_title       : String = "howitworks_p2_title",
        val howitworks_p2_text        : String = "howitworks_p2_text",
        val howitworks_p3_title       : String = "howitworks_p3_title",
        val howitworks_p3_text        : String = "howitworks_p3_text"
    )

    /**
     * The largest holder here; its settings_contact_* keys are distinct from the contact_* keys in
     * Global, so the same contact field can be resolved from either entry.
     */
    class Settings(
        val settings_title                                              : String = "settings_title",
        val settings_action_payment_method                              : String = "settings_action_payment_method",
        val settings_action_share_and_earn                              : String = "settings_action_share_and_earn",
        val settings_action_payment_tos                                 : String = "settings_action_payment_tos",
        val settings_action_howitworks                                  : String = "settings_action_howitworks",
        val settings_action_tos                                         : String = "settings_action_tos",
        val settings_action_privacy                                     : String = "settings_action_privacy",
        val settings_action_ourstory                                    : String = "settings_action_ourstory",
        val settings_action_introduction                                : String = "settings_action_introduction",
        val settings_action_contact                                     : String = "settings_action_contact",
        val settings_action_logout                                      : String = "settings_action_logout",
        val settings_action_resetpassword                               : String = "settings_action_resetpassword",
        val settings_text_version                                       : String = "settings_text_version",

        val settings_resetpassword_popup_confirmation                   : String = "settings_resetpassword_popup_confirmation",

        val settings_logout_popup_confirmation_title                    : String = "settings_logout_popup_confirmation_title",
        val settings_logout_popup_confirmation_yes                      : String = "settings_logout_popup_confirmation_yes",
        val settings_logout_popup_confirmation_no                       : String = "settings_logout_popup_confirmation_no",

        val settings_ourstory_title                                     : String = "settings_ourstory_title",
        val settings_ourstory_paragraph                                 : String = "settings_ourstory_paragraph",

        val settings_intro_step0_paragraph                              : String = "settings_intro_step0_paragraph",
        val settings_intro_step1_paragraph                              : String = "settings_intro_step1_paragraph",
        val settings_intro_step2_paragraph                              : String = "settings_intro_step2_paragraph",
        val settings_intro_step3_paragraph                              : String = "settings_intro_step3_paragraph",
        val settings_intro_button_skip                                  : String = "settings_intro_button_skip",
        val settings_intro_button_next                                  : String = "settings_intro_button_next",
        val settings_intro_button_getstarted                            : String = "settings_intro_button_getstarted",

        val settings_contact_website                                    : String = "settings_contact_website",
        val settings_contact_phone                                      : String = "settings_contact_phone",
        val settings_contact_email                                      : String = "settings_contact_email",
        val settings_contact_address                                    : String = "settings_contact_address"
    )

    /**
     * The tos text and its two link texts are separate keys; combining them into one clickable
     * line can use the click helper above, with link texts passed as pair text.
     */
    class Registration(
        val registration_button_login         : String = "registration_button_login",
        val registration_button_facebook      : String = "registration_button_facebook",
        val registration_button_google        : String = "registration_button_google",
        val registration_button_signup        : String = "registration_button_signup",
        val registration_tos_text             : String = "registration_tos_text",
        val registration_tos_link_tos_text    : String = "registration_tos_link_tos_text",

        val registration_tos_link_privacy_text                              : String = "registration_tos_link_privacy_text",

        val registration_noemail_popup_title                                : String = "registration_noemail_popup_title",
        val registration_noemail_popup_subtitle                             : String = "registration_noemail_popup_subtitle",
        val registration_noemail_popup_save_button                          : String = "registration_noemail_popup_save_button",
        val registration_noemail_popup_textfield_hint                       : String = "registration_noemail_popup_textfield_hint",

        val registration_subtitle                                           : String = "registration_subtitle"
    )

    /**
     * login_password_show and login_password_hide are two entries; the toggle between them is left
     * to the caller.
     */
    class LoginPage(
        val login_title                       : String = "login_title",
        val login_button_done                 : String = "login_button_done",
        val login_button_forgotpassword       : String = "login_button_forgotpassword",
        val login_textfield_email_title       : String = "login_textfield_email_title",
        val login_textfield_password          : String = "login_textfield_password",
        val login_error_email_empty           : String = "login_error_email_empty",
        val login_error_email_invalid         : String = "login_error_email_invalid",
        val login_error_password_empty        : String = "login_error_password_empty",
        val login_error_password_short        : String = "login_error_password_short",
        val login_password_show               : String = "login_password_show",
        val login_password_hide               : String = "login_password_hide",
        val login_error_popup_title           : String = "login_error_popup_title",
        val login_error_popup_text            : String = "login_error_popup_text",
        val login_error_popup_button          : String = "login_error_popup_button"
    )

    /**
     * The popup keys keep the spelling cofirmation in both the property names and the key strings,
     * and the strings must match the map entries exactly.
     */
    class ForgotPassword(
        val forgotpassword_title                              : String = "forgotpassword_title",
        val forgotpassword_button_done                        : String = "forgotpassword_button_done",
        val forgotpassword_textfield_email_title              : String = "forgotpassword_textfield_email_title",
        val forgotpassword_text                               : String = "forgotpassword_text",
        val forgotpassword_error_facebook_account             : String = "forgotpassword_error_facebook_account",

        val forgotpassword_popup_cofirmation_message_title    : String = "forgotpassword_popup_cofirmation_message_title",
        val forgotpassword_popup_cofirmation_message_text     : String = "forgotpassword_popup_cofirmation_message_text",
        val forgotpassword_popup_cofirmation_button_ok        : String = "forgotpassword_popup_cofirmation_button_ok",

        val forgotpassword_error_account_not_exist            : String = "forgotpassword_error_account_not_exist",
        val forgotpassword_email_invalid                      : String = "forgotpassword_email_invalid",
        val forgotpassword_error_email_empty                  : String = "forgotpassword_error_email_empty"
    )

    /**
     * Placeholder positions within these texts, such as the verification code texts, come from the
     * map values; the holder only names the keys.
     */
    class SignUp(
        val signup_createaccount_title                                                  : String = "signup_createaccount_title",
        val signup_createaccount_button_next                                            : String = "signup_createaccount_button_next",
        val signup_createaccount_textfield_email_title                                  : String = "signup_createaccount_textfield_email_title",
        val signup_createaccount_textfield_password_title                               : String = "signup_createaccount_textfield_password_title",
        val signup_createaccount_textfield_firstname_title                              : String = "signup_createaccount_textfield_firstname_title",
        val signup_createaccount_textfield_lastname_title                               : String = "signup_createaccount_textfield_lastname_title",
        val signup_createaccount_textfield_verifyphone_title                            : String = "signup_createaccount_textfield_verifyphone_title",
        val signup_createaccount_textfield_verifyphone_subtitle                         : String = "signup_createaccount_textfield_verifyphone_subtitle",
        val signup_createaccount_textfield_verifyphone_text                             : String = "signup_createaccount_textfield_verifyphone_text",
        val signup_createaccount_button_send                                            : String = "signup_createaccount_button_send",
        val signup_createaccount_error_phone_invalid_title                              : String = "signup_createaccount_error_phone_invalid_title",
        val signup_createaccount_varification_code_title                                : String = "signup_createaccount_varification_code_title",
        val signup_createaccount_varification_code_text1                                : String = "signup_createaccount_varification_code_text1",
        val signup_createaccount_varification_code_text2                                : String = "signup_createaccount_varification_code_text2",
        val signup_createaccount_varification_code_text3                                : String = "signup_createaccount_varification_code_text3",
        val signup_createaccount_varification_code_resend_button                        : String = "signup_createaccount_varification_code_resend_button",
        val signup_createaccount_varification_code_error                                : String = "signup_createaccount_varification_code_error",
        val signup_createaccount_password_show                                          : String = "signup_createaccount_password_show",
        val signup_createaccount_password_hide                                          : String = "signup_createaccount_password_hide",

        val signup_createaccount_error_email_empty                                      : String = "signup_createaccount_error_email_empty",
        val signup_createaccount_error_password_short                                   : String = "signup_createaccount_error_password_short",
        val signup_createaccount_error_lastname_empty                                   : String = "signup_createaccount_error_lastname_empty",
        val signup_createaccount_error_firstname_empty                                  : String = "signup_createaccount_error_firstname_empty",
        val signup_email_invalid                                                        : String = "signup_email_invalid",
        val signup_error_password_empty                                                 : String = "signup_error_password_empty"
    )

    /**
     * Ten keys for authentication errors; the holder only names them, and choosing one for a given
     * error is up to the caller.
     */
    class FirebaseAutherrors(
        val auth_errors_netowrk_error          : String = "auth_errors_netowrk_error",
        val auth_errors_user_not_found         : String = "auth_errors_user_not_found",
        val auth_errors_token_disabled         : String = "auth_errors_token_disabled",
        val auth_errors_invalid_email          : String = "auth_errors_invalid_email",
        val auth_errors_user_blocked           : String = "auth_errors_user_blocked",
        val auth_errors_wrong_password         : String = "auth_errors_wrong_password",
        val auth_errors_weak_password          : String = "auth_errors_weak_password",
        val auth_errors_invalid_credentials    : String = "auth_errors_invalid_credentials",
        val auth_errors_operation_not_allowed  : String = "auth_errors_operation_not_allowed",
        val auth_errors_email_in_use           : String = "auth_errors_email_in_use"
    )

    /**
     * Seven keys for promotion code errors; each resolves through the same server-then-default
     * rule as all other texts.
     */
    class PromotionCodeerrors(
        val promotion_errors_not_exist                   : String = "promotion_errors_not_exist",
        val promotion_errors_inactive                    : String = "promotion_errors_inactive",
        val promotion_errors_promotion_ended             : String = "promotion_errors_promotion_ended",
        val promotion_errors_promotion_used              : String = "promotion_errors_promotion_used",
        val promotion_errors_promotion_did_not_started    : String = "promotion_errors_promotion_did_not_started",
        val promotion_errors_valid_only_for_friends       : String = "promotion_errors_valid_only_for_friends",
        val promotion_errors_valid_only_once              : String = "promotion_errors_valid_only_once"
    )

    /**
     * Three keys for this page, looked up like all others through getStringFromFactory.
     */
    class TrendyPalsPage(
        val trendy_pals_home_page_title: String = "trendy_pals_home_page_title",
        val trendy_pals_page_explore_shop_button: String = "trendy_pals_page_explore_shop_button",
        val trendy_pals_page_explore_shop_text: String = "trendy_pals_page_explore_shop_text"
    )

    /**
     * Header keys for four pages; like every holder, one instance is created with the defaults on
     * the object's first access.
     */
    class Headers(
        val trendy_pals_home_page_header: String = "trendy_pals_home_page_header",
        val shops_page_header: String = "shops_page_header",
        val balance_page_header: String = "balance_page_header",
        val profile_settings_page_header: String = "profile_settings_page_header"
    )
}
