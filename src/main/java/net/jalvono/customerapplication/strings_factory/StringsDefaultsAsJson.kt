/*
 * Holds the built-in text for every user-facing string key as a single brace-delimited text of
 * name/value pairs. Names are bare words rather than quoted strings, so only a lenient JSON reader
 * accepts this text. Many values are not final text: a value of the form "global:name" or "global:
 * name", with or without the space, names another entry in the same object. For example,
 * login_error_email_invalid points to error_message_email_invalid. Placeholders %0, %1 and %4 mark
 * positional arguments filled in by the caller.
 */
package net.jalvono.customerapplication.strings_factory

/**
 * Each entry is one Kotlin literal ending in ",\n"; the real line break only separates entries,
 * while "\\n" puts a backslash-n escape inside a value that a JSON reader turns into a newline,
 * which is why those values span two literals. "\$" writes a plain dollar sign instead of starting
 * a string template. The last entry has no trailing comma so the object closes cleanly. Adding a
 * key means copying an existing line, keeping the name unquoted, the value double-quoted, and the
 * comma before "\n".
 */
val jsonOfStringDefaults = "{\n" +
        "error_message_generic: \"An error has occurred. Contact community@app.example\",\n" +
        "share_method_facebook: \"Facebook\",\n" +
        "paymentmethods_title: \"Payment Methods\",\n" +
        "balance_rewarditem_label_canceled: \"Canceled\",\n" +
        "settings_contact_email: \"global:contact_email\",\n" +
        "addcard_textfield_cvv_hint: \"CVV\",\n" +
        "signup_createaccount_varification_code_text1: \"Please type the verification code\\n" +
        "sent to %0\",\n" +
        "login_error_email_invalid: \"global: error_message_email_invalid\",\n" +
        "sidemenu_action_shareearn: \"Share & Earn\",\n" +
        "settings_action_ourstory: \"Our Story\",\n" +
        "promotion_errors_promotion_did_not_started: \"The promotion did not start yet\",\n" +
        "forgotpassword_email_invalid: \"global: error_message_email_invalid\",\n" +
        "shareshops_nohistory_paragraph: \"Start shopping with Trendy Pal!\\n" +
        "Easily share these shops with your friends & followers and get \$5 cash reward on their 1st purchase!\",\n" +
        "shop_balance_title: \"global:your_balance_label\",\n" +
        "howitworks_p0_title: \"Special Discounts\",\n" +
        "forgotpassword_error_facebook_account: \"This email is already linked with a Facebook account\",\n" +
        "contact_phone: \"1-555-555-0100\",\n" +
        "login_error_popup_text: \"Failed to login, please check email/password!\",\n" +
        "auth_errors_token_disabled: \"User token is disabled\",\n" +
        "registration_subtitle: \"Discover where stylish locals shop\",\n" +
        "registration_tos_link_tos_text: \"Terms\",\n" +
        "balance_couponitem_amount_text: \"Coupon\",\n" +
        "auth_errors_email_in_use: \"This user already exists. Login with your email\",\n" +
        "addcard_textfield_date_error: \"Enter a valid date\",\n" +
        "forgotpassword_popup_cofirmation_message_title: \"Check your email\",\n" +
        "registration_noemail_popup_save_button: \"global:save_button_text\",\n" +
        "addcard_textfield_cardnum_error: \"Enter a valid card number\",\n" +
        "settings_logout_popup_confirmation_no: \"No\",\n" +
        "signup_createaccount_button_send: \"Send Code\",\n" +
        "settings_action_privacy: \"Privacy\",\n" +
        "login_password_hide: \"global: hide_password\",\n" +
        "coupon_success_referral_fromuser: \"Via %0\",\n" +
        "balance_nocoupons_text: \"No Coupons Yet\",\n" +
        "purchasedetails_moneyfrombalance_text: \"From Trendy Pal balance\",\n" +
        "home_balance_title: \"global:your_balance_label\",\n" +
        "shareinsta_default_sharing_text: \"Join @example_app now and receive \$10 to shop at the hottest local boutiques in NYC\\n" +
        "use code:%4❤\",\n" +
        "auth_errors_invalid_email: \"Email address is invalid\",\n" +
        "settings_action_payment_method: \"Payment Method\",\n" +
        "settings_text_version: \"Version %0\",\n" +
        "purchasedetails_amountpaid_text: \"Amount Paid\",\n" +
        "login_error_password_short: \"global: error_message_password_short\",\n" +
        "settings_action_tos: \"Terms of Service\",\n" +
        "balance_page_header: \"BALANCE\",\n" +
        "settings_action_payment_tos: \"Payment Terms of Service\",\n" +
        "share_button_changeimage: \"Change Image\",\n" +
        "signup_createaccount_textfield_verifyphone_text: \"Enter your phone number to receive a verification code\",\n" +
        "sidemenu_action_balance: \"Balance\",\n" +
        "purchasedetails_sharetext: \"Share this shop with your friends to earn cash rewards!\",\n" +
        "howitworks_p0_text: \"Get special discounts and perks for shopping at the coolest spots in NYC.\",\n" +
        "login_password_show: \"global: show_password\",\n" +
        "home_searchfield_hint: \"Discover cool shops\",\n" +
        "settings_resetpassword_popup_confirmation: \"An email has been sent\",\n" +
        "coupon_success_promotion_title: \"Ready to shop your heart out?\",\n" +
        "promotion_errors_valid_only_once: \"Oops! This code is only valid for 1st time customers and you're already a loyal shopper here.\",\n" +
        "sidemenu_action_howitworks: \"How It Works\",\n" +
        "signup_createaccount_textfield_firstname_title: \"Name\",\n" +
        "forgotpassword_error_account_not_exist: \"auth_errors_user_not_found\",\n" +
        "share_couponcode_title: \"Coupon Code\",\n" +
        "trendy_pals_page_explore_shop_button: \"%0 shops explored\",\n" +
        "paymentreview_moneyfromcc_text: \"from %0\",\n" +
        "your_balance_label: \"Your Balance\",\n" +
        "shareinsta_button_copy: \"Copy\",\n" +
        "shareshops_title: \"Share & Earn\",\n" +
        "sidemenu_action_paymentmethod: \"Payment Method\",\n" +
        "settings_action_resetpassword: \"Reset Password\",\n" +
        "howitworks_p3_text: \"Keep the shopping scene at local brick & mortar shops alive.\",\n" +
        "howitworks_p1_text: \"Earn rewards for sharing your favorite places to shop\",\n" +
        "settings_action_logout: \"Log Out\",\n" +
        "coupon_success_referral_button: \"Explore Shop\",\n" +
        "login_textfield_email_title: \"Email\",\n" +
        "registration_button_facebook: \"Sign up with Facebook\",\n" +
        "shop_referral_prefix: \"Recommended by %0\",\n" +
        "trendy_pals_home_page_title: \"Discover where stylish locals shop \",\n" +
        "settings_logout_popup_confirmation_title: \"Logout?\",\n" +
        "settings_title: \"Settings\",\n" +
        "howitworks_p2_title: \"First to Find\",\n" +
        "signup_createaccount_error_email_empty: \"global: error_message_email_empty\",\n" +
        "balance_rewarditem_amount_text: \"Reward\",\n" +
        "forgotpassword_button_done: \"Send\",\n" +
        "auth_errors_weak_password: \"Password is too weak\",\n" +
        "contact_address: \"100 Example Street, Springfield, 00000\",\n" +
        "paymentfailure_button_gotopaymethod: \"Go to Payment Method\",\n" +
        "paymentfailure_button_backtopayment: \"Back to Payment\",\n" +
        "addcard_button_confirm: \"Confirm\",\n" +
        "howitworks_subtitle: \"Love fashion and can’t stop shopping?\\n" +
        "BECOME A TRENDY PAL\",\n" +
        "coupon_title: \"Coupon Code\",\n" +
        "coupon_success_promotion_subtitle: \"%0 was added to your balance\",\n" +
        "signup_email_invalid: \"global: error_message_email_invalid\",\n" +
        "login_error_email_empty: \"global: error_message_email_empty\",\n" +
        "shop_hours_wed: \"Wednesday\",\n" +
        "settings_contact_website: \"global:contact_website\",\n" +
        "home_shopitem_referral_prefix: \"Recommended By %0\",\n" +
        "shareshops_nohistory_button_goshopping: \"Go Shopping\",\n" +
        "shareshops_history_subtitle2_multi: \"%0 shops you can share\",\n" +
        "success_reward_button: \"Discover Shops\",\n" +
        "paymentreview_subtitle: \"at %0\",\n" +
        "settings_intro_step1_paragraph: \"Pay for your purchases from within the Trendy Pal app\",\n" +
        "paymentsuccess_subtitle: \"Payment received succesfully\",\n" +
        "paymentsuccess_subtitle_info: \"%0 payment received succesfully at %1\",\n" +
        "signup_createaccount_error_password_short: \"global: error_message_password_short\",\n" +
        "balance_balance_title: \"global:your_balance_label\",\n" +
        "shop_button_pay: \"PAY\",\n" +
        "signup_createaccount_varification_code_text3: \"Having trouble? Contact us at community@app.example\",\n" +
        "coupon_success_shop_promotion_button: \"Discover Shop\",\n" +
        "howitworks_title: \"How It Works\",\n" +
        "coupon_success_promotion_button: \"Discover Trendy Pals\",\n" +
        "auth_errors_operation_not_allowed: \"global:error_message_generic\",\n" +
        "shop_hours_fri: \"Friday\",\n" +
        "settings_intro_button_skip: \"Skip\",\n" +
        "login_error_popup_button: \"Okay\",\n" +
        "settings_contact_address: \"global:contact_address\",\n" +
        "auth_errors_user_not_found: \"No user with that email address. Contact community@app.example\",\n" +
        "purchasedetails_subtitle: \"at %0\",\n" +
        "promotion_errors_promotion_used: \"You have already used this code\",\n" +
        "forgotpassword_popup_cofirmation_message_text: \"We sent an email to %0. Tap the link in the email to reset your password.\",\n" +
        "howitworks_p2_text: \"Be the first to find out about cool boutiques and independent designers.\",\n" +
        "addcard_textfield_cvv_error: \"Enter a valid CVV\",\n" +
        "signup_createaccount_error_phone_invalid_title: \"Invalid phone number\",\n" +
        "trendy_pals_home_page_header: \"TRENDY PAL\",\n" +
        "shop_hours_open: \"Open\",\n" +
        "settings_intro_step0_paragraph: \"Discover the hottest boutiques in NYC where stylish locals shop\",\n" +
        "shareshops_history_button_shopitem: \"Share\",\n" +
        "signup_createaccount_varification_code_text2: \"Didn’t receive the code within 30 seconds?\",\n" +
        "coupon_button_confirm: \"Confirm\",\n" +
        "success_reward_title: \"Woohoo!\",\n" +
        "coupon_textfield_hint: \"Enter coupon code\",\n" +
        "coupon_failed_promotion_button: \"Enter another code\",\n" +
        "registration_noemail_popup_textfield_hint: \"Your email address\",\n" +
        "signup_createaccount_button_next: \"global:next_button_text\",\n" +
        "paymentreview_moneyfrombalance_text: \"from Trendy Pal balance\",\n" +
        "settings_action_contact: \"Contact Us\",\n" +
        "home_tooltip_couponcode_button_text: \"Enter Code\",\n" +
        "registration_tos_link_privacy_text: \"Privacy\",\n" +
        "sidemenu_action_settings: \"Settings\",\n" +
        "shareshops_history_subtitle2_single: \"1 shop you can share\",\n" +
        "signup_createaccount_varification_code_title: \"VERIFICATION CODE\",\n" +
        "shop_hours_thu: \"Thursday\",\n" +
        "balance_filteroption_alltransactions: \"All Transactions\",\n" +
        "signup_error_password_empty: \"global: error_message_password_empty\",\n" +
        "login_button_done: \"Log In\",\n" +
        "signup_createaccount_textfield_lastname_title: \"Last Name\",\n" +
        "balance_notransactions_text: \"No Transactions Yet\",\n" +
        "signup_createaccount_title: \"CREATE ACCOUNT\",\n" +
        "balance_rewarditem_title: \"Reward via %0\",\n" +
        "coupon_success_referral_title: \"Ready to shop your heart out?\",\n" +
        "addcard_title: \"Add Payment Method\",\n" +
        "shareshops_history_paragraph: \"Here are the shops you bought from.\\n" +
        "Easily share these shops with your friends & followers and get \$5 cash reward on their 1st purchase!\",\n" +
        "shop_hours_sun: \"Sunday\",\n" +
        "registration_button_login: \"Log In\",\n" +
        "purchasedetails_moneyfromcc_text: \"from %0\",\n" +
        "signup_createaccount_textfield_verifyphone_subtitle: \"Phone number\",\n" +
        "signup_createaccount_varification_code_error: \"Error! Please try again\",\n" +
        "addcard_textfield_date_hint: \"Expiration date\",\n" +
        "paymentmethods_button_done: \"global:done_button_text\",\n" +
        "purchasedetails_title: \"Purchase Details\",\n" +
        "forgotpassword_textfield_email_title: \"Email\",\n" +
        "shops_page_header: \"SHOPS\",\n" +
        "signup_createaccount_textfield_email_title: \"Email\",\n" +
        "rewardsdetails_paragraph: \"You have earned \$%0 referral cash reward from %1’s purchase at %2.\\n" +
        "Share this shop to more friends to earn even more cash rewards!\",\n" +
        "settings_action_share_and_earn: \"Share & Earn\",\n" +
        "paymentreview_button_pay: \"Pay Now\",\n" +
        "login_button_forgotpassword: \"Forgot Password?\",\n" +
        "forgotpassword_title: \"FORGOT PASSWORD\",\n" +
        "success_reward_subtitle: \"You just earned %0 Cash Reward for sharing where you shop!\",\n" +
        "error_message_password_short: \"Password must be at least 8 characters\",\n" +
        "howitworks_p1_title: \"Cash Rewards\",\n" +
        "done_button_text: \"Done\",\n" +
        "howitworks_p3_title: \"Shopping Scene\",\n" +
        "paymentsuccess_title: \"Thank You!\",\n" +
        "payment_textfield_title: \"Type Amount\",\n" +
        "registration_button_google: \"Sign up with Google\",\n" +
        "error_message_email_empty: \"Please enter your email address\",\n" +
        "trendy_pals_page_explore_shop_text: \"Shops %0 loves to buy\",\n" +
        "addcard_textfield_cardnum_hint: \"Card number\",\n" +
        "auth_errors_wrong_password: \"Incorrect password\",\n" +
        "signup_createaccount_error_firstname_empty: \"Please enter your full name\",\n" +
        "login_textfield_password: \"Password\",\n" +
        "paymentfailure_title: \"Payment Failed\",\n" +
        "share_method_instagram: \"Instagram\",\n" +
        "shop_description_title: \"About %0\",\n" +
        "home_tooltip_couponcode: \"Do you have a coupon code?\",\n" +
        "login_title: \"LOG IN\",\n" +
        "settings_intro_button_next: \"global:next_button_text\",\n" +
        "paymentsuccess_sharetext: \"Share this shop with your friends to earn cash rewards!\",\n" +
        "balance_nopurchase_text: \"No Purchases Yet\",\n" +
        "paymentsuccess_button_share: \"Share Now\",\n" +
        "settings_logout_popup_confirmation_yes: \"Yes\",\n" +
        "payment_error_no_amount: \"Enter an amount to pay\",\n" +
        "shareshops_nohistory_subtitle: \"No shopping history yet\",\n" +
        "settings_intro_step3_paragraph: \"Discover where stylish locals shop\",\n" +
        "signup_createaccount_password_hide: \"global: hide_password\",\n" +
        "balance_filteroption_coupons: \"Coupons\",\n" +
        "purchasedetails_button_share: \"Share Now\",\n" +
        "settings_action_introduction: \"Introduction\",\n" +
        "balance_button_seeall: \"See All\",\n" +
        "signup_createaccount_error_lastname_empty: \"Please enter your last name\",\n" +
        "paymentmethods_button_edit: \"Edit\",\n" +
        "hide_password: \"Hide\",\n" +
        "forgotpassword_popup_cofirmation_button_ok: \"Okay\",\n" +
        "promotion_errors_valid_only_for_friends: \"Oops! This code is only valid for friends & followers you refer. You will get a reward on their first purchase with this code.\",\n" +
        "profile_settings_page_header: \"PROFILE & SETTINGS\",\n" +
        "signup_createaccount_varification_code_resend_button: \"Resend Code\",\n" +
        "payment_title: \"Paying\",\n" +
        "shop_hours_tue: \"Tuesday\",\n" +
        "promotion_errors_inactive: \"Promotion is currently inactive\",\n" +
        "balance_filteroption_referralrewards: \"Referral Rewards\",\n" +
        "shareshops_history_subtitle: \"Shopping History\",\n" +
        "next_button_text: \"Next\",\n" +
        "balance_noreferral_text: \"No Referral Yet\",\n" +
        "cancel_button_text: \"Cancel\",\n" +
        "shop_hours_title_closed: \"Closed until %0\",\n" +
        "paymentmethods_button_addcard: \"Add Card\",\n" +
        "purchasedetails_button_pay: \"Share Now\",\n" +
        "show_password: \"Show\",\n" +
        "contact_website: \"https://www.app.example\",\n" +
        "purhcasedetailspage_label_refund: \"Refunded\",\n" +
        "balance_title: \"Transaction History\",\n" +
        "shareinsta_button_next: \"global:next_button_text\",\n" +
        "paymentreview_title: \"Paying\",\n" +
        "shop_couponcode_button: \"Enter coupon code\",\n" +
        "settings_ourstory_paragraph: \"Trendy Pal is a solution-oriented app for shop owners that surpasses traditional marketing efforts by growing an organic community of stylish shoppers who get incentives for shopping in stores, increase their revenue and spread the word for them. Unlike any other shopping app, Trendy Pals pick from a curation of the most stylish shops to choose from, including yours. See how you can get started on joining our trendy community today!\",\n" +
        "signup_createaccount_textfield_password_title: \"Password (8+ characters)\",\n" +
        "rewardsdetails_label_cancelled: \"Cancelled\",\n" +
        "shop_hours_mon: \"Monday\",\n" +
        "signup_createaccount_password_show: \"global: show_password\",\n" +
        "balance_filteroption_purchases: \"Purchases\",\n" +
        "shop_hours_sat: \"Saturday\",\n" +
        "registration_noemail_popup_title: \"Missing email address\",\n" +
        "forgotpassword_text: \"We will send a password reset link to the\\n" +
        "email address registered for your account.\",\n" +
        "promotion_errors_promotion_ended: \"The promotion has ended\",\n" +
        "auth_errors_invalid_credentials: \"Credentials is expired\",\n" +
        "login_error_password_empty: \"global:error_message_password_empty\",\n" +
        "success_reward_fromuser: \"via %0\",\n" +
        "save_button_text: \"Save\",\n" +
        "promotion_errors_not_exist: \"No promotion with this code\",\n" +
        "anon_user_welcome_message: \"Hi Trendy Pal\",\n" +
        "error_message_no_connection: \"No Internet Connection\",\n" +
        "signup_createaccount_textfield_verifyphone_title: \"VERIFY PHONE NUMBER\",\n" +
        "settings_intro_button_getstarted: \"Get Started\",\n" +
        "share_method_copycode: \"Copy Code\",\n" +
        "auth_errors_netowrk_error: \"global:error_message_no_connection\",\n" +
        "rewardsdetails_button_share: \"Share Now\",\n" +
        "registration_tos_text: \"By proceeding, you agree to both: %0 and %1\",\n" +
        "error_message_password_empty: \"Please enter your password\",\n" +
        "shop_hours_closed: \"Closed\",\n" +
        "contact_email: \"community@app.example\",\n" +
        "payment_button_next: \"global:next_button_text\",\n" +
        "shareinsta_instructions_text: \"Copy suggest caption for your Instagram post (you will be able to edit before posting)\",\n" +
        "registration_noemail_popup_subtitle: \"Enter your email address so we can send you receipts, updates and more.\",\n" +
        "settings_intro_step2_paragraph: \"Keep the shopping scene alive for NYC indie boutiques and designers\",\n" +
        "login_error_popup_title: \"Error\",\n" +
        "settings_ourstory_title: \"About Trendy Pal\",\n" +
        "coupon_success_referral_subtitle: \"You just received %0 for shopping at %1\",\n" +
        "forgotpassword_error_email_empty: \"global: error_message_email_empty\",\n" +
        "shop_hours_title_open: \"Open now until %0\",\n" +
        "auth_errors_user_blocked: \"This user has been blocked. Contact community@app.example\",\n" +
        "payment_error_amount_too_small: \"Enter an amount above 51 cents\",\n" +
        "error_message_email_invalid: \"Please enter a valid email address\",\n" +
        "payment_subtitle: \"at %0\",\n" +
        "rewardsdetails_title: \"Referral Reward\",\n" +
        "balance_couponitem_title: \"Coupon Code\",\n" +
        "settings_contact_phone: \"global:contact_phone\",\n" +
        "settings_action_howitworks: \"How it Works\",\n" +
        "registration_button_signup: \"Sign up free\"\n" +
        "}"
