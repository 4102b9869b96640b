/*
 * Shows the referral reward details for the purchase held by the host activity's view model.
 * onCreateView inflates a data-binding layout and gives it StringsFactory. onActivityCreated,
 * which runs after the view exists, looks the view model up in the activity's scope. It then wires
 * the close controls and observes the purchase to fill in the reward text, the referring friend's
 * name and an avatar.
 */
package net.jalvono.customerapplication.reward_screen_activity.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentRewardScreenWithAppbarBinding
import net.jalvono.customerapplication.reward_screen_activity.view_model.RewardScreenViewModel
import net.jalvono.customerapplication.reward_screen_activity.view_model.RewardScreenViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

class RewardScreenFragment : Fragment() {

    /**
     * Assigned in onActivityCreated. It is typed as the interface, so only close and livePurchase
     * are used here.
     */
    private lateinit var rewardScreenView: RewardScreenViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reports the screen name to Firebase Analytics each time the view is created. activity!!
        // throws if the fragment is not attached.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "reward_notification_screen", null)
        // attachToParent is false because the fragment manager adds the returned root itself.
        val databindingUtil: FragmentRewardScreenWithAppbarBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_reward_screen_with_appbar, container, false
            )
        // Lets expressions in the layout read strings from StringsFactory.
        databindingUtil.stringsFactory = StringsFactory
        return databindingUtil.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity returns the instance the activity already holds, so this
        // fragment sees the purchase the activity set.
        rewardScreenView =
            ViewModelProviders.of(activity!!).get(RewardScreenViewModel::class.java)

        // Both the app bar close control and textView92 call close. The activity observes the
        // resulting exit flag and leaves.
        this.view!!.findViewById<View>(R.id.appbarClose).setOnClickListener {
            rewardScreenView.close()
        }
        this.view!!.findViewById<TextView>(R.id.textView92).setOnClickListener {
            rewardScreenView.close()
        }
        rewardScreenView.livePurchase.observe(this, Observer {
            // A null purchase is ignored, so the views keep their layout defaults.
            it?.let { purchase ->
                val text =
                    this.view!!.findViewById<TextView>(R.id.reward_screen_text)
                // Puts the formatted referral amount into the subtitle template as its only
                // argument.
                text.text = StringsFactory.getStringFromFactory(
                    StringsFactory.successReward.success_reward_subtitle, arrayListOf(
                        purchase.amountForReferring.toDisplayableAmount()
                    )
                )

                val text2 =
                    this.view!!.findViewById<TextView>(R.id.reward_screen_referring_friend_text)
                // Puts the referring user's name into the second template.
                text2.text = StringsFactory.getStringFromFactory(
                    StringsFactory.successReward.success_reward_fromuser, arrayListOf(
                        purchase.userExpansion.name
                    )
                )

                // Crops the avatar to a circle and shows avatar_friend if the image load fails.
                val options: RequestOptions = RequestOptions.circleCropTransform().error(R.drawable.avatar_friend)
                // Tying the Glide request to this fragment lets Glide cancel it with the
                // fragment's lifecycle.
                Glide
                    .with(this)
                    .load(purchase.userExpansion.imageURL)
                    .apply(options)
                    .into(this.view!!.findViewById<ImageView>(R.id.reward_screen_referring_friend_image))

            }

        })
    }

}
