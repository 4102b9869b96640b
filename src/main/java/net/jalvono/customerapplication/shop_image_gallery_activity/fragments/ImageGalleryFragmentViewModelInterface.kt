/*
 * Activity-side contract the gallery reads: the photo list, the focused URL and position, and the
 * transition-ended event, plus page-change and exit callbacks.
 */
package net.jalvono.customerapplication.shop_image_gallery_activity.fragments

import androidx.lifecycle.MutableLiveData

interface ImageGalleryFragmentViewModelInterface {

    val currentSelectedPosition: Int

    //DATA
    val imagesArray: MutableLiveData<ArrayList<String>>
    val currentImageUrl: String

    //FUNCTIONS
    fun setCurrentPage(
        page: Int
    )
    fun exitGallery()

    //EVENTS
    val liveIsTransitionEnded: MutableLiveData<Boolean>
}
