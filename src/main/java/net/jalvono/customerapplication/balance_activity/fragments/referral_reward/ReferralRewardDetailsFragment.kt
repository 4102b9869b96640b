/*
 * Shows the details of one referral reward purchase: the shop, the date, a bold-formatted
 * paragraph with the reward amount, the friend's name and the shop, and a share button. The host's
 * view model arrives through newInstance and is kept in the companion.
 * ReferralRewardDetailsViewModel wraps it, and the fragment observes its livePurchase to fill the
 * views. The purchase status string then decides the friend photo, the cancel label and the
 * paragraph spacing.
 */
package net.jalvono.customerapplication.balance_activity.fragments.referral_reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.ReferralRewardDetailsFragmentWithAppbarBinding
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat

class ReferralRewardDetailsFragment: Fragment() {

    private lateinit var viewModel: ReferralRewardDetailsViewModel

    companion object {
        /**
         * Shared by every instance of the fragment, so the latest newInstance call decides which
         * host view model is used; it must be set before onActivityCreated reads it, or the
         * lateinit access throws.
         */
        lateinit var referralRewardDetailsViewModelInterface: ReferralRewardDetailsViewModelInterface

        fun newInstance(activityViewModel: ReferralRewardDetailsViewModelInterface): Fragment {
            referralRewardDetailsViewModelInterface = activityViewModel
            return ReferralRewardDetailsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself; the views are filled later by id lookups.
        val view = DataBindingUtil.inflate<ReferralRewardDetailsFragmentWithAppbarBinding>(
            inflater,
            R.layout.referral_reward_details_fragment_with_appbar,
            container,
            false
        )

        view.setStringsFactory(StringsFactory)

        return view.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory runs only when no view model is stored for this fragment yet; a stored one
        // is returned as it is, keeping the purchase it read when it was created.
        viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ReferralRewardDetailsViewModel(referralRewardDetailsViewModelInterface) as T
                }
            }).get(ReferralRewardDetailsViewModel::class.java)

        // An empty listener still makes the view clickable, so taps on it are taken and do
        // nothing.
        requireView().findViewById<View>(R.id.view26).setOnClickListener {  }

        requireView().findViewById<AppBarLayout>(R.id.appBarWithBackBtn).setOnClickListener {
            viewModel.back()
        }
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text = StringsFactory.getStringFromFactory(StringsFactory.rewardDetailsPage.rewardsdetails_title).toUpperCase()

        // The view model sets the purchase in its init block, so the observer gets it once the
        // fragment is started; a null value leaves every view as inflated.
        viewModel.livePurchase.observe(this, { purchase ->
            if(purchase != null){
                requireView().findViewById<TextView>(R.id.rewardDetailsShopName).text = purchase.shop.shopName
                requireView().findViewById<TextView>(R.id.rewardDetailsDate).text = purchase.created.toShortDateTimeFormat()

                requireView().findViewById<TextView>(R.id.rewardDetailsLongText).text =
                    StringsFactory.getStringFromFactoryBold(
                        StringsFactory.rewardDetailsPage.rewardsdetails_paragraph,
                        arrayListOf(
                            purchase.amountForReferring.toDisplayableAmount(),
                            purchase.userExpansion.name,
                            purchase.shop.shopName
                        )
                    )

                // The share screen receives only the purchase id, under the key purchase_id.
                requireView().findViewById<TextView>(R.id.rewardDetailsShareNowBtn).setOnClickListener {
                    val intent = Intent(activity, ShareActivity::class.java)
                    intent.putExtra("purchase_id", purchase.id)
                    startActivity(intent)
                    activity!!.pendingTransitionSlideFromBottom()
                }

                // A status other than Approved or Refunded matches neither branch and keeps the
                // layout's default cancel text and photo.
                if(purchase.status == "Approved"){
                    requireView().findViewById<TextView>(R.id.rewardDetailsCancelText).visibility = View.GONE
                    // An empty URL hides the photo instead of loading it; otherwise Glide shows it
                    // cropped to a circle, with avatar_one if the load fails.
                    if(purchase.userExpansion.imageURL.isEmpty()){
                        requireView().findViewById<ImageView>(R.id.rewardDetailsFriendPhoto).visibility =
                            View.GONE
                    } else {
                        Glide
                            .with(this)
                            .load(purchase.userExpansion.imageURL)
                            .apply(
                                RequestOptions.circleCropTransform().error(
                                    R.drawable.avatar_one
                                )
                            )
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(requireView().findViewById<ImageView>(R.id.rewardDetailsFriendPhoto))
                    }
                }

                // For a refunded purchase the photo is hidden and the paragraph's top margin
                // becomes 30 dp, turned into pixels for the activity's display.
                if(purchase.status == "Refunded"){
                    requireView().findViewById<TextView>(R.id.rewardDetailsCancelText).text = StringsFactory.getStringFromFactory(StringsFactory.rewardDetailsPage.rewardsdetails_label_cancelled)

                    requireView().findViewById<ImageView>(R.id.rewardDetailsFriendPhoto).visibility = View.GONE

                    val txt = requireView().findViewById<TextView>(R.id.rewardDetailsLongText)
                    val layoutParams = txt.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = convertDpToPixel(30f, activity!!).toInt()

                    // Assigning the params back makes the view lay itself out again with the new
                    // margin.
                    requireView().findViewById<TextView>(R.id.rewardDetailsLongText).layoutParams = layoutParams
                }
            }
        })
    }

}
