/*
 * Shows one gallery image loaded with Glide from a URL given through `setImageUrl`. The URL is
 * kept across recreation through the saved-state bundle and loaded once the activity is created.
 * It follows the same lifecycle as `StorePageImageBaseFrag` but keeps Glide's default caching.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import net.jalvono.customerapplication.R

class StorePageImageBaseGalleryFrag : Fragment() {
    /**
     * Read once, in `onActivityCreated`, so it must be set before that call to take effect.
     */
    var currentImageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the URL after recreation. The current value is the default if the key is
            // missing.
            currentImageUrl = savedInstanceState.getString("currentImageUrl", currentImageUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentImageUrl", currentImageUrl)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_page_image_base_gallery, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the error drawable and no animation are set. Glide's default disk caching and
        // transformations stay on, unlike the non-gallery image fragment.
        val options = RequestOptions()
            .error(R.drawable.shop_image)
            .dontAnimate()
        Glide.with(this).load(currentImageUrl).apply(options)
            .into(requireView().findViewById<ImageView>(R.id.store_page_shop_image_gallery))
    }

    /**
     * Only stores the URL. The image does not reload until the view is built again.
     */
    fun setImageUrl(str: String) {
        currentImageUrl = str
    }

}
