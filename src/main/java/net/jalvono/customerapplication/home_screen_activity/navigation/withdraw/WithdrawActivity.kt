/*
 * Hosts the withdraw screen: it places a WithdrawFragment in the base navigation frame, creates
 * its WithdrawViewModel up front, swaps in a black close icon and closes with an exit-to-bottom
 * animation.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw

import android.os.Bundle

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.fragment.WithdrawFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.view_model.WithdrawViewModel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawActivity : BaseNavigationItemActivity() {

    /**
     * Koin provides this lazily; only the bare access in onCreate instantiates it.
     */
    private val withdrawView by viewModel<WithdrawViewModel>()

    override fun setFragment() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
                .setSlideAnimations()
                .replace(R.id.base_navigation_main_frame, WithdrawFragment())
        mFragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates the view model eagerly
        withdrawView

        // Gives the base navigation screen the black close drawable for this screen.
        setClosingImage(R.drawable.ic_close_screen_black)
    }

    override fun finish() {
        // The exit animation helper runs right after super.finish so that it applies to this
        // closing transition.
        super.finish()
        pendingTransitionExitToBottom()
    }
}
