package net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.fragment.AboutJalvonoFragment

/**
 * Hosts the about screen by putting AboutJalvonoFragment into the base navigation frame,
 * replacing any fragment already there.
 */
class AboutJalvonoActivity : BaseNavigationItemActivity() {
    override fun setFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.base_navigation_main_frame,
            AboutJalvonoFragment()
        ).commit()
    }
}
