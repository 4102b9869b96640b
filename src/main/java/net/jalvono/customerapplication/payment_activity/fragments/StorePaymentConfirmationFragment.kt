/*
 * Builds a payment review screen: `onCreateView` inflates a data-bound layout, and
 * `onActivityCreated` connects its views to the activity-scoped `PaymentViewModel`. Separate
 * observers show the store name and image, the payment state, the part paid from the balance, the
 * credit-card part, the cashback and the in-progress flag. Views are found by id through
 * `requireView()` each time rather than through the binding. The pay and back buttons have no
 * fixed handler: the payment-info observer and the in-progress observer both replace their click
 * listeners, so the most recent callback decides what a tap does. `onCreateView` must have run
 * first, or `requireView()` would throw.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentStorePaymentConfirmationWithAppbarBinding
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToAddCard
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToInsertAmount
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToWaitForInfo
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentEnable
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentInfo
import net.jalvono.customerapplication.payment_activity.payment_with_credit_card_info.PaymentWithCreditCardInfo
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

/**
 * Apart from the view model reference, the fragment keeps no state; every view update reads its
 * target from the current view hierarchy.
 */
class StorePaymentConfirmationFragment : Fragment() {

    /**
     * PaymentViewModelInterface for observing and interacting with the activity view model
     *
     */
    private lateinit var paymentView: PaymentViewModelInterface

    /**
     * The binding is passed `false` for attachToRoot because the fragment machinery attaches the
     * returned root itself; the binding object is not kept after this method.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentStorePaymentConfirmationWithAppbarBinding>(
            inflater,
            R.layout.fragment_store_payment_confirmation_with_appbar,
            container,
            false
        )

        // Sets the `StringsFactory` object as a binding variable so the layout can resolve its own
        // texts through it.
        binding.stringsFactory = StringsFactory

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The view model is obtained with the activity as scope, so this fragment shares one
        // `PaymentViewModel` instance with the activity; `activity!!` throws if the fragment is
        // not attached.
        super.onActivityCreated(savedInstanceState)

        // Set the view model
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)

        // Set a null on click listener for the frame view so that a user can't click past it
        requireView().findViewById<ConstraintLayout>(R.id.storePaymentConfirmationRootView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Do nothing, null on click listener
                }

            })

        // Set a back button in the screen
        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // This back handler holds only until `liveIsDuringPayment` first reports true,
                    // which swaps in a no-op.
                    paymentView.backFromCurrentScreen()
                }

            })

        // Observe for the store name and image from the view view model
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            StringsFactory.getStringFromFactory(StringsFactory.paymentReviewPage.paymentreview_title)

        // Each observer uses the fragment as lifecycle owner, so it is called only while the
        // fragment is started and receives the current value on starting.
        paymentView.storeName.observe(this, object : Observer<String> {
            override fun onChanged(it: String?) {
                // A null name is ignored and the previous text stays.
                if (it != null) {
                    val shopNameTextview =
                        requireView().findViewById<TextView>(R.id.shop_name_textview)
                    shopNameTextview.text = it
                }
            }

        })

        paymentView.storeImage.observe(this, object : Observer<String> {
            override fun onChanged(it: String?) {
                if (it != null) {
                    // Glide is bound to this fragment's lifecycle and shows the `shop_image`
                    // drawable until the string loads.
                    Glide.with(this@StorePaymentConfirmationFragment).load(it)
                        .placeholder(R.drawable.shop_image)
                        .into(requireView().findViewById(R.id.shop_imageview))
                }
            }

        })

        /** Observe the payment live data to display payment sum if necessary */
        paymentView.livePaymentInfo.observe(this, object : Observer<PaymentInfo> {
            // Every non-null branch replaces the pay button's listener, overwriting whatever
            // `liveIsDuringPayment` last installed.
            override fun onChanged(it: PaymentInfo?) {
                // A null PaymentInfo, like waiting, changes nothing.
                when (it) {
                    is NeedToWaitForInfo, null -> {
                        // Do nothing...
                    }
                    is NeedToAddCard -> {
                        // The sum text is left as it was; only the pay action changes, so tapping
                        // pay starts adding a payment method.
                        requireView().findViewById<TextView>(R.id.store_payment_pay)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Since we need the user to add a card, we'll start that process
                                    paymentView.userWantToAddPaymentMethod()
                                }
                            })
                    }
                    is NeedToInsertAmount -> {
                        // Set the price field to zero and disable the pay button
                        requireView().findViewById<TextView>(R.id.store_payment_sum)
                            .setText("$0.00")

                        // A listener that does nothing leaves the button clickable but without
                        // effect until a later state replaces it.
                        requireView().findViewById<TextView>(R.id.store_payment_pay)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                }
                            })
                    }
                    is PaymentEnable -> {
                        // The sum is shown exactly as the view model supplies it, with no
                        // formatting here.
                        requireView().findViewById<TextView>(R.id.store_payment_sum).text =
                            it.sum
                        requireView().findViewById<TextView>(R.id.store_payment_pay)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    paymentView.startPayment()
                                }

                            })
                    }
                }
            }

        })

        /**
         * This holds whatever amount we're paying from trendy pal balance, and if this is not
         * zero, show the trendy pal line item.
         * */
        paymentView.livePaymentWithJalvonoInfo.observe(this, object : Observer<Double> {
            // The value is the part of the payment taken from the balance.
            override fun onChanged(it: Double?) {
                if (it != null) {
                    // The comparison is exact: 0.0 hides both the label and the amount, while any
                    // other value, even 0.001, shows them.
                    if (it == 0.0) {
                        requireView().findViewById<TextView>(R.id.store_payment_paying_sum_trendy_pal_balance).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.store_payment_paying_sum_trendy_pal_balance_sum).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.store_payment_paying_sum_trendy_pal_balance_sum).visibility =
                            View.VISIBLE
                        // The amount text is written before the label becomes visible; it is
                        // prefixed with "$" and formatted by `toDisplayableAmount`.
                        requireView().findViewById<TextView>(R.id.store_payment_paying_sum_trendy_pal_balance_sum).text =
                            "$${it.toDisplayableAmount()}"
                        requireView().findViewById<TextView>(R.id.store_payment_paying_sum_trendy_pal_balance).visibility =
                            View.VISIBLE
                    }
                }
            }
        })

        paymentView.livePaymentWithCreditCardInfo.observe(this, object : Observer<PaymentWithCreditCardInfo> {
            override fun onChanged(it: PaymentWithCreditCardInfo?) {
                if (it != null) {
                    // A zero card portion hides every credit-card row view, including its icons
                    // and divider images; any other sum shows them again.
                    listOf(
                        R.id.store_payment_credit_card, R.id.store_payment_credit_card_image,
                        R.id.store_payment_credit_card_sum, R.id.store_payment_credit_card_from,
                        R.id.imageView12, R.id.imageView17
                    ).forEach { id ->
                        requireView().findViewById<View>(id).visibility = if (it.sum == 0.0) View.GONE else View.VISIBLE
                    }
                    // Card details are filled only for a non-zero portion; for zero the hidden
                    // views keep their previous texts.
                    if (it.sum != 0.0) {
                            val moneyString = SpannableStringBuilder()
                            // The bold span covers the whole string from 0 to its length, the "$"
                            // sign included.
                            val bcs = StyleSpan(Typeface.BOLD)
                            moneyString.append("$${it.sum.toDisplayableAmount()}")
                            moneyString.setSpan(bcs, 0, moneyString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            // The card type is passed as the only argument of the factory's "money
                            // from card" template.
                            requireView().findViewById<TextView>(R.id.store_payment_credit_card_from).text =
                                StringsFactory.getStringFromFactory(StringsFactory.paymentReviewPage.paymentreview_moneyfromcc_text, arrayListOf(it.cardType))
                            requireView().findViewById<TextView>(R.id.store_payment_credit_card).text =
                                it.lastFour.toString()
                            requireView().findViewById<TextView>(R.id.store_payment_credit_card_sum).text =
                                moneyString
                            // A null `cardImage` leaves whatever drawable the image view already
                            // shows; otherwise it is used as a drawable resource id.
                            if (it.cardImage != null) {
                                requireView().findViewById<ImageView>(R.id.store_payment_credit_card_image).setImageDrawable(
                                    resources.getDrawable(
                                        it.cardImage
                                    )
                                )
                            }
                        }
                    }
                }
        })

        // Set the row for the credit card info to start the open credit card process
        requireView().findViewById<View>(R.id.store_payment_credit_card_wrapper)
            .setOnClickListener(object : View.OnClickListener {
                // Tapping the card row always opens the card chooser; `liveIsDuringPayment` does
                // not change this listener.
                override fun onClick(v: View?) {
                    paymentView.openChoseCreditCardScreen()
                }

            })

        paymentView.liveCashBackAmount.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.cashback_value_textview).text =
                        "$${it.toDouble().toDisplayableAmount()} ${"cashback"}"
                    // For "0", both texts are still written but the three views are then made
                    // invisible.
                    requireView().findViewById<TextView>(R.id.store_payment_cash_back_info).text =
                        StringsFactory.getStringFromFactory(StringsFactory.paymentReviewPage.paymentreview_cashback_info)

                    // INVISIBLE rather than GONE keeps the cashback views' space in the layout; any
                    // other cashback shows them again.
                    listOf(R.id.store_payment_cash_back_info, R.id.cashback_value_textview, R.id.view28).forEach { id ->
                        requireView().findViewById<View>(id).visibility = if (it.toDouble() == 0.0) View.INVISIBLE else View.VISIBLE
                    }
                }
            }

        })

        paymentView.liveIsDuringPayment.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                if (it != null) {
                    // While a payment runs, pay and back both get no-op listeners and the spinner
                    // appears, so neither button reacts.
                    if (it) {
                        requireView().findViewById<TextView>(R.id.store_payment_pay)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Do nothing
                                }

                            })
                        requireView().findViewById<ProgressBar>(R.id.store_payment_store_spinner).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Do nothing
                                }

                            })
                    } else {
                        // When no payment is running, the pay action is rebuilt from the current
                        // `livePaymentInfo` value, because the earlier listener from the
                        // payment-info observer was overwritten.
                        requireView().findViewById<TextView>(R.id.store_payment_pay)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // NeedToAddCard starts adding a card and NeedToInsertAmount
                                    // does nothing; every other value, including NeedToWaitForInfo
                                    // and null, calls `startPayment`.
                                    when (paymentView.livePaymentInfo.value) {
                                        is NeedToAddCard -> paymentView.userWantToAddPaymentMethod()
                                        is NeedToInsertAmount -> {
                                        }
                                        else -> paymentView.startPayment()
                                    }
                                }

                            })
                        // INVISIBLE keeps the spinner's space in the layout, so nearby views do
                        // not shift when it appears again.
                        requireView().findViewById<ProgressBar>(R.id.store_payment_store_spinner).visibility =
                            View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // The back handler is restored here.
                                    paymentView.backFromCurrentScreen()
                                }

                            })
                    }
                }
            }

        })
    }
}
