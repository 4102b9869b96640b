/*
 * Renders the receipt for a purchase held by the activity's view model. newInstance stores that
 * view model in a companion field, which onActivityCreated wraps in a ReceiptFragmentViewModel
 * through a custom factory, so newInstance must run before the fragment reaches that callback.
 * Observers then fill in the date, a success message with the amount and shop in bold, and
 * cashback views shown or hidden by whether the amount is positive. The close and share buttons
 * call back through the view model and leave navigation to the activity.
 */
package net.jalvono.customerapplication.recipt_activity.fragments.receipt

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentStoreReceiptWithAppbarBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat

class StoreReceiptFragment : Fragment() {

    companion object {
        /**
         * Shared by every instance, so a fragment the system recreates reads whatever was assigned
         * last. Reading it before any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var receiptFragmentViewModelInterface: ReceiptFragmentViewModelInterface

        fun newInstance(activityViewModel : ReceiptFragmentViewModelInterface) : Fragment {
            receiptFragmentViewModelInterface = activityViewModel
            return StoreReceiptFragment()
        }
    }

    private lateinit var viewModel : ReceiptFragmentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val dataBinding : ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_receipt_with_appbar,
            container,
            false
        )

        var binding = dataBinding as FragmentStoreReceiptWithAppbarBinding

        // Hands the StringsFactory object to the layout's data-binding variable so that its
        // expressions can use it.
        binding.setStringsFactory(StringsFactory)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory is called only when no ReceiptFragmentViewModel exists yet for this
        // fragment. Otherwise the provider returns the retained instance, so a configuration
        // change keeps the same wrapper.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return ReceiptFragmentViewModel(receiptFragmentViewModelInterface) as T
            }
        }).get(ReceiptFragmentViewModel::class.java)

        // Observers use the fragment as their lifecycle owner and find views through requireView,
        // which works here because onCreateView has already returned the root.
        viewModel.livePurchase.observe(this, Observer {purchase ->
            purchase?.let {details ->
                val date = requireView().findViewById<TextView>(R.id.store_receipt_date)
                date.text = details.created.toShortDateTimeFormat()

                // The dollar sign is added here so that the exact same string can be found in the
                // formatted message for bolding.
                val purchaseAmount = "$".plus(details.purchaseAmount.toDisplayableAmount())
                val shop = details.shop.shopName
                val text = StringsFactory.getStringFromFactory(
                    StringsFactory.paymentSuccessPage.paymentsuccess_subtitle_info,
                    arrayListOf(purchaseAmount, shop)
                )

                // For bold purchaseAmount and shopName
                text?.let { message ->
                    val boldSpan = SpannableString(message)
                    // Each span covers the first match that indexOf finds, so both the amount and
                    // the shop name must appear in the message. For example, if the message begins
                    // with a six-character amount, the first span covers indices 0 to 6.
                    boldSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        message.indexOf(purchaseAmount), message.indexOf(purchaseAmount) + purchaseAmount.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    boldSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        message.indexOf(shop), message.indexOf(shop) + shop.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    requireView().findViewById<TextView>(R.id.successMessageTextView).text = boldSpan
                }
            }
        })

        viewModel.liveCashBackAmount.observe(this, Observer {
            it?.let { cashbackAmount ->
                if (cashbackAmount.toDouble() > 0) {
                    requireView().findViewById<TextView>(R.id.cashbackAmountTextView).text = "\$${cashbackAmount.toDouble().toDisplayableAmount()} cashback"
                    requireView().findViewById<TextView>(R.id.cashbackInfoTextView).text = StringsFactory.getStringFromFactory(
                        StringsFactory.paymentSuccessPage.paymentsuccess_cashback_info
                    )
                    requireView().findViewById<TextView>(R.id.cashbackAmountTextView).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.cashbackInfoTextView).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.giftImageView).visibility = View.VISIBLE
                } else {
                    // no cashbacks for this purchase
                    requireView().findViewById<TextView>(R.id.cashbackAmountTextView).text = ""
                    requireView().findViewById<TextView>(R.id.cashbackInfoTextView).text = ""

                    // So that the cashback text stays in the layout, but is just invisible.
                    requireView().findViewById<TextView>(R.id.cashbackAmountTextView).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.cashbackInfoTextView).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.giftImageView).visibility = View.INVISIBLE
                }
            }
        })

        // Both buttons only notify the view model; the activity observes the resulting live data
        // and carries out the exit or the move to ShareActivity.
        requireView().findViewById<View>(R.id.appbarClose).setOnClickListener {
            viewModel.exitReceiptPage()
        }

        requireView().findViewById<TextView>(R.id.store_receipt_share_shop).setOnClickListener {
            viewModel.sharePurchase()
        }

        val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.frameLayout6)
        constraintLayout.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // One-shot listener: detach after the first layout pass
                val layout = requireView().findViewById<ConstraintLayout>(R.id.frameLayout6)
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
