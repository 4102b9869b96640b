/*
 * Shows one intro screen, a text and an image resource id, that the caller sets through setText
 * and setImage before the fragment is displayed. The values are written into the inflated layout
 * once the activity is created, and Glide loads the image from the resource id. Only the text and
 * the image are kept across recreation through the saved-state bundle, so screenName,
 * isFirstScreen and isLastScreen go back to their defaults.
 */
package net.jalvono.customerapplication.intro_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import net.jalvono.customerapplication.R

class IntroBaseFragment(): Fragment() {

    var screenText = ""
    var screenName = ""
    var screenImage = 0
    var isFirstScreen = false
    var isLastScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            screenText = savedInstanceState.getString("screenText", screenText)
            screenImage = savedInstanceState.getInt("screenImage", screenImage)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("screenText", screenText)
        outState.putInt("screenImage", screenImage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_intro_base, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreate, so after a recreation it shows the values restored from the
        // bundle rather than the defaults.
        requireView().findViewById<TextView>(R.id.customerIntroText).text = screenText

        Glide.with(requireView()).load(screenImage).into(requireView().findViewById<ImageView>(R.id.customerIntroImage))

    }

    fun setText(text: String) {
        screenText = text
    }

    fun setImage(image: Int) {
        screenImage = image
    }
}
