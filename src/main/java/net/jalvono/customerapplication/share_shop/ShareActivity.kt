/*
 * Hosts the share flow: it passes the purchase and notification ids from the launch intent to the
 * shared view model, then shows the share-selection fragment. The view model drives the UI through
 * LiveData: going back, styled toast messages, and a move to the Instagram share fragment. Touches
 * outside a focused EditText hide the keyboard, and finishing plays a downward exit transition.
 */
package net.jalvono.customerapplication.share_shop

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

import com.crashlytics.android.Crashlytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.share_shop.fragments.SelectShareFragment
import net.jalvono.customerapplication.share_shop.fragments.ShareToInstagramFrag
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareActivity : AppCompatActivity() {
    /**
     * The Koin delegate resolves the view model lazily on first use, scoped to this activity.
     */
    private val shareView: ShareViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        //set arguments
        intent?.extras?.let { bundle ->
            try {
                // If the extra is absent, Kotlin's nullable toString passes the text "null"
                // instead of failing.
                shareView.setPurchaseId(bundle.get("purchase_id").toString())
                // A missing notification id becomes an empty string before it reaches the view
                // model.
                val notId = if (bundle.get("notificationId") !=null) bundle.get("notificationId").toString() else ""
                shareView.setNotificationAsRead(notId)
            } catch (e: Exception) {
                // Any failure in reading the extras is logged and swallowed, so the screen still
                // opens.
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }



        //observe view model
        shareView.liveIsGoBack.observe(this, Observer {
            // Any non-null value triggers a back press, whatever the value is.
            if (it != null) onBackPressed()
        })

        shareView.liveUserMessage.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).apply {
                    // The toast view can be null on some platform versions, hence the safe calls
                    // around the tint and text size.
                    view?.background?.setColorFilter(getResources().getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)
                    view?.findViewById<TextView>(android.R.id.message)?.textSize = 16f
                }.show()
            }
        })

        shareView.liveIsToMoveToInstagramShare.observe(this, Observer {
            if (it != null && it == true) {
                // Added to the back stack so pressing back returns to the selection fragment that
                // the replace below installs.
                supportFragmentManager.beginTransaction().setSlideAnimations().replace(R.id.share_screen_main_frame, ShareToInstagramFrag())
                    .addToBackStack(null).commit()
            }
        })

        // setup fragment
       supportFragmentManager.beginTransaction().replace(R.id.share_screen_main_frame, SelectShareFragment()).commit()
    }

    /**
     * The focus is captured before dispatch because handling the touch may move focus to another
     * view.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        //Hide the keyboard when touching outside the focused EditText
        val focusBeforeDispatch = currentFocus
        val handled = super.dispatchTouchEvent(event)
        if (focusBeforeDispatch is EditText) {
            val currentFocus = this.currentFocus ?: return handled

            //Got to check if you touched the edittext outside, if you do, then hide it
            var viewArray = IntArray(2)
            currentFocus.getLocationOnScreen(viewArray)
            // Subtracting the view's screen position from the raw touch point gives the offset
            // inside the view, and adding left and top maps it to parent coordinates; a view at
            // screen x 100 with left 20 turns rawX 150 into eventX 70.
            val eventX = event.rawX + currentFocus.left - viewArray[0]
            val eventY = event.rawY + currentFocus.top - viewArray[1]
            // Only a finger lift outside the focused view's bounds hides the keyboard, so drags
            // and taps inside it keep it open.
            if (event.action == MotionEvent.ACTION_UP && (eventX < currentFocus.left || eventX >= currentFocus.right || eventY < currentFocus.top || eventY > currentFocus.bottom)){
                //Hide the keyboard
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
            }
        }
        return handled
    }

    override fun finish() {
        super.finish()
        // Called after super.finish on every close that goes through finish, including the back
        // press above.
        pendingTransitionExitToBottom()
    }


}
