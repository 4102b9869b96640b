package net.jalvono.customerapplication.share_shop.view_model

import android.app.Activity
import android.text.Editable

import androidx.lifecycle.LiveData

import net.jalvono.customerapplication.share_shop.copy_state.CopyState
import net.jalvono.customerapplication.share_shop.share_item.ShareItemSealed

/**
 * @property liveShareText Text to share
 * @property liveCouponCode The coupon code
 * @property liveHeadline Headline text
 * @property liveShopImage Image url of the shop
 * @property isAfterCopyState Current state of copying the text to the clipboard
 * @property liveIsToMoveToInstagramShare True when the user has to be moved to the instagram share
 * @property liveShareOptionsArrayList List of share options
 */
interface ShareViewModelInterface {
    val liveShareText: LiveData<String>
    val liveCouponCode: LiveData<String>
    val liveHeadline: LiveData<String>
    /**
     * Message text meant to be shown to the user.
     */
    val liveUserMessage: LiveData<String>
    val liveShopImage: LiveData<String>
    val isAfterCopyState: LiveData<CopyState>
    val liveIsToMoveToInstagramShare: LiveData<Boolean>
    val shareText: String
    val shareToInstagramText: String

    /**
     * May mix ShareItemTop with action items; consumers tell them apart by subtype, and only the
     * action items carry an itemAction.
     */
    val liveShareOptionsArrayList: LiveData<ArrayList<ShareItemSealed>>

    val liveIsShowSpinner: LiveData<Boolean>
    val liveIsGoBack: LiveData<Boolean>


    fun setNotificationAsRead(notificationId: String)

    /**
     * Nullable, so implementations must accept a null Editable.
     */
    fun setDescriptionText(s: Editable?)

    fun userNeedsToCopyText()

    fun CopyInstagramText()

    fun saveSharePhoto(filePath: String)

    /**
     * Takes the Activity because the Instagram share action runs against one.
     */
    fun shareToInstagram(activity: Activity)

    fun setPurchaseId(purchaseId: String)

    fun goBack()
}
