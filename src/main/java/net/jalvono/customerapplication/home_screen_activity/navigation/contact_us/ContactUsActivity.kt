/*
 * Shows the contact screen by putting a new ContactUsFragment into the base_navigation_main_frame
 * container each time setFragment runs.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.contact_us

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.fragment.ContactUsFragment

class ContactUsActivity : BaseNavigationItemActivity() {

    //==============================================================================================
    override fun setFragment() {
        // Using replace instead of add removes any fragment already in the frame, so repeated
        // calls leave only one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.base_navigation_main_frame, ContactUsFragment())
            .commit()
    }
}
