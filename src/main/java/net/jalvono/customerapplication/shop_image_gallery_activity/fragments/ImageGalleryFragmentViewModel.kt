package net.jalvono.customerapplication.shop_image_gallery_activity.fragments

import androidx.lifecycle.ViewModel

/**
 * Forwards everything to the activity's interface.
 */
class ImageGalleryFragmentViewModel(
    val activityViewModel: ImageGalleryFragmentViewModelInterface
): ViewModel() {

    //LIVE PHOTOS ARR
    val livePhotosArr = activityViewModel.imagesArray
    /**
     * Read from the activity each time, so it follows every setCurrentPage call.
     */
    val liveViewPagerIndex get() = activityViewModel.currentSelectedPosition

    //WHETHER THE TRANSITION HAS ENDED
    val liveTransitionHasEnded = activityViewModel.liveIsTransitionEnded

    //GETTING URL TO THE IMAGE URL WHICH SHOULD BE FOCUSED ON
    fun getCurrentImageUrl(): String{
        return activityViewModel.currentImageUrl
    }

    //CALL TO THE CLASS FUNCTION TO EXIT THE GALLERY
    fun exitGallery(){
        activityViewModel.exitGallery()
    }

    fun setLiveViewPagerPage(
        page: Int
    ){
        activityViewModel.setCurrentPage(
            page
        )
    }
}
