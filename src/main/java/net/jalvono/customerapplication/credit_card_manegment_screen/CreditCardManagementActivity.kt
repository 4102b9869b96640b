/*
 * Hosts a card-management screen that starts with a card-list fragment and slides in an add-card
 * fragment on request, sharing one view model with both. Start-up extras "stripeId" and
 * "hide_cc_deletion" are passed to the view model before any fragment exists. After that, the
 * activity reacts to the view model's live values: it navigates, shows styled toasts, records the
 * chosen payment source and blocks input during work. On finish it returns that source to the
 * caller as "selected_payment". It also hides the soft keyboard when a tap lands outside the
 * focused text field.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment.AddCreditCardFragment
import net.jalvono.customerapplication.credit_card_manegment_screen.fragments.credit_card_manegment_fragment.CreditCardManagementFragment
import net.jalvono.customerapplication.credit_card_manegment_screen.view_model.CreditCardManagementActivityViewModel
import net.jalvono.trendypalbusinesslogic.utils.disableAllTouchEvents
import net.jalvono.trendypalbusinesslogic.utils.enableTouchEvents
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

class CreditCardManagementActivity : AppCompatActivity() {

    private val viewModel: CreditCardManagementActivityViewModel by viewModel()
    /**
     * Filled only by the liveSelectedSource observer; while it stays empty, finish reports
     * RESULT_CANCELED.
     */
    var defaultSourceStr: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_manegment)
        if (intent != null) {
            intent?.extras?.apply {
                try {
                    // Any extra type is accepted and passed on as its string form.
                    if (this.get("stripeId") != null) viewModel.setStripeId(get("stripeId").toString())
                    // String.toBoolean is true only for "true" in any letter case, so "1" or "yes"
                    // leaves the trash can shown.
                    if (this.get("hide_cc_deletion") !=null && (get("hide_cc_deletion").toString().toBoolean()==true )) {
                        viewModel.hideTrashCan()
                    }
                } catch (e: Exception) {
                    // A failure is only logged, and any check after the failing one is skipped,
                    // but the screen still opens.
                    e.printStackTrace()
                }
            }
        }
        // Built on every onCreate but attached only on first creation.
        val ccManagementFragment = CreditCardManagementFragment.newInstance(viewModel)
        // An add-card screen that the system restores, without newInstance, reads this view model.
        AddCreditCardFragment.addCreditCardViewModelInterface = viewModel
        viewModel.liveIsToAddCreditCard.observe(this, Observer {
            // Null emissions are ignored in this and each following observer.
            val userWantsToAddCC = it ?: return@Observer
            val addCreditCardFragment = AddCreditCardFragment.newInstance(viewModel)
            // A new add-card fragment is built for every emission, but only true shows it, and it
            // goes on the back stack so Back returns to the list.
            if (userWantsToAddCC) supportFragmentManager.beginTransaction().addToBackStack(null)
                .setSlideAnimations()
                .replace(R.id.ccMenegmentActivityRootView, addCreditCardFragment).commit()
        })
        viewModel.liveIsToGoBack.observe(this, Observer {
            val isToGoBack = it ?: return@Observer
            // Pops the add-card fragment if it is stacked; otherwise the activity finishes through
            // the override below.
            if (isToGoBack) onBackPressed()
        })
        viewModel.liveUserMessage.observe(this, Observer {
            val toastMsg = it ?: return@Observer
            Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).apply {
                // The view can be null, so the tint and text size are then skipped.
                view?.background?.setColorFilter(
                    resources.getColor(R.color.Solomon),
                    PorterDuff.Mode.SRC_IN
                )
                view?.findViewById<TextView>(android.R.id.message)?.textSize = 16f
                show()
            }
        })
        viewModel.liveSelectedSource.observe(this, Observer {
            val newDefaultSource = it ?: return@Observer
            defaultSourceStr = newDefaultSource
        })
        viewModel.liveInMiddleOfProcess.observe(this, Observer {
            val isInProcessing = it ?: return@Observer
            // The progress bar and touch blocking switch together, so each true must be followed
            // by a false to give input back.
            if(isInProcessing){
                findViewById<ProgressBar>(R.id.progressBar3).visibility=View.VISIBLE
                disableAllTouchEvents()
            }
            else {
                findViewById<ProgressBar>(R.id.progressBar3).visibility=View.INVISIBLE
                enableTouchEvents()
            }
        })
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.ccMenegmentActivityRootView, ccManagementFragment).commit()
    }

    override fun finish() {
        // For example, a stored source "src_1" yields RESULT_OK with "selected_payment" set to
        // "src_1".
        if (defaultSourceStr.length>0){
            val returnIntent = Intent()
            returnIntent.putExtra("selected_payment", defaultSourceStr)
            setResult(Activity.RESULT_OK, returnIntent)
        }else{
            setResult(Activity.RESULT_CANCELED)
        }
        super.finish()
        // Set after super.finish so the slide-out transition applies to this exit.
        pendingTransitionSlideToRight()
    }

    // Hides the soft keyboard when a touch ends outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        // The touch reaches the views first, and their result is returned unchanged.
        val ret = super.dispatchTouchEvent(event)
        if (view is EditText) {
            // Focus is read again because the dispatch may have cleared it.
            val w =
                currentFocus ?: return ret
            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // Turns screen coordinates into the field's parent coordinates: with the field's
            // screen x at 100 and left at 20, a tap at rawX 50 gives 50+20-100 = -30, left of the
            // field.
            val x = event.rawX + w.left - scrcoords[0]
            val y = event.rawY + w.top - scrcoords[1]
            // Only a finger lift counts; the right edge is treated as outside, but the bottom edge
            // counts as inside.
            if (event.action == MotionEvent.ACTION_UP && (x < w.left || x >= w.right || y < w.top || y > w.bottom)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
            }
        }
        return ret
    }
}
