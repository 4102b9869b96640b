/*
 * Gathers the app's shared constants as top-level values: keys for intent extras, stored flags and
 * configuration with paired defaults, names of database collections and fields, server function
 * names with their argument and response keys, analytics names, request codes, UI sizes and
 * timings, and small integer codes that drive screen state machines. Each const val is a primitive
 * or String that Kotlin inlines at every use site, so a changed value reaches another module only
 * after that module is recompiled. Only configDefaultValues, stripeSupportedCountriesArray and
 * daysArr are non-const, and each is one shared mutable collection, so an entry changed by any
 * caller is seen by every other. Several constants hold the same string or number; this is noted
 * where they occur.
 */
package net.jalvono.trendypalbusinesslogic.utils

//Bullet character (U+2022)
const val MIDDLE_DOT_SIR = "•"

/**
 * Like every *_FUNCTION constant, this names a function by an exact, case-sensitive string, so a
 * change in letter case makes it a different name.
 */
const val CODE_ENTERED_FUNCTION = "codeEntered"

/**
 * Hardcoded fallback text in the same style as AN_ERROR_HAS_OCCURRED_CUSTOMER; because it is a
 * constant rather than a string resource, it is not localized.
 */
const val DEFAULT_STRIPE_ADD_CARD_TO_USER_ERROR_MESSAGE = "Error while trying to add credit card"

const val INTENT_EXTRA_PURCHASE = "intent_extra_purchase"

const val DELETE_STRIPE_CUSTOMER_PAYMENT_FUNCTION = "deleteCustomerPayment"

/**
 * Spelled like the INVALID_ARGUMENT and UNKNOWN members of the Firebase Functions error code enum,
 * so an error code's name can be compared with these strings; the comparison is case-sensitive.
 */
const val FIREBASE_CODE_INVALID_ARGUMENT = "INVALID_ARGUMENT"

const val FIREBASE_CODE_UNKNOWN = "UNKNOWN"

/**
 * The constants named REQUEST_CODE or MY_PERMISSIONS_REQUEST here (400, 300, 1, 121, 55, 990, 999,
 * 500) are small positive ints that fit the lower 16 bits a FragmentActivity allows for request
 * codes; two requests started from the same screen need distinct codes so their results can be
 * told apart.
 */
const val IMAGE_GALLERY_REQUEST_CODE = 400

const val MANAGE_CREDIT_CARDS_REQUEST_CODE = 300

const val PURCHASE_ID = "purchase_id"

/**
 * Holds the same string as PURCHASE_ID, so both address the same extra, and a value put under one
 * is read back under the other.
 */
const val PURCHASE_OWN_ID = "purchase_id"

/**
 * 90000 ms, which is 90 seconds.
 */
const val MILLI_SECONDS_BEFORE_SPINNER_TIMEOUT = 90000L

/**
 * 30000 ms, which is 30 seconds.
 */
const val MILLI_SECONDS_TO_DISPLAY_PAYMENT_CONFIRMATION = 30000L

/**
 * 3000 ms, which is 3 seconds per page.
 */
const val MILLI_SECONDS_TO_DISPLAY_VIEW_PAGER_PAGE = 3000L

/**
 * 1000 ms. Like the other durations in this file it is a Long, matching Android APIs such as
 * Handler.postDelayed that take milliseconds as a long.
 */
const val HANDLER_DELAY_MILLIS = 1000L

const val EMAIL_PARAM = "email"

/**
 * Key of a stored Boolean flag, with a paired default of true.
 * FIRST_TIME_SHARE_NEEDS_TO_BE_DISPLAYED, COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED and
 * MERCHANT_INTRO_WAS_DISPLAYED follow the same key/default pattern, and all of them also default
 * to true.
 */
const val COSTUMER_INTRO_WAS_DISPLAYED = "costumer_intro_was_displayed"

const val COSTUMER_INTRO_WAS_DISPLAYED_DEFAULT_VALUE = true

/**
 * Customer login states 0 to 8 are distinct Ints, so a new state needs an unused number. The
 * numbers overlap with MERCHANT_LOGIN_STATE_*, where 5 means BACK rather than LOGGED_IN, so the
 * two sets must not be mixed.
 */
const val CUSTOMER_LOGIN_STATE_START = 0

const val CUSTOMER_LOGIN_STATE_EXIT = 1

const val CUSTOMER_LOGIN_STATE_EMAIL = 2

const val CUSTOMER_LOGIN_STATE_LOGIN = 3

const val CUSTOMER_LOGIN_STATE_FORGOT_PASSWORD = 4

const val CUSTOMER_LOGIN_STATE_LOGGED_IN = 5

const val CUSTOMER_LOGIN_STATE_BACK = 6

const val CUSTOMER_LOGIN_STATE_SMS_VALIDATION = 7

const val CUSTOMER_LOGIN_STATE_VERIFY_PHONE_NUMBER = 8

/**
 * The default is the Double 0.0, so the amount stored under this key is handled as a Double.
 */
const val AMOUNT_TO_ADD_WITH_ANIMATION = "amount_to_add_with_animation"

const val AMOUNT_TO_ADD_WITH_ANIMATION_DEFAULT_VALUE = 0.0

const val AMOUNT_TO_GIVE_CUSTOMER_PER_LINK = "amount_to_give_to_customers_per_link"

const val AMOUNT_TO_GIVE_CUSTOMER_PER_LINK_DEFAULT_VALUE = "20"

/**
 * This is the Int 20, while SHOP_LIMIT_OF_SHOP_QUERIES is the separate Long 20L, so changing one
 * leaves the other at 20.
 */
const val SHOP_ELEMENTS_TO_SAVE_TO_LOCAL_DB = 20

/**
 * Capitalized words; == on Strings is case-sensitive, so "hide" is not equal to FEES_HIDE.
 */
const val FEES_HIDE = "Hide"

const val FEES_TRIAL = "Trial"

const val FEES_SHOW = "Show"

const val USER_PHONE_DEFAULT_VALUE = ""

const val LOCATION_BOX_IN_KILOMETER = 555

const val SHARE_AND_EARN_SHOP_MIDDLE_MARGIN = 13f

const val SHARE_EARN_STATE_BACK = 1

const val SHOPS_CUSTOMERS_AMOUNT_SPENT_BY_FRIENDS = "amountSpentByFriends"

/**
 * Status values are capitalized words, and equality with a stored status is exact and
 * case-sensitive.
 */
const val PURCHASE_STATUS_PENDING = "Pending"

const val PURCHASE_STATUS_APPROVED = "Approved"

const val PURCHASE_STATUS_DECLINED = "Declined"

const val PURCHASE_STATUS_REFUNDED = "Refunded"

/**
 * BALANCE_SCREEN_PROMOTION has the same text as BALANCE_HISTORY_COLLECTION_TYPE_PROMOTION, so the
 * two constants are interchangeable in comparisons.
 */
const val BALANCE_SCREEN_PURCHASE = "Purchase"

const val BALANCE_SCREEN_PROMOTION = "Promotion"

const val BALANCE_SCREEN_REFUND = "Refund"

const val BALANCE_SCREEN_REWARD = "Reward"

const val BALANCE_SCREEN_REWARD_REFUND = "Reward_Refund"

const val DEFAULT_SHOP_PHOTO = "https://storage.shopmate.example/shop_image.png"

const val BALANCE_HISTORY_COLLECTION = "balanceHistory"

const val BALANCE_HISTORY_COLLECTION_TYPE = "type"

const val BALANCE_HISTORY_COLLECTION_CREATED = "created"

const val BALANCE_HISTORY_COLLECTION_TYPE_PROMOTION = "Promotion"

/**
 * Key under which one of the BALANCE_ACTIVITY_STATE_* values, 0 to 3, is carried.
 */
const val BALANCE_ACTIVITY_STATE = "balance_activity_state"

const val BALANCE_ACTIVITY_STATE_BACK = 0

const val BALANCE_ACTIVITY_STATE_PURCHASE_DETAILS = 1

const val BALANCE_ACTIVITY_STATE_REWARD = 2

const val BALANCE_ACTIVITY_STATE_OPEN_FILL_FORM = 3

/**
 * 0.5 is exact in binary floating point, so comparisons against this Float are not affected by
 * rounding.
 */
const val MINIMUM_PURCHASE_AMOUNT = 0.5f

const val INITIAL_PURCHASE_SUM = 0f

/**
 * This is a Double, while the purchase amounts nearby are Floats. The Float 9999.99f widens to
 * 9999.990234375, which compares as greater than the Double 9999.99, so a sum kept as a Float can
 * land above this bound even when it shows as the same number.
 */
const val PAYMENT_SUM_MAX_AMOUNT = 9999.99

const val DRAWABLE_FOLDER_PREFIX = "drawable://"

const val INVITE_ID = "invite_id"

/**
 * Equals "?" + INVITE_ID + "=", so appending the id abc gives ?invite_id=abc. The leading question
 * mark means it can only start a query string.
 */
const val INVITE_ID_QUERY_PARAM = "?invite_id="

const val INVITE_USER_ID = "invited_user_id"

/**
 * CODE_TYPE_REFERRAL and CUSTOMER_NOTIFICATION_TYPE_REFERRAL are both the string referral.
 */
const val CODE_TYPE_PROMOTION = "promotion"

const val CODE_TYPE_REFERRAL = "referral"

const val REFERRED_USER_ID = "referred_user_id"

const val REFERRED_TO_COLLECTION = "referredTo"

/**
 * User property names are snake_case, except USER_PROPERTIES_SHOP_TYPE further down, which is the
 * camelCase shopType, the same text as SHOP_TYPE.
 */
const val USER_PROPERTIES_SUM_OF_PURCHASES = "sum_of_purchases"

const val USER_PROPERTIES_NUM_REFFERED_CUSTOMERS = "num_referred_customers"

const val USER_PROPERTIES_TOTAL_BALANCE = "total_balance"

const val USER_PROPERTIES_NUMBER_OF_PURCHASES = "number_of_purchases"

const val USER_PROPERTIES_DATE_OF_BIRTH = "date_of_birth"

const val USER_PROPERTIES_LOGIN_METHOD = "login_method"

const val USER_PROPERTIES_CREDIT_CARD_SET = "credit_card_set"

const val USER_PROPERTIES_AMOUNT_SAVED = "amount_saved"

const val USER_PROPERTIES_REFFERED_FRIENDS = "number_reffered_friends"

const val USER_PROPERTIES_NUMBER_OF_TIMES_SHARED = "number_of_times_shared"

const val USER_PROPERTIES_NUMBER_OF_TIMES_CLICKED = "number_of_times_clicked"

const val USER_PROPERTIES_NUMBER_OF_FB_FRIENDS = "number_of_fb_friends"

const val USER_PROPERTIES_BANK_ACCOUNT_CONNECTED = "bank_account_connected"

const val USER_PROPERTIES_MONEY_FROM_REFERRED = "money_from_referred"

const val LOGOUT = "logout"

/**
 * Details-flow states 0 to 3 reuse numbers from the other state groups, so each group has meaning
 * only within its own flow.
 */
const val DETAILS_STATE_SHOP_DETAILS = 0

const val DETAILS_STATE_PICK_SHOP_TYPES = 1

const val DETAILS_STATE_ADVANCE_TO_SHOP_HOMEPAGE = 2

const val DETAILS_STATE_BACK_TO_LOGIN = 3

/**
 * Merchant login states run 0 to 6. Unlike the customer set, BACK is 5, and there is no logged-in,
 * SMS or phone-verification state.
 */
const val MERCHANT_LOGIN_STATE_START = 0

const val MERCHANT_LOGIN_STATE_EXIT = 1

const val MERCHANT_LOGIN_STATE_EMAIL = 2

const val MERCHANT_LOGIN_STATE_LOGIN = 3

const val MERCHANT_LOGIN_STATE_FORGOT_PASSWORD = 4

const val MERCHANT_LOGIN_STATE_BACK = 5

const val MERCHANT_LOGIN_ONBORDING = 6

/**
 * Registration steps start at 1, not 0.
 */
const val MERCHANT_REGISTRATION_LOGIN = 1

const val MERCHANT_REGISTRATION_BUSINESS_DETAILS = 2

/**
 * Same text as EMAIL_PARAM, FIREBASE_FUNCTION_EMAIL, USER_EXPANSIONS_EMAIL and LOGIN_METHOD_EMAIL;
 * these are separate names for one string.
 */
const val EMAIL = "email"

const val PASSWORD_PARAM = "password"

const val PARAM = "param"

const val WEB_VIEW_URL = "web_view_url"

const val TERMS_OF_SERVICE_URL = "https://www.shopmate-web.example/terms-of-service-web"

const val PRIVACY_POLICY_URL = "https://www.shopmate-web.example/privacy-policy"

/**
 * facebook.com is the provider ID that Firebase Authentication reports for Facebook sign-in. It
 * differs from LOGIN_METHOD_FACEBOOK, which is plain facebook.
 */
const val FACEBOOK_AUTH_METHOD = "facebook.com"

const val COMING_FROM_MAP_ACTIVITY = "coming_from_map_activity"

const val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1

const val CUSTOMER_HOME_SIDE_MENU_SHARE_AND_EARN = "share_and_earn"

const val CUSTOMER_HOME_SIDE_MENU_HOW_IT_WORKS = "how_it_works"

const val CUSTOMER_HOME_SIDE_MENU_PAYMENT_SETUP = "payment_setup"

const val CUSTOMER_HOME_SIDE_MENU_COUPON_CODE = "coupon_code"

const val PURCHASE_SHOP_ID = "shopId"

const val CLICK_ACTION_THRESHOLD: Int = 50

const val TIME_GAP_TO_GET_CLICK = 100

const val COUPON_CODE_STATE_ENTER_CODE = 0

const val COUPON_CODE_STATE_SUCCESS = 1

const val COUPON_CODE_STATE_EXIT = 2

const val COUPON_CODE_STATE_GOTO_LOGIN = 3

/**
 * Merchant home pages 0 to 3; MERCHANT_SHOP_PAGE below also has the value 3.
 */
const val MERCHANT_HOME_PAGE_MAIN = 0

const val MERCHANT_HOME_PAGE_FIRST = 1

const val MERCHANT_HOME_PAGE_PURCHASES = 2

const val MERCHANT_HOME_PAGE_BACK = 3

const val MERCHANT_SHOP_PAGE = 3

const val PURCHASE_DETAILS_GO_BACK = 0

const val PURCHASE_DETAILS_PURCHASE_DESCRIPTION = 1

/**
 * Customer is 0 and merchant is 1, the same numbering as CUSTOMER_NOTIFICATION_TYPE and
 * MERCHANT_NOTIFICATION_TYPE.
 */
const val APPLICATION_TYPE_CUSTOMER = 0

const val APPLICATION_TYPE_MERCHANT = 1

const val CUSTOMER_HOME_SCREEN_TOP_ELEVATION = 1f

const val SPACE_SEPARATOR = " "

/**
 * Includes a trailing space, so listOf("a", "b").joinToString(COMMA_SEPARATOR) gives "a, b".
 * SPACE_SEPARATOR and SPACE_STR are both a single space.
 */
const val COMMA_SEPARATOR = ", "

const val USER_PROPERTIES_USER_NAME: String = "user_name"

const val USER_PROPERTIES_USER_ID: String = "user_id"

const val USER_PROPERTIES_SHOP_NAME: String = "shop_name"

const val USER_PROPERTIES_SHOP_TYPE: String = "shopType"

const val DIALOG_WIDTH = 0.8f

/**
 * Each keypad constant is the exact text its key contributes: a single digit or a dot.
 * KEYBOARD_CHAR_BACK (del) is the only value longer than one character, so a length check
 * separates the back key from the input keys.
 */
const val KEYBOARD_CHAR_ONE = "1"

const val KEYBOARD_CHAR_TWO = "2"

const val KEYBOARD_CHAR_THREE = "3"

const val KEYBOARD_CHAR_FOUR = "4"

const val KEYBOARD_CHAR_FIVE = "5"

const val KEYBOARD_CHAR_SIX = "6"

const val KEYBOARD_CHAR_SEVEN = "7"

const val KEYBOARD_CHAR_EIGHTH = "8"

const val KEYBOARD_CHAR_NINE = "9"

const val KEYBOARD_CHAR_DOT = "."

const val KEYBOARD_CHAR_ZERO = "0"

const val KEYBOARD_CHAR_BACK = "del"

/**
 * Two digits after the decimal point, so 12.345 has one more digit than allowed.
 * DIGITS_MAX_LENGTH, declared next, is 5.
 */
const val DECIMAL_PRECISION = 2

const val DIGITS_MAX_LENGTH = 5

const val LEAVE_ON_SHOP = "leave_on_shop"

const val MERCHANT_SEND_MONEY_BACK = 2

const val LEAVE_ON_SHARE = "leave_on_share"

const val FROM_SHOP = "from_shop"

const val INTEGER_ZERO = 0

/**
 * Numeric defaults such as this one and STRIPE_MINIMUM_AMOUNT_TO_WITHDRAW_IN_DOLLARS_DEFAULT_VALUE
 * are the String "100", so they must be parsed before any comparison or arithmetic.
 */
const val MAXIMUM_AMOUNT_OF_CASH_BACK = "maximum_amount_of_cash_back"

const val MAXIMUM_AMOUNT_OF_CASH_BACK_DEFAULT_VALUE = "100"

const val CASHBACK_PRECENTAGE = "cashback_precentage"

const val STRIPE_MINIMUM_AMOUNT_TO_WITHDRAW_IN_DOLLARS = "stripe_minimum_amount_to_withdraw_in_dollars"

const val STRIPE_MINIMUM_AMOUNT_TO_WITHDRAW_IN_DOLLARS_DEFAULT_VALUE = "100"

const val CUTOMER_PAYOUT_ERROR_HAS_OCCURRED = "Failed to send funds to your bank account. please contact customer@shopmate.example"

const val FIRST_TIME_SHARE_NEEDS_TO_BE_DISPLAYED = "first_time_share_displayed"

const val FIRST_TIME_SHARE_NEEDS_TO_BE_DISPLAYED_DEFAULT_VALUE = true

const val COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED = "costumer_tooltip_needs_to_be_displayed"

const val COSTUMER_COUPON_TOOLTIP_NEEDS_TO_BE_DISPLAYED_DEFAULT_VALUE = true

/**
 * Keys for passing whole objects, kept apart from the id keys: PURCHASE_OBJ is purchase_object,
 * while PURCHASE_ID is purchase_id.
 */
const val PURCHASE_OBJ = "purchase_object"

const val SHOP_ID = "shop_id"

const val SHOP_OBJ = "shop_object"

const val BUSINESS_ID = "business_id"

const val BUSINESS_OBJ = "business_object"

const val REFERRAL_ID = "referral_id"

/**
 * Built the same way as INVITE_ID_QUERY_PARAM, as "?" + REFERRAL_ID + "=", so the id r1 gives
 * ?referral_id=r1.
 */
const val REFERRAL_ID_QUERY_PARAM = "?referral_id="

const val USER_NAME = "user_name"

const val USER_PHONE = "user_phone"

const val USER_MESSAGE = "user_message"

/**
 * Field names of stored shop and business records are camelCase, unlike the snake_case extra and
 * preference keys above.
 */
const val SHOP_BUSINESS = "business"

const val SHOP_NAME = "shopName"

/**
 * SHOP_IMAGE_URL and SHOP_PHOTO are both shopPhoto, and BUSINESS_WEBSITE and SHOP_WEBSITE are both
 * website, so each pair names one field.
 */
const val SHOP_IMAGE_URL = "shopPhoto"

const val SHOP_HIDDEN = "hidden"

const val BUSINESS_WEBSITE = "website"

const val SHOP_LOCATION_DATA = "locationData"

const val SHOP_WEBSITE = "website"

/**
 * Ends with a slash, so a shop id appended directly becomes a path segment under it.
 */
const val SHOP_WEBSITE_PREFIX = "https://www.shopmate.example/shops/"

const val TRENDY_PAL_WEBSITE = "https://www.shopmate-web.example/"

const val SHOP_DESCRIPTION = "descriptionText"

const val SHOP_OPENING_HOURS = "openingHours"

const val SHOP_TYPE = "shopType"

const val SHOP_TYPES = "shop_types"

const val SHOPS_COORDINATES = "shopCoordinates"

const val SHOP_LOCATION_DESCRIPTION = "locationDescription"

const val SHOP_PHOTO = "shopPhoto"

const val SHOP_NUMBER_OF_PURCHASES = "numberOfPurchases"

const val PURCHASES_CUSTOMER_UID = "customerId"

/**
 * Function names, their argument keys (FIREBASE_FUNCTION_*, FRIEND_FUNCTION_*, STRIPE_REGISTER_*)
 * and their response keys (FUNCTION_RESPONSE_*) are exact, case-sensitive strings. Map.get with a
 * misspelled key returns null instead of failing.
 */
const val COMPLETE_CHARGE_FUNCTION = "completeCharge"

const val REFUND_PURCHASE_FUNCTION = "refundPurchase"

const val EDIT_MERCHANT_FUNCTION = "editMerchant"

const val SHARE_AND_EARN_FUNCTION = "shareAndEarn"

const val FUNCTION_RESPONSE_AMOUNT_CUSTOMER_PAID = "amountCustomerPaid"

const val FUNCTION_RESPONSE_AMOUNT_OF_CASH_BACK = "amountOfCashBack"

const val FUNCTION_RESPONSE_CASH_BACK = "cashback"

const val FUNCTION_RESPONSE_CODE = "code"

const val FUNCTION_RESPONSE_STRIPE_ID = "stripeId"

const val FUNCTION_RESPONSE_TIMES_CUSTOMER_BOUGHT_IN_SHOP = "timesCustomerBoughtInShop"

const val FUNCTION_RESPONSE_VIA = "via"

const val IDENTITY_CARD_PHOTOS_FOLDER = "identity_photos"

const val REFERRAL_PHOTOS_FOLDER = "referrals"

const val IDENTITY_CARD = "identity_card"

const val SHOP_PHOTOS_FOLDER = "shop_images"

const val PROFILE_PICTURES_FOLDER = "profile_pictures"

/**
 * Includes the dot, whereas TEMP_FILE_POSTFIX is jpg without one.
 */
const val IMAGE_FILE_POSTFIX = ".jpg"

/**
 * 18 and 100 bound an owner's age; whether each end is inclusive depends on the comparison that
 * uses them.
 */
const val MIN_AGE_TO_OWN_SHOP = 18

const val MAX_AGE_TO_OWN_SHOP = 100

/**
 * Together with DEFAULT_MINUTE_OF_DAY this gives 13:00 on a 24-hour clock, i.e. 1 PM, within the 0
 * to 23 range that Calendar.HOUR_OF_DAY uses.
 */
const val DEFAULT_HOUR_OF_DAY = 13

const val DEFAULT_MINUTE_OF_DAY = 0

/**
 * Form stages run 0 to 4, and 0 and 4 are two different back states.
 */
const val FORM_STAGE_BACK_FROM_FORM = 0

const val FORM_STAGE_FILL_FORM = 1

const val FORM_STAGE_ACCEPT_FORM = 2

const val FORM_STAGE_CLOSE = 3

const val FORM_STAGE_BACK = 4

const val FORM_ACTION_DATE_PICKER = "date_picker"

const val HORIZONTAL_GAP_FOR_SWIPE_UP = 100f

const val MERCHANT_EDIT_STATE_MAIN_EDIT = 0

const val MERCHANT_EDIT_STATE_SHOP_TYPE = 1

const val MERCHANT_EDIT_STATE_SHOP_DESCRIPTION = 2

const val MERCHANT_EDIT_STATE_SHOP_LOCATION_DESCRIPTION = 3

const val MERCHANT_EDIT_STATE_BACK = 4

/**
 * OPENING_HOURS takes 5, after BACK at 4, so the edit states cover 0 to 5 without gaps.
 */
const val MERCHANT_EDIT_STATE_OPENING_HOURS = 5

/**
 * At most 5 shop types and 6 shop photos. NUMBER_OF_CATEGORIES_TO_SHOW_USER_DETAILS is also 5, but
 * it is independent of this cap.
 */
const val MAX_NUMBER_OF_SHOP_TYPES = 5

const val MAX_SHOP_PHOTOS = 6

/**
 * These are not declared in numeric order: ITEM_WITH_ACTION is 2 but comes after the horizontal
 * and vertical types at 3 and 4. Together the six types cover 0 to 5, each value once.
 */
const val FORM_ITEM_TYPE_REGULAR = 0

const val FORM_ITEM_TYPE_DOUBLE = 1

const val FORM_ITEM_TYPE_DOUBLE_HORIZONTAL = 3

const val FORM_ITEM_TYPE_DOUBLE_VERTICAL = 4

const val FORM_ITEM_TYPE_ITEM_WITH_ACTION = 2

const val FORM_ITEM_TYPE_WITH_EXPLANATION = 5

const val MERCHANT_USER_DETAILS_STATE_MAIN_SCREEN = 0

const val MERCHANT_USER_DETAILS_STATE_PURCHASES_HISTORY = 1

const val MERCHANT_USER_DETAILS_STATE_BACK = 2

/**
 * The FIREBASE_FUNCTION_EMAIL and FIREBASE_FUNCTION_PASSWORD keys after this hold the same strings
 * as EMAIL_PARAM and PASSWORD_PARAM.
 */
const val ANONYMOUS_TO_EXISTING_USER_FUNCTION = "anonymousToExistingUser"

const val FIREBASE_FUNCTION_EMAIL = "email"

const val FIREBASE_FUNCTION_PASSWORD = "password"

const val FIREBASE_FUNCTION_ANONYMOUS_ID = "anonymous_id"

const val FIREBASE_FUNCTION_EXISTING_USER_EXPANSION_ID = "existing_user_expansion_id"

/**
 * As a minimum length, a 7-character password falls below it and an 8-character one meets it.
 */
const val FIREBASE_MINIMUM_PASSWORD_LENGTH = 8

const val EXIT_ON_SHOP_DETAILS = "exit_on_shop_details"

const val EXIT_ON_PAYOUT_DETAILS = "exit_on_payout_details"

const val REQUEST_CODE_SELECT_SOURCE = 55

const val SHOP_IMAGES_IMAGE_POSITION = "shop_images_image_position"

const val SHOP_IMAGES_ARRAY = "shop_images_array"

const val SHOP_IMAGES_CURRENT_IMAGE_URL = "shop_images_current_image_url"

const val PICK_PHOTO_REQUEST_CODE = 121

const val PHOTO_LOCATION = "photo_location"

/**
 * 990 and 999 differ, so onRequestPermissionsResult can tell which of the two storage permission
 * requests returned.
 */
const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE_FOR_INSTAGRAM = 990

const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 999

/**
 * Matches the seven entries in daysArr; MINUTES_IN_HOUR × HOURS_IN_DAY × DAYS_IN_WEEK = 60 × 24 ×
 * 7 = 10080 minutes in a week.
 */
const val DAYS_IN_WEEK = 7

const val SHOP_PHOTOS_COLLECTION = "shopPhotos"

const val USER_EXPANSIONS_IMAGE_URL = "imageURL"

const val REFERRAL_CLICKED_FUNCTION = "referralClicked"

const val BUSINESS_COLLECTION_USER_EXPANSION_NAME = "name"

/**
 * Capital I ImageURL, whereas USER_EXPANSIONS_IMAGE_URL and SHOP_BUSINESS_USER_EXPANSION_IMAGE_URL
 * are imageURL. Field names are case-sensitive, so these are two different keys.
 */
const val BUSINESS_COLLECTION_USER_EXPANSION_IMAGE_URL = "ImageURL"

const val BUSINESS_COLLECTION_USER_USER_EXPANSION_ID = "userExpansionId"

const val BUSINESS_COLLECTION_USER_EXPANSION = "userExpansion"

const val SMS_CODE = "sms_code"

const val USER_EXPANSION_OBJ = "user_expansion_object"

const val SHOP_TYPE_COLLECTION = "shopTypes"

const val STRINGS_MERCHANT_COLLECTION = "strings"

const val SHOP_BUSINESS_USER_EXPANSION_NAME = "name"

const val SHOP_BUSINESS_USER_EXPANSION_IMAGE_URL = "imageURL"

const val NETWORK_STATE_INTENT_SERVICE = "network_state_intent_service"

const val LOCATION_APPROVED = "location_approved"

const val REFERRAL_COLLECTION = "referrals"

const val SHOP_TYPE_TYPE = "type"

const val SHOP_TYPE_DISPLAYABLE = "displayable"

/**
 * Publishing method values are capitalized words, and PUBLISHING_METHOD_CLIPBOARD is Copy rather
 * than Clipboard.
 */
const val PUBLISHING_METHOD_FACEBOOK = "Facebook"

const val PUBLISHING_METHOD_EMAIL = "Email"

const val PUBLISHING_METHOD_SMS = "SMS"

const val PUBLISHING_METHOD_INTAGRAM = "Instagram"

const val PUBLISHING_METHOD_WHATSAPP = "Whatsapp"

const val PUBLISHING_METHOD_MESSANGER = "Messanger"

const val PUBLISHING_METHOD_SNAPCHAT = "Snapchat"

const val PUBLISHING_METHOD_CLIPBOARD = "Copy"

const val PUBLISHING_METHOD_TWITTER = "Twitter"

const val PUBLISHING_METHOD_PINTEREST = "Pinterest"

const val LOCATION_REQUEST = "location_request"

const val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 500

/**
 * Both location intervals are 30000 ms (30 seconds), so the fastest interval equals the normal
 * one.
 */
const val UPDATE_INTERVAL_IN_MILLISECONDS = 30000L

const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 30000L

/**
 * EXPLAIN is 0 and CREATE is 1; MERCHANT_SEND_MONEY_BACK, declared further up, completes the set
 * with 2.
 */
const val MERCHANT_SEND_MONEY_EXPLAIN_STATE = 0

const val MERCHANT_SEND_MONEY_CREATE_STATE = 1

const val SHOP_TYPE_NUMBER_OF_SHOPS_USING = "numberOfShopsUsing"

const val QNA_COLLECTION = "QandA"

const val JALVONO_ADMIN_EMAIL = "admin@shopmate-web.example"

const val MERCHANT_HOME_SIDE_MENU_HOW_IT_WORKS = "how_it_works"

const val MERCHANT_HOME_SIDE_MENU_INVITE_CUSTOMERS = "invite_customers"

const val MERCHANT_HOME_SIDE_MENU_TRENDY_BOARD = "trendy_board"

const val BUSINESS_COLLECTION = "businesses"

/**
 * The MIME type of an email message, commonly set on an ACTION_SEND intent to favour mail apps in
 * the chooser.
 */
const val EMAIL_INTENT_TYPE = "message/rfc822"

const val MAIL_FROM_TRENDY_PAL_USER = "Mail from Trendy Pal user"

const val MAIL_FROM_TRENDY_PAL_MERCHANT = "Mail from Trendy Pal merchant"

const val JALVONO_CUSTOMER_EMAIL = "community@shopmate-web.example"

const val JALVONO_MERCHANT_EMAIL = "merchant@shopmate-web.example"

const val SENDING_EMAIL = "Sending mail...."

const val NO_CONNECTION = "no connection"

const val BACK_ONLINE = "back online"

/**
 * MERCHANT_NOTIFICATION_ID and CUSTOMER_NOTIFICATION_ID are both 0, and NotificationManager.notify
 * replaces any shown notification posted with the same tag and id.
 */
const val MERCHANT_NOTIFICATION_TYPE = 1

const val MERCHANT_NOTIFICATION_ID = 0

/**
 * Notification type values are camelCase strings and must equal the received type value exactly,
 * letter case included.
 */
const val MERCHANT_NOTIFICATION_REFUND = "merchantRefund"

const val MERCHANT_NOTIFICATION_PURCHASE = "purchaseMerchant"

const val MERCHANT_NOTIFICATION_PURCHASE_FAILED = "purchaseFailed"

const val MERCHANT_NOTIFICATION_ADD_BANK_ACCOUNT = "addBankAccountReminder"

const val MERCHANT_NOTIFICATION_INVITATION_CLICKED = "merchantInvitationClicked"

const val MERCHANT_NOTIFICATION_SHOP_INVITATION_ADDED = "shopInviteAdded"

const val MERCHANT_NOTIFICATION_SHOP_STARTED_VERIFICATION = "shopStartedVerification"

const val MERCHANT_NOTIFICATION_IDENTITY_DOCUMENT_REQUIRED = "identityDocumentRequired"

const val NUMBER_OF_PURCHASES_TO_SHOW = 3

const val NUMBER_OF_PURCHASES_TO_SHOW_IN_STORE_PAGE = 3

const val NUMBER_OF_ITEMS_TO_SHOW_IN_BALANCE_SCREEN = 12

/**
 * A Long because query APIs such as Firestore's Query.limit take a long. Its value equals the Int
 * NUMBER_OF_ITEMS_TO_SHOW_IN_BALANCE_SCREEN (12).
 */
const val PAGING_FIRST_ITEMS_LIMIT = 12L

const val PAGING_LIMIT = 100L

const val SHOP_LAST_UPDATE = "lastUpdated"

const val CUSTOMERS_STRIPE_ID = "stripeId"

const val CUSTOMERS_USER_EXPANSION = "userExpansionId"

const val STATE_NOW_OPEN = 0

const val STATE_NOW_CLOSED = 1

/**
 * Picker defaults are a start of 19:00 and an end of 09:00 on a 24-hour clock, both at minute 0.
 */
const val DEFUALT_START_HOUR_TIME_PICKER = 19

const val DEFUALT_START_HOUR_MINUTE_PICKER = 0

const val DEFUALT_END_HOUR_TIME_PICKER = 9

const val DEFUALT_END_HOUR_MINUTE_PICKER = 0

/**
 * public_profile is the Facebook Login permission for a user's basic profile; PUBLISH_ACTIONS
 * further down is another permission-name string.
 */
const val PUBLIC_PROFILE = "public_profile"

/**
 * 60 × 24 = 1440 minutes in a day.
 */
const val MINUTES_IN_HOUR = 60

const val HOURS_IN_DAY = 24

const val CUSTOMER_ID = "customer_id"

const val PURCHASE_COMPLETED = "purchase_completed"

/**
 * item_name, item_category, item_id, view_item_list, search_term, value and currency are spelled
 * like Firebase Analytics predefined event and parameter names.
 */
const val ITEM_NAME = "item_name"

const val ITEM_CATEGORY = "item_category"

const val ITEM_ID = "item_id"

const val ITEM_ORIENTATION_HORIZONTAL = 0

const val ITEM_ORIENTATION_VERTICAL = 1

const val ANALYTICS_PURCHASES = "purchases"

const val ANALYTICS_SHOP = "shop"

const val ANALYTICS_AMOUNT = "amount"

const val ANALYTICS_VALUE = "value"

const val ANALYTICS_CURRENCY = "currency"

const val VIEW_ITEM_LIST = "view_item_list"

const val SHARE_AND_PAY_CLICK = "share_and_pay_click"

const val ANALYTICS_REWARDS = "rewards"

const val WITHDRAW_REWARDS_BUTTON_CLICK = "withdraw_rewards_button_click"

const val ANALYTICS_SEARCH_TERM = "search_term"

const val CUSTOMER_NOTIFICATION_TYPE = 0

const val CUSTOMER_NOTIFICATION_ID = 0

const val CUSTOMER_NOTIFICATION_TYPE_REFERRAL = "referral"

const val CUSTOMER_NOTIFICATION_TYPE_REFUND = "customerRefund"

const val CUSTOMER_NOTIFICATION_TYPE_REMINDER = "shareReminder"

const val CUSTOMER_NOTIFICATION_REWARD = "reward"

const val ONE_KILOMETER_IN_LATITUDE = 0.0144650812937569

const val ONE_KILOMETER_IN_LONGITUDE = 0.0183563705784092

const val ANDROID_KEY_FCM = "android"

/**
 * 1L, a Long so it can be passed directly as a query limit of one result.
 */
const val SINGLE_RESULT = 1L

const val MERCHANT_PURCHASES_CLOSE = 0

const val PAYMENT_TERMS_OF_SERVICE_URL = "https://stripe.com/us/checkout/legal"

const val STRIPE_PRIVACY_POLICY = "https://stripe.com/privacy"

const val STRIPE_EXPLAIN_ELEVATION = 5f

const val MESSAGE = "message"

const val PUBLISH_ACTIONS = "publish_actions"

/**
 * tel: URIs, the form Uri.parse needs so that a dial intent opens the phone app with the number.
 */
const val URI_PARSE_TRENDY_PAL_PHONE_NUMBER_CUSTOMER = "tel:555-010-0001"

const val URI_PARSE_TRENDY_PAL_PHONE_NUMBER_MERCHANT = "tel:555-010-0002"

const val MERCHANT_INTRO_WAS_DISPLAYED = "merchant_intro_was_displayed"

const val MERCHANT_INTRO_WAS_DISPLAYED_DEFAULT_VALUE = true

const val EPHEMERAL_KEY_ID = "id"

const val TYPE_IS_BUSINESS = "business"

const val TYPE_IS_CUSTOMER = "customer"

/**
 * Key whose values are FULL or LAST4, choosing between a full identity number of FULL_SSN_LENGTH
 * (9) digits and only its last 4.
 */
const val TYPE_PERSONAL_IS_NUMBER = "type_personal_id_number"

const val TYPE_PERSONAL_IS_NUMBER_FULL = "FULL"

const val TYPE_PERSONAL_IS_NUMBER_LAST_4 = "LAST4"

/**
 * Feature-toggle defaults are the String "false", and "false".toBoolean() is false.
 */
const val FT_STRIPE_FULL_SSN = "ft_stripe_ssn_full"

const val FT_USER_CAN_WITHDRAW_MONEY = "ft_user_can_withdraw_money"

const val FT_STRIPE_FULL_SSN_DEFAULT_VALUE = "false"

const val FT_USER_CAN_WITHDRAW_MONEY_DEFAULT_VALUE = "false"

/**
 * user_expansion_id also appears as WITHDRAW_USER_EXPANSION_ID and
 * STRIPE_REGISTER_USER_EXPANSION_ID.
 */
const val FIREBASE_FUNCTION_USER_EXPANSION_ID = "user_expansion_id"

const val FIREBASE_FUNCTION_CODE = "code"

const val FIREBASE_FUNCTION_TOKEN = "token"

const val FIREBASE_FUNCTION_PHONE_NUMBER = "phoneNumber"

const val FIREBASE_FUNCTION_COUNTRY_SHORT_NAME = "countryRegionCode"

const val FIREBASE_FUNCTION_COUNTRY_PREFIX = "countryPhoneCode"

const val FIREBASE_FUNCTION_ANDROID_HASH_CODE = "hashCode"

const val FIREBASE_FUNCTION_CREATE_CHARGE = "createCharge"

/**
 * Same code string as FIREBASE_FUNCTION_CODE and FUNCTION_RESPONSE_CODE.
 */
const val FIREBASE_FUNCTION_PROMO_CODE = "code"

const val FIREBASE_FUNCTION_PURCHASE_ID = "purchase_id"

const val WITHDRAW_USER_EXPANSION_ID = "user_expansion_id"

const val WITHDRAW_MONEY_FUNCTION = "customerPayout"

const val CUSTOMER_WITHDRAW_STRIPE_FUNCTION = "createStripeCustomerConnectAccount"

const val FULL_SSN_LENGTH = 9

const val CHANGE_DEFAULT_STRIPE_CUSTOMER_PAYMENT_FUNCTION = "changeDefaultPayment"

const val HIDE_CC_DELETION = "hide_cc_deletion"

const val NEW_USER = "new_user"

const val INTRO_ANIMATION_TO_RIGHT = 0

const val INTRO_ANIMATION_TO_LEFT = 1

const val HOW_IT_WORKS_HEADLINE = "how_it_works_head_line"

const val HOW_IT_WORKS_NO_CREDIT_CARD = "how_it_works_credit_card"

const val HOW_IT_WORKS_GATHER_FOLLOWERS = "how_it_works_gather_followers"

const val HOW_IT_WORKS_NO_SUBSRIPTION_FEES = "how_it_works_subscription_fees"

const val HOW_IT_WORKS_ACQUIRE_TRENDY_PALS = "how_it_works_trendy_pals"

const val HOW_IT_WORKS_WE_SPREAD_THE_WORD = "how_it_works_spread_the_word"

const val HOW_IT_WORKS_SPACE = "how_it_works_space"

/**
 * The customer and merchant screen names share values such as settings, about_us, portal and
 * intro_1 to intro_4, so a screen name alone does not show which app it came from.
 */
const val SCREEN_NAME_CUSTOMER_SPLASH_SCREEN = "splash_screen"

const val SCREEN_NAME_CUSTOMER_INTRO_1 = "intro_1"

const val SCREEN_NAME_CUSTOMER_INTRO_2 = "intro_2"

const val SCREEN_NAME_CUSTOMER_INTRO_3 = "intro_3"

const val SCREEN_NAME_CUSTOMER_INTRO_4 = "intro_4"

const val SCREEN_NAME_CUSTOMER_PORTAL = "portal"

const val SCREEN_NAME_CUSTOMER_DISCOVER_SHOPS = "discover_shops"

const val SCREEN_NAME_CUSTOMER_SHARE_AND_EARN = "share_and_earn"

const val SCREEN_NAME_CUSTOMER_BALANCE = "balance"

const val SCREEN_NAME_CUSTOMER_SETTING = "settings"

const val SCREEN_NAME_CUSTOMER_SIDE_MENU = "side_menu"

const val SCREEN_NAME_CUSTOMER_YOUR_DETAILS = "your_details"

const val SCREEN_NAME_CUSTOMER_BANK_ACCOUNT_INFO = "bank_account_info"

const val SCREEN_NAME_CUSTOMER_ABOUT_US = "about_us"

const val SCREEN_NAME_CUSTOMER_CONTACT_US = "contact_us"

const val SCREEN_NAME_CUSTOMER_LOGIN = "login"

const val SCREEN_NAME_CUSTOMER_CREATE_ACCOUNT = "create_account"

const val SCREEN_NAME_CUSTOMER_FORGOT_PASSWORD = "forgot_password"

const val SCREEN_NAME_CUSTOMER_COUNTRY_PICKER = "country_picker"

const val SCREEN_NAME_CUSTOMER_REWARD_NOTIFICATION_SCREEN = "reward_notification_screen"

const val SCREEN_NAME_CUSTOMER_SHOP_PAGE = "shop_page"

const val SCREEN_NAME_CUSTOMER_REVIEW_DEAILS = "review_details"

const val SCREEN_NAME_CUSTOMER_ADD_CREDIT_CARD = "add_credit_card"

const val SCREEN_NAME_CUSTOMER_SHARE_AND_SPREAD_POPUP = "share_and_spread_popup"

const val SCREEN_NAME_CUSTOMER_SHARE_AND_GET_5 = "share_and_get_5"

const val SCREEN_NAME_CUSTOMER_RECEIPT = "receipt"

const val SCREEN_NAME_CUSTOMER_SHARE_PAGE = "share_page"

const val SCREEN_NAME_CUSTOMER_HOW_IT_WORKS = "how_it_works"

const val SCREEN_NAME_CUSTOMER_FACEBOOK_LOGIN_POPUP = "facebook_login_popup"

const val SCREEN_NAME_CUSTOMER_EXIT_SHARE_POP_UP = "exit_share_pop_up"

const val SCREEN_NAME_CUSTOMER_COMPLETE_FACEBOOK_EMAIL_POP_UP = "complete_facebook_email_pop_up"

const val SCREEN_NAME_MERCHANT_SHOP_SIDE_MENU = "shop_side_menu"

const val SCREEN_NAME_MERCHANT_SHOP_HOMEPAGE = "shop_homepage"

const val SCREEN_NAME_MERCHANT_SETTINGS = "settings"

const val SCREEN_NAME_MERCHANT_BILLING_ADDRESS = "billing_address"

const val SCREEN_NAME_MERCHANT_BANK_ACCOUNT_INFO = "bank_account_info"

const val SCREEN_NAME_MERCHANT_COUNTRY_PICKER = "country_picker"

const val SCREEN_NAME_MERCHANT_BUSINESS_OWNER_DETAILS = "business_owner_details"

const val SCREEN_NAME_MERCHANT_SHOP_TYPES = "shop_types"

const val SCREEN_NAME_MERCHANT_SHOP_DETAILS = "shop_details"

const val SCREEN_NAME_MERCHANT_ABOUT_US = "about_us"

const val SCREEN_NAME_MERCHANT_TRENDY_BOARD = "trendy_board"

const val SCREEN_NAME_MERCHANT_REVIEW_DETAILS = "review_details"

/**
 * 15f is a Float, the type the Maps SDK takes for a camera zoom level, for example in
 * CameraUpdateFactory.newLatLngZoom.
 */
const val DEFAULT_MAP_ZOOM = 15f

const val SCREEN_NAME_MERCHANT_CREATE_ACCOUNT = "create_account"

const val SCREEN_NAME_MERCHANT_HOW_IT_WORKS = "how_it_works"

const val SCREEN_NAME_MERCHANT_INTRO_1 = "intro_1"

const val SCREEN_NAME_MERCHANT_INTRO_2 = "intro_2"

const val SCREEN_NAME_MERCHANT_INTRO_3 = "intro_3"

const val SCREEN_NAME_MERCHANT_INTRO_4 = "intro_4"

const val SCREEN_NAME_MERCHANT_PORTAL = "portal"

/**
 * Payment stages run 0 to 14 with no gaps. Stage 0 is the spinner, and 10, 12 and 13 are exit,
 * back and pop-backstack.
 */
const val PAYMENT_STAGE_SPINNER_STAGE = 0

const val PAYMENT_STAGE_STORE_FIRST_PAGE = 1

const val PAYMENT_STAGE_STORE_FRONT = 2

const val PAYMENT_STAGE_PAY_PAGE = 3

const val PAYMENT_STAGE_PAY_CONFIRMATION = 4

const val PAYMENT_STAGE_RECEIPT_PAGE = 5

const val PAYMENT_STAGE_RECEIPT_FAILED = 6

const val PAYMENT_STAGE_STORE_PAGE = 7

const val PAYMENT_STAGE_USER_ADDING_CREDIT_CARD = 8

const val PAYMENT_STAGE_SHARING_EXPLAIN_PAGE = 9

const val PAYMENT_STAGE_EXIT = 10

const val PAYMENT_STAGE_IMAGE_GALLERY = 11

const val PAYMENT_STAGE_BACK = 12

const val PAYMENT_STAGE_POP_BACKSTACK = 13

const val PAYMENT_STAGE_CREDIT_CARD_MANEGMENT_SCREEN = 14

/**
 * PURCHASES_CUSTOMER_ID and PURCHASES_CUSTOMER_UID are both customerId.
 */
const val PURCHASES_COLLECTION = "purchases"

const val PURCHASES_CUSTOMER_ID = "customerId"

const val PURCHASES_CUSTOMER_PHONE = "customerPhone"

const val PURCHASES_DESCRIPTION = "purchaseDescription"

const val PURCHASES_CREATED = "created"

const val PURCHASES_REFERRING_FRIEND_ID = "referringFriendId"

const val PURCHASES_AMOUNT_FOR_REFERRING = "amountForReferring"

const val PURCHASES_TIMES_CUSTOMER_BOUGHT_IN_SHOP = "timesCustomerBoughtInShop"

const val PURCHASE_FACEBOOK_ID = "postId"

const val PURCHASE_STATUS = "status"

/**
 * Keys into an FCM data payload. RemoteMessage.data is a Map<String, String>, so every value
 * arrives as a String, and a key that was not sent yields null.
 */
const val FCM_MESSAGE_DATA_NOTIFICATION_ID = "notificationId"

const val FCM_MESSAGE_DATA_PURCHASE_ID = "purchaseId"

const val FCM_MESSAGE_DATA_SHOP_ID = "shopId"

const val FCM_MESSAGE_DATA_TITLE = "title"

const val FCM_MESSAGE_DATA_BODY = "body"

const val FCM_MESSAGE_DATA_TYPE = "type"

const val FCM_MESSAGE_DATA_ICON = "icon"

const val FCM_MESSAGE_MERCHANT_TITLE = "Trendy Pal Merchant"

const val FCM_MESSAGE_CUSTOMER_TITLE = "Trendy Pal"

/**
 * CREDIT_CARD_SPACING and CREDIT_CARD_MASKED_LENGTH are both 4, but they are separate constants.
 */
const val CREDIT_CARD_SPACING = 4

/**
 * DEEP_LINK_SHOP_ID and DEEP_LINK_PURCHASE_IDENTIFIER are the same strings as SHOP_ID and
 * PURCHASE_ID.
 */
const val DEEP_LINK_CUSTOMER_PHONE_NUMBER = "phone_number"

const val DEEP_LINK_SHOP_ID = "shop_id"

const val DEEP_LINK_PURCHASE_IDENTIFIER = "purchase_id"

const val LOGIN_METHOD_FACEBOOK = "facebook"

const val LOGIN_METHOD_EMAIL = "email"

const val WWW_PREFIX = "www."

const val HTTPS_PREFIX = "https://"

const val HTTP_PREFIX = "http://"

const val DATABASE_NAME = "local_db"

/**
 * Local schema version. Android's SQLite-based helpers run upgrade steps only when this number
 * rises, and opening a database stored at a higher version fails unless a downgrade is handled, so
 * the number must only increase.
 */
const val DATA_BASE_VERSION = 3

/**
 * Table names inside the database named by DATABASE_NAME.
 */
const val SHOPS_CACHE_TABLE = "cache_shops_table"

const val ADD_MONEY_TABLE = "add_money_table"

const val SHOP_WITH_BADGE_TABLE = "shop_with_badge_table"

const val STRIPE_REGISTER_USER_EXPANSION_ID = "user_expansion_id"

const val UPLOAD_ID_TO_STRIPE_FUNCTION = "uploadIdentityCard"

const val CREATE_CUSTOMER_FUNCTION = "createCustomer"

const val ADD_STRIPE_SSN_FUNCTION = "addStripeSSN"

const val AN_ERROR_HAS_OCCURRED_CUSTOMER = "An error has occurred, Please Contact customer@shopmate.example for support"

const val AN_ERROR_HAS_OCCURRED_MERCHANT = "An error has occurred, Please Contact merchant@shopmate.example for support"

const val FILL_STRIPE_CONNECTED_ACCOUNT = "fillStripeConnectedAccount"

const val STRIPE_CONNECTED_ACCOUNT_AGREEMENT = "https://stripe.com/us/connect-account/legal"

const val FRIEND_FUNCTION_SHOP_ID = "shop_id"

const val FRIEND_FUNCTION_ACCESS_TOKEN = "access_token"

const val FRIEND_FUNCTION_CUSTOMER_FACEBOOK_ID = "customer_facebook_id"

const val FRIENT_FUNCTION_INPUT_POST_REACH = "postReach"

const val FRIENT_FUNCTION_INPUT_REFFERING_FRIEND = "referringFriendId"

const val GET_FACEBOOK_REFERRING_FRIEND_FUNCTION = "getFacebookReferringFriend"

const val GENERATE_CODE_FUNCTION = "generateCode"

const val EXCLAMATION_MARK = "!"

/**
 * Configuration keys are each followed by their _DEFAULT_VALUE. A key string can differ from its
 * constant name; for example, DYNAMIC_LINK_URL is dynamic_link_url_clean.
 */
const val ALGOLIA_INDEX_NAME = "algolia_index_name"

/**
 * The default shops is the same text as SHOPS_COLLECTION.
 */
const val ALGOLIA_INDEX_NAME_DEFAULT_VALUE = "shops"

const val DYNAMIC_LINK_URL = "dynamic_link_url_clean"

const val DYNAMIC_LINK_URL_DEFAULT_VALUE = "www.shopmate.example/shops"

const val DYNAMIC_LINK_DOMAIN = "dynamic_link_domain"

const val DYNAMIC_LINK_DOMAIN_DEFAULT_VALUE = "links.shopmate.example"

const val STRIPE_REGISTER_TOS_ACCEPTENCE_IP = "tos_acceptance_ip"

const val STRIPE_REGISTER_TOS_ACCEPTENCE_TIME = "tos_acceptance_time"

const val FIREBASE_FUNCTION_STRIPE_ID = "stripe_id"

const val GET_RELEVANT_SHOPS_FUNCTION = "getRelevantShops"

const val FIREBASE_REMOTE_CONFIG_STRIPE_API_VERSION = "stripe_api_version"

const val FIREBASE_REMOTE_CONFIG_STRIPE_API_VERSION_DEFAULT_VALUE = "2018-05-21"

const val API_VERSION = "api_version"

/**
 * Added to a two-digit card expiry year y to give the four-digit year 2000 + y.
 */
const val CARD_YEAR_HUNDRED_AND_THOUSAND_DIGITS = 2000

const val STRIPE_REGISTER_COUNTRY_CODE = "country"

const val DEBUG = "debug"

const val STAGING = "staging"

/**
 * String forms of booleans; Kotlin's String.toBoolean() is true for "true" in any letter case and
 * false for any other text.
 */
const val TRUE = "true"

const val FALSE = "false"

/**
 * Six characters, above the three-character minimum that File.createTempFile requires of a prefix
 * when one is passed to it.
 */
const val TEMP_FILE_PREFIX = "images"

const val SPACE_STR = " "

const val TEMP_FILE_POSTFIX = "jpg"

/**
 * HASH_SEPARATOR and HASH_TAG are both #.
 */
const val HASH_SEPARATOR = "#"

const val HASH_TAG = "#"

const val ASTRIX = "*"

const val PERCENTAGE_SIGN = "%"

const val OPENING_BRACKET = "["

const val STRIPE_REMOTE_CONFIG_PUBLISHABLE_KEY = "stripe_publishable_key"

const val STRIPE_REMOTE_CONFIG_PUBLISHABLE_KEY_DEFAULT_VALUE = "pk_test_YOUR_PUBLISHABLE_KEY"

const val ANDROID_MERCHANT_VERSION = "android_merchant_version"

/**
 * Version defaults are Strings, so compare them as numbers: as text "10" sorts before "9" because
 * '1' comes before '9', while after toInt() 10 is greater than 9.
 */
const val ANDROID_MERCHANT_VERSION_DEFAULT_VALUE = "10"

const val ANDROID_CUSTOMER_VERSION = "android_customer_version"

const val ANDROID_CUSTOMER_VERSION_DEFAULT_VALUE = "18"

const val IOS_PACKAGE_NAME = "ios_package_name"

const val IOS_PACKAGE_NAME_DEFAULT_VALUE = "com.example.customerapp"

const val ANDROID_PACKAGE_NAME = "android_package_name"

const val ANDROID_PACKAGE_NAME_DEFAULT_VALUE = "com.example.customerapplication"

const val ENABLE_FORCE_UPDATE_MERCHANT_ANDROID = "enable_force_update_merchant_android"

const val ENABLE_FORCE_UPDATE_MERCHANT_ANDROID_DEFAULT_VALUE = "true"

/**
 * Declared before its key ENABLE_FORCE_UPDATE_CUSTOMER_ANDROID; both force-update defaults are the
 * String "true".
 */
const val ENABLE_FORCE_UPDATE_CUSTOMER_ANDROID_DEFAULT_VALUE = "true"

const val ENABLE_FORCE_UPDATE_CUSTOMER_ANDROID = "enable_force_update_customer_android"

/**
 * Note the lowercase b in "by"; the name is matched by its exact text.
 */
const val SEND_USER_VALIDATION_CODE_BY_SMS = "sendUserValidationCodebySMS"

const val VALIDATE_SMS_CODE = "validateSMSCode"

const val VALIDATE_EMAIL_ALREADY_EXISTS_FUNCTION = "validateEmailAlreadyExists"

/**
 * Both Places web service base paths end with a slash, ready for an output format and a query
 * string to be appended.
 */
const val GOOGLE_PLACE_AUTOCOMLETE_API_CALL = "https://maps.googleapis.com/maps/api/place/autocomplete/"

const val GOOGLE_PLACE_DETAILS_API_CALL = "https://maps.googleapis.com/maps/api/place/details/"

const val CUSTOMERS_COLLECTION = "customers"

const val FEATURED_TRENDY_PALS_COLLECTION = "featuredTrendyPals"

const val FEATURED_TRENDY_PALS_OBJ = "featured_trendy_pal_obj"

/**
 * Starts empty. The reference is fixed because it is a val, but the contents can change, and
 * HashMap is not synchronized, so concurrent writes from several threads are not supported.
 */
val configDefaultValues: MutableMap<String, Any> = HashMap()

/**
 * Holds one ISO country code, US. The list is mutable and shared, so an add or remove anywhere
 * changes it for every caller.
 */
val stripeSupportedCountriesArray: ArrayList<String> = arrayListOf("US")

/**
 * Lowercase English day names. daysArr orders them from Monday, while these declarations start at
 * Sunday.
 */
const val DAY_OF_WEEK_SUNDAY = "sunday"

const val DAY_OF_WEEK_MONDAY = "monday"

const val DAY_OF_WEEK_TUESDAY = "tuesday"

const val DAY_OF_WEEK_WENDSDAY = "wednesday"

const val DAY_OF_WEEK_THURSDAY = "thursday"

const val DAY_OF_WEEK_FRIDAY = "friday"

const val DAY_OF_WEEK_SATURDAY = "saturday"

/**
 * Lists the days from Monday to Sunday, so index 0 is Monday and index 6 is Sunday. Referring to
 * the day constants declared above is fine. This is
 * one shared, mutable list that can also be reassigned, so any change made through it is seen by
 * every reader.
 */
var daysArr: ArrayList<String> = arrayListOf(DAY_OF_WEEK_MONDAY, DAY_OF_WEEK_TUESDAY, DAY_OF_WEEK_WENDSDAY, DAY_OF_WEEK_THURSDAY, DAY_OF_WEEK_FRIDAY, DAY_OF_WEEK_SATURDAY, DAY_OF_WEEK_SUNDAY)

/**
 * Lowercase three-letter currency code, the form Stripe's API uses for currency values.
 */
const val US_DOLLARS = "usd"

const val FIREBASE_FUNCTION_ADD_CUSTOMER_PAYMENT = "addCustomerPayment"

const val FIREBASE_FUNCTION_SHOP_ID = "shop_id"

/**
 * These are Char literals, not Strings; Kotlin rejects == between a Char and a String at compile
 * time, so compare them with s[0] == PLUS_CHAR or s.startsWith(PLUS_CHAR).
 */
const val PLUS_CHAR = '+'

const val MINUS_SIGN = '-'

const val SHOPS_COLLECTION = "shops"

const val CREDIT_CARD_MASKED_LENGTH = 4

const val SHOPS_CUSTOMERS_COLLECTION = "shopCustomers"

const val SHOPS_BUSINESS_ID = "businessId"

const val FEED_REVIEW_COLLECTION = "feedReviews"

const val USER_EXPANSIONS_COLLECTION = "userExpansion"

const val USER_EXPANSIONS_VERSION_MERCHANT = "merchantVersionAndroid"

const val USER_EXPANSIONS_VERSION_CUSTOMER = "customerVersionAndroid"

/**
 * 1000 ms for the balance change and 400 ms for the fade.
 */
const val BALANCE_ANIMATION_CHANGE_BALANCE_DURATION = 1000L

const val BALANCE_ANIMATION_FADE_DURATION = 400L

const val NOTIFICATION_COLLECTION = "notifications"

const val NOTIFICATION_DID_READ = "didRead"

const val NOTIFICATION_PURCHASE_ID = "notification_purchase_id"

const val SHOP_INVITE_COLLECTION = "shopInvites"

const val SHOP_INVITE_CLICKED_FUNCTION = "shopInviteClicked"

const val ANDROID_DEVICE = "android"

const val PROMOTION_ENTERED_FUNCTION = "promotionEntered"

const val USER_EXPANSIONS_PHOTO_URL = "userExpansionImage"

const val USER_EXPANSIONS_NAME = "name"

const val USER_EXPANSIONS_DOB = "dob"

const val USER_EXPANSIONS_UID = "uid"

const val USER_EXPANSIONS_EMAIL = "email"

const val USER_EXPANSIONS_PHONE = "phone"

const val USER_EXPANSIONS_DEVICE = "device"

const val USER_EXPANSIONS_IS_BUSINESS = "registeredAsBusiness"

const val USER_EXPANSIONS_IS_CUSTOMER = "registeredAsCustomer"

const val USER_EXPANSIONS_LAST_UPDATED = "lastUpdated"

/**
 * Customer and merchant notification tokens are kept under separate field names; the merchant
 * field is notificationTokensSeller.
 */
const val USER_EXPANSIONS_NOTIFICATION_TOKENS_CUSTOMER = "notificationTokensCustomer"

const val USER_EXPANSIONS_NOTIFICATION_TOKENS_MERCHANT = "notificationTokensSeller"

/**
 * Onboarding steps run 0 to 8, with 0 as back and 8 as finish.
 */
const val SHOP_ON_BOARD_BACK = 0

const val SHOP_ON_BOARD_FIRST_SCREEN = 1

const val SHOP_ON_BOARD_SHOP_NAME = 2

const val SHOP_ON_BOARD_CHOOSE_SHOP = 3

const val SHOP_ON_BOARD_OPENING_HOURS = 4

const val SHOP_ON_BOARD_WHAT_DO_YOU_SELL = 5

const val SHOP_ON_BOARD_YOUR_SHOP = 6

const val SHOP_ON_BOARD_SHOP_DESCRIPTION = 7

const val SHOP_ON_BOARD_FINISH = 8

//recycler view item options per list
const val VIEW_TYPE_SHOP_IMAGE = 0

/**
 * View types 0 to 9 are distinct, as RecyclerView.Adapter.getItemViewType needs them to be so that
 * row layouts stay apart.
 */
const val VIEW_TYPE_SHOP_NAME = 1

const val VIEW_TYPE_SHOP_ADDRESS_SELLER_IMAGE = 2

const val VIEW_TYPE_SHOP_PURCHASE_ITEM = 3

const val VIEW_TYPE_SHOP_SHOW_ALL_BTN = 4

const val VIEW_TYPE_NO_PURCHASES = 5

const val VIEW_TYPE_SHOP_LOCATION_MAP = 6

const val VIEW_TYPE_STORE_LOCATION_TEXT_AND_WEBSITE = 7

const val VIEW_TYPE_SHOP_TYPES = 8

const val VIEW_TYPE_SHOP_DESCRIPTION = 9

const val SHOP_LIMIT_OF_SHOP_QUERIES = 20L

const val SHOP_BUSINESS_USER_EXPANSION = "userExpansion"

const val NUMBER_OF_CATEGORIES_TO_SHOW_USER_DETAILS = 5

/**
 * Most customer and merchant settings items share the same strings, such as privacy, intro,
 * contact_us and log_out.
 */
const val CUSTOMER_SETTINGS_ITEM_PAYMENT_SETUP = "paymet_setup"

const val CUSTOMER_SETTINGS_ITEM_PAYMENT_TERMS_OF_SERVICE = "payment_terms_of_service"

const val CUSTOMER_SETTINGS_ITEM_INTRO = "intro"

const val CUSTOMER_SETTINGS_ITEM_CONTACT_US = "contact_us"

const val CUSTOMER_SETTINGS_ITEM_LOG_OUT = "log_out"

const val CUSTOMER_SETTINGS_ITEM_OUR_STORY = "our_story"

const val CUSTOMER_SETTINGS_ITEM_RESET_PASSWORD = "reset_password"

const val CUSTOMER_SETTINGS_ITEM_VERSION = "version"

const val CUSTOMER_SETTINGS_ITEM_TERMS_OF_SERVICE = "terms_of_service"

const val CUSTOMER_SETTINGS_ITEM_PRIVACY = "privacy"

const val MERCHANT_SETTINGS_ITEM_PRIVACY = "privacy"

const val MERCHANT_SETTINGS_ITEM_INTRO = "intro"

const val MERCHANT_SETTINGS_ITEM_RESET_PASSWORD = "reset_password"

const val MERCHANT_SETTINGS_ITEM_PAYMENT_TERMS_OF_SERVICE = "payment_terms_of_service"

const val MERCHANT_SETTINGS_ITEM_OUR_STORY = "our_story"

const val MERCHANT_SETTINGS_ITEM_CONTACT_US = "contact_us"

const val MERCHANT_SETTINGS_ITEM_LOG_OUT = "log_out"

const val MERCHANT_SETTINGS_ITEM_VERSION = "version"

const val MERCHANT_SETTINGS_ITEM_TERMS_OF_SERVICE = "terms_of_service"

const val ADD_PAYOUT_METHOD_BEGIN = "add_payout_method_begin"

const val ADD_PAYOUT_METHOD_END = "add_payout_method_end"

const val APP_STORE_ID_IOS = "YOUR_APP_STORE_ID"

/**
 * If used as a notification channel id on Android 8 or later, the user's settings stay tied to
 * this exact string, so changing it creates a new channel instead of renaming the old one.
 */
const val CUSTOMER_CHANNEL_ID = "Trendy Pal Notifications"

/**
 * Standard MIME type for JPEG images, matching the .jpg of IMAGE_FILE_POSTFIX.
 */
const val MEDIA_TYPE_JPEG = "image/jpeg"

const val CORNER_RADIUS_SHARE_EARN_SHOP_PHOTO = 80f

/**
 * In dp; the pixel size is 10 × display density, e.g. 30 px at density 3.0.
 */
const val CUSTOMER_RECIPT_SCREEN_MINIMUM_IMAGE_TOP_MARGIN_IN_DP = 10

const val RESOLVE_HINT = 2678

const val SING_UP_METHOD = "method"

const val CALCULATE_CASH_BACK_FUNCTION = "calculateCashBack"

const val FIREBASE_FUNCTION_GET_STRIPE_EPHEMERAL_KEY = "getStripeEphemeralKey"

/**
 * The key string intent_extra_is_cashback_limited orders its words differently from the constant
 * name, so only the constant, not a retyped literal, reliably matches it.
 */
const val INTENT_EXTRA_CASHBACK_IS_LIMITED = "intent_extra_is_cashback_limited"

const val INTENT_EXTRA_CASHBACK_AMOUNT = "intent_extra_cashback_amount"
