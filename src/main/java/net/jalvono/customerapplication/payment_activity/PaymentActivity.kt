/*
 * Runs a shop's payment flow in one activity. A single fragment container shows whichever screen a
 * view-model stage code picks. The shop comes from the launch intent, either as full JSON or as an
 * id, and is handed to the view model. Observers cache the latest purchase, cashback,
 * card-customer id and in-payment flag, so navigation steps can use them right away. Results from
 * the card-management screen and the image gallery go back into the view model. The network
 * receiver and the shop-page enter and leave calls are paired between onCreate and onDestroy.
 */
package net.jalvono.customerapplication.payment_activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.stripe.android.model.Card
import com.stripe.android.model.Source

import java.io.Serializable

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.credit_card_manegment_screen.CreditCardManagementActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.payment_activity.fragments.AddCreditCardFragment
import net.jalvono.customerapplication.payment_activity.fragments.ShareExplainFragment
import net.jalvono.customerapplication.payment_activity.fragments.SpinnerFragment
import net.jalvono.customerapplication.payment_activity.fragments.StoreFirstPageFragment
import net.jalvono.customerapplication.payment_activity.fragments.StoreFrontFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePageFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentConfirmationFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentFailedFragment
import net.jalvono.customerapplication.payment_activity.fragments.StorePaymentFragment
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.recipt_activity.ReceiptActivity
import net.jalvono.customerapplication.shop_image_gallery_activity.ImageGalleryActivity
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.utils.NoNetworkBroadcastReciverShowSnackBar
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Stage codes that use replace swap the base screen and keep no history. Codes that use add with
 * addToBackStack stack an overlay that back, or code 13, pops again.
 */
class PaymentActivity : AppCompatActivity() {

    /**
     * Koin's viewModel delegate creates the view model on first access and keeps the same instance
     * across configuration changes, so the state it holds outlives a rotation.
     */
    private val paymentView: PaymentViewModel by viewModel()

    /**
     * Public, and reset to false when stage 9 clears the stack for the share explanation screen.
     */
    var isInSharingScreenAndNeedToShowPopUp = false

    /**
     * Assigned and registered in onCreate, then unregistered in onDestroy, so onDestroy depends on
     * onCreate having reached the registration.
     */
    lateinit var broadcastReceiver: NoNetworkBroadcastReciverShowSnackBar

    private var shopPhoto: String = ""

    /**
     * Mirrors liveIsDuringPayment. While it is true, onBackPressed ignores the press, and so do
     * stage codes 10 and 12, which route through onBackPressed.
     */
    private var isDuringPayment = false

    /**
     * These cached values let stage 5 build the receipt intent synchronously. If the view model
     * never emitted them, the receipt gets an empty Purchase, an empty amount and false.
     */
    private var currentPurchase: Purchase = Purchase()
    private var currentCashbackAmount: String = ""
    private var currentIsCashbackLimited: Boolean = false
    /**
     * Filled from liveStripeId and sent to the card management screen on stage 14. It stays empty
     * if nothing has arrived yet.
     */
    private var stripeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_customer)

        // The receiver gets the window's decor view as the parent for its network message.
        broadcastReceiver = NoNetworkBroadcastReciverShowSnackBar(window.decorView)
        // It listens for the connectivity-change broadcast. The matching unregisterReceiver in
        // onDestroy keeps the registration from outliving the activity.
        registerReceiver(
            broadcastReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        // This first page is shown at start whether or not the intent carries a shop.
        val fragment = StoreFirstPageFragment()

        // With no extras at all, the view model gets neither a shop nor an id, and
        // userEnteredShopPage is not called.
        if (intent?.extras != null) {
            try {
                // try to get full object, possible to be null
                val maybeFullShopObject = Gson().fromJson(
                    intent.getStringExtra("shop_object"),
                    Shop::class.java
                )

                // if object is not null
                maybeFullShopObject?.let {
                    paymentView.setShop(it)
                } ?: run {
                    // This is the fallback when no shop object was sent. A missing shop_id turns
                    // into the string "null", because toString is called on a nullable value.
                    paymentView.setShopId(intent.extras!!.get("shop_id").toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block reports entry to the shop page even when parsing failed. It
                // pairs with userLeftShopPage in onDestroy.
                paymentView.userEnteredShopPage()
            }
        }

        supportFragmentManager.beginTransaction().replace(
            R.id.payment_activity_main_frame,
            fragment
        ).commit()

        // Each emitted shop id opens the coupon screen marked as coming from a shop, sliding up
        // from the bottom.
        paymentView.liveIsToOpenCouponCode.observe(this, Observer {
            it?.let { id ->
                val intent = Intent(this, CouponCodeActivity::class.java)
                intent.putExtra("from_shop", true)
                intent.putExtra("shop_id", id)
                startActivity(intent)
                pendingTransitionSlideFromBottom()
            }
        })

        paymentView.liveStripeId.observe(this, Observer {
            it?.let {
                stripeId = it
            }
        })

        // Every stage code maps to one navigation step. Commits are asynchronous, so the fragment
        // appears after this observer returns. A code not listed here is ignored.
        paymentView.purchaseStageCode.observe(this, Observer {
            it?.let {
                when (it) {
                    0 -> supportFragmentManager.beginTransaction().replace(
                        R.id.payment_activity_main_frame,
                        SpinnerFragment()
                    ).commit()

                    1 -> supportFragmentManager.beginTransaction().replace(
                        R.id.payment_activity_main_frame,
                        StoreFirstPageFragment()
                    ).commit()

                    2 -> supportFragmentManager.beginTransaction().replace(
                        R.id.payment_activity_main_frame,
                        StoreFrontFragment()
                    ).commit()

                    3 -> supportFragmentManager.beginTransaction().setSlideAnimations().add(
                        R.id.payment_activity_main_frame,
                        StorePaymentFragment()
                    ).addToBackStack(null).commit()

                    4 -> supportFragmentManager.beginTransaction().setSlideAnimations().add(
                        R.id.payment_activity_main_frame,
                        StorePaymentConfirmationFragment()
                    ).addToBackStack(null).commit()

                    // The home screen is started first with FLAG_ACTIVITY_CLEAR_TOP, and the
                    // receipt goes on top of it, so leaving the receipt lands on home. The receipt
                    // uses the cached purchase and cashback fields, so their observers must have
                    // delivered before code 5 does.
                    5 -> {

                        val receiptActivityIntent = Intent(MyApp.instance, ReceiptActivity::class.java).apply {
                            putExtra("intent_extra_purchase", Gson().toJson(currentPurchase))
                            putExtra("intent_extra_cashback_amount", currentCashbackAmount)
                            putExtra("intent_extra_is_cashback_limited", currentIsCashbackLimited)
                        }
                        val homeActivityToStartFirst = Intent(MyApp.instance, HomeScreenActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivities(arrayOf(homeActivityToStartFirst, receiptActivityIntent))
                        pendingTransitionSlideFromBottom()
                    }

                    6 -> supportFragmentManager.beginTransaction().setSlideAnimations().add(
                        R.id.payment_activity_main_frame,
                        StorePaymentFailedFragment()
                    ).addToBackStack(null).commit()

                    7 -> supportFragmentManager.beginTransaction().replace(
                        R.id.payment_activity_main_frame,
                        StorePageFragment()
                    ).commit()

                    8 -> supportFragmentManager.beginTransaction().setSlideAnimations().add(
                        R.id.payment_activity_main_frame,
                        AddCreditCardFragment()
                    ).addToBackStack(null).commit()

                    // The loop pops one entry at a time synchronously until none remain, with
                    // overridePendingTransition(0, 0) passing zero animations. The share screen
                    // then replaces whatever base fragment is left.
                    9 -> {
                        isInSharingScreenAndNeedToShowPopUp = false
                        // clear the whole back stack, then show the share explanation screen
                        run {
                            while (supportFragmentManager.backStackEntryCount > 0) {
                                supportFragmentManager.popBackStackImmediate()
                                overridePendingTransition(0, 0)
                            }

                            if (supportFragmentManager.backStackEntryCount == 0) {
                                supportFragmentManager.beginTransaction().setSlideAnimations()
                                    .replace(
                                        R.id.payment_activity_main_frame,
                                        ShareExplainFragment()
                                    ).commit()
                            }
                        }
                    }

                    // Going through onBackPressed means this is dropped while a payment is in
                    // progress.
                    10 -> {
                        onBackPressed()
                    }

                    // The current pager position, image URL and image list are handed to the
                    // gallery. Its answer comes back in onActivityResult under request code 400.
                    11 -> {
                        val openGalleryActivity = Intent(this, ImageGalleryActivity::class.java).apply {
                            putExtra("shop_images_image_position", paymentView.imageAdapterPosition)
                            putExtra("shop_images_current_image_url", paymentView.currentImageUrl)
                            // The cast throws ClassCastException if imagesArray is not
                            // Serializable.
                            putExtra("shop_images_array", paymentView.imagesArray as Serializable)
                        }
                        startActivityForResult(openGalleryActivity, 400)
                        paymentView.allowUserToOpenGallery()
                    }

                    12 -> {
                        onBackPressed()
                    }

                    // This closes only the topmost overlay. With an empty back stack it does
                    // nothing.
                    13 -> {
                        supportFragmentManager.popBackStackImmediate()
                    }

                    // The card list opens with deletion hidden. The chosen card comes back under
                    // request code 300.
                    14 -> {
                        val managementIntent = Intent(this, CreditCardManagementActivity::class.java).apply {
                            putExtra("stripeId", stripeId)
                            putExtra("hide_cc_deletion", true)
                        }
                        startActivityForResult(managementIntent, 300)
                        pendingTransitionSlideFromBottom()
                    }
                }
            }
        })

        // The toast is tinted and its text enlarged. Toast.view can be null for text toasts on
        // newer Android, so both steps are skipped then and only the plain toast shows.
        paymentView.liveUserMessage.observe(this, Observer {
            it?.let {
                val toasty = Toast.makeText(
                    this,
                    it,
                    Toast.LENGTH_SHORT
                )

                val view =
                    toasty.view
                view?.background?.setColorFilter(
                    resources.getColor(R.color.Solomon),
                    PorterDuff.Mode.SRC_IN
                )
                val textView =
                    view?.findViewById<View>(android.R.id.message) as TextView?
                textView?.textSize = 16F
                toasty.show()
            }
        })

        paymentView.livePurchase.observe(this, Observer {
            it?.let {
                currentPurchase = it
            }
        })

        paymentView.liveCashBackAmount.observe(this, Observer {
            it?.let {
                currentCashbackAmount = it
            }
        })

        // Only the first value of the emitted pair is kept.
        paymentView.liveIsCashBackLimited.observe(this, Observer {
            it?.let {
                currentIsCashbackLimited = it.first
            }
        })

        // A true value starts home in a new task and closes this activity. The finish override
        // adds the exit-to-bottom animation.
        paymentView.liveCriticalError.observe(this, Observer {
            it?.let {
                if (it) {
                    val intent = Intent(this, HomeScreenActivity::class.java)
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    pendingTransitionSlideFromRight()
                    finish()
                    finish()
                }
            }
        })

        paymentView.liveIsDuringPayment.observe(this, Observer {
            it?.let {
                isDuringPayment = it
            }
        })

        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onRejectSharedElements(rejectedSharedElements: MutableList<View>?) {
                super.onRejectSharedElements(rejectedSharedElements)
            }

            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
            }

            override fun onCaptureSharedElementSnapshot(
                sharedElement: View?,
                viewToGlobalMatrix: Matrix?,
                screenBounds: RectF?
            ): Parcelable {
                return super.onCaptureSharedElementSnapshot(
                    sharedElement,
                    viewToGlobalMatrix,
                    screenBounds
                )
            }

            override fun onSharedElementsArrived(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                listener: SharedElementCallback.OnSharedElementsReadyListener?
            ) {
                super.onSharedElementsArrived(sharedElementNames, sharedElements, listener)
            }

            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                super.onMapSharedElements(names, sharedElements)
            }

            override fun onCreateSnapshotView(context: Context?, snapshot: Parcelable?): View {
                return super.onCreateSnapshotView(context, snapshot)
            }

            override fun onSharedElementStart(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementStart(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
            }
        })

        // Two flags detect the return from the gallery. On the exit transition into the gallery,
        // beforeOpenGellery marks galleryWasOpen. On the next start of this transition, which the
        // window also uses for reentry when no separate reenter transition is set, galleryWasOpen
        // triggers comingBackFromGallery. Because galleryWasOpen is checked first, a start that
        // has just set it does not also consume it.
        window.sharedElementExitTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {
                if (paymentView.galleryWasOpen) {
                    transition!!.transitionProperties
                    paymentView.comingBackFromGallery()
                }

                if (paymentView.beforeOpenGellery) {
                    paymentView.setToTrueGalleryWasOpen()
                }
            }
            override fun onTransitionCancel(transition: Transition?) {}
            override fun onTransitionEnd(transition: Transition?) {}
            override fun onTransitionPause(transition: Transition?) {}
            override fun onTransitionResume(transition: Transition?) {}
        })
    }

    /**
     * Cancelled results and any other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            val paymentMethodJson = data?.getStringExtra("selected_payment")

            // The same JSON is tried as both a Card and a Source. A Card wins. A Source is used
            // only when its type is "card". If neither parses, the displayed card stays unchanged.
            val source = Source.fromString(paymentMethodJson)
            val card = Card.fromString(paymentMethodJson)

            if (card != null) {
                paymentView.updateLiveCardBrandAndLastFour(card)
            } else if (source != null && "card" == source.type) {
                paymentView.updateLiveCardBrandAndLastFour(source)
            }
        } else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
                // The gallery returns its position as a string. A missing extra becomes "null",
                // toInt throws, and the catch skips all three updates, including
                // valuesHaveReturnedAfterTransition.
                try {
                    paymentView.setLiveViewPagerPageAfterTransition(
                        data?.getStringExtra("shop_images_image_position").toString().toInt()
                    )
                    paymentView.setLiveCurrentIncomingTransitionData(
                        data?.getStringExtra("shop_images_current_image_url").toString()
                    )
                    paymentView.valuesHaveReturnedAfterTransition()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
        }
    }

    /**
     * Hides the keyboard when a touch ends outside the EditText that had focus before the event
     * was dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v: View? = currentFocus
        val ret = super.dispatchTouchEvent(ev)
        if (v is EditText) {
            // Focus is read again after dispatch, because the touch may have moved it. If nothing
            // is focused, the result is returned as is.
            val w: View = currentFocus ?: return ret
            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // These lines convert screen coordinates into the view's parent coordinates. For
            // example, with left 20 on a view whose screen x is 50, a tap at rawX 40 gives 40 + 20
            // - 50 = 10. That is below left, so the tap counts as outside.
            val x: Float = ev.rawX + w.left - scrcoords[0]
            val y: Float = ev.rawY + w.top - scrcoords[1]
            // Only ACTION_UP is checked, so a drag that ends inside the field keeps the keyboard
            // open.
            if (ev.action == MotionEvent.ACTION_UP
                && (x < w.left || x >= w.right || y < w.top || y > w.bottom)
            ) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
            }
        }
        return ret
    }

    /**
     * The view model is told the user left the page, then the receiver registered in onCreate is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        paymentView.userLeftShopPage()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * While a payment runs, presses are swallowed so the user cannot leave the flow. Otherwise
     * back pops an overlay first, or finishes the activity.
     */
    override fun onBackPressed() {
        if (isDuringPayment) {
            // user payment is in progress...
            // we should make user wait until purchase is completed
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every finish, including the critical-error path, plays the exit-to-bottom animation after
     * the base finish.
     */
    override fun finish() {
        super.finish()

        pendingTransitionExitToBottom()
    }
}
