/*
 * Holds the shop image gallery state shared by its activity and its fragments through
 * ImageGalleryFragmentViewModelInterface. It keeps the image URL list, the selected page and its
 * URL, and two one-way flags: transition ended and exit gallery. The activity fills the list with
 * setImageArray. The fragment reports page changes through setCurrentPage, which looks up the
 * matching URL in the list.
 */
package net.jalvono.customerapplication.shop_image_gallery_activity.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.customerapplication.shop_image_gallery_activity.fragments.ImageGalleryFragmentViewModelInterface
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class ImageGalleryActivityViewModel(private val repository: RepositoryInterface) :
        ViewModel(),
        ImageGalleryFragmentViewModelInterface{

    /**
     * -1 means no page has been selected yet.
     */
    var selectedPosition = -1
    /**
     * Reading currentImageUrl before any successful assignment throws
     * UninitializedPropertyAccessException, because this is lateinit.
     */
    lateinit var selectedImageUrl: String

    override var currentImageUrl: String
        get() = selectedImageUrl
        set(imageUrl) {
            selectedImageUrl = imageUrl
        }

    override val currentSelectedPosition get() = selectedPosition

    override val liveIsTransitionEnded get() = liveTransitionHasEnded

    override val imagesArray get() = liveImageArray

    val liveTransitionHasEnded = MutableLiveData<Boolean>()

    val liveIsToExitGallery = MutableLiveData<Boolean>()

    override fun exitGallery() {
        liveIsToExitGallery.value = true
    }

    /**
     * The position is stored before the lookup. A missing list or an out-of-range index (for
     * example, position 3 in a two-image list) is caught, so selectedImageUrl keeps its earlier
     * value.
     */
    override fun setCurrentPage(position: Int) {
        this.selectedPosition = position
        try {
            this.selectedImageUrl = liveImageArray.value!![position]
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val liveImageArray = MutableLiveData<ArrayList<String>>()

    fun setImageArray(imageArr: ArrayList<String>) {
        liveImageArray.value = imageArr
    }

    fun transitionHasEnded() {
        liveTransitionHasEnded.value = true
    }
}
