/*
 * Base for screens opened from navigation. onCreate inflates a shared layout, removes the action
 * bar shadow and shows only an up arrow with no title. It then has the subclass install its
 * content through setFragment. The up arrow finishes the activity, and every finish plays the
 * slide-to-right transition.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation

import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import net.jalvono.customerapplication.R
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight

abstract class BaseNavigationItemActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.base_activity_navigation)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Runs after setContentView so the shared layout exists when the subclass places its
        // fragment.
        setFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }else -> { return super.onOptionsItemSelected(item) }
        }
    }

    abstract fun setFragment()

    fun setClosingImage(@DrawableRes resId: Int) {
        // The !! throws if no support action bar is present.
        supportActionBar!!.setHomeAsUpIndicator(resId)
    }

    override fun finish() {
        super.finish()
        // Every finish, including the up arrow path, gets this transition.
        pendingTransitionSlideToRight()
    }
}
