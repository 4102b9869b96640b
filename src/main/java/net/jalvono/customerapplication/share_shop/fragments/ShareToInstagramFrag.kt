/*
 * Shows an Instagram sharing screen whose copy and next buttons are driven by the CopyState held
 * in the activity-scoped ShareViewModel. onCreateView only inflates the data-bound layout. All
 * wiring happens in onActivityCreated, once the view exists: it fetches the view model, tells it
 * the user needs to copy text, and then observes the shop image and the copy state with the view
 * lifecycle as owner. Each state change swaps the click listeners and, for the later states, the
 * button backgrounds. The next button only launches the share while the observed state is
 * AfterCopyState.
 */
package net.jalvono.customerapplication.share_shop.fragments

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
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentShareToInstagramWithAppbarBindingImpl
import net.jalvono.customerapplication.share_shop.copy_state.AfterCopyState
import net.jalvono.customerapplication.share_shop.copy_state.AfterShareToInstagramState
import net.jalvono.customerapplication.share_shop.copy_state.CopyState
import net.jalvono.customerapplication.share_shop.copy_state.WaitingForCopyState
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModel
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class ShareToInstagramFrag : Fragment() {

    /**
     * Set in onActivityCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareView: ShareViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentShareToInstagramWithAppbarBindingImpl>(
            inflater,
            R.layout.fragment_share_to_instagram_with_appbar,
            container,
            false
        )

        // Gives layout expressions access to the StringsFactory object.
        binding.stringsFactory = StringsFactory

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the host activity, so every fragment of the same activity gets this one
        // ShareViewModel instance. activity!! throws if the fragment is detached.
        shareView = ViewModelProviders.of(activity!!).get(ShareViewModel::class.java)

        // Runs before the observers below are registered, and again on every onActivityCreated
        // pass, including after recreation.
        shareView.userNeedsToCopyText()

        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener {
            shareView.goBack()
        }

        // Null values are skipped and the current image stays. If Glide fails to load the URL, it
        // shows shop_image instead.
        shareView.liveShopImage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String?) {
                if (s != null) {
                    val options = RequestOptions()
                        .error(R.drawable.shop_image)

                    Glide.with(this@ShareToInstagramFrag)
                        .load(s)
                        .apply(options)
                        .into(requireView().findViewById<ImageView>(R.id.imageView36))
                }
            }
        })

        // Read once here and not observed, so later changes to shareToInstagramText do not update
        // the label.
        requireView().findViewById<TextView>(R.id.textView93)
            .setText(shareView.shareToInstagramText)

        // Only the button matching the current step reacts to clicks
        shareView.isAfterCopyState.observe(viewLifecycleOwner, object : Observer<CopyState> {
            override fun onChanged(state: CopyState?) {
                if (state != null) {
                    // Backgrounds are not set in this branch, so the buttons keep whatever colours
                    // an earlier state left on them.
                    if (state is WaitingForCopyState) {
                        requireView().findViewById<TextView>(R.id.shareToInstagramCopyBtn)
                            .setOnClickListener {
                                shareView.CopyInstagramText()
                            }
                        // An empty listener replaces any earlier one, so next does nothing until
                        // the state moves on.
                        requireView().findViewById<TextView>(R.id.shareToInstagramNextBtn)
                            .setOnClickListener {

                            }
                    } else if (state is AfterCopyState) {
                        requireView().findViewById<TextView>(R.id.shareToInstagramCopyBtn)
                            .setOnClickListener {

                            }
                        requireView().findViewById<TextView>(R.id.shareToInstagramNextBtn)
                            .setOnClickListener {
                                // Passes the host activity, which must still be attached, or
                                // activity!! throws.
                                shareView.shareToInstagram(activity!!)
                            }
                        // Grey copy and blue next mark next as the active step.
                        requireView().findViewById<TextView>(R.id.shareToInstagramCopyBtn)
                            .setBackground(resources.getDrawable(R.drawable.grey_rectangle_round_corners))
                        requireView().findViewById<TextView>(R.id.shareToInstagramNextBtn)
                            .setBackground(resources.getDrawable(R.drawable.blue_rectangle_round_corners))
                    } else if (state is AfterShareToInstagramState) {
                        // Both buttons get empty listeners, so neither reacts after sharing. The
                        // colours match those of AfterCopyState.
                        requireView().findViewById<TextView>(R.id.shareToInstagramCopyBtn)
                            .setOnClickListener {

                            }
                        requireView().findViewById<TextView>(R.id.shareToInstagramNextBtn)
                            .setOnClickListener {

                            }
                        requireView().findViewById<TextView>(R.id.shareToInstagramCopyBtn)
                            .setBackground(resources.getDrawable(R.drawable.grey_rectangle_round_corners))
                        requireView().findViewById<TextView>(R.id.shareToInstagramNextBtn)
                            .setBackground(resources.getDrawable(R.drawable.blue_rectangle_round_corners))
                    }
                }
            }
        })
    }

}
