/*
 * Holds the URL in a private MutableLiveData that is exposed read-only; setLiveUrl assigns value,
 * so it must be called on the main thread.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WebViewViewModel: ViewModel(),WebViewViewModelInterface{
    private val liveUrlData = MutableLiveData<String>()
    override val liveUrl: LiveData<String> get() = liveUrlData
    override fun setLiveUrl(url: String) {
        liveUrlData.value = url
    }
}
