/*
 * Maps Android layout resource ids to the data-binding classes that wrap inflated views, and
 * answers the reverse and auxiliary lookups that the androidx DataBinderMapper contract asks for.
 * A static SparseIntArray turns each R.layout id into a dense local index from 1 to 56.
 * getDataBinder switches on that index, checks that the root view carries the matching
 * "layout/<name>_0" tag, and constructs the matching binding implementation. getLayoutId goes the
 * other way, from tag string to R.layout id, through a HashMap in a nested holder class, while
 * convertBrIdToString reads a two-entry table of binding-variable names. Layouts outside the table
 * yield null or 0 rather than an error, and collectDependencies adds one more mapper from the
 * androidx base adapters library.
 */
package net.jalvono.customerapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.jalvono.customerapplication.databinding.AboutJalvoNoFirstParagraphBindingImpl;
import net.jalvono.customerapplication.databinding.ActivityHomeScreenCustomerBindingImpl;
import net.jalvono.customerapplication.databinding.BalanceScreenFragmentBindingImpl;
import net.jalvono.customerapplication.databinding.BalanceScreenFragmentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.CreditCardManagementFragmentBindingImpl;
import net.jalvono.customerapplication.databinding.CreditCardManagementFragmentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.EnterCouponCodeFragmentBindingImpl;
import net.jalvono.customerapplication.databinding.EnterCouponCodeFragmentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentAboutJalvonoBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentAddCreditCardBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentAddCreditCardWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentAddCreditCardWithAppbarPaymentActivityBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentContactUsBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentCreateAccountBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentCreateAccountWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentForgotPasswordBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentForgotPasswordWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentHomeScreenMainBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentHomeScreenMainWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentHomeScreenProfileWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentHomeScreenTrendyPalsBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentHomeScreenTrendyPalsWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentIntroFhirdBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentIntroFirstBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentIntroFourthBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentIntroSecondBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentLoginExistingUserBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentLoginExistingUserWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentRewardScreenBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentRewardScreenWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentSelectLoginMethodBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentSettingsBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentShareToInstagramBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentShareToInstagramWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentSmsValidationBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentSmsValidationWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStoreFirstPageBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentConfirmationBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentConfirmationWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentFailedBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentFailedWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStorePaymentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStoreReceiptBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentStoreReceiptWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentVerifyPhoneNumberBindingImpl;
import net.jalvono.customerapplication.databinding.FragmentVerifyPhoneNumberWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.ItemCongratulationsImageTextBindingImpl;
import net.jalvono.customerapplication.databinding.ItemEnterCouponEditTextBindingImpl;
import net.jalvono.customerapplication.databinding.NavigationDrawerMenuBindingImpl;
import net.jalvono.customerapplication.databinding.PurchaseDetailsFragmentBindingImpl;
import net.jalvono.customerapplication.databinding.PurchaseDetailsFragmentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.ReferralRewardDetailsFragmentBindingImpl;
import net.jalvono.customerapplication.databinding.ReferralRewardDetailsFragmentWithAppbarBindingImpl;
import net.jalvono.customerapplication.databinding.StorePageItemEnterCouponCodeBindingImpl;
import net.jalvono.customerapplication.databinding.TrendyPalsItemHeadlineBindingImpl;

/**
 * Four structures describe the same set of layouts and must stay in step: the LAYOUT_ constants,
 * the forward SparseIntArray, the switch cases in getDataBinder, and the tag map in
 * InnerLayoutIdLookup. Adding a layout means touching all four with the same layout name and the
 * same "_0" tag suffix. All state is static, built in static initializers and only read
 * afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "layout not handled here". No real layout may therefore be
   * given index 0. Each value is also a case label, and Java rejects duplicate case labels at
   * compile time, so two layouts cannot share an index by accident.
   */
  private static final int LAYOUT_ABOUTTRENDYPALFIRSTPARAGRAPH = 1;

  private static final int LAYOUT_ACTIVITYHOMESCREENCUSTOMER = 2;

  private static final int LAYOUT_BALANCESCREENFRAGMENT = 3;

  /**
   * Many screens appear twice, as a plain layout and a _with_appbar layout. Each variant gets its
   * own index, tag string and binding class, so a view inflated from one can never be bound with
   * the other's class.
   */
  private static final int LAYOUT_BALANCESCREENFRAGMENTWITHAPPBAR = 4;

  private static final int LAYOUT_CREDITCARDMANAGEMENTFRAGMENT = 5;

  private static final int LAYOUT_CREDITCARDMANAGEMENTFRAGMENTWITHAPPBAR = 6;

  private static final int LAYOUT_ENTERCOUPONCODEFRAGMENT = 7;

  private static final int LAYOUT_ENTERCOUPONCODEFRAGMENTWITHAPPBAR = 8;

  private static final int LAYOUT_FRAGMENTABOUTTRENDYPAL = 9;

  private static final int LAYOUT_FRAGMENTADDCREDITCARD = 10;

  private static final int LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBAR = 11;

  private static final int LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBARPAYMENTACTIVITY = 12;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 13;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTWITHAPPBAR = 15;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 16;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDWITHAPPBAR = 17;

  private static final int LAYOUT_FRAGMENTHOMESCREENMAIN = 18;

  private static final int LAYOUT_FRAGMENTHOMESCREENMAINWITHAPPBAR = 19;

  /**
   * This index has no plain counterpart in the table; only the _with_appbar form of this layout is
   * mapped, so the plain resource, if it exists, gets 0 from the lookup and null from
   * getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTHOMESCREENPROFILEWITHAPPBAR = 20;

  private static final int LAYOUT_FRAGMENTHOMESCREENTRENDYPALS = 21;

  private static final int LAYOUT_FRAGMENTHOMESCREENTRENDYPALSWITHAPPBAR = 22;

  private static final int LAYOUT_FRAGMENTINTROFHIRD = 23;

  private static final int LAYOUT_FRAGMENTINTROFIRST = 24;

  private static final int LAYOUT_FRAGMENTINTROFOURTH = 25;

  private static final int LAYOUT_FRAGMENTINTROSECOND = 26;

  private static final int LAYOUT_FRAGMENTLOGINEXISTINGUSER = 27;

  private static final int LAYOUT_FRAGMENTLOGINEXISTINGUSERWITHAPPBAR = 28;

  private static final int LAYOUT_FRAGMENTREWARDSCREEN = 29;

  private static final int LAYOUT_FRAGMENTREWARDSCREENWITHAPPBAR = 30;

  private static final int LAYOUT_FRAGMENTSELECTLOGINMETHOD = 31;

  private static final int LAYOUT_FRAGMENTSETTINGS = 32;

  private static final int LAYOUT_FRAGMENTSHARETOINSTAGRAM = 33;

  private static final int LAYOUT_FRAGMENTSHARETOINSTAGRAMWITHAPPBAR = 34;

  private static final int LAYOUT_FRAGMENTSMSVALIDATION = 35;

  private static final int LAYOUT_FRAGMENTSMSVALIDATIONWITHAPPBAR = 36;

  private static final int LAYOUT_FRAGMENTSTOREFIRSTPAGE = 37;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENT = 38;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATION = 39;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATIONWITHAPPBAR = 40;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENTFAILED = 41;

  private static final int LAYOUT_FRAGMENTSTOREPAYMENTFAILEDWITHAPPBAR = 42;

  /**
   * Indices follow alphabetical order of the constant names, which is why the appbar form of store
   * payment (43) comes after the confirmation and failed layouts rather than next to 38. Nothing
   * depends on that order; each value only has to be unique and positive.
   */
  private static final int LAYOUT_FRAGMENTSTOREPAYMENTWITHAPPBAR = 43;

  private static final int LAYOUT_FRAGMENTSTORERECEIPT = 44;

  private static final int LAYOUT_FRAGMENTSTORERECEIPTWITHAPPBAR = 45;

  private static final int LAYOUT_FRAGMENTVERIFYPHONENUMBER = 46;

  private static final int LAYOUT_FRAGMENTVERIFYPHONENUMBERWITHAPPBAR = 47;

  private static final int LAYOUT_ITEMCONGRATULATIONSIMAGETEXT = 48;

  private static final int LAYOUT_ITEMENTERCOUPONEDITTEXT = 49;

  private static final int LAYOUT_NAVIGATIONDRAWERMENU = 50;

  private static final int LAYOUT_PURCHASEDETAILSFRAGMENT = 51;

  private static final int LAYOUT_PURCHASEDETAILSFRAGMENTWITHAPPBAR = 52;

  private static final int LAYOUT_REFERRALREWARDDETAILSFRAGMENT = 53;

  private static final int LAYOUT_REFERRALREWARDDETAILSFRAGMENTWITHAPPBAR = 54;

  private static final int LAYOUT_STOREPAGEITEMENTERCOUPONCODE = 55;

  /**
   * 56 is the highest index and equals the initial capacity given to both lookup tables. That
   * capacity is only a sizing hint, so adding a 57th layout works without changing it.
   */
  private static final int LAYOUT_TRENDYPALSITEMHEADLINE = 56;

  /**
   * Keyed by R.layout resource id and valued by local index. SparseIntArray stores plain ints
   * without boxing and keeps keys sorted for binary search. It is filled once by the static block
   * below when the class is initialized and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Every put here needs a matching case in getDataBinder's switch and a tag entry in
    // InnerLayoutIdLookup. If a layout is put here without a case, the lookup is positive and the
    // tag check still runs, but the switch finds no match and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_trendy_pal_first_paragraph, LAYOUT_ABOUTTRENDYPALFIRSTPARAGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_screen_customer, LAYOUT_ACTIVITYHOMESCREENCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_screen_fragment, LAYOUT_BALANCESCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.balance_screen_fragment_with_appbar, LAYOUT_BALANCESCREENFRAGMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_management_fragment, LAYOUT_CREDITCARDMANAGEMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_management_fragment_with_appbar, LAYOUT_CREDITCARDMANAGEMENTFRAGMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_coupon_code_fragment, LAYOUT_ENTERCOUPONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_coupon_code_fragment_with_appbar, LAYOUT_ENTERCOUPONCODEFRAGMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_jalvono, LAYOUT_FRAGMENTABOUTTRENDYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_card, LAYOUT_FRAGMENTADDCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_card_with_appbar, LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_credit_card_with_appbar_payment_activity, LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBARPAYMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account_with_appbar, LAYOUT_FRAGMENTCREATEACCOUNTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_with_appbar, LAYOUT_FRAGMENTFORGOTPASSWORDWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen_main, LAYOUT_FRAGMENTHOMESCREENMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen_main_with_appbar, LAYOUT_FRAGMENTHOMESCREENMAINWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen_profile_with_appbar, LAYOUT_FRAGMENTHOMESCREENPROFILEWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen_trendy_pals, LAYOUT_FRAGMENTHOMESCREENTRENDYPALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen_trendy_pals_with_appbar, LAYOUT_FRAGMENTHOMESCREENTRENDYPALSWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_fhird, LAYOUT_FRAGMENTINTROFHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_first, LAYOUT_FRAGMENTINTROFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_fourth, LAYOUT_FRAGMENTINTROFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_second, LAYOUT_FRAGMENTINTROSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_existing_user, LAYOUT_FRAGMENTLOGINEXISTINGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_existing_user_with_appbar, LAYOUT_FRAGMENTLOGINEXISTINGUSERWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_screen, LAYOUT_FRAGMENTREWARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_screen_with_appbar, LAYOUT_FRAGMENTREWARDSCREENWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_login_method, LAYOUT_FRAGMENTSELECTLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_instagram, LAYOUT_FRAGMENTSHARETOINSTAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_instagram_with_appbar, LAYOUT_FRAGMENTSHARETOINSTAGRAMWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_validation, LAYOUT_FRAGMENTSMSVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_validation_with_appbar, LAYOUT_FRAGMENTSMSVALIDATIONWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_first_page, LAYOUT_FRAGMENTSTOREFIRSTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment, LAYOUT_FRAGMENTSTOREPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment_confirmation, LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment_confirmation_with_appbar, LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATIONWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment_failed, LAYOUT_FRAGMENTSTOREPAYMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment_failed_with_appbar, LAYOUT_FRAGMENTSTOREPAYMENTFAILEDWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_payment_with_appbar, LAYOUT_FRAGMENTSTOREPAYMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_receipt, LAYOUT_FRAGMENTSTORERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_receipt_with_appbar, LAYOUT_FRAGMENTSTORERECEIPTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_number, LAYOUT_FRAGMENTVERIFYPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_phone_number_with_appbar, LAYOUT_FRAGMENTVERIFYPHONENUMBERWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_congratulations_image_text, LAYOUT_ITEMCONGRATULATIONSIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enter_coupon_edit_text, LAYOUT_ITEMENTERCOUPONEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_drawer_menu, LAYOUT_NAVIGATIONDRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_details_fragment, LAYOUT_PURCHASEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_details_fragment_with_appbar, LAYOUT_PURCHASEDETAILSFRAGMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_reward_details_fragment, LAYOUT_REFERRALREWARDDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_reward_details_fragment_with_appbar, LAYOUT_REFERRALREWARDDETAILSFRAGMENTWITHAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.store_page_item_enter_coupon_code, LAYOUT_STOREPAGEITEMENTERCOUPONCODE);
    // A second put with the same resource id would overwrite the earlier index, since
    // SparseIntArray keeps one value per key. The later index would win, and the earlier case
    // would become unreachable for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trendy_pals_item_headline, LAYOUT_TRENDYPALSITEMHEADLINE);
  }

  /**
   * Builds the binding object for a single inflated root view. The layout id is first narrowed to
   * a local index, and only when that index is positive is the view's tag inspected, so views of
   * unknown layouts get null without any tag check. For known layouts the tag must be the exact
   * string "layout/<layout name>_0"; any other tag makes the method throw instead of returning a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table, such as one handled by the mapper from
    // collectDependencies, returns 0 here, and the method goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because every index is at least 1, a 0 from the lookup can only mean absence, and this
    // positive test is the whole known-or-unknown decision.
    if(localizedLayoutId > 0) {
      // The tag is an Object, not a String. It is compared with equals below, so a tag of another
      // type does not throw here; it simply fails the match and reaches the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A missing tag is rejected for every known layout before the switch is reached, so no case
      // needs its own null guard. Unknown layouts never get here, so an untagged view of an
      // unknown layout still returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag to one literal, construct one binding
      // class, or throw IllegalArgumentException naming the layout and the tag received. The
      // literal, the class and the message must all name the same layout as the case constant; the
      // layout id alone has already chosen the case, and the tag only confirms it.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTTRENDYPALFIRSTPARAGRAPH: {
          // The string literal is the receiver of equals, so the comparison cannot throw on the
          // tag and returns false for any non-matching or non-String tag.
          if ("layout/about_trendy_pal_first_paragraph_0".equals(tag)) {
            return new AboutJalvoNoFirstParagraphBindingImpl(component, view);
          }
          // Reached when the layout id matched but the tag did not, for example a tag ending in _1
          // instead of _0. String concatenation appends the received tag through its toString, so
          // the message shows exactly what the view carried.
          throw new IllegalArgumentException("The tag for about_trendy_pal_first_paragraph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESCREENCUSTOMER: {
          if ("layout/activity_home_screen_customer_0".equals(tag)) {
            return new ActivityHomeScreenCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_screen_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_BALANCESCREENFRAGMENT: {
          if ("layout/balance_screen_fragment_0".equals(tag)) {
            return new BalanceScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_screen_fragment is invalid. Received: " + tag);
        }
        // Plain and _with_appbar variants of a screen reach different cases because they have
        // different resource ids. A _with_appbar view tagged with the plain layout's tag fails
        // here rather than being bound with the plain class.
        case  LAYOUT_BALANCESCREENFRAGMENTWITHAPPBAR: {
          if ("layout/balance_screen_fragment_with_appbar_0".equals(tag)) {
            return new BalanceScreenFragmentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for balance_screen_fragment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDMANAGEMENTFRAGMENT: {
          if ("layout/credit_card_management_fragment_0".equals(tag)) {
            return new CreditCardManagementFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_management_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDMANAGEMENTFRAGMENTWITHAPPBAR: {
          if ("layout/credit_card_management_fragment_with_appbar_0".equals(tag)) {
            return new CreditCardManagementFragmentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_management_fragment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERCOUPONCODEFRAGMENT: {
          if ("layout/enter_coupon_code_fragment_0".equals(tag)) {
            return new EnterCouponCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_coupon_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENTERCOUPONCODEFRAGMENTWITHAPPBAR: {
          if ("layout/enter_coupon_code_fragment_with_appbar_0".equals(tag)) {
            return new EnterCouponCodeFragmentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for enter_coupon_code_fragment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTRENDYPAL: {
          if ("layout/fragment_about_jalvono_0".equals(tag)) {
            return new FragmentAboutJalvonoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_jalvono is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCREDITCARD: {
          if ("layout/fragment_add_credit_card_0".equals(tag)) {
            return new FragmentAddCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBAR: {
          if ("layout/fragment_add_credit_card_with_appbar_0".equals(tag)) {
            return new FragmentAddCreditCardWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit_card_with_appbar is invalid. Received: " + tag);
        }
        // Long layout names follow the same rule as short ones: the tag is the full layout name
        // with "layout/" in front and "_0" appended, with nothing shortened.
        case  LAYOUT_FRAGMENTADDCREDITCARDWITHAPPBARPAYMENTACTIVITY: {
          if ("layout/fragment_add_credit_card_with_appbar_payment_activity_0".equals(tag)) {
            return new FragmentAddCreditCardWithAppbarPaymentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_credit_card_with_appbar_payment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNTWITHAPPBAR: {
          if ("layout/fragment_create_account_with_appbar_0".equals(tag)) {
            return new FragmentCreateAccountWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORDWITHAPPBAR: {
          if ("layout/fragment_forgot_password_with_appbar_0".equals(tag)) {
            return new FragmentForgotPasswordWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREENMAIN: {
          if ("layout/fragment_home_screen_main_0".equals(tag)) {
            return new FragmentHomeScreenMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREENMAINWITHAPPBAR: {
          if ("layout/fragment_home_screen_main_with_appbar_0".equals(tag)) {
            return new FragmentHomeScreenMainWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen_main_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREENPROFILEWITHAPPBAR: {
          if ("layout/fragment_home_screen_profile_with_appbar_0".equals(tag)) {
            return new FragmentHomeScreenProfileWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen_profile_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREENTRENDYPALS: {
          if ("layout/fragment_home_screen_trendy_pals_0".equals(tag)) {
            return new FragmentHomeScreenTrendyPalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen_trendy_pals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREENTRENDYPALSWITHAPPBAR: {
          if ("layout/fragment_home_screen_trendy_pals_with_appbar_0".equals(tag)) {
            return new FragmentHomeScreenTrendyPalsWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen_trendy_pals_with_appbar is invalid. Received: " + tag);
        }
        // The layout name, tag literal and binding class all carry the spelling fhird. They must
        // stay identical to one another for this case to match, whatever the spelling.
        case  LAYOUT_FRAGMENTINTROFHIRD: {
          if ("layout/fragment_intro_fhird_0".equals(tag)) {
            return new FragmentIntroFhirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_fhird is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFIRST: {
          if ("layout/fragment_intro_first_0".equals(tag)) {
            return new FragmentIntroFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROFOURTH: {
          if ("layout/fragment_intro_fourth_0".equals(tag)) {
            return new FragmentIntroFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_fourth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROSECOND: {
          if ("layout/fragment_intro_second_0".equals(tag)) {
            return new FragmentIntroSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEXISTINGUSER: {
          if ("layout/fragment_login_existing_user_0".equals(tag)) {
            return new FragmentLoginExistingUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_existing_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEXISTINGUSERWITHAPPBAR: {
          if ("layout/fragment_login_existing_user_with_appbar_0".equals(tag)) {
            return new FragmentLoginExistingUserWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_existing_user_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDSCREEN: {
          if ("layout/fragment_reward_screen_0".equals(tag)) {
            return new FragmentRewardScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDSCREENWITHAPPBAR: {
          if ("layout/fragment_reward_screen_with_appbar_0".equals(tag)) {
            return new FragmentRewardScreenWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward_screen_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTLOGINMETHOD: {
          if ("layout/fragment_select_login_method_0".equals(tag)) {
            return new FragmentSelectLoginMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_login_method is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.fragment_settings) looks up index 32 and lands
        // here. If v's tag equals "layout/fragment_settings_0", it returns new
        // FragmentSettingsBindingImpl(c, v). With tag "layout/fragment_settings_1" it throws "The
        // tag for fragment_settings is invalid. Received: layout/fragment_settings_1".
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOINSTAGRAM: {
          if ("layout/fragment_share_to_instagram_0".equals(tag)) {
            return new FragmentShareToInstagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOINSTAGRAMWITHAPPBAR: {
          if ("layout/fragment_share_to_instagram_with_appbar_0".equals(tag)) {
            return new FragmentShareToInstagramWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_instagram_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVALIDATION: {
          if ("layout/fragment_sms_validation_0".equals(tag)) {
            return new FragmentSmsValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVALIDATIONWITHAPPBAR: {
          if ("layout/fragment_sms_validation_with_appbar_0".equals(tag)) {
            return new FragmentSmsValidationWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_validation_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREFIRSTPAGE: {
          if ("layout/fragment_store_first_page_0".equals(tag)) {
            return new FragmentStoreFirstPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_first_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENT: {
          if ("layout/fragment_store_payment_0".equals(tag)) {
            return new FragmentStorePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATION: {
          if ("layout/fragment_store_payment_confirmation_0".equals(tag)) {
            return new FragmentStorePaymentConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENTCONFIRMATIONWITHAPPBAR: {
          if ("layout/fragment_store_payment_confirmation_with_appbar_0".equals(tag)) {
            return new FragmentStorePaymentConfirmationWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment_confirmation_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENTFAILED: {
          if ("layout/fragment_store_payment_failed_0".equals(tag)) {
            return new FragmentStorePaymentFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENTFAILEDWITHAPPBAR: {
          if ("layout/fragment_store_payment_failed_with_appbar_0".equals(tag)) {
            return new FragmentStorePaymentFailedWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment_failed_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREPAYMENTWITHAPPBAR: {
          if ("layout/fragment_store_payment_with_appbar_0".equals(tag)) {
            return new FragmentStorePaymentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_payment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERECEIPT: {
          if ("layout/fragment_store_receipt_0".equals(tag)) {
            return new FragmentStoreReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORERECEIPTWITHAPPBAR: {
          if ("layout/fragment_store_receipt_with_appbar_0".equals(tag)) {
            return new FragmentStoreReceiptWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_receipt_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONENUMBER: {
          if ("layout/fragment_verify_phone_number_0".equals(tag)) {
            return new FragmentVerifyPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYPHONENUMBERWITHAPPBAR: {
          if ("layout/fragment_verify_phone_number_with_appbar_0".equals(tag)) {
            return new FragmentVerifyPhoneNumberWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_phone_number_with_appbar is invalid. Received: " + tag);
        }
        // Item layouts are handled exactly like screen layouts. This method has no notion of lists
        // or positions, only of one root view, its tag and the component passed through to the
        // constructor.
        case  LAYOUT_ITEMCONGRATULATIONSIMAGETEXT: {
          if ("layout/item_congratulations_image_text_0".equals(tag)) {
            return new ItemCongratulationsImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_congratulations_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERCOUPONEDITTEXT: {
          if ("layout/item_enter_coupon_edit_text_0".equals(tag)) {
            return new ItemEnterCouponEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enter_coupon_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONDRAWERMENU: {
          if ("layout/navigation_drawer_menu_0".equals(tag)) {
            return new NavigationDrawerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_drawer_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDETAILSFRAGMENT: {
          if ("layout/purchase_details_fragment_0".equals(tag)) {
            return new PurchaseDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASEDETAILSFRAGMENTWITHAPPBAR: {
          if ("layout/purchase_details_fragment_with_appbar_0".equals(tag)) {
            return new PurchaseDetailsFragmentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_details_fragment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALREWARDDETAILSFRAGMENT: {
          if ("layout/referral_reward_details_fragment_0".equals(tag)) {
            return new ReferralRewardDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALREWARDDETAILSFRAGMENTWITHAPPBAR: {
          if ("layout/referral_reward_details_fragment_with_appbar_0".equals(tag)) {
            return new ReferralRewardDetailsFragmentWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_details_fragment_with_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREPAGEITEMENTERCOUPONCODE: {
          if ("layout/store_page_item_enter_coupon_code_0".equals(tag)) {
            return new StorePageItemEnterCouponCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_page_item_enter_coupon_code is invalid. Received: " + tag);
        }
        // Last case of the switch. A positive index with no case would leave the switch without a
        // match and fall through to return null, with no exception to show that a case is absent.
        case  LAYOUT_TRENDYPALSITEMHEADLINE: {
          if ("layout/trendy_pals_item_headline_0".equals(tag)) {
            return new TrendyPalsItemHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trendy_pals_item_headline is invalid. Received: " + tag);
        }
      }
    }
    // Returned both for ids outside the table and for a positive index with no case, so callers
    // get null, not an exception, for layouts this mapper does not cover.
    return null;
  }

  /**
   * Form of getDataBinder that receives an array of root views. No case is handled here, so every
   * call returns null, except for a layout in the table whose first view has no tag, which throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same forward lookup as the single-view form; unknown ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw, whether or not the layout is in the table.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. The first
   * non-null call initializes that nested class and builds its map, and later calls only read it.
   * Unknown tags and null both give 0, the same not-found value the forward SparseIntArray uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns 0 without initializing
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_contact_us_0" yields R.layout.fragment_contact_us.
    // "layout/fragment_contact_us_1" or a bare "fragment_contact_us" is not a key and yields null
    // here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case becomes 0 before
    // the value is unboxed to the int return type.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Id 0 gives "_all" and id 1 gives
   * "stringsFactory", and any other id gives null, since SparseArray.get returns null for absent
   * keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its array. The result is returned without
    // a null check, so callers receive null directly for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call holding one new mapper instance from the androidx base
   * adapters library. A caller can change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and importing it would clash with the class being
    // declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names. As a nested static class, it is initialized on first access
   * to sKeys rather than when the outer class loads, so the table is built only once
   * convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are integer ids and values their names; the constructor argument is an initial size
     * only, not a limit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Only ids 0 and 1 are defined, so convertBrIdToString returns null for every other id.
      sKeys.put(0, "_all");
      sKeys.put(1, "stringsFactory");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId, initialized lazily on first access
   * just like InnerBrLookup. Its keys are the exact literals the switch in getDataBinder compares
   * against, so a tag accepted there maps back to the same R.layout id here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with String keys and boxed Integer values; 56 is an initial capacity matching the
     * number of entries, and the map grows if more are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and the value is that same layout's
      // resource id, the inverse of the forward SparseIntArray.
      sKeys.put("layout/about_trendy_pal_first_paragraph_0", net.jalvono.customerapplication.R.layout.about_trendy_pal_first_paragraph);
      sKeys.put("layout/activity_home_screen_customer_0", net.jalvono.customerapplication.R.layout.activity_home_screen_customer);
      sKeys.put("layout/balance_screen_fragment_0", net.jalvono.customerapplication.R.layout.balance_screen_fragment);
      sKeys.put("layout/balance_screen_fragment_with_appbar_0", net.jalvono.customerapplication.R.layout.balance_screen_fragment_with_appbar);
      sKeys.put("layout/credit_card_management_fragment_0", net.jalvono.customerapplication.R.layout.credit_card_management_fragment);
      sKeys.put("layout/credit_card_management_fragment_with_appbar_0", net.jalvono.customerapplication.R.layout.credit_card_management_fragment_with_appbar);
      sKeys.put("layout/enter_coupon_code_fragment_0", net.jalvono.customerapplication.R.layout.enter_coupon_code_fragment);
      sKeys.put("layout/enter_coupon_code_fragment_with_appbar_0", net.jalvono.customerapplication.R.layout.enter_coupon_code_fragment_with_appbar);
      sKeys.put("layout/fragment_about_jalvono_0", net.jalvono.customerapplication.R.layout.fragment_about_jalvono);
      sKeys.put("layout/fragment_add_credit_card_0", net.jalvono.customerapplication.R.layout.fragment_add_credit_card);
      sKeys.put("layout/fragment_add_credit_card_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_add_credit_card_with_appbar);
      sKeys.put("layout/fragment_add_credit_card_with_appbar_payment_activity_0", net.jalvono.customerapplication.R.layout.fragment_add_credit_card_with_appbar_payment_activity);
      sKeys.put("layout/fragment_contact_us_0", net.jalvono.customerapplication.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_create_account_0", net.jalvono.customerapplication.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_create_account_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_create_account_with_appbar);
      sKeys.put("layout/fragment_forgot_password_0", net.jalvono.customerapplication.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_forgot_password_with_appbar);
      sKeys.put("layout/fragment_home_screen_main_0", net.jalvono.customerapplication.R.layout.fragment_home_screen_main);
      sKeys.put("layout/fragment_home_screen_main_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_home_screen_main_with_appbar);
      sKeys.put("layout/fragment_home_screen_profile_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_home_screen_profile_with_appbar);
      sKeys.put("layout/fragment_home_screen_trendy_pals_0", net.jalvono.customerapplication.R.layout.fragment_home_screen_trendy_pals);
      sKeys.put("layout/fragment_home_screen_trendy_pals_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_home_screen_trendy_pals_with_appbar);
      sKeys.put("layout/fragment_intro_fhird_0", net.jalvono.customerapplication.R.layout.fragment_intro_fhird);
      sKeys.put("layout/fragment_intro_first_0", net.jalvono.customerapplication.R.layout.fragment_intro_first);
      sKeys.put("layout/fragment_intro_fourth_0", net.jalvono.customerapplication.R.layout.fragment_intro_fourth);
      sKeys.put("layout/fragment_intro_second_0", net.jalvono.customerapplication.R.layout.fragment_intro_second);
      sKeys.put("layout/fragment_login_existing_user_0", net.jalvono.customerapplication.R.layout.fragment_login_existing_user);
      sKeys.put("layout/fragment_login_existing_user_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_login_existing_user_with_appbar);
      sKeys.put("layout/fragment_reward_screen_0", net.jalvono.customerapplication.R.layout.fragment_reward_screen);
      sKeys.put("layout/fragment_reward_screen_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_reward_screen_with_appbar);
      sKeys.put("layout/fragment_select_login_method_0", net.jalvono.customerapplication.R.layout.fragment_select_login_method);
      sKeys.put("layout/fragment_settings_0", net.jalvono.customerapplication.R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_to_instagram_0", net.jalvono.customerapplication.R.layout.fragment_share_to_instagram);
      sKeys.put("layout/fragment_share_to_instagram_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_share_to_instagram_with_appbar);
      sKeys.put("layout/fragment_sms_validation_0", net.jalvono.customerapplication.R.layout.fragment_sms_validation);
      sKeys.put("layout/fragment_sms_validation_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_sms_validation_with_appbar);
      sKeys.put("layout/fragment_store_first_page_0", net.jalvono.customerapplication.R.layout.fragment_store_first_page);
      sKeys.put("layout/fragment_store_payment_0", net.jalvono.customerapplication.R.layout.fragment_store_payment);
      sKeys.put("layout/fragment_store_payment_confirmation_0", net.jalvono.customerapplication.R.layout.fragment_store_payment_confirmation);
      sKeys.put("layout/fragment_store_payment_confirmation_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_store_payment_confirmation_with_appbar);
      sKeys.put("layout/fragment_store_payment_failed_0", net.jalvono.customerapplication.R.layout.fragment_store_payment_failed);
      sKeys.put("layout/fragment_store_payment_failed_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_store_payment_failed_with_appbar);
      sKeys.put("layout/fragment_store_payment_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_store_payment_with_appbar);
      sKeys.put("layout/fragment_store_receipt_0", net.jalvono.customerapplication.R.layout.fragment_store_receipt);
      sKeys.put("layout/fragment_store_receipt_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_store_receipt_with_appbar);
      sKeys.put("layout/fragment_verify_phone_number_0", net.jalvono.customerapplication.R.layout.fragment_verify_phone_number);
      sKeys.put("layout/fragment_verify_phone_number_with_appbar_0", net.jalvono.customerapplication.R.layout.fragment_verify_phone_number_with_appbar);
      sKeys.put("layout/item_congratulations_image_text_0", net.jalvono.customerapplication.R.layout.item_congratulations_image_text);
      sKeys.put("layout/item_enter_coupon_edit_text_0", net.jalvono.customerapplication.R.layout.item_enter_coupon_edit_text);
      sKeys.put("layout/navigation_drawer_menu_0", net.jalvono.customerapplication.R.layout.navigation_drawer_menu);
      sKeys.put("layout/purchase_details_fragment_0", net.jalvono.customerapplication.R.layout.purchase_details_fragment);
      sKeys.put("layout/purchase_details_fragment_with_appbar_0", net.jalvono.customerapplication.R.layout.purchase_details_fragment_with_appbar);
      sKeys.put("layout/referral_reward_details_fragment_0", net.jalvono.customerapplication.R.layout.referral_reward_details_fragment);
      sKeys.put("layout/referral_reward_details_fragment_with_appbar_0", net.jalvono.customerapplication.R.layout.referral_reward_details_fragment_with_appbar);
      sKeys.put("layout/store_page_item_enter_coupon_code_0", net.jalvono.customerapplication.R.layout.store_page_item_enter_coupon_code);
      // Last entry. A layout added to the forward table and the switch but not here would still
      // bind in getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/trendy_pals_item_headline_0", net.jalvono.customerapplication.R.layout.trendy_pals_item_headline);
    }
  }
}
