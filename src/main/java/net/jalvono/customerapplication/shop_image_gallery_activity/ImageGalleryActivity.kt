/*
 * Shows a full-screen image gallery. Intent extras give the image list, start position and current
 * URL, which go into the view model before the gallery fragment is attached. The view model
 * signals when to exit and is told when the entry transition is over. Finishing returns the
 * selected URL and position as the result.
 */
package net.jalvono.customerapplication.shop_image_gallery_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.Transition

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.shop_image_gallery_activity.fragments.ImageGalleryFragment
import net.jalvono.customerapplication.shop_image_gallery_activity.view_model.ImageGalleryActivityViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageGalleryActivity : AppCompatActivity() {

    private val viewModel: ImageGalleryActivityViewModel by viewModel()
    /**
     * Makes the transition listener report its end only once; onPostResume also clears it.
     */
    var firstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)
        val fragment = ImageGalleryFragment.newInstance(viewModel)
        val imageURIs = intent.getStringArrayListExtra("shop_images_array")
        if (imageURIs != null) {
            try {
                viewModel.setImageArray(imageURIs)
            }catch (e : Exception) {
                e.printStackTrace()
            }
        }
        val extras = intent?.extras
        // A rebuilt screen keeps the page that the user swiped to rather than the one it opened on.
        if (extras != null && savedInstanceState == null) {
            try {
                // A missing position extra becomes the text "null", so parsing throws and the
                // catch also skips reading the URL.
                viewModel.setCurrentPage(Integer.parseInt(extras.get("shop_images_image_position").toString()))
                viewModel.currentImageUrl = extras.get("shop_images_current_image_url").toString()
            }catch (e : Exception) {
                e.printStackTrace()
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.imageGalleryActivityRootView, fragment)
            .commit()
        // Ignores null; only true leaves, through the normal back handling.
        viewModel.liveIsToExitGallery.observe(this, Observer{
            it?.let{
                if(it) onBackPressed()
            }
        })
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition?) {
            }

            override fun onTransitionEnd(transition: Transition?) {
                if(firstTime){
                    viewModel.transitionHasEnded()
                    firstTime = false
                }
            }

            override fun onTransitionCancel(transition: Transition?) {
            }

            override fun onTransitionPause(transition: Transition?) {

            }

            override fun onTransitionResume(transition: Transition?) {

            }
        })
    }


    /**
     * Every close path, back included, hands the selected URL and position to the caller, with the
     * position as a string as onCreate reads it.
     */
    override fun finish() {
        val intent = Intent().apply {
            putExtra("shop_images_current_image_url", viewModel.selectedImageUrl)
            putExtra("shop_images_image_position", viewModel.selectedPosition.toString())
        }
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Marks the transition done on each resume, whether or not it ran, so the listener never
     * reports afterwards.
     */
    override fun onPostResume() {
        super.onPostResume()
        viewModel.transitionHasEnded()
        firstTime = false
    }
}
