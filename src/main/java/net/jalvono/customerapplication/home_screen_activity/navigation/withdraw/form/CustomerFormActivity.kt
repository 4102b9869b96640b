/*
 * Runs a multi-stage payout-method form by swapping fragments into one frame as the shared view
 * model's stage code changes, and closes itself at the last stage. The activity only observes the
 * view model: the stage code drives fragment transactions, user messages become styled toasts, and
 * onDestroy reports that the process has ended. Touches outside a focused text field hide the
 * keyboard, and every finish plays a backward slide.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment.AcceptFormFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment.CountryPickerFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment.FillFormFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * handles compiling the form for the customers' side
 */

class CustomerFormActivity : AppCompatActivity() {

    /**
     * Resolved lazily through Koin on first access; the fragments fetch FormViewModel from this
     * activity's scope, so stage changes made there reach the observer below.
     */
    private val formView: FormViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_customer)

        // each time a form is started, log it
        FirebaseAnalytics.getInstance(MyApp.instance).logEvent("add_payout_method_begin", Bundle())

        // shows the fragment that belongs to the current stage of the form
        formView.formStageCode.observe(this, Observer { stageCode ->
            stageCode?.let {
                // A null code is skipped by let, and a code outside 0 to 3 matches no branch, so
                // nothing changes. Stage 0 replaces without animation while 1 and 2 slide in, and
                // each replace drops the previous fragment from the frame.
                when (it) {
                    0 ->
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.form_activity_main_frame, CountryPickerFragment())
                            .commit()
                    1 ->
                        supportFragmentManager.beginTransaction().setSlideAnimations()
                            .replace(R.id.form_activity_main_frame, FillFormFragment())
                            .commit()
                    2 ->
                        supportFragmentManager.beginTransaction().setSlideAnimations()
                            .replace(R.id.form_activity_main_frame, AcceptFormFragment())
                            .commit()
                    // Stage 3 ends the activity, which goes through the overridden finish and then
                    // onDestroy.
                    3 ->
                        finish()
                }
            }
        })

        // shows messages for the user as a styled toast
        formView.userMessage.observe(this, Observer { message ->
            message?.let {

                val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
                // If toast.view is null, the safe calls skip all styling and a plain toast is
                // shown.
                val group = toast.view
                // SRC_IN keeps the background's shape but paints all of it in the Solomon color.
                group?.background?.setColorFilter(resources.getColor(R.color.Solomon),
                    PorterDuff.Mode.SRC_IN)
                val messageTextView = group?.findViewById(android.R.id.message) as TextView?

                messageTextView?.textSize = 16.0f
                toast.show()
            }
        })
    }

    /**
     * if the users touch outside the focused text field, the soft keyboard is hidden
     */

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        // Focus is read both before and after dispatch because handling the touch may move it; the
        // event is always passed on first and its result is returned unchanged.
        val ret = super.dispatchTouchEvent(event)

        if (view is EditText) {
            val w = currentFocus ?: return ret
            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // Converts the raw screen point into the parent's coordinates so it can be compared
            // with left, right, top and bottom. Example: a field at left 20 drawn at screen x 50,
            // touched at rawX 40, gives x = 40 + 20 - 50 = 10, which is left of 20, so the touch
            // counts as outside.
            val x = event.rawX + w.left - scrcoords[0]
            val y = event.rawY + w.top - scrcoords[1]

            // Only the finger-up of a touch outside the field hides the keyboard; touches inside
            // it and other actions leave it open.
            if (event.action == MotionEvent.ACTION_UP
                && (x < w.left || x >= w.right
                        || y < w.top || y > w.bottom)
            ) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
            }
        }
        return ret
    }

    /**
     * tells the view model that the process has finished when the activity is destroyed
     */

    override fun onDestroy() {
        // Called before super.onDestroy(), including when stage 3 finishes the activity.
        formView.processWasFinished()
        super.onDestroy()
    }

    /**
     * handles dying to add a backward slide animation.
     */

    override fun finish() {
        super.finish()
        pendingTransitionSlideToRight()
    }
}
