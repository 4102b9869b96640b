/*
 * Hosts a coupon-code screen whose view model drives everything: launch extras are pushed into the
 * view model, two fragments sharing it are swapped in and out, and its LiveData streams decide
 * navigation, touch blocking and toasts. An integer state from liveCouponCodeState picks the
 * fragment or the exit route. The exit route and the back button both read two flags cached from
 * earlier LiveData values, so those values must arrive before the exit state. A connectivity
 * receiver lives from onCreate to onDestroy and writes noNetworkBool into the view model. Touches
 * outside a focused EditText hide the keyboard.
 */
package net.jalvono.customerapplication.coupon_code_activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations.CongratulationsFrag
import net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations.CongratulationsViewModelInterface
import net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code.EnterCouponCodeFrag
import net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code.EnterCouponCodeViewModelInterface
import net.jalvono.customerapplication.coupon_code_activity.view_model.CouponCodeViewModel
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.trendypalbusinesslogic.utils.disableAllTouchEvents
import net.jalvono.trendypalbusinesslogic.utils.enableTouchEvents
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.getViewModel

class CouponCodeActivity : AppCompatActivity() {

    /**
     * Resolved through Koin on first access, which happens in onCreate, so the lookup runs once
     * the activity exists.
     */
    private val viewModel: CouponCodeViewModel by lazy { getViewModel<CouponCodeViewModel>() }

    /**
     * Cached copies of view model flags, read by state 2 and onBackPressed; both stay false until
     * an observer delivers a value.
     */
    private var exitToHomeScreen = false
    private var goToShop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_code)

        // The receiver property is initialized during construction, so it already exists here
        // although declared further down; onDestroy unregisters it.
        registerReceiver(
            internetStatusLocalReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        val getIntent = this.intent
        val bundle = getIntent?.extras

        // Each extra is read in its own try so one failure does not skip the rest. A missing key
        // is skipped.
        if (bundle != null) {
            try {
                bundle.getString("referral_id")?.let { viewModel.activateRefferal(it) }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }

        if (bundle != null) {
            try {
                bundle.getString("shop_id")?.let { viewModel.setShopCameFrom(it) }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }

        if (bundle != null) {
            try {
                bundle.getString("user_message")?.let { viewModel.setUserMessage(it) }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }


        if (bundle != null) {
            try {
                // A missing key gives null.toString(), that is "null", which parses to false, so
                // setFromShop is called on every launch with extras; "TRUE" or a stored Boolean
                // true gives true.
                viewModel.setFromShop(java.lang.Boolean.parseBoolean(bundle["from_shop"].toString()))
            } catch (e: Exception) {
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }

        // Both fragments are built once and reused on each state change, each seeing the view
        // model only through its own interface.
        val enterCouponCodeFrag =
            EnterCouponCodeFrag.newInstance(viewModel as EnterCouponCodeViewModelInterface)
        val congratulationsFrag =
            CongratulationsFrag.newInstance(viewModel as CongratulationsViewModelInterface)

        viewModel.liveIsToExitToHomeScreen.observe(this, Observer<Boolean> {
            if (it != null) exitToHomeScreen = it!!
        })


        viewModel.liveIsToGoToShop.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                goToShop = it!!
            }
        })

        // Starts the home screen on a cleared task, then the payment screen on top with the shop
        // as JSON under shop_object, so back from payment lands on home. The first intent needs
        // FLAG_ACTIVITY_NEW_TASK because the application context is not an activity.
        viewModel.liveShopToOpen.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                val shopObjectString = Gson().toJson(it!!)
                val shopStartIntent = Intent(this@CouponCodeActivity, PaymentActivity::class.java)
                shopStartIntent.putExtra("shop_object", shopObjectString)

                val homeScreenIntent =
                    Intent(MyApp.instance, HomeScreenActivity::class.java)
                homeScreenIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                MyApp.instance.startActivities(
                    arrayOf(
                        homeScreenIntent,
                        shopStartIntent
                    )
                )
            }
        })


        // 0: enter coupon code, 1: congratulations, 2: exit, 3: login
        viewModel.liveCouponCodeState.observe(this, Observer<Int> {
            if (it != null) {
                // State 0 replaces without animation and state 1 with slide animations; any other
                // value than 0 to 3 throws UnsupportedOperationException.
                when (it!!) {
                    0 -> supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.couponCodeMainFrame,
                            enterCouponCodeFrag
                        )
                        .commit()
                    1 -> supportFragmentManager.beginTransaction().setSlideAnimations()
                        .replace(
                            R.id.couponCodeMainFrame,
                            congratulationsFrag
                        )
                        .commit()
                    // exitToHomeScreen wins over goToShop; with neither set, finish() runs and
                    // plays the exit-to-bottom transition.
                    2 -> {
                        if (exitToHomeScreen) {
                            val homeScreenIntent = Intent(
                                this@CouponCodeActivity,
                                HomeScreenActivity::class.java
                            )
                            homeScreenIntent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            startActivity(homeScreenIntent)
                        } else if (goToShop) {
                            viewModel.openShopPage()
                        } else finish()

                    }
                    // Clearing the task leaves nothing behind the login screen, so back cannot
                    // return here.
                    3 -> {
                        val intent =
                            Intent(this@CouponCodeActivity, LoginActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                        pendingTransitionSlideFromRight()
                    }
                    else -> throw UnsupportedOperationException()
                }
            }
        })

        viewModel.liveIsWaitingForAnswer
            .observe(this, Observer<Boolean> {
                if (it != null) {
                    // Blocks all touches while the view model waits for an answer, so the user
                    // cannot send a second request.
                    if (it!!) disableAllTouchEvents()
                    else enableTouchEvents()
                }

            })


        viewModel.liveUserMessage.observe(this, Observer<String> {
            if (it != null) {

                // A short toast; on versions where it still has a view, the text is enlarged and
                // the background tinted.
                val toast = Toast.makeText(this@CouponCodeActivity, it, Toast.LENGTH_SHORT)
                // From Android 11 on, a text toast has no view to restyle.
                toast.view?.let { toastView ->
                    val toastMessage = toastView.findViewById(android.R.id.message) as TextView
                    toastMessage.setTextSize(16.0f)
                    toastView.background.setColorFilter(
                        resources.getColor(R.color.Solomon),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                toast.show()

            }
        })


    }


    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is read before dispatch so only touches that begin while an EditText holds focus
        // can hide the keyboard.
        val v = currentFocus

        val ret = super.dispatchTouchEvent(event)

        if (v is EditText) {
            // Focus is read again because the dispatch may have moved it to another view or
            // cleared it.
            val w = currentFocus ?: return ret
            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // Converts raw screen coordinates into the parent's coordinates; e.g. left 20,
            // on-screen x 50, rawX 40 gives x 10, left of the view, so the keyboard hides on
            // ACTION_UP.
            val x = event.rawX + w.left - scrcoords[0]
            val y = event.rawY + w.top - scrcoords[1]

            if (event.action == MotionEvent.ACTION_UP && (x < w.left || x >= w.right || y < w.top || y > w.bottom)) {
                val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    w.windowToken, 0
                )
            }
        }
        // Returns the result of super.dispatchTouchEvent, so hiding the keyboard never consumes
        // the touch.
        return ret
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit-to-bottom transition replaces the default one.
        pendingTransitionExitToBottom()
    }


    /**
     * Mirrors the state 2 exit choice so back and the exit state lead to the same place.
     */
    override fun onBackPressed() {
        if (exitToHomeScreen) {
            val homeScreenIntent =
                Intent(this@CouponCodeActivity, HomeScreenActivity::class.java)
            homeScreenIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(homeScreenIntent)
        } else if (goToShop) {
            viewModel.openShopPage()
        } else super.onBackPressed()
    }


    private val internetStatusLocalReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            Log.d("app", "Network connectivity change")
            if (intent.extras != null) {
                val ni =
                    intent.extras!!.get(ConnectivityManager.EXTRA_NETWORK_INFO) as? NetworkInfo
                // A connected network clears the flag, and an explicit no-connectivity extra sets
                // it; any other broadcast, or one without extras, leaves it unchanged.
                if ((ni != null) && (ni.state == NetworkInfo.State.CONNECTED)) {
                    viewModel.noNetworkBool = false
                } else if (intent.getBooleanExtra(
                        ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                        false
                    )
                ) {
                    viewModel.noNetworkBool = true
                }
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate so the receiver is not leaked after the activity
        // is destroyed.
        unregisterReceiver(internetStatusLocalReceiver)

    }
}
