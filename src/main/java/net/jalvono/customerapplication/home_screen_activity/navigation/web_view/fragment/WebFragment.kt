/*
 * Shows a URL in a WebView, with a spinner until the first page finishes. onActivityCreated takes
 * the activity-scoped WebViewViewModel, observes its liveUrl to configure and load the WebView,
 * and installs a client that hides the spinner.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.web_view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model.WebViewViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.view_model.WebViewViewModelInterface

class WebFragment: Fragment() {

    private lateinit var webView: WebViewViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to the host activity, so the URL the activity set is visible
        // here; the !! throws if the fragment is detached.
        activity!!.let {
            webView = ViewModelProviders.of(it).get(WebViewViewModel::class.java)
        }
        requireView().findViewById<ProgressBar>(R.id.web_view_spinner).visibility = VISIBLE

        // LiveData hands a new observer its latest value, so a URL set earlier still loads.
        // Delivery waits until the fragment starts, which is after the client below is set.
        webView.liveUrl.observe(this, Observer {
            if (it != null){
                requireView().findViewById<WebView>(R.id.web_view).apply {
                    // Scale 1 together with overview mode and wide viewport opens the page zoomed
                    // out to the screen width.
                    setInitialScale(1)
                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    loadUrl(it)
                }
            }
        })

        requireView().findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                // requireView throws once the view is destroyed, so the catch covers a page that
                // finishes late.
                try {
                    requireView().findViewById<ProgressBar>(R.id.web_view_spinner).visibility = INVISIBLE
                }catch (e:Exception){e.printStackTrace()}
                super.onPageFinished(view, url)
            }
        }
    }
}
