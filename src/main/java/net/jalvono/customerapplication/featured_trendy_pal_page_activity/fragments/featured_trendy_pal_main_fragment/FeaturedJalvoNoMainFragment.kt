/*
 * Renders a featured profile as one vertical RecyclerView of mixed rows. The fragment's own
 * FeaturedJalvoNoMainViewModel is built from the interface that newInstance stores in a companion
 * field, so newInstance must run before onActivityCreated. Each list emitted by
 * liveFeaturedTrendyPalsObjArr is copied into the adapter's backing list, and each element's
 * subclass picks both the row layout and the bind method. The photos row fills a ViewPager with
 * image fragments kept in fragArray. The shops row nests a horizontal purchases list framed by
 * spacer items. The back arrow and purchase clicks call goBack and openShop on the view model.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.featured_trendy_pal_main_fragment.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_photos_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_small_photo_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_details_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_number_of_shops_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_qna_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_last_qna_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_shops_item.view.*
import kotlinx.android.synthetic.main.featured_trendy_pal_purchase_item.view.*

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase

class FeaturedJalvoNoMainFragment : Fragment() {

    /**
     * Ordinals serve as RecyclerView view-type ints. getItemViewType, onCreateViewHolder and
     * onBindViewHolder all compare against them, so every entry needs a branch in each.
     */
    enum class ViewTypes {
        PHOTOS, SMALL_PHOTO, DETAILS, NUMBER_OF_SHOPS, QNA, LAST_QNA, SHOPS
    }

    /**
     * Ordinals serve as view-type ints for the nested purchases list, in the same way as
     * ViewTypes.
     */
    enum class PurchaseViewType {
        PURCHASE, SPACE, SPACE_END
    }

    companion object {

        /**
         * A static field shared by all instances, holding the interface from the latest
         * newInstance call. It must be set before any instance reaches onActivityCreated;
         * otherwise reading this lateinit throws UninitializedPropertyAccessException.
         */
        lateinit var featuredJalvoNoMainViewModelInterface: FeaturedJalvoNoMainInterface

        fun newInstance(activityViewModel: FeaturedJalvoNoMainInterface): Fragment {
            featuredJalvoNoMainViewModelInterface = activityViewModel
            return FeaturedJalvoNoMainFragment()
        }

    }

    /**
     * Backing store for UserPhotosAdapter. It lives on the fragment, so bindPhotos clears and
     * refills it on each bind.
     */
    val fragArray: ArrayList<Fragment> = ArrayList()

    private lateinit var viewModel: FeaturedJalvoNoMainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.featured_trendy_pal_main_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A custom factory is needed because the view model takes a constructor argument. The
        // provider is scoped to this fragment, so create runs only on the first get, and later
        // gets reuse the stored instance.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FeaturedJalvoNoMainViewModel(featuredJalvoNoMainViewModelInterface) as T
            }
        }).get(FeaturedJalvoNoMainViewModel::class.java)

        // The adapter holds this same list by reference; the observer below mutates it in place
        // instead of replacing the adapter.
        val featuredTrendyPalsObjArr: ArrayList<FeaturedTrendyPalsMainObj> = ArrayList()

        val adapter = FeaturedJalvoNoMainAdapter(featuredTrendyPalsObjArr)

        requireView().featuredJalvoNoRv.adapter = adapter
        requireView().featuredJalvoNoRv.layoutManager = LinearLayoutManager(
            activity!!, RecyclerView.VERTICAL, false)

        requireView().featuredJalvoNoPhotosBackArrowWrapper.setOnClickListener {
            viewModel.goBack()
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime. A null emission
        // is skipped, and any other emission replaces the whole contents and rebinds every row.
        viewModel.liveFeaturedTrendyPalsObjArr.observe(viewLifecycleOwner, Observer<ArrayList<FeaturedTrendyPalsMainObj>> {
            it?.let { photosArr ->

                featuredTrendyPalsObjArr.clear()
                featuredTrendyPalsObjArr.addAll(photosArr)

                adapter.notifyDataSetChanged()

            }
        })

    }

    inner class FeaturedJalvoNoMainAdapter(val list: ArrayList<FeaturedTrendyPalsMainObj>): RecyclerView.Adapter<FeaturedJalvoNoMainAdapter.ViewHolder>() {

        /**
         * The when expression has no else, so the compiler requires it to cover every subclass. A
         * new row type therefore needs a branch here, in onCreateViewHolder and in
         * onBindViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (list[position]) {
                is FeaturedPhotos -> ViewTypes.PHOTOS.ordinal
                is FeaturedSmallPhoto -> ViewTypes.SMALL_PHOTO.ordinal
                is FeaturedDetails -> ViewTypes.DETAILS.ordinal
                is FeaturedNumberOfShops -> ViewTypes.NUMBER_OF_SHOPS.ordinal
                is FeaturedQna -> ViewTypes.QNA.ordinal
                is FeaturedQnaLast -> ViewTypes.LAST_QNA.ordinal
                is FeaturedShopsLovesToBuyFrom -> ViewTypes.SHOPS.ordinal
            }
        }

        /**
         * Each type inflates its own layout into the shared ViewHolder. An ordinal with no branch
         * throws UnsupportedOperationException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {

                ViewTypes.PHOTOS.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_photos_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.SMALL_PHOTO.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_small_photo_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.DETAILS.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_details_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.NUMBER_OF_SHOPS.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_number_of_shops_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.QNA.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_qna_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.LAST_QNA.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_last_qna_item, parent, false)
                    ViewHolder(itemView)
                }

                ViewTypes.SHOPS.ordinal -> {
                    val itemView = LayoutInflater.from(parent.context).inflate(
                        R.layout.featured_trendy_pal_shops_item, parent, false)
                    ViewHolder(itemView)
                }

                else -> {
                    throw UnsupportedOperationException()
                }

            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The type is recomputed from the same element, so each cast matches the class that chose
         * that type.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            when (viewType) {
                ViewTypes.PHOTOS.ordinal -> {
                    holder.bindPhotos(list[position] as FeaturedPhotos)
                }
                ViewTypes.SMALL_PHOTO.ordinal -> {
                    holder.bindSmallPhoto(list[position] as FeaturedSmallPhoto)
                }
                ViewTypes.DETAILS.ordinal -> {
                    holder.bindDetails(list[position] as FeaturedDetails)
                }
                ViewTypes.NUMBER_OF_SHOPS.ordinal -> {
                    holder.bindNumberOfShops(list[position] as FeaturedNumberOfShops)
                }
                ViewTypes.QNA.ordinal -> {
                    holder.bindQna(list[position] as FeaturedQna)
                }
                ViewTypes.LAST_QNA.ordinal -> {
                    holder.bindQnaLast(list[position] as FeaturedQnaLast)
                }
                ViewTypes.SHOPS.ordinal -> {
                    holder.bindShops(list[position] as FeaturedShopsLovesToBuyFrom)
                }
            }
        }

        inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

            fun bindPhotos(featuredPhotos: FeaturedPhotos) {

                // A fresh pager adapter is made on the child fragment manager for each bind, but
                // it shares fragArray with any earlier adapter.
                val fragmentPagerAdapter = UserPhotosAdapter(childFragmentManager!!)
                itemView.featuredJalvoNoPhotosScrollView.adapter = fragmentPagerAdapter

                // Clearing first stops a rebind from appending a second set of pages. For example,
                // binding 3 photos twice still gives 3 pages, not 6.
                fragmentPagerAdapter.removeAllFrags()

                var count = 0
                // Adds one image fragment per string, in order; photos [a, b, c] become pages 0, 1
                // and 2.
                featuredPhotos.photosArr.forEach {

                    val fragment = FeaturedTrendyPalsPageImageBaseFrag()

                    fragment.setImageUrl(it)

                    fragmentPagerAdapter.addFrag(fragment)

                    if (count == featuredPhotos.photosArr.size - 1) {

                    }

                    count++
                }

                // Called after the loop so the pager reads the final count in one refresh.
                fragmentPagerAdapter.notifyDataSetChanged()

                itemView.featuredJalvoNoPhotosCirclesIndexView.setCirclesRadiusInDp(2.5f, activity!!)
                itemView.featuredJalvoNoPhotosCirclesIndexView.setCirclesSpacingInDp(15.0f, activity!!)

                // After the loop, fragArray.size equals photosArr.size, so there is one circle per
                // page.
                itemView.featuredJalvoNoPhotosCirclesIndexView.numberOfCircles = fragArray.size

                itemView.featuredJalvoNoPhotosCirclesIndexView.introColor = resources.getColor(R.color.introUnselected)
                itemView.featuredJalvoNoPhotosCirclesIndexView.circleColor = resources.getColor(R.color.introScreenDot)

                itemView.featuredJalvoNoPhotosCirclesIndexView.visibility = View.VISIBLE
                itemView.featuredJalvoNoPhotosCirclesIndexView.invalidate()

                // The same ViewPager can be bound again, so old listeners are removed first;
                // otherwise each bind would add another listener.
                itemView.featuredJalvoNoPhotosScrollView.clearOnPageChangeListeners()
                itemView.featuredJalvoNoPhotosScrollView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {

                        // Page index 0 selects circle 1, and page 2 selects circle 3.
                        itemView.featuredJalvoNoPhotosCirclesIndexView.selectedCircle = position + 1

                    }

                })

            }

            fun bindSmallPhoto(featuredSmallPhoto: FeaturedSmallPhoto) {

                // Crops the image into a circle and shows user_placeholder if loading fails.
                val requestOption = RequestOptions.circleCropTransform()
                    .error(R.drawable.user_placeholder)

                // Glide.with(fragment) ties the request to this fragment's lifecycle.
                Glide
                    .with(this@FeaturedJalvoNoMainFragment)
                    .load(featuredSmallPhoto.photo)
                    .apply(requestOption)
                    .into(itemView.jalvoNoItemSmallPhoto)

            }

            fun bindDetails(featuredDetails: FeaturedDetails) {
                itemView.featuredJalvoNoDetailsName.text = featuredDetails.name
                itemView.featuredJalvoNoDetailsHood.text = featuredDetails.neighborhood
                itemView.featuredJalvoNoDetailsOccupation.text = featuredDetails.occupation
                // The handle is shown with an "IG: " prefix, so "abc" displays as "IG: abc".
                itemView.featuredJalvoNoDetailsIgHandle.text = "IG: ${featuredDetails.instaHandle}"
            }

            fun bindNumberOfShops(featuredNumberOfShops: FeaturedNumberOfShops) {

                // A tap scrolls the outer list to its last row; with 8 rows it scrolls to position
                // 7. Any exception is only printed.
                itemView.setOnClickListener {
                    try {
                        requireView().featuredJalvoNoRv.smoothScrollToPosition(list.size - 1)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // The shop count is turned into a string and passed as the single format argument
                // to StringsFactory.
                itemView.featuredJalvoNoNumberOfShopsTv.text = StringsFactory.getStringFromFactory(StringsFactory.trendyPalsPage.trendy_pals_page_explore_shop_button, arrayListOf(featuredNumberOfShops.numberOfShops.toString()))

            }

            fun bindQna(featuredQna: FeaturedQna) {

                val requestOptions = RequestOptions()
                    .error(R.drawable.qna_best)

                // The icon string goes through toIconNumber, which maps any unknown value to
                // qna_blogger; qna_best is shown if loading fails.
                Glide
                    .with(this@FeaturedJalvoNoMainFragment)
                    .load(featuredQna.qna.icon.toIconNumber())
                    .apply(requestOptions)
                    .into(itemView.featuredJalvoNoQnaImage)

                itemView.featuredJalvoNoQnaQuestion.text = featuredQna.qna.question
                itemView.featuredJalvoNoQnaAnswer.text = featuredQna.qna.answer

            }

            fun bindQnaLast(featuredQnaLast: FeaturedQnaLast) {

                val requestOptions = RequestOptions()
                    .error(R.drawable.qna_best)

                // Same binding as bindQna, but into the last-qna layout's views.
                Glide
                    .with(this@FeaturedJalvoNoMainFragment)
                    .load(featuredQnaLast.qna.icon.toIconNumber())
                    .apply(requestOptions)
                    .into(itemView.featuredJalvoNoQnaLastImage)

                itemView.featuredJalvoNoQnaLastQuestion.text = featuredQnaLast.qna.question
                itemView.featuredJalvoNoQnaLastAnswer.text = featuredQnaLast.qna.answer

            }

            /**
             * The pal's name is the single format argument for the header text.
             */
            fun bindShops(featuredShopsLovesToBuyFrom: FeaturedShopsLovesToBuyFrom) {

                itemView.featuredJalvoNoShopsTv.text = StringsFactory.getStringFromFactory(StringsFactory.trendyPalsPage.trendy_pals_page_explore_shop_text, arrayListOf(featuredShopsLovesToBuyFrom.name))

                // The purchases are framed by one FeaturedSpace in front and one FeaturedSpaceEnd
                // at the end. Two purchases give four items: SPACE, PURCHASE, PURCHASE, SPACE_END.
                // An empty purchase list still gives the two spacers.
                val purchaseObjs: ArrayList<FeaturedTrendyPurchasesObj> = ArrayList()

                purchaseObjs.add(FeaturedSpace())

                featuredShopsLovesToBuyFrom.purchases.forEach {
                    val featuredPurchase = FeaturedPurchase(it)
                    purchaseObjs.add(featuredPurchase)
                }

                purchaseObjs.add(FeaturedSpaceEnd())

                // A new adapter and layout manager are set on every bind, so the nested list
                // always matches the bound item.
                val adapter = FeatureJalvoNoPurchasesAdapter(purchaseObjs)

                itemView.featuredJalvoNoShopsRv.adapter = adapter
                itemView.featuredJalvoNoShopsRv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

            }

        }

        inner class FeatureJalvoNoPurchasesAdapter(val list: ArrayList<FeaturedTrendyPurchasesObj>) : RecyclerView.Adapter<FeatureJalvoNoPurchasesAdapter.ViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return when (viewType) {
                    PurchaseViewType.PURCHASE.ordinal -> {
                        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.featured_trendy_pal_purchase_item, parent, false)
                        ViewHolder(itemView)
                    }
                    PurchaseViewType.SPACE.ordinal -> {
                        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.featured_trendy_pal_space_item, parent, false)
                        ViewHolder(itemView)
                    }
                    PurchaseViewType.SPACE_END.ordinal -> {
                        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.featured_trendy_pal_space_end_item, parent, false)
                        ViewHolder(itemView)
                    }
                    else -> {
                        throw UnsupportedOperationException()
                    }
                }
            }

            /**
             * The when has no else, so it must cover every FeaturedTrendyPurchasesObj subclass.
             */
            override fun getItemViewType(position: Int): Int {
                return when (list[position]) {
                    is FeaturedPurchase -> PurchaseViewType.PURCHASE.ordinal
                    is FeaturedSpace -> PurchaseViewType.SPACE.ordinal
                    is FeaturedSpaceEnd -> PurchaseViewType.SPACE_END.ordinal
                }
            }

            override fun getItemCount(): Int {
                return list.size
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {

                val viewType = getItemViewType(position)

                when (viewType) {

                    PurchaseViewType.PURCHASE.ordinal -> {
                        holder.bindPurchase((list[position] as FeaturedPurchase).purchase)
                    }

                    // Spacer rows carry no data; their layout alone provides the padding.
                    PurchaseViewType.SPACE.ordinal -> {

                    }

                    PurchaseViewType.SPACE_END.ordinal -> {

                    }

                }

            }

            inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

                fun bindPurchase(purchase: Purchase) {

                    val requestOptions = RequestOptions().error(R.drawable.shop_image)
                    // A failed shop photo load falls back to shop_image.
                    Glide
                        .with(this@FeaturedJalvoNoMainFragment)
                        .load(purchase.shop.shopPhoto)
                        .apply(requestOptions)
                        .into(itemView.jalvoNoPurchaseShopImage)

                    itemView.jalvoNoPurchaseShopAddress.text = purchase.shop.locationData.shopAddress
                    itemView.jalvoNoPurchaseShopName.text = purchase.shop.shopName

                    // viewModel here is the outer fragment's view model; the tap passes the
                    // purchase's shopId to it.
                    itemView.setOnClickListener {
                        viewModel.openShop(purchase.shopId)
                    }

                }

            }

        }

    }

    /**
     * Reads and writes the fragment's fragArray rather than its own list. After addFrag or
     * removeAllFrags, callers must call notifyDataSetChanged for the pager to see the change.
     */
    inner class UserPhotosAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragArray[position]
        }

        override fun getCount(): Int {
            return fragArray.size
        }

        fun addFrag(fragment: Fragment) {
            fragArray.add(fragment)
        }

        fun removeAllFrags() {
            fragArray.clear()
        }

    }

}

//let us map the question type to its qna icon, falling back to the blogger icon
private fun String.toIconNumber(): Int = when(this) {
    "accessory" -> R.drawable.qna_accessory
    "outfit" -> R.drawable.qna_outfit
    "search" -> R.drawable.qna_search
    "blogger" -> R.drawable.qna_blogger
    "best" -> R.drawable.qna_best
    "item" -> R.drawable.qna_item
    "celeb" -> R.drawable.qna_celeb
    "never" -> R.drawable.qna_never
    "trend" -> R.drawable.qna_trend
    else -> R.drawable.qna_blogger
}
