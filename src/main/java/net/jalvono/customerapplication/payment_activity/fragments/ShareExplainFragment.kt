package net.jalvono.customerapplication.payment_activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.analytics.FirebaseAnalytics
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableFormat

class ShareExplainFragment : Fragment() {
    private lateinit var paymentView: PaymentViewModelInterface


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        // Reports this fragment to Firebase Analytics under the screen name "share_and_get_5".
        firebaseAnalytics.setCurrentScreen(activity!!, "share_and_get_5", null)
        return inflater.inflate(R.layout.fragment_share_explain, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment shares one PaymentViewModel instance with the
        // other payment fragments.
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)
        requireView().findViewById<ImageView>(R.id.fragment_share_explain_close_btn).setOnClickListener {
            paymentView.exitBeforeShare(activity!!)
        }
        requireView().findViewById<TextView>(R.id.fragment_share_explain_share_link_btn).setOnClickListener {
            // share link button has no action yet
        }
        // A cashback percentage of 0 hides both the earned line and the balance line. Any other
        // value shows the balance line and fills in the earned amount.
        paymentView.liveCashBackPrecentage.observe(this, Observer { it_one ->
            it_one?.let {
                if (it_one == 0) {
                    requireView().findViewById<TextView>(R.id.share_explain_you_earn_text).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.share_explain_its_in_your_trendy_pal_balance).visibility =
                        View.INVISIBLE
                } else {
                    // The earned text is filled in only after a nonzero percentage has arrived.
                    paymentView.liveCashBackAmount.removeObservers(this)
                    paymentView.liveCashBackAmount.observe(this, Observer { it_two ->
                        it_two?.let {
                            // The backslash makes the dollar sign literal. An amount of 3 shows
                            // the you_earned string, then " $3!".
                            requireView().findViewById<TextView>(R.id.share_explain_you_earn_text).text =
                                "${resources.getString(R.string.you_earned)} \$$it_two!"
                        }
                    })
                    requireView().findViewById<TextView>(R.id.share_explain_you_earn_text).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.share_explain_its_in_your_trendy_pal_balance).visibility =
                        View.VISIBLE
                }
            }
        })
        paymentView.liveActualAmountOfCustomerPaid.observe(this, Observer { it_one ->
            it_one?.let {
                // With nothing paid, the receipt line shows without an amount in front of it.
                if (it_one == 0.0) {
                    requireView().findViewById<TextView>(R.id.share_explain_recipt_was_sent).text =
                        "${resources.getString(R.string.receipt_was_sent_to_your_mail)}"

                } else {
                    // For example, a paid value of 12.5 shows as "$" plus the toDisplayableFormat
                    // result, then the receipt text.
                    requireView().findViewById<TextView>(R.id.share_explain_recipt_was_sent).text =
                        "\$${it_one.toDisplayableFormat()} ${resources.getString(R.string.receipt_was_sent_to_your_mail)}"
                }
            }
        })
    }
}
