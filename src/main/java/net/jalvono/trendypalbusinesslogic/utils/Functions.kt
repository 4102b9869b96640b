/*
 * Shared top-level extension and helper functions for the app: text formatting of lists, names,
 * amounts, dates and URLs, small bitmap and screen-density conversions, and helpers for activity,
 * fragment, window and Snackbar presentation. The functions share no state and can be called in
 * any order. Most formatting helpers catch any exception, report it through
 * Crashlytics.logException, and return a fallback, usually the receiver's own text. Opening-hours
 * helpers convert Google-style "HHmm" times and split periods that run past midnight, and the form
 * helpers map form items and input patterns to numeric codes and insertion positions.
 */
package net.jalvono.trendypalbusinesslogic.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.crashlytics.android.Crashlytics
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.snackbar.Snackbar
import java.net.NetworkInterface
import java.text.DateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import net.jalvono.trendypalbusinesslogic.R
import net.jalvono.trendypalbusinesslogic.model.form.custom_input_pattern.StrBetweenCustomInputPattern
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.DoubleItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithAction
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.Close
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.Open
import net.jalvono.trendypalbusinesslogic.model.google_opening_hours.PeriodsItem
import net.jalvono.trendypalbusinesslogic.model.location_data.LocationData
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

/**
 * Joins elements with ", " and no trailing separator, so ["a","b"] gives "a, b"; an empty list
 * makes the range 0..-1 empty and returns "".
 */
fun <E> List<E>.arrayListToCommaSeparatedString(): String {
    var stringToReturn:String = ""
    for (i in 0..this.size-1){
        stringToReturn += this.get(i).toString()
        if (i != this.size-1) {
            stringToReturn += ", "
        }
    }
    return stringToReturn
}

/**
 * Prefixes each element with "#" and separates with single spaces, e.g. ["x","y"] becomes "#x #y";
 * an empty list returns "".
 */
fun <E> List<E>.arrayListToHashSeparatedString(): String {
    var stringToReturn:String = ""
    for (i in 0..this.size - 1) {
        stringToReturn += "#"
        stringToReturn += this.get(i).toString()
        if (i < this.size - 1) {
            stringToReturn += " "
        }
    }
    return stringToReturn
}

/**
 * Same layout as arrayListToHashSeparatedString but capitalizes the first letter of each tag, so
 * ["food","bar"] becomes "#Food #Bar".
 */
fun List<String>.strListAsHashTags(): String {
    var stringToReturn:String = ""
    for (i in 0..this.size - 1) {
        stringToReturn += "#"
        stringToReturn += this.get(i).capitalize()
        if (i < this.size - 1) {
            stringToReturn += " "
        }
    }
    return stringToReturn
}

fun String.asMaskCreditCardNumber(): String {
    var stringToReturn = ""
    // The range 0..4 is inclusive, so five mask characters are prepended to the receiver, which is
    // kept unchanged after them.
    for (i in 0..4){
        stringToReturn += "\u2E31"
    }
    stringToReturn += this
    return stringToReturn
}


fun String.getFirstWord() : String {
    var stringToReturn = ""
    try {
        // split always returns at least one element, so index 0 exists; a leading space yields ""
        // as the first word.
        val strArr = this.split(" ")
        stringToReturn = strArr[0]
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this
    }
    return stringToReturn
}

fun String.getLastWord(): String {
    var stringToReturn = ""
    try {
        val strArr = this.split(" ")
        // Takes the piece after the last single space, so a trailing space yields "".
        stringToReturn = strArr[strArr.size - 1]
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this
    }
    return stringToReturn
}

fun String.getEveryWordExeptLast(): String {
    var stringToReturn = ""
    try {
        // With no space lastIndexOf returns -1, substring throws, and the catch returns the whole
        // string.
        stringToReturn = this.substring(0, this.lastIndexOf(" "))
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this
    }
    return stringToReturn
}


fun String.getSecondName(): String {
    var stringToReturn = ""
    try {
        // The result keeps the leading space, e.g. "Ann Lee" gives " Lee"; with no space
        // substring(-1) throws and "" is returned.
        stringToReturn = this.substring(this.indexOf(" "))
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
    }
    return stringToReturn
}

/**
 * Anything toFloat cannot parse counts as too high, so non-numeric input is rejected the same way
 * as 10000.
 */
fun String.isTooHighSum(): Boolean {
    try {
        if (this.toFloat() > 9999.99) {
            return true
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
        return true
    }
    return false
}

/**
 * Unparsable input also returns true, so callers treat it like a zero amount.
 */
fun String.isZeroSum(): Boolean {
    try {
        if (this.toFloat() == 0f) {
            return true
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
        return true
    }
    return false
}

fun String.toSymbol(): String {
    // Only "usd", in any letter case, maps to "$"; other codes come back unchanged.
    when (this.toLowerCase()) {
        "usd" -> return "$"
    }
    return this
}


fun Float.toDisplayableAmount(): String {
    var stringToReturn = ""
    try {
        // Rounds to two decimals using the default locale, e.g. 3.456f gives "3.46", and the
        // separator may be a comma in some locales.
        stringToReturn = String.format("%.2f", this)
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun Double.toDisplayableAmount(): String {
    var stringToReturn = ""
    try {
        stringToReturn = String.format("%.2f", this)
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun Double.toDisplayableFormat(): String {
    // Same formatting as toDisplayableAmount without the fallback, so any format exception reaches
    // the caller.
    return String.format("%.2f", this)
}


fun AbstractFormItem.formItemToType(): Int {
    // The first matching branch wins, so branch order decides the code for a type that matches
    // more than one check; unknown item types throw.
    when (this) {
        is DoubleItem -> return 1
        is FormItem -> return 0
        is FormItemWithAction -> return 2
        else -> throw UnsupportedOperationException("type not supported")
    }
}


fun Date.toDisplayableDateTimeFormat(): String {
    var stringToReturn = ""
    try {
        // Uses the default-locale date and time styles and joins them with " at ".
        stringToReturn = DateFormat.getDateInstance().format(this)
        stringToReturn += " at "
        stringToReturn += DateFormat.getTimeInstance().format(this)
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun Date.toTimeFormat(): String {
    var stringToReturn = ""
    try {
        // 12-hour pattern, so 14:05 becomes "02:05 PM" and then "02:05 pm" after the replacement
        // below.
        stringToReturn = android.text.format.DateFormat.format("hh:mm a", this).toString()
        stringToReturn = stringToReturn.replaceApPmToLowerCase()
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun String.replaceApPmToLowerCase(): String {
    // Normalizes the AM/PM marker forms produced by different locales to lowercase "am"/"pm".
    return this.replace("AM", "am")
        .replace("PM", "pm")
        .replace("a.m.", "am")
        .replace("p.m.", "pm")
}

fun Date.toShortDateTimeFormat(): String {
    var stringToReturn = ""
    try {
        // "MMM dd" gives a short month name and a two-digit day; the time part uses the same
        // 12-hour pattern as toTimeFormat.
        stringToReturn = android.text.format.DateFormat.format("MMM dd", this).toString()
        stringToReturn += " at "
        stringToReturn += android.text.format.DateFormat.format("hh:mm a", this).toString().replaceApPmToLowerCase()
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun Date.toShortDateFormat(): String {
    var stringToReturn = ""
    try {
        stringToReturn = android.text.format.DateFormat.format("MMM dd", this).toString()
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }

    return stringToReturn
}

fun Purchase.cashBackPercentage(): String {
    var cashBackReturn = ""

    try {
        // The ratio times 100 is truncated by toInt, e.g. 5 cash back on 40 gives 12.5, shown as
        // "12%"; "10%" is returned only when an exception is thrown.
        cashBackReturn = ((this.amountOfCashBack / this.purchaseAmount) * 100).toInt().toString() + "%"
        return cashBackReturn
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        cashBackReturn = "10%"
        return cashBackReturn
    }
}

fun Purchase.currencySign(): String {
    var currencyReturn = ""
    try {
        // Any exception while reading the nested customer currency falls back to "$".
        currencyReturn = this.userExpansion.customer.currency.toSymbol()
        return currencyReturn
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        currencyReturn = "$"
        return currencyReturn
    }
}

fun Date.toDisplayableDate(): String {
    var stringToReturn: String = ""
    try {
        // Default-locale date only; on failure the Date's own toString is returned.
        stringToReturn = DateFormat.getDateInstance().format(this)
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        stringToReturn = this.toString()
    }
    return stringToReturn
}

fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
    var width = image.width
    var height = image.height

    // The longer side is set to maxSize and the other keeps the aspect ratio: 4000x3000 with
    // maxSize 1000 gives ratio 1.333 and 1000x750, while 3000x4000 gives 750x1000. Square images
    // take the else branch and become maxSize by maxSize, and images smaller than maxSize are
    // scaled up too.
    var bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize;
        height = (width / bitmapRatio).toInt();
    } else {
        height = maxSize;
        width = (height * bitmapRatio).toInt();
    }
    return Bitmap.createScaledBitmap(image, width, height, true);
}

fun String.toUrl():String?{
    var urlToReturn = this
    if (!urlToReturn.startsWith("www.") && !urlToReturn.startsWith("http://") &&  !urlToReturn.startsWith("https://")){
        urlToReturn = "http://www.$urlToReturn"
    }
    else if (urlToReturn.startsWith("www.") && !urlToReturn.startsWith("http://") && !urlToReturn.startsWith("https://")){
        urlToReturn = "http://$urlToReturn"
    }

    return urlToReturn
}

fun String.stripAllForbiddenChars(): String {
    // Removes every "." and "/" from the text.
    var businessName = this.replace(".", "")
    businessName = businessName.replace("/", "")
    return businessName
}

fun String.addPlusIfNotExist(): String {
    var s = this
    if (s.isEmpty()) {
        return s
    }
    // Empty input returned above, so index 0 is safe here.
    if (s[0] != '+') {
        s = "+$s"
    }
    return s
}


fun LocationData.toLocationDisplayableFormat(): String {
    var locationByNeighborhoodToDisplay: String = ""
    // Both neighborhood and city must be non-null or the !! operators throw; the result is
    // "neighborhood, city", just the city, or just the neighborhood when the city is empty.
    if (this.neighborhood!!.length > 0) {
        locationByNeighborhoodToDisplay += this.neighborhood
    }
    if (this.city!!.length > 0 && this.neighborhood!!.length > 0) {
        locationByNeighborhoodToDisplay += ", "
    }
    locationByNeighborhoodToDisplay += this.city

    return locationByNeighborhoodToDisplay
}


fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor {
    var drawableVar = ContextCompat.getDrawable(context, vectorResId)
    // Bounds must be set before draw, otherwise the drawable paints nothing; a missing resource
    // makes getDrawable return null and the !! throws.
    drawableVar!!.setBounds(0, 0, drawableVar.intrinsicWidth, drawableVar.intrinsicHeight)
    // The bitmap takes the drawable's intrinsic size, so a drawable with no intrinsic size cannot
    // be rendered this way.
    val bitmap = Bitmap.createBitmap(drawableVar.intrinsicWidth, drawableVar.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawableVar.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}


fun Date.getTimeAsMinutes(): Int {
    if (this.hours * 60 + this.minutes == 0) { // midnight (00:00) => 1440 minutes
        return 1440
    }

    // Minutes since midnight from the local hour and minute, e.g. 13:30 gives 810.
    return (this.hours * 60 + this.minutes)
}

fun String.getGoogleStrTimeAsDate(): Date {
    try {
        val mCalendar = Calendar.getInstance()
        // Expects "HHmm": for "1830", substring(2) gives 30 minutes and substring(0, 2) gives hour
        // 18. The date part and the seconds come from the current time, and a parse failure
        // returns the current time.
        mCalendar.set(Calendar.MINUTE, this.substring(2).toInt())
        mCalendar.set(Calendar.HOUR_OF_DAY, this.substring(0, 2).toInt())
        return mCalendar.time
    } catch (e: Exception) {
        e.printStackTrace()
        Crashlytics.logException(e)
        return Date()
    }
}

fun String.removeAllBlankLines(): String {
    // Multiline mode lets ^ match at every line start, so each line holding only spaces or tabs is
    // removed with its line ending; a blank last line with no newline stays.
    val regex = "(?m)^[ \t]*\r?\n".toRegex()
    return this.replace(regex, "")
}

fun FragmentTransaction.setSlideAnimations(): FragmentTransaction {
    // Argument order is enter, exit, popEnter, popExit, so the back stack reverses the slide.
    // Returning the same transaction allows chaining.
    this.setCustomAnimations(
        R.anim.enter_from_right,
        R.anim.exit_to_left,
        R.anim.enter_from_left,
        R.anim.exit_to_right
    )
    return this
}

fun Activity.pendingTransitionSlideFromBottom() {
    // overridePendingTransition applies to the transition started just before it, so call it right
    // after startActivity or finish.
    overridePendingTransition(
        R.anim.enter_from_bottom, R.anim.stay_still
    )
}

fun Activity.pendingTransitionExitToBottom() {
    overridePendingTransition(
        R.anim.stay_still, R.anim.exit_to_bottom
    )
}

fun Activity.pendingTransitionSlideFromRight() {
    overridePendingTransition(
        R.anim.enter_from_right, R.anim.exit_to_left
    )
}

fun Activity.pendingTransitionSlideToRight() {
    overridePendingTransition(
        R.anim.enter_from_left, R.anim.exit_to_right
    )
}

fun String.getStringAfter(s: String): String {
    // Takes the text after the last occurrence of s, e.g. "a/b/c" with "/" gives "c".
    return this.substring(this.lastIndexOf(s) + s.length)
}

fun countryCodeToFunctionName(currentCountryCode: String): String {
    // Throws for any code not listed in stripeSupportedCountriesArray; every supported country
    // maps to the same function name.
    if (!stripeSupportedCountriesArray.contains(currentCountryCode)) throw UnsupportedOperationException("country not supported $currentCountryCode")
    return "createStripeCustomerConnectAccount"
}

fun getIPAddress(): String {
    try {
        // Walks all interfaces and returns the first non-loopback IPv4 address in enumeration
        // order; "" is returned when none is found or enumeration fails.
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    // IPv4 addresses contain no ':'
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (isIPv4) {
                        return sAddr
                    }
                }
            }
        }
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
    }
    return ""
}

fun Map<String, String>.getStringFromMap(key: String, defaultValue: String): String {
    // Both a missing key and an empty value fall back to defaultValue.
    val str: String? = if (this[key].isNullOrEmpty()) {
        defaultValue
    } else {
        this[key].toString()
    }
    return str ?: defaultValue
}

fun String.capitalizeFirstWord(): SpannableStringBuilder {
    try {
        // Despite the name, the first word is made bold rather than capitalized; with no space
        // indexOf is -1, substring throws, and the plain text is returned. The remaining part
        // keeps its leading space.
        val indexOfFirstEmptyCharacter = this.indexOf(" ")
        val firstWord = this.substring(0, indexOfFirstEmptyCharacter)
        val remaining = this.substring(indexOfFirstEmptyCharacter)
        val firstWordSpan = SpannableStringBuilder()
        firstWordSpan.append(firstWord, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        firstWordSpan.append(remaining)
        return firstWordSpan
    } catch (e: Exception) {
        e.printStackTrace()
        return SpannableStringBuilder().append(this)
    }

}

fun String.separateByFirstComma(): java.util.ArrayList<String> {
    val res = java.util.ArrayList<String>()
    try {
        // Splits at the first ", " and keeps the space on the second part, so "Paris, France"
        // gives ["Paris", " France"]; without ", " the list holds only the original string.
        val indexOfFirstComma = this.indexOf(", ")
        val firstElement = this.substring(0, indexOfFirstComma)
        res.add(firstElement)
        val secondElement = this.substring(indexOfFirstComma + 1)
        res.add(secondElement)
        return res
    } catch (e: Exception) {
        res.clear()
        res.add(this)
        return res
    }
}

fun Date.convertDateToGregorianCalendarObj(): GregorianCalendar {
    val myCalendar = Calendar.getInstance()
    myCalendar.time = this
    // Only year through minute are copied, so seconds and milliseconds become zero.
    val obj = GregorianCalendar(
        myCalendar.get(
            Calendar.YEAR
        ),
        myCalendar.get(
            Calendar.MONTH
        ),
        myCalendar.get(
            Calendar.DAY_OF_MONTH
        ),
        myCalendar.get(
            Calendar.HOUR_OF_DAY
        ),
        myCalendar.get(
            Calendar.MINUTE
        )
    )
    return obj
}

fun GregorianCalendar.isLegalBirthday(): Boolean {
    var calendarOfToday = Calendar.getInstance()
    // Today's date and time minus 18 years; the birthday must be strictly before that moment to
    // return true.
    calendarOfToday.add(Calendar.YEAR, -18)
    if (this.before(calendarOfToday)) {
        return true
    } else {
        return false
    }
}

fun List<PeriodsItem>.separateTheDaysInPeriodsItemList(): List<PeriodsItem> {
    // given a list of open-close periods,
    // split the periods that close on the following day to 2 objects. example:
    // (Sat 10:00 - Sun 02:00)(Tue 18:00 - Wed 01:00)
    // => (Sat 10:00 - Sat 24:00)(Sun 00:01 - Sun 02:00)(Tue 18:00 - Tue 24:00)(Wed 00:01 - Wed 01:00)
    var listToReturn = ArrayList<PeriodsItem>()
    // An exception stops the loop and returns whatever periods were added before it.
    try {
        this.forEach {
            if (it.open.day == it.close.day) {
                listToReturn.add(it)
            } else {
                // A copy is advanced day by day so the input Open object is not changed.
                var periodOpenToCopy = Open(it.open.time, it.open.day)
                while (periodOpenToCopy.day != it.close.day) {
                    // PeriodsItem takes the close first, then the open; each full intermediate day
                    // closes at "2400".
                    listToReturn.add(
                        PeriodsItem(
                            Close(
                                "2400",
                                periodOpenToCopy.day
                            ),
                            Open(
                                periodOpenToCopy.time,
                                periodOpenToCopy.day
                            )
                        )
                    )
                    periodOpenToCopy.day++ // go to next day
                    periodOpenToCopy.day = (periodOpenToCopy.day % 7)
                    periodOpenToCopy.time = "0001"
                }
                // set close hour of last day to close hour
                listToReturn.add(
                    PeriodsItem(
                        it.close,
                        periodOpenToCopy
                    )
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return listToReturn.toList()
}

fun Activity.enableTouchEvents() {
    // Undoes disableAllTouchEvents; without this call the window keeps ignoring all touches.
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

fun Activity.disableAllTouchEvents() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun Int.toDisplayableDecimal(): String {
    var strReturn = ""
    try {
        strReturn = this.toString()
        // Pads to at least two characters, e.g. 7 gives "07" and 12 stays "12"; negative single
        // digits like -5 already have length 2.
        while (strReturn.length < 2) strReturn = "0$strReturn"
    } catch (e: Exception) {
        Crashlytics.logException(e)
        e.printStackTrace()
        return this.toString()
    }

    return strReturn
}

fun List<String>.toShopTypesStrSeparatedByCircle(): String {
    var strReturn: String = ""
    // Joins names with a separator character surrounded by spaces, with none after the last name.
    this.forEachIndexed { index, s ->
        strReturn += s
        if (index != this.size - 1) {
            strReturn += " "
            strReturn += "\u2022"
            strReturn += " "
        }
    }
    return strReturn
}

fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
    val differenceX = Math.abs(startX - endX)
    val differenceY = Math.abs(startY - endY)
    // Counts as a click only when the movement on both axes is at most 50, in the same units as
    // the coordinates.
    return !(differenceX > 50 || differenceY > 50)
}

fun convertDpToPixel(dp: Float, context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // 160 dpi is the baseline density, so at 480 dpi the factor is 3 and 10 dp becomes 30 px.
    return dp * (metrics.densityDpi / 160f)
}

fun convertPixelsToDp(px: Float, context: Context): Float {
    val resources = context.resources
    val metrics = resources.displayMetrics
    // Inverse of convertDpToPixel: at 480 dpi, 30 px becomes 10 dp.
    return px / (metrics.densityDpi / 160f)
}

fun <E> java.util.ArrayList<E>.removeLast(): java.util.ArrayList<E> {
    try {
        // On an empty list removeAt throws and the exception is discarded; the same list is
        // returned in every case for chaining.
        this.removeAt(this.size - 1)
    } catch (e: Exception) {
    } finally {
        return this
    }
}

fun String.removeSpaces(): String {
    var strReturn: String
    try {
        // Removes only the space character; tabs and newlines stay.
        strReturn = this.replace(" ", "")
    } catch (e: Exception) {
        e.printStackTrace()
        strReturn = this
    }
    return strReturn
}

fun String.toInstagramHashTag(): String {
    var strReturn: String
    try {
        // Spaces are removed first, so "Rock & Roll" becomes "RockandRoll", and "-" and "'" are
        // dropped.
        strReturn = this.replace(" ", "")
        strReturn = strReturn.replace("+", "and")
        strReturn = strReturn.replace("&", "and")
        strReturn = strReturn.replace("-", "")
        strReturn = strReturn.replace("'", "")
    } catch (e: Exception) {
        e.printStackTrace()
        strReturn = this
    }
    return strReturn
}

fun Snackbar.setSnackbarTextColor(color: Int):Snackbar {
    // Changing message text color
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(color)
    return this
}

fun Snackbar.setSnackbarBackgroundColor(color: Int):Snackbar {
    // Changing background color
    val sbView = this.view
    // Colors the whole Snackbar view, replacing its default background.
    sbView.setBackgroundColor(color)
    return this
}

fun Snackbar.setSnackbarCenterText():Snackbar {
    // Centering message text
    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setGravity(Gravity.CENTER_HORIZONTAL)
    return this
}

fun String.removeAllEmptyLines(): String {
    var withoutEmptyLines = ""
    try {
        // Same multiline regex as removeAllBlankLines, but any exception returns the input
        // unchanged.
        val regex = "(?m)^[ \t]*\r?\n".toRegex()
        withoutEmptyLines = this.replace(regex, "")
    } catch (e: Exception) {
        withoutEmptyLines = this
    }
    return withoutEmptyLines
}


fun StrBetweenCustomInputPattern.toWhereToPutPatternArr(): ArrayList<Int> {
    var whereToPutPatternArrOutput = ArrayList<Int>()
    val rmChar = this.strToPutBetween
    var sum:Int = 0
    // Produces insertion indexes that count separators already inserted: patternArr [4,4,4] with
    // "-" gives sum 4 (add 4), then 5, then 9 (add 9), so [4,9]. The last group adds no position
    // because nothing follows it.
    this.patternArr.forEachIndexed { index, pattern ->
        if (index != this.patternArr.size-1){
            sum += pattern
            whereToPutPatternArrOutput.add(sum)
            sum += rmChar.length
        }
    }
    return whereToPutPatternArrOutput
}

fun String.removeStrBeforeBrackets(): String {
    var strOutput = ""
    try {
        // Keeps the text from the first "[" onward; with no "[" indexOf is -1, substring throws,
        // and the original text is returned.
        val startIndex = this.indexOf("[")
        strOutput = this.substring(startIndex)
    } catch (e: Exception) {
        e.printStackTrace()
        strOutput = this
    }
    return strOutput
}

fun String.putInQuotes() : String{
    return "\"" + this +  "\""
}

fun String.cleanStringFromStringFactory(): String {
    var strCleaned = ""
    // Turns each literal backslash-n sequence into a real newline character.
    strCleaned = this.replace("\\n", "\n")
    return strCleaned
}

fun Boolean.toOpenState():Int {
    var iIsOpenOutput:Int = 0
    // Maps true to 0 and false to 1.
    if (!this){
        iIsOpenOutput = 1
    }
    return iIsOpenOutput
}
