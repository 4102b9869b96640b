/*
 * Shows the details of one purchase: the shop, the date, how the total splits between a
 * Jalvono-covered part and the customer's card, and any cash back or refund state. The activity
 * hands an interface to newInstance, which stores it in a companion field shared by every instance
 * of this fragment. onActivityCreated later reads that field to build PurchaseDetailsViewModel, so
 * newInstance must run first. The fragment then observes the view model's livePurchase and writes
 * each value into views looked up by id.
 */
package net.jalvono.customerapplication.balance_activity.fragments.purchase_details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import com.stripe.android.model.Card
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.PurchaseDetailsFragmentWithAppbarBinding
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.asMaskCreditCardNumber
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel
import net.jalvono.trendypalbusinesslogic.utils.getEveryWordExeptLast
import net.jalvono.trendypalbusinesslogic.utils.getLastWord
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat

class PurchaseDetailsFragment : Fragment() {

    private lateinit var viewModel: PurchaseDetailsViewModel

    companion object {
        /**
         * Holds the interface from the most recent newInstance call; a later call replaces it for
         * every fragment that builds its view model afterwards.
         */
        lateinit var purchaseDetailsViewModelInterface: PurchaseDetailsViewModelInterface
        /**
         * Stores the interface statically and returns a fragment with no arguments bundle, so
         * nothing about the purchase travels with the fragment itself.
         */
        fun newInstance(activityViewModel: PurchaseDetailsViewModelInterface): Fragment {
            purchaseDetailsViewModelInterface = activityViewModel
            return PurchaseDetailsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binder = DataBindingUtil.inflate<PurchaseDetailsFragmentWithAppbarBinding>(inflater,
            R.layout.purchase_details_fragment_with_appbar, container, false)

        // Gives the layout's binding variable the StringsFactory object so bound expressions can
        // look up text through it.
        binder.setStringsFactory(StringsFactory)
        return binder.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory passes the companion interface into the view model constructor;
        // ViewModelProviders keeps one instance per fragment scope, so create runs only when no
        // stored model exists yet.
        viewModel = ViewModelProviders.of(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return PurchaseDetailsViewModel(purchaseDetailsViewModelInterface) as T
            }
        }).get(PurchaseDetailsViewModel::class.java)

        // An empty listener makes this view clickable, so it takes taps rather than letting them
        // reach views underneath.
        view!!.findViewById<View>(R.id.view8).setOnClickListener { }
        // Tapping the app bar calls back on the view model, which forwards to the activity's
        // goBack.
        view!!.findViewById<AppBarLayout>(R.id.appBarWithBackBtn).setOnClickListener {
            viewModel.back()
        }

        // Push string into view
        val headlineView = view!!.findViewById<TextView>(R.id.appbarHeaderHeadline)
        val headlineText = StringsFactory.getStringFromFactory(StringsFactory.purchaseDetailsPage.purchasedetails_title)
        // The title from StringsFactory is shown in upper case.
        headlineView.text = headlineText.toUpperCase()


        // Observation follows this fragment's lifecycle; the view model fills livePurchase from
        // currentPurchase when built, and a null value leaves the views untouched.
        viewModel.livePurchase.observe(this, Observer<Purchase> { purchase ->
            if (purchase != null) {
                // Push data into view
                val shopNameView = view!!.findViewById<TextView>(R.id.purchaseDetailsShopName)
                // The shop name is passed as the argument list for the subtitle template.
                val shopNameText = StringsFactory.getStringFromFactory(StringsFactory.purchaseDetailsPage.purchasedetails_subtitle, arrayListOf(purchase.shop.shopName))
                shopNameView.text = shopNameText

                val dateView = view!!.findViewById<TextView>(R.id.purchaseDetailsDate)
                val dateText = purchase.lastUpdated.toShortDateTimeFormat()
                dateView.text = dateText

                // The remainder after the customer's own payment is shown as the part covered by
                // Jalvono. For example, 30 - 10 gives 20. When nothing remains, that row is
                // hidden and the card row moves down 50dp to fill the gap.
                if (purchase.purchaseAmount - purchase.amountCustomerPaid <= 0) {
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromJalvonoText).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromJalvonoSum).visibility = View.GONE
                    val creditCardTxt = view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCard)
                    // The margin is changed on the existing params object and then assigned back,
                    // since assigning layoutParams makes the view lay out again.
                    val params = creditCardTxt.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = convertDpToPixel(50F, activity!!).toInt()
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCard).layoutParams = params
                } else {
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromJalvonoSum).text = "$" + (purchase.purchaseAmount - purchase.amountCustomerPaid).toDisplayableAmount()
                }

                // A customer payment of zero or less hides every card row, for example a purchase
                // fully covered by the Jalvono part.
                if (purchase.amountCustomerPaid <= 0) {
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCard).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCardSum).visibility = View.GONE
                    view!!.findViewById<ImageView>(R.id.purchaseDetailsFromCreditCardImage).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditNumber).visibility = View.GONE
                } else {
                    // As used here, the leading words of paymentMethod act as the brand key for
                    // the icon and text, and the last word as the card digits.
                    val ccBrand = purchase.paymentMethod.getEveryWordExeptLast()
                    val ccDigits = purchase.paymentMethod.getLastWord()

                    try {
                        // Stripe's BRAND_RESOURCE_MAP maps a brand name to a drawable id; an
                        // unknown brand makes the !! throw, and the catch logs it so the remaining
                        // rows are still filled.
                        view!!.findViewById<ImageView>(R.id.purchaseDetailsFromCreditCardImage).setImageDrawable(resources.getDrawable(Card.BRAND_RESOURCE_MAP[ccBrand]!!))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val ccText = StringsFactory.getStringFromFactory(StringsFactory.purchaseDetailsPage.purchasedetails_moneyfromcc_text, arrayListOf(ccBrand))
                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCard).text = ccText

                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditNumber).text = ccDigits.asMaskCreditCardNumber()

                    view!!.findViewById<TextView>(R.id.purchaseDetailsFromCreditCardSum).text = "$" + purchase.amountCustomerPaid.toDisplayableAmount()
                }

                // The full purchase amount is always shown, whatever the split above.
                view!!.findViewById<TextView>(R.id.purchaseDetailsAmountPaid).text = "$" + purchase.purchaseAmount.toDisplayableAmount()


                // Only Approved and Refunded change the cash back and share rows; any other status
                // leaves them as the layout defines.
                when (purchase.status) {
                    "Approved" -> {
                        if (purchase.amountOfCashBack > 0) {
                            // The shop's percentage is cut to a whole number, so 5.9 shows as "5%
                            // ".
                            view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackText).text = purchase.shop.cashBackPercentage.toInt().toString() + "% " +  resources.getString(R.string.cash_back)
                            view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackSum).text = "$" + purchase.amountOfCashBack.toDisplayableAmount()
                            view!!.findViewById<View>(R.id.view30).visibility = View.VISIBLE
                        } else {
                            // INVISIBLE keeps this view's space, while the two text rows are
                            // removed with GONE.
                            view!!.findViewById<View>(R.id.view30).visibility = View.INVISIBLE
                            view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackText).visibility = View.GONE
                            view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackSum).visibility = View.GONE
                        }


                        // Each new value sets a fresh listener, replacing the old one, so sharing
                        // always uses the purchase last shown; the id travels under the
                        // "purchase_id" extra.
                        view!!.findViewById<TextView>(R.id.purchaseDetailsShareNowBtn).setOnClickListener {
                            val intent = Intent(activity, ShareActivity::class.java)
                            intent.putExtra("purchase_id", purchase.id)
                            startActivity(intent)
                            activity!!.pendingTransitionSlideFromBottom()
                        }

                        // The refunded label only belongs to refunded purchases.
                        view!!.findViewById<TextView>(R.id.purchaseDetailsRefundedText).visibility = View.GONE
                    }
                    "Refunded" -> {
                        // A refund removes the cash back rows, the separator, the share button and
                        // its caption, leaving the refunded label visible.
                        view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackText).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.purchaseDetailsPurchaseCashbackSum).visibility = View.GONE
                        view!!.findViewById<View>(R.id.view30).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.textView91).visibility = View.GONE
                        view!!.findViewById<TextView>(R.id.purchaseDetailsShareNowBtn).visibility = View.GONE
                    }
                }
            }
        })
    }
}
