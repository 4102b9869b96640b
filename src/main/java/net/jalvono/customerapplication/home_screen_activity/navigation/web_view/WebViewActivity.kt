/*
 * Hosts the web page screen: it places a WebFragment in the base navigation frame and passes the
 * URL from its launch intent to a WebViewViewModel, whose LiveData the fragment observes to load
 * the page.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.web_view

import android.os.Bundle

import com.crashlytics.android.Crashlytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.BaseNavigationItemActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.fragment.WebFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model.WebViewViewModel
import net.jalvono.trendypalbusinesslogic.utils.setSlideAnimations

import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewActivity:BaseNavigationItemActivity() {

    /**
     * Koin creates this lazily on first access, which happens in onCreate.
     */
    private val webView by viewModel<WebViewViewModel>()

    override fun setFragment() {
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
                .setSlideAnimations()
                .replace(R.id.base_navigation_main_frame, WebFragment())
        mFragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras, no URL is ever set, so the fragment loads nothing. A missing
        // web_view_url key makes the !! throw, and the catch reports that to Crashlytics instead
        // of crashing.
        val mBundle = intent?.extras
        mBundle?.let {
            try {
                @Suppress("DEPRECATION")
                webView.setLiveUrl(it["web_view_url"]!!.toString())
            }catch (e:Exception){
                Crashlytics.logException(e)
                e.printStackTrace()
            }
        }
    }
}
