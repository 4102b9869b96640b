/*
 * Lets the fragment read the URL and the activity set it.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model

import androidx.lifecycle.LiveData

interface WebViewViewModelInterface {
    val liveUrl: LiveData<String>
    fun setLiveUrl(url:String)
}
