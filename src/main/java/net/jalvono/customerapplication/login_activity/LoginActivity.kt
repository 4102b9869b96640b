/*
 * Runs the login flow by swapping fragments in one frame in response to LiveData from
 * LoginViewModel. At start it reads a shop from the intent, either as JSON or as an id; an id is
 * handed to the view model, and liveCurrentShop then fills currentShop. liveLoginState carries an
 * integer code that picks a fragment, a back step or a jump to the home screen. After login, the
 * payment screen is stacked on top of home when a shop is known. Dialog texts and user messages
 * become a sized dialog or a tinted toast, and a touch outside the focused field hides the
 * keyboard.
 */
package net.jalvono.customerapplication.login_activity

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import net.t.SmsValidationFragment
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.login_activity.fragments.CreateAccountFragment
import net.jalvono.customerapplication.login_activity.fragments.ForgotPasswordFragment
import net.jalvono.customerapplication.login_activity.fragments.LoginExistingUserFragment
import net.jalvono.customerapplication.login_activity.fragments.SelectLoginMethodFragment
import net.jalvono.customerapplication.login_activity.fragments.VerifyPhoneNumberFragment
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : AppCompatActivity() {

    /**
     * Koin resolves the view model lazily on first access, so the view model is created when the
     * intent is read, or at the first observe call if it is not needed earlier.
     */
    private val loginView: LoginViewModel by viewModel()
    /**
     * Holds the shop that login leads to; in code 5 its documentId decides whether the payment
     * screen opens. It is replaced by the intent JSON or by a non-null liveCurrentShop value.
     */
    var currentShop = Shop()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_customer)
        // The package-name suffix marks the build variant; the label is shown only for debug or
        // staging builds and otherwise keeps the visibility set in the layout.
        if(packageName.endsWith("debug")) {
            findViewById<TextView>(R.id.customerLoginBuildTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.customerLoginBuildTv).text = "debug"
        } else if(packageName.endsWith("staging")) {
            findViewById<TextView>(R.id.customerLoginBuildTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.customerLoginBuildTv).text = "staging"
        }

        getIntent()?.let {

            // A malformed shop_object JSON throws here; the exception is logged to Crashlytics and
            // currentShop keeps its default.
            try {

                if (it.extras != null) {

                    // If both extras are present, shop_object wins and shop_id is ignored.
                    if (it.getStringExtra("shop_object") != null) {

                        val shopObject = it.getStringExtra("shop_object")
                        val shop = Gson().fromJson(shopObject, Shop::class.java)
                        currentShop = shop

                    }
                    else if(it.getStringExtra("shop_id") != null) {

                        val shopID = it.getStringExtra("shop_id")
                        // Only the id is passed on; currentShop changes when liveCurrentShop emits
                        // a non-null shop.
                        loginView.updateCurrentShop(shopID)

                    }

                }
            } catch (exception: Exception) {

                Crashlytics.logException(exception)
                exception.printStackTrace()
            }

        }

        loginView.liveCurrentShop.observe(this, Observer {
            // Null emissions are skipped so that a shop parsed from the intent is not cleared.
            if (it != null) {
                currentShop = it
            }
        })

        loginView.liveDialogText.observe(this, Observer {
            if (it != null) {

                genericDialog(it)

            }
        })

        // Each code maps to one navigation step; a code outside 0 to 8 does nothing.
        loginView.liveLoginState.observe(this, Observer {

            if (it != null) {

                when (it) {

                    0 -> {
                        // The replace is not added to the back stack; the pop that follows is
                        // queued after it and removes the top back-stack entry, if there is one.
                        supportFragmentManager.beginTransaction().replace(R.id.login_activity_main_frame, SelectLoginMethodFragment())
                            .commit()
                        supportFragmentManager?.popBackStack()
                    }

                    //Navigate to Home Screen AFTER logging in / registering
                    1 -> {

                        val newIntent = Intent(this, HomeScreenActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the task, so Back from home
                        // cannot return to login.
                        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                        startActivity(newIntent)
                        pendingTransitionSlideFromRight()
                    }

                    //Navigate to Create Account Page
                    2 -> {

                        supportFragmentManager.beginTransaction().setSlideAnimations().replace(R.id.login_activity_main_frame, CreateAccountFragment()).addToBackStack(null).commit()


                    }

                    //Navigate to Login with Email + Password Page
                    3 -> supportFragmentManager.beginTransaction().setSlideAnimations()
                        .replace(
                            R.id.login_activity_main_frame,
                            LoginExistingUserFragment()
                        ).addToBackStack(null).commit()

                    //Navigate to Forgot Password Screen
                    4 -> supportFragmentManager.beginTransaction().setSlideAnimations()
                        .replace(R.id.login_activity_main_frame, ForgotPasswordFragment()).addToBackStack(null).commit()

                    //Navigate to Home Screen / Payment Screen AFTER logging in / registering
                    5 -> {

                        if (currentShop.documentId.isNotEmpty()) {
                            val ticketScreenIntent = Intent(this, PaymentActivity::class.java)
                            // The shop is sent as JSON under the same key that this activity
                            // reads, so the payment screen receives the same object.
                            ticketScreenIntent.putExtra(
                                    "shop_object",
                                    Gson().toJson(currentShop)
                            )

                            val homeScreenIntent = Intent(this, HomeScreenActivity::class.java)
                            homeScreenIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            // The first intent's flags clear the task, leaving home at the bottom
                            // with payment on top, so Back from payment lands on home.
                            startActivities(arrayOf(homeScreenIntent, ticketScreenIntent))
                            pendingTransitionSlideFromRight()
                        }
                        else {
                            val newIntent = Intent(this, HomeScreenActivity::class.java)
                            newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                            startActivity(newIntent)
                            pendingTransitionSlideFromRight()
                        }
                    }

                    //Go back to previous fragment
                    6 -> supportFragmentManager.popBackStack()

                    //Go to SmsValidationFragment
                    7 -> supportFragmentManager.beginTransaction().setSlideAnimations()
                        .replace(R.id.login_activity_main_frame, SmsValidationFragment()).addToBackStack(null)
                        .commit()

                    //Go to Verify phone number fragment to verify user's phone number
                    8 -> {
                        supportFragmentManager.beginTransaction().setSlideAnimations().replace(R.id.login_activity_main_frame, VerifyPhoneNumberFragment()).addToBackStack(null).commit()
                    }

                }

            }

        })

        loginView.liveUserMessage.observe(this, Observer {

            if (it != null) {

                val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
				// Tints the toast's default background with the app colour; a text toast drawn by the system has no view.
				toast.view?.let { view ->
				    view.background.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)

                    val text = view.findViewById<TextView>(android.R.id.message)

                    text.textSize = 16f
                }
                toast.show()

            }

        })

    }

    // Hides the soft keyboard when a touch ends outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

         // Focus is read before dispatch because handling the touch may move focus to another
         // view.
         var view = getCurrentFocus()

         val ret = super.dispatchTouchEvent(ev)

        if (view is EditText) {
            // Focus is read again after dispatch; if nothing has focus any more, there is nothing
            // to hide.
            val w: View = currentFocus ?: return ret

            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // Converts screen coordinates into the parent coordinates used by left, right, top and
            // bottom. For example, a view at screen x 100 with left 20, touched at rawX 150, gives
            // x = 150 + 20 − 100 = 70.
            val x = ev.rawX + w.left - scrcoords[0]
            val y = ev.rawY + w.top - scrcoords[1]

            // The check runs only when the finger lifts; right is exclusive but bottom is
            // inclusive, so a touch exactly on the bottom edge still counts as inside.
            if (ev.action == MotionEvent.ACTION_UP && (x < w.left || x >= w.right
                            || y < w.top || y > w.bottom))  {

                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
            }
        }

         return ret
    }

    override fun finish() {
        super.finish()
        // The slide-out animation is applied on every close, including the finish that follows the
        // cleared task.
        pendingTransitionSlideToRight()
    }

    private fun genericDialog(dialogText: String) {

        // The same style gives both the dialog theme and, below, its window animations.
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val layout = layoutInflater.inflate(R.layout.dialog_error_generic, null)

        layout.findViewById<TextView>(R.id.dialogErrorGenericText).text = dialogText
        builder.setView(layout)

        val dialog = builder.create()

        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog

        dialog.show()

        layout.findViewById<TextView>(R.id.dialogErrorGenericDismiss).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            dialog.dismiss()
        }

        // The width is set to 80% of the display; for example, a 1080 px wide display gives 864
        // px.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val displayWidth = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        // copyFrom keeps every other window attribute and only the width changes. This is applied
        // after show, so it overrides the size that show chose.
        layoutParams.copyFrom(dialog.window!!.attributes)
        val dialogWindowWidth = (displayWidth * 0.8f).toInt()

        layoutParams.width = dialogWindowWidth
        dialog.window!!.attributes = layoutParams

    }

}
