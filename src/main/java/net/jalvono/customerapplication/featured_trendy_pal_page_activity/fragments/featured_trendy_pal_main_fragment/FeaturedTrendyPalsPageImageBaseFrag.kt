/*
 * Shows a single image, loaded by Glide from a URL, inside its own inflated layout. The caller
 * must pass the URL through setImageUrl before onActivityCreated runs, because the load reads
 * currentImageUrl only once, at that point.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import net.jalvono.customerapplication.R

class FeaturedTrendyPalsPageImageBaseFrag : Fragment() {

    var currentImageUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_featured_trendy_pals_page_image_base, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If loading fails, the shop_image drawable is shown instead, and the image is neither
        // animated nor transformed.
        val options = RequestOptions()
            .error(R.drawable.shop_image)
            .dontAnimate()
            .dontTransform()

        Glide
            .with(this)
            .load(currentImageUrl)
            .apply(options)
            .into(view!!.findViewById<ImageView>(R.id.featuredTrendyPalsBaseImageImageView))

    }

    /**
     * Only stores the URL and does not reload an image that is already shown.
     */
    fun setImageUrl(imgUrl: String) {
        currentImageUrl = imgUrl
    }
}
