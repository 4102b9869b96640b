package net.jalvono.customerapplication.home_screen_activity.navigation.settings

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.stripe.android.model.Card
import com.stripe.android.model.Source

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.fragment.SettingsFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model.SettingsViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight

import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseNavigationItemActivity(){

    //********************************************** VARIABLE ********************************************** //

    /**
     * The view model for this activity.
     */
    private val settingsView : SettingsViewModel by viewModel()

    /**
     * When true, finish() skips the slide-to-right transition.
     */
    var holdTransitions : Boolean = false



    //********************************************** OVERRIDE FROM BASE NAV BAR ACTIVITY ********************************************** //

    /**
     * Sets the fragment to use of this activity. the fragment is SettingsFragment.
     */
    override fun setFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.base_navigation_main_frame, SettingsFragment())
            .commit()

    }


    //********************************************** OVERRIDE ********************************************** //

    /**
     * Called when this activity is created. Sets up the observers.
     * @param savedInstanceState is the saved instance of this activity.
     */
    public override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        //At the creation of setup the live data initial places for transitions and getting the message to user.
        settingsView.run {
            // A null emission is ignored, so holdTransitions keeps its previous value until
            // finish() reads it.
            getLiveHoldTransition().observe(this@SettingsActivity,  Observer {
                if (it != null) {
                    holdTransitions = it
                }
            })

            getLiveUserMessage().observe(this@SettingsActivity, Observer{
                if(it != null) {
                    val toast: Toast = Toast.makeText(this@SettingsActivity, it, Toast.LENGTH_SHORT)

                    // The toast's default view is restyled before showing: its background is
                    // tinted with SRC_IN and the message text is set to 16sp.
                    // From Android 11 on, a text toast has no view to restyle.
                    toast.view?.let { toastView ->
                        toastView.background.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)

                        val text = toastView.findViewById(android.R.id.message) as TextView
                        text.textSize = 16F
                    }

                    toast.show()
                }
            })
        }

    }


    /**
     * Called when an activity is finished. This will check for the value of the hold transition and tell if it should hold or not.
     */
    override fun finish(){
        // The slide animation is applied after super.finish(), so it replaces the default exit
        // animation for this activity.
        super.finish()
        if(!holdTransitions){
            pendingTransitionSlideToRight()
        }
    }

    //********************************************** ACTIVITY RESULT ********************************************** //

    /**
     * Gets the result from the Pay Intent from a payment method page.
     * If there is a card, tells the view model to get the card and to show it to the user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 55 are handled, so it must match the code used when the
        // payment method page was started.
        if (requestCode == 55) {

            // Cancelled or other result codes leave the displayed card unchanged.
            when (resultCode) {
                RESULT_OK -> {
                    val paymentData: String? =
                        data?.getStringExtra("selected_payment")

                    // The same extra is tried as both a Card and a Source. A Card wins when both
                    // parse, and a Source is used only when its type is "card".
                    val source = Source.fromString(paymentData)
                    val card = Card.fromString(paymentData)

                    if (card != null) {
                        settingsView.updateLiveCardBrandAndLastFour(card)
                    }
                    else if (source != null) {
                        val type = source.type    // "card"
                        if("card" == type){
                            settingsView.updateLiveCardBrandAndLastFour(source)
                        }
                    }


                }
            }
        }
    }


}
