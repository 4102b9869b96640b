/*
 * Shows one scrolling home feed that mixes featured pals, feed reviews, headlines and spacer rows
 * in a single RecyclerView. The data comes from a view model built from an interface that
 * newInstance stores in the companion object. newInstance must run before the view model is first
 * created, because the factory reads that lateinit field, and reading it unset throws
 * UninitializedPropertyAccessException. An observer copies each emitted array into the list the
 * adapter holds, hides the spinner and redraws. The view holder fills each row and passes clicks
 * back to the view model.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.TrendyPalsItemHeadlineBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.putInQuotes

class HomeScreenTrendyPalsFragment : Fragment() {

    /**
     * The adapter's integer view types are these ordinals. getItemViewType and onCreateViewHolder
     * both use ordinal, so reordering the entries keeps them in step.
     */
    enum class ViewTypes {
        VIEW_TYPE_TRENDY_PAL,
        HEADLINE,
        SPACE,
        VIEW_TYPE_FEED_REVIEW
    }

    private lateinit var viewModel: HomeScreenTrendyPalsViewModel

    companion object {
        /**
         * Shared by every instance of the fragment, so each call to newInstance replaces the
         * interface that any view model created later will receive.
         */
        lateinit var homeScreenTrendyPalsViewModelInterface: HomeScreenTrendyPalsInterface
        fun newInstance(activityViewModel: HomeScreenTrendyPalsInterface): Fragment {
            homeScreenTrendyPalsViewModelInterface = activityViewModel
            return HomeScreenTrendyPalsFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_home_screen_trendy_pals_with_appbar,
                container, false)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NewApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory ignores modelClass and always builds HomeScreenTrendyPalsViewModel, which is
        // why the cast to T is unchecked. ViewModelProviders returns the view model already stored
        // for this fragment if one exists, so the factory runs only when none does.
        viewModel = ViewModelProviders
                        .of(this,
                                object : ViewModelProvider.Factory {
                                    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                                        return HomeScreenTrendyPalsViewModel(
                                                homeScreenTrendyPalsViewModelInterface) as T
                                    }
                                }).get(HomeScreenTrendyPalsViewModel::class.java)
        // The spinner is shown before any data arrives, and the liveTrendyPalsObjArray observer
        // hides it once an array is emitted.
        viewModel.showSpinner()
        requireView().findViewById<TextView>(R.id.homeScreenHeadlineTv).text =
                StringsFactory.getStringFromFactory(
                        StringsFactory.headers.trendy_pals_home_page_header)

        requireView().findViewById<View>(R.id.customerAppbarOpenCoupon).setOnClickListener {
            viewModel.openCouponCodeScreen()
        }


        // This list is handed to the adapter by reference. The observer changes it in place and
        // then calls notifyDataSetChanged, so the adapter needs no setter.
        val list = arrayListOf<HomeScreenTrendyPalsObj>()
        val adapter = TrendyPalsAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.homeScreenTrendyPalsRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.homeScreenTrendyPalsRv).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // A null emission is ignored and the previous rows stay. An empty array clears every row
        // and still hides the spinner.
        viewModel.liveTrendyPalsObjArray.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                list.clear()
                for (obj in it) {
                    list.add(obj)
                }
                viewModel.hideSpinner()
                adapter.notifyDataSetChanged()
                // Scroll one pixel forth and back again
                requireView().findViewById<RecyclerView>(R.id.homeScreenTrendyPalsRv).scrollBy(1, 0)
                requireView().findViewById<RecyclerView>(R.id.homeScreenTrendyPalsRv).scrollBy(-1, 0)
            }
        })
        // A null value leaves the spinner as it is. False sets it to INVISIBLE, which keeps its
        // space in the layout, unlike GONE.
        viewModel.liveShowSpinner.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                requireView().findViewById<ProgressBar>(R.id.homeScreenTrendyPalsSpinner).visibility =
                        if (it) View.VISIBLE
                        else View.INVISIBLE
            }
        })
    }

    inner class TrendyPalsAdapter(private val list: ArrayList<HomeScreenTrendyPalsObj>) :
            RecyclerView.Adapter<TrendyPalsAdapter.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // The when has no else, so the compiler accepts it only if these four types cover
            // every subtype of HomeScreenTrendyPalsObj. Adding a subtype requires a branch here
            // and in onCreateViewHolder.
            return when (list[position]) {
                is HomeScreenFeaturedTrendyPals -> ViewTypes.VIEW_TYPE_TRENDY_PAL.ordinal
                is HomeScreenFeedReviews -> ViewTypes.VIEW_TYPE_FEED_REVIEW.ordinal
                is HomeScreenHeadline -> ViewTypes.HEADLINE.ordinal
                is HomeScreenSpace -> ViewTypes.SPACE.ordinal
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each ordinal maps to its own row layout. The else branch throws for any number that
            // getItemViewType does not produce.
            return when (viewType) {
                ViewTypes.VIEW_TYPE_TRENDY_PAL.ordinal -> ViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.trendy_pals_item_trendy_pal, parent, false
                        ))
                ViewTypes.VIEW_TYPE_FEED_REVIEW.ordinal -> ViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.trendy_pals_item_feed_review, parent, false
                        ))
                // The headline layout uses data binding and receives the StringsFactory object as
                // a variable, so its text is resolved inside the layout. Only the root view is
                // kept, and the binding is not stored.
                ViewTypes.HEADLINE.ordinal -> {
                    ViewHolder(
                            DataBindingUtil.inflate<TrendyPalsItemHeadlineBinding>(
                                    LayoutInflater.from(parent.context),
                                    R.layout.trendy_pals_item_headline, parent, false
                            ).apply { this.stringsFactory = StringsFactory }.root)
                }
                ViewTypes.SPACE.ordinal -> ViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.trendy_pals_item_space, parent, false
                        ))
                else -> throw UnsupportedOperationException()
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        @SuppressLint("NewApi")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Headline and space rows have nothing to bind per position, so they fall through both
            // branches. The cast in each branch matches the type that getItemViewType tested.
            when (getItemViewType(position)) {
                ViewTypes.VIEW_TYPE_TRENDY_PAL.ordinal ->
                    holder.bindJalvoNo(list[position] as HomeScreenFeaturedTrendyPals)
                ViewTypes.VIEW_TYPE_FEED_REVIEW.ordinal -> {
                    holder.bindFeedReview(list[position] as HomeScreenFeedReviews)
                }
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Text views and the cover image are set again on every bind, so a recycled row never
             * shows the data of its previous item.
             */
            fun bindJalvoNo(homeScreenFeaturedTrendyPals : HomeScreenFeaturedTrendyPals) {
                itemView.findViewById<TextView>(R.id.itemJalvoNoName).text =
                        homeScreenFeaturedTrendyPals.featuredJalvoNo.name
                itemView.findViewById<TextView>(R.id.itemJalvoNoHood).text =
                        homeScreenFeaturedTrendyPals.featuredJalvoNo.neighborhood
                // Glide.with(fragment) ties the image request to the fragment's lifecycle.
                Glide
                        .with(this@HomeScreenTrendyPalsFragment)
                        .load(homeScreenFeaturedTrendyPals.featuredJalvoNo.coverPhoto)
                        .into(itemView.findViewById<ImageView>(R.id.itemJalvoNoImage))

                // The listener is replaced on each bind, so a recycled view opens its current
                // item. The call runs in GlobalScope, which is not tied to the fragment's
                // lifecycle.
                itemView.setOnClickListener {
                    GlobalScope.launch { viewModel.openFeaturedJalvoNoPage(homeScreenFeaturedTrendyPals.featuredJalvoNo) }
                }
            }

            fun bindFeedReview(homeScreenFeedReviews : HomeScreenFeedReviews) {
                // The avatar is cropped to a circle, and avatar_friend is shown if the load fails.
                Glide.with(this@HomeScreenTrendyPalsFragment)
                        .load(homeScreenFeedReviews.feedReviews.profilePicture)
                        .apply(RequestOptions.circleCropTransform().error(R.drawable.avatar_friend))
                        .into(itemView.findViewById<ImageView>(R.id.feedReviewUserPhoto))
                itemView.findViewById<TextView>(R.id.feedReviewUserName).text =
                        homeScreenFeedReviews.feedReviews.jalvoNoName
                itemView.findViewById<TextView>(R.id.feedReviewUserHood).text =
                        homeScreenFeedReviews.feedReviews.neighborhood
                itemView.findViewById<TextView>(R.id.feedReviewFreeText).text =
                        homeScreenFeedReviews.feedReviews.reviewText.putInQuotes()
                // The shop image has no error drawable, unlike the avatar above.
                Glide.with(this@HomeScreenTrendyPalsFragment)
                        .load(homeScreenFeedReviews.feedReviews.shopImage)
                        .into(itemView.findViewById<ImageView>(R.id.feedReviewShopImage))
                itemView.findViewById<TextView>(R.id.feedReviewShopName).text =
                        homeScreenFeedReviews.feedReviews.shopName
                itemView.findViewById<TextView>(R.id.feedReviewShopAddress).text =
                        homeScreenFeedReviews.feedReviews.shopAddress
                // A click on a review row opens the shop by its shopId, not the reviewer's page.
                itemView.setOnClickListener {
                    viewModel.openShop(homeScreenFeedReviews.feedReviews.shopId)
                }
            }
        }
    }
}
