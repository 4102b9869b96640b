/*
 * Acts as a routing screen that decides where the app opens and then finishes itself. On create it
 * asks Firebase for a pending dynamic link from the launching intent. If the view model handles
 * that link, routing stops there. Otherwise it shows the intro when the view model asks for it, or
 * else waits on the login state and opens either the home screen with the user data as JSON or the
 * login screen. Meanwhile any message from the view model's user message stream is shown as a
 * recoloured toast.
 */
package net.jalvono.customerapplication.main_activity

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.main_activity.view_model.MainViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    /**
     * Koin resolves the view model lazily, on first access.
     */
    private val mainView by viewModel<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Creates the view model before the activity is set up
        mainView
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main_customer)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(MyApp.instance)

        observeUserMessage()

        // One listener serves both the success and the failure path, so routing runs whether or
        // not the link lookup succeeds.
        val onDynamicLink = OnSuccessListener<PendingDynamicLinkData?> { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found). A link that opens
                // no screen of its own falls through to the ordinary routing.
                if (pendingDynamicLinkData != null && mainView.handleDynamicLink(pendingDynamicLinkData.link)) {
                    return@OnSuccessListener

                } else if (mainView.isDisplayIntro()) {
                    // The intro is recorded before leaving. CLEAR_TOP and finish keep this routing
                    // screen out of the back stack.
                    mainView.introWasDisplayed()
                    val intent = Intent(this, IntroActivity::class.java)
                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    pendingTransitionSlideFromRight()
                    finish()

                } else {

                    // The observer runs on each emission and ignores null. The first true or false
                    // value starts navigation and finishes this activity.
                    mainView.liveIsUserLoggedIn.observe(this, Observer {

                        if (it != null) {

                            if (it) {
                                // Navigation in this branch runs inside a coroutine that is not
                                // tied to this activity's lifecycle.
                                GlobalScope.launch {
                                    val intent = Intent(this@MainActivity, HomeScreenActivity::class.java)
                                    // The receiving screen must read the key user_expansion_object
                                    // and parse the JSON back into the same type.
                                    intent.putExtra("user_expansion_object", Gson().toJson(mainView.getUserExpansion()))
                                    intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    startActivity(intent)
                                    this@MainActivity.pendingTransitionSlideFromRight()
                                    finish()
                                }
                            } else {
                                val intent = Intent(this, LoginActivity::class.java)
                                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                                pendingTransitionSlideFromRight()
                                finish()
                            }
                        }
                    })
                }
            }
        // The listeners are bound to this activity, so they are dropped if it stops before the
        // lookup completes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, onDynamicLink)
            .addOnFailureListener(this) { e ->
                e.printStackTrace()
                // A failed lookup is treated as having no link, so the intro or login routing
                // still happens.
                onDynamicLink.onSuccess(null)
            }

        // APP_OPEN is logged with no parameters each time onCreate runs, including recreation.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, Bundle())
    }

    private fun observeUserMessage() {

        // Null messages are skipped, so only non-null values produce a toast.
        mainView.liveUserMessage.observe(this, Observer {
            if (it != null) {

                val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
                // SRC_IN replaces the toast background colour with Solomon but keeps its shape. A text toast drawn by
                // the system has no view.
                toast.view?.let { view ->
                    view.background.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)
                    val textView = view.findViewById<TextView>(android.R.id.message)
                    // setTextSize with a bare float uses scaled sp units.
                    textView.textSize = 16f
                }
                toast.show()
            }
        })
    }
}
