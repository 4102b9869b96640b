/*
 * Shows a shop's photo gallery. A single ImageView shows the focused image, and a ViewPager has
 * one page fragment per photo URL, with a circle index beneath it. All state comes from the
 * activity-supplied interface that newInstance stores in the companion, and the view model factory
 * wraps it. The pager is built from the photo LiveData, and each page selection is written back
 * through setCurrentPage. The pager stays hidden until the transition-ended event is true, then
 * jumps to the stored position.
 */
package net.jalvono.customerapplication.shop_image_gallery_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.payment_activity.fragments.StorePageImageBaseGalleryFrag
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView

class ImageGalleryFragment : Fragment() {

    companion object {

        //Live data interface of the imageGallery fragment
        lateinit var imageGalleryFragmentViewModelInterface:
                ImageGalleryFragmentViewModelInterface

        /**
         * Stores the interface in a static lateinit that every instance shares; the factory in
         * onActivityCreated reads it, so creating the fragment without this method makes that read
         * throw.
         */
        fun newInstance(
            activityViewModel: ImageGalleryFragmentViewModelInterface
        ): Fragment {
            imageGalleryFragmentViewModelInterface = activityViewModel
            return ImageGalleryFragment()
        }
    }

    //REFERENCE TO THE COMPANION OBJECT
    val companion = ImageGalleryFragment.Companion

    //DECLARING VIEW MODEL
    private lateinit var viewModel: ImageGalleryFragmentViewModel

    //BASE ADAPTER
    inner class ShopPhotosAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(
            fragmentManager
        ) {

        /**
         * Pages come from the outer fragArray, so every adapter built by this fragment reads and
         * changes the same list; a position outside it throws.
         */
        override fun getItem(position: Int): Fragment {
            return fragArray[position]
        }

        override fun getCount(): Int {
            return fragArray.size
        }

        /**
         * Pages appear in the order they are added.
         */
        fun addFrag(fragment: Fragment) {
            fragArray.add(fragment)
        }

        fun removeAllFrags() {
            fragArray.clear()
        }
    }

    //DECLARING A FRAGMENT ARRAY TO HOLD THE GALLERY FRAGMENT OF ALL THE SHOP PHOTOS
    val fragArray = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.dialog_store_page_image_gallery,
            container,
            false
        )
        return view
    }

    /**
     * The view already exists here, so every requireView() call below returns it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //GETTING OBJECT OF THE VIEW MODEL
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // modelClass is ignored; only ImageGalleryFragmentViewModel is ever requested from
                // this provider, which is what makes the unchecked cast hold.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return ImageGalleryFragmentViewModel(
                        imageGalleryFragmentViewModelInterface
                    ) as T
                }
            }
        ).get(ImageGalleryFragmentViewModel::class.java)

        //LOADING IMAGE FROM URL
        Glide.with(this)
            .load(viewModel.getCurrentImageUrl())
            .into(requireView().findViewById<ImageView>(R.id.storePageGalleryImage))

        // Null and false are ignored; on true, the pager jumps without animation to the position
        // last saved in the activity and only then becomes visible.
        viewModel.liveTransitionHasEnded
            .observe(
                this,
                Observer {
                    it?.let {
                        if (it) {
                            try {
                                requireView().findViewById<ViewPager>(
                                    R.id.storePageGalleryViewPager
                                ).setCurrentItem(viewModel.liveViewPagerIndex, false)
                            } catch ( e: Exception){
                                // A failed jump is only printed, and the pager is still made
                                // visible on the next line.
                                e.printStackTrace()
                            }
                            requireView().findViewById<ViewPager>(
                                R.id.storePageGalleryViewPager
                            ).visibility = View.VISIBLE
                        }
                    }
                }
            )

        //CLICK LISTENERS FOR EITHER EXITING THE FRAGMENT OR CLOSING IT
        for(view in listOf<View>(
            requireView().findViewById(R.id.view25),
            requireView().findViewById(R.id.imageView34)
        )){
            // Both the background view and the close icon leave through the activity's
            // exitGallery.
            view.setOnClickListener {
                viewModel.exitGallery()
            }

            // The same list that fills the pages is captured as it and reused by onPageSelected to
            // load the main image.
            viewModel.livePhotosArr
                .observe(
                    this,
                    Observer {
                        //REMOVING THE OBSERVERS SO THE GALLERY IS BUILT ONLY ONCE
                        viewModel.livePhotosArr.removeObservers(this)
                        it?.let {
                            //BINDING FRAGMENT, AND PAGER
                            val adapter =
                                ShopPhotosAdapter(childFragmentManager)
                            val pager = requireView().findViewById<ViewPager>(
                                R.id.storePageGalleryViewPager
                            )
                            // The adapter is set while still empty, so the pages added below show
                            // only after the notifyDataSetChanged call.
                            pager.adapter = adapter

                            //ADDING EVERY IMAGE TO THE ADAPTER AS FRAGMENT
                            for (imageUrl in it) {
                                val frag =
                                    StorePageImageBaseGalleryFrag()
                                // Each page fragment gets its URL before it is handed to the
                                // adapter; no Bundle arguments are set here.
                                frag.setImageUrl(imageUrl)
                                adapter.addFrag(frag)
                            }

                            //NOTIFY ADAPTER ABOUT CHANGES
                            adapter.notifyDataSetChanged()

                            //IF ADAPTER HAS ONE ITEM OR LESS, WE SHALL HIDE THE INDEX
                            if(adapter.count <= 1){
                                // With zero or one photo, the index is hidden but still configured
                                // below, so its settings are in place whatever the count.
                                requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex).visibility =
                                    View.INVISIBLE
                            }
                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .setCirclesRadiusInDp(2.5f,requireActivity())
                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .setCirclesSpacingInDp(15f,requireActivity())
                            // There is one circle per page, so three photos give three circles.
                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .numberOfCircles = adapter.count
                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .circleColor =
                                    resources.getColor(
                                        R.color.white
                                    )
                            requireView()
                                .findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .introColor =
                                    resources.getColor(
                                        R.color.gallery_circle_shop_gallery
                                    )
                            // The circle index is one-based: page 0 selects circle 1.
                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                .selectedCircle =
                                    0+1

                            //EVENT OBSERVER
                            requireView().findViewById<ViewPager>(R.id.storePageGalleryViewPager)
                                .addOnPageChangeListener(object :
                                    ViewPager.OnPageChangeListener{
                                    override fun onPageScrollStateChanged(state: Int) {}

                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {}

                                    // The position is saved first, so liveViewPagerIndex returns
                                    // it on a later transition. The circle index is then set to
                                    // position + 1 (page 2 gives circle 3), and the main image is
                                    // reloaded from the captured list at the same position.
                                    override fun onPageSelected(position: Int) {
                                        try {
                                            viewModel.setLiveViewPagerPage(position)
                                            requireView().findViewById<CirclesIndexView>(R.id.storePageGalleyImageCirclesIndex)
                                                .selectedCircle =
                                                    position + 1
                                            // Glide is bound to this fragment, so the load follows
                                            // the fragment's lifecycle rather than the listener
                                            // object's.
                                            Glide.with(this@ImageGalleryFragment)
                                                .load(it[position])
                                                .into(
                                                    requireView().findViewById<ImageView>(R.id.storePageGalleryImage)
                                                )
                                        }catch (e: Exception){
                                            // Any failure, such as a view that no longer exists,
                                            // is printed, and the page change itself still stands.
                                            e.printStackTrace()
                                        }

                                    }
                                })
                        }
                    })
        }
    }
}
