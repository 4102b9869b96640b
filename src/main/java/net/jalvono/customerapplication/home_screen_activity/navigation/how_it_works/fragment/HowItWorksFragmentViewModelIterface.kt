/*
 * Callback the view model uses to ask its host to navigate back.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.fragment

interface HowItWorksFragmentViewModelIterface {

    fun goBack()
}
