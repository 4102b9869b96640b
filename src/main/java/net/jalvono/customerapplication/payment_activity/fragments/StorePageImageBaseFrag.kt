/*
 * Shows one store image loaded with Glide from a URL that the caller gives through `setImageUrl`
 * before the view is built. The URL is written to the saved-state bundle and read back in
 * `onCreate`, so a recreated fragment loads the same image. The image is requested only once, in
 * `onActivityCreated`.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import net.jalvono.customerapplication.R

class StorePageImageBaseFrag : Fragment() {
    /**
     * Starts empty and is read only when the image is loaded. It must therefore be set before
     * `onActivityCreated` for the image to show.
     */
    var currentImageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // If the key is missing, the current value is passed as the default, so nothing is
            // overwritten.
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
        return inflater.inflate(R.layout.fragment_store_page_image_base, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With disk caching turned off, the image is fetched again each time. A failed load shows
        // `shop_image`, and no animation or transformation is applied to the result.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.shop_image)
            .dontAnimate().dontTransform()
        Glide.with(this).load(currentImageUrl).apply(options).into(requireView().findViewById<ImageView>(R.id.store_page_shop_image))
    }

    /**
     * Only stores the URL. Calling it after the view exists does not trigger a reload.
     */
    fun setImageUrl(str: String) {
        currentImageUrl = str
    }


}
