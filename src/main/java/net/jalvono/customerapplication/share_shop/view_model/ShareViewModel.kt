/*
 * Drives a purchase share screen: it loads a purchase, exposes headline, coupon code, share text,
 * image and spinner state as LiveData, and builds the list of share options the screen shows.
 * setPurchaseId starts everything, because assigning the observed currentPurchaseId fetches the
 * purchase, fills the texts and then calls fillShareArray. Each share option first records a
 * Referral through the repository, built by createReferral from the loaded purchase and the
 * current LiveData values. The Instagram path moves isAfterCopyState through waiting, in-progress
 * and done states while shareToInstagram downloads the shop image, saves it to a file and hands it
 * to Instagram. Most LiveData writes happen on the main thread, and background work posts back
 * through Dispatchers.Main.
 */
package net.jalvono.customerapplication.share_shop.view_model

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Editable

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import java.io.File
import java.io.FileOutputStream
import java.util.Date

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.share_shop.copy_state.AfterCopyState
import net.jalvono.customerapplication.share_shop.copy_state.AfterShareToInstagramState
import net.jalvono.customerapplication.share_shop.copy_state.CopyState
import net.jalvono.customerapplication.share_shop.copy_state.WaitingForCopyState
import net.jalvono.customerapplication.share_shop.share_item.ShareItem
import net.jalvono.customerapplication.share_shop.share_item.ShareItemConsumesActivity
import net.jalvono.customerapplication.share_shop.share_item.ShareItemConsumesActivityNeedsPermission
import net.jalvono.customerapplication.share_shop.share_item.ShareItemSealed
import net.jalvono.customerapplication.share_shop.share_item.ShareItemTop
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.referral.Referral
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface
import net.jalvono.trendypalbusinesslogic.utils.toInstagramHashTag

class ShareViewModel(private val repository: RepositoryInterface) : ViewModel(), ShareViewModelInterface {

    /**
     * Filled when the purchase loads and copied to the clipboard by CopyInstagramText; it stays
     * empty until then.
     */
    override var shareToInstagramText = ""
        private set

    override val liveHeadline = MutableLiveData<String>()
    override val liveShareText = MutableLiveData<String>()
    override val liveUserMessage = MutableLiveData<String>()
    override val liveShopImage = MutableLiveData<String>()
    override val liveIsGoBack = MutableLiveData<Boolean>()
    /**
     * Holds the Instagram copy flow: WaitingForCopyState from userNeedsToCopyText,
     * AfterShareToInstagramState while shareToInstagram runs, then AfterCopyState when it finishes
     * or fails, or after CopyInstagramText.
     */
    override val isAfterCopyState = MutableLiveData<CopyState>()
    override val liveIsToMoveToInstagramShare = MutableLiveData<Boolean>()
    override val liveIsShowSpinner = MutableLiveData<Boolean>()
    override val liveShareOptionsArrayList = MutableLiveData<ArrayList<ShareItemSealed>>()
    /**
     * Holds a default Purchase until the repository callback replaces it, so createReferral and
     * shareText read empty shop data before the load.
     */
    private var currentPurchase = Purchase()
    override val liveCouponCode = MutableLiveData<String>()

    init {
        // The spinner stays on until the purchase callback has prepared the texts.
        liveIsShowSpinner.value = true
    }

    override fun userNeedsToCopyText() {
        isAfterCopyState.value = WaitingForCopyState()
    }

    override fun shareToInstagram(activity: Activity) {
        isAfterCopyState.value = AfterShareToInstagramState()

        // Records the referral without waiting for it, so the image share goes ahead even if that
        // call is slow or fails.
        GlobalScope.launch {
            //creating the referral
            repository.putReferralGetId(createReferral("Instagram")) {}
        }

        // This runs on the IO dispatcher because the image download and the file writes block.
        GlobalScope.launch(Dispatchers.IO) {
            // Set either by the purchase load or by saveSharePhoto, so an uploaded photo replaces
            // the shop image here.
            val url = liveShopImage.value
            // Through Glide, which shows this image on the screens: it reads web, file and data URLs.
            val input = try {
                Glide.with(MyApp.instance).`as`(ByteArray::class.java).load(url).submit().get().inputStream()
            } catch (e: Exception) {
                e.printStackTrace()
                // LiveData values must be set on the main thread, so the reset is posted there;
                // the coroutine then returns before any file is opened.
                launch(Dispatchers.Main) { isAfterCopyState.value = AfterCopyState() }
                return@launch
            }
            try {

                val root = Environment.getExternalStorageDirectory().absolutePath
                // A fixed file name, so each share overwrites the image of the previous one.
                val myDir = File("$root/myImage.png")


                val output = FileOutputStream(myDir)

                try {

                    val data = ByteArray(1024)


                    var count = input.read(data, 0, data.size)

                    // read returns -1 only at the end of the stream, so a read of 0 bytes writes
                    // nothing and loops again.
                    while (count >= 0) {
                        output.write(data, 0, count)
                        count = input.read(data, 0, data.size)
                    }


                    val share = Intent(Intent.ACTION_SEND)

                    share.type = "image/*"

                    // A file: address may not leave the app from Android 7 on, so the image goes
                    // out as a content: address with read access for the receiver.
                    share.putExtra(
                        Intent.EXTRA_STREAM, FileProvider
                            .getUriForFile(activity, activity.packageName + ".fileprovider", myDir)
                    )
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    // Limits the intent to the Instagram app, so the chooser offers only that
                    // target.
                    share.setPackage("com.instagram.android")

                    activity.startActivity(
                        Intent.createChooser(
                            share,
                            "Share to"
                        )
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    output.close()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                input.close()
                // Runs on success and on failure alike, so the screen always leaves the
                // in-progress state.
                launch(Dispatchers.Main) { isAfterCopyState.value = AfterCopyState() }
            }
        }

    }

    override fun CopyInstagramText() {

        isAfterCopyState.value = AfterCopyState()
        val clipboard =
            MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is empty until a purchase has loaded, because shareToInstagramText is only set
        // in the purchase callback.
        val clip = ClipData.newPlainText("", shareToInstagramText)
        clipboard.setPrimaryClip(clip)

    }

    override fun saveSharePhoto(filePath: String) {
        liveIsShowSpinner.value = true
        // Uploads under the current purchase id; the returned URL becomes the shop image used by
        // later referrals and by the Instagram share.
        repository.saveSharePhoto(currentPurchaseId, filePath) { imageUrl ->
            liveShopImage.value = imageUrl
            liveIsShowSpinner.value = false
        }

    }

    override fun setNotificationAsRead(notificationId: String) {
        // Empty ids are skipped, so a screen opened without a notification makes no repository
        // call.
        if (notificationId.isNotEmpty()) {
            repository.setNotificationAsRead(notificationId)
        }

    }

    override fun setDescriptionText(s: Editable?) {
        liveShareText.value = s.toString()
    }


    override fun goBack() {

        liveIsGoBack.value = true
    }

    var description: String = ""

    // Loads the purchase whenever a new id is set and prepares the share texts and options
    private var currentPurchaseId: String by Delegates.observable("") { _, _, newValue ->

        repository.getPurchase(newValue) { purchase ->

            currentPurchase = purchase

            // A shop without a photo gets a fixed stored image, so liveShopImage is never empty
            // after the load.
            if (purchase.shop.shopPhoto.isEmpty()) {
                liveShopImage.value =
                    "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Shop%20imagemdpi.png?alt=media&token=YOUR_DOWNLOAD_TOKEN"
            } else {
                liveShopImage.value = purchase.shop.shopPhoto
            }


            // A blank code means the purchase has none yet, so one is generated before the texts
            // can be built; the spinner stays on meanwhile.
            if (!purchase.code.isNotBlank()) {
                liveIsShowSpinner.value = true

                repository.generateCode(purchase.id) { code ->
                    liveCouponCode.value = code
                    // purchase is the same object stored in currentPurchase, so the generated code
                    // also reaches createReferral.
                    purchase.code = code
                    // With code "AB12" and shop "Bloom" the headline reads "Enter my code: AB12 to
                    // get $10 when you shop at  Bloom.".
                    liveHeadline.value =
                        "Enter my code: ${purchase.code} to get $10 when you shop at  ${currentPurchase.shop.shopName}."
                    liveIsShowSpinner.value = false

                    shareToInstagramText = "⚡️ GIVEAWAY TIME!!! ⚡️\n" +
                            "I'm so excited about my new purchase from #${currentPurchase.shop.shopName.toInstagramHashTag()} using the @example_handle app that we're giving away $10 for you to start with at ${currentPurchase.shop.shopName} \n" +
                            "\n" +
                            "HOW TO CLAIM: \n" +
                            "1  Download the @example_handle app (link in bio)\n" +
                            "2  Enter promo code $code\n" +
                            "3  Your profile has a new cash balance $10\n" +
                            "4  Find  ${currentPurchase.shop.shopName} in Trendy Pal app \n" +
                            "5  Shop, share, get cash rewards! ❤️"

                    // The options are built only after the code exists, so no share item can send
                    // a referral without one.
                    fillShareArray()
                }

            } else {
                liveIsShowSpinner.value = false
                liveCouponCode.value = purchase.code

                liveHeadline.value =
                    "Enter my code: ${purchase.code} to get $10 when you shop at  ${currentPurchase.shop.shopName}."

                // The six arguments fill the factory's template in this order: hashtag, handle,
                // shop name, handle, code, shop name.
                shareToInstagramText = StringsFactory.getStringFromFactory(
                    StringsFactory.sharePageviaInstagram.shareinsta_default_sharing_text,
                    arrayListOf(
                        currentPurchase.shop.shopName.toInstagramHashTag(),
                        "@example_handle",
                        currentPurchase.shop.shopName,
                        "@example_handle",
                        purchase.code,
                        currentPurchase.shop.shopName
                    )
                )

                fillShareArray()
            }


        }

    }


    override fun setPurchaseId(purchaseId: String) {
        currentPurchaseId = purchaseId
    }

    internal fun fillShareArray() {

        // The top item comes first, then Instagram, Facebook and copy, in the order the screen
        // lists them.
        val shareArray = ArrayList<ShareItemSealed>().apply {
            add(ShareItemTop())

            add(
                ShareItemConsumesActivityNeedsPermission(
                    R.drawable.share_insta,
                    StringsFactory.getStringFromFactory(StringsFactory.sharePage.share_method_instagram)
                ) {
                    // Only raises the flag for the screen to act on; the actual Instagram share
                    // runs through shareToInstagram.
                    liveIsToMoveToInstagramShare.value = true
                }
            )
            add(ShareItemConsumesActivity(R.drawable.share_facebook, StringsFactory.getStringFromFactory(StringsFactory.sharePage.share_method_facebook)) { activity ->

                liveIsShowSpinner.value = true

                // The referral id is needed first, because the dynamic link is created for that
                // id.
                repository.putReferralGetId(createReferral("Facebook")) { referralId ->

                    val url = liveHeadline.value ?: ""
                    val description = liveShareText.value ?: ""
                    val imageUrl = liveShopImage.value ?: ""

                    // The headline, share text and image are read with empty-string fallbacks and
                    // passed with the referral id to build the link.
                    repository.createDynamicLink(referralId, url, description, imageUrl) { link ->

                        try {

                            val content = ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(link))
                                .build()

                            ShareDialog.show(activity, content)

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            e.printStackTrace()
                            // If the Facebook dialog throws, the same link goes to a plain text
                            // chooser, and the finally block still hides the spinner.
                            openDefaultShareDialog(link, activity)
                        } finally {
                            liveIsShowSpinner.value = false
                        }
                    }
                }
            }
            )
            add(ShareItem(R.drawable.share_copy_to_clipboard, StringsFactory.getStringFromFactory(StringsFactory.sharePage.share_method_copycode))
            {
                liveIsShowSpinner.value = true

                repository.putReferralGetId(createReferral("Copy")) { referralId ->

                    val url = liveHeadline.value ?: ""
                    val description = liveShareText.value ?: ""
                    val imageUrl = liveShopImage.value ?: ""

                    // The created link is not used here; the clipboard gets only the coupon code,
                    // e.g. "Coupon Code AB12".
                    repository.createDynamicLink(referralId, url, description, imageUrl) {

                        val clipboard =
                            MyApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("", "Coupon Code ${liveCouponCode.value}")
                        clipboard.setPrimaryClip(clip)
                        liveUserMessage.value =
                            MyApp.instance.getString(R.string.copied_to_clip_board)

                        liveIsShowSpinner.value = false
                    }

                }
            })



        }

        liveShareOptionsArrayList.value = shareArray
    }

    /**
     * Takes a snapshot at call time: the current time, the image and share text as they are now,
     * and the purchase's customer, shop and code.
     */
    internal fun createReferral(publishingMethod: String): Referral {
        return Referral(
            currentPurchase.customerId,
            currentPurchase.shopId,
            currentPurchaseId,
            publishingMethod,
            Date(),
            liveShopImage.value ?: "",
            liveShareText.value ?: "",
            currentPurchase.code
        )
    }

    /**
     * Used as the fallback when the Facebook dialog fails; it sends the link as plain text to any
     * app that accepts it.
     */
    fun openDefaultShareDialog(
        link: String,
        activity: Activity
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        shareIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(shareIntent, "Spread the word"))
    }

    /**
     * Computed on each read, so it reflects the purchase loaded most recently, or an empty shop
     * name before the load.
     */
    override val shareText: String get() =
        "I just went shopping at ${currentPurchase.shop.shopName} and you'll get $10 for your first purchase there."


}
