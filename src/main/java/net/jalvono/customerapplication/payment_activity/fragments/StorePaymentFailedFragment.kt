/*
 * Shows the payment-failed screen. Its layout is inflated with data binding, and the
 * `StringsFactory` object is passed in for its text. After the activity is created, it observes
 * the failure value on the activity-scoped PaymentViewModel. It writes the failure message and
 * sets up the single action button from `canTryAgain`. All navigation, whether back, leaving this
 * screen or opening card selection, is sent through the view model.
 */
package net.jalvono.customerapplication.payment_activity.fragments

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
import androidx.lifecycle.ViewModelProviders
import com.stripe.android.view.PaymentMethodsActivity
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentStorePaymentFailedWithAppbarBinding
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class StorePaymentFailedFragment : Fragment() {
    private lateinit var paymentView: PaymentViewModelInterface
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val xmlBinding: FragmentStorePaymentFailedWithAppbarBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_payment_failed_with_appbar,
            container,
            false
        )
        // Lets the layout's binding expressions read localized strings from `StringsFactory`.
        xmlBinding.stringsFactory = StringsFactory
        return xmlBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)
        // The app-bar back arrow leaves through the view model, which handles navigation for the
        // payment screens.
        requireView().findViewById<ImageView>(R.id.appbarBack).setOnClickListener {
            paymentView.backFromCurrentScreen()
        }
        // An empty listener makes the root clickable, so taps on blank areas are consumed here and
        // do not reach views beneath this fragment.
        requireView().findViewById<ConstraintLayout>(R.id.storePaymentFailedRootView)
            .setOnClickListener {
            }
        // Each new failure value rewrites both the message and the button. The button's label and
        // click listener are replaced, so the latest failure decides the action.
        paymentView.livePurchaseFailedValue.observe(this, Observer {
            it?.let {
                requireView().findViewById<TextView>(R.id.textView61).text = it.message
                // If the payment can be retried, the button goes back to the payment screen.
                // Otherwise it sends the user to choose another payment method.
                if (it.canTryAgain) {
                    requireView().findViewById<TextView>(R.id.textView71).setText(StringsFactory.getStringFromFactory(
                        StringsFactory.paymentFailurePage.paymentfailure_button_backtopayment))
                    requireView().findViewById<TextView>(R.id.textView71).setOnClickListener {
                        paymentView.backFromCurrentScreen()
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.textView71).setText(StringsFactory.getStringFromFactory(StringsFactory.paymentFailurePage.paymentfailure_button_gotopaymethod))
                    requireView().findViewById<TextView>(R.id.textView71).setOnClickListener {
                        // Removes this fragment before opening card selection, so the failure page
                        // is not left on the stack beneath it.
                        paymentView.removeThisFragFromStack()
                        paymentView.openChoseCreditCardScreen()
                    }
                }
            }
        })

    }

    private fun launchWithCustomer() {
        val intent = PaymentMethodsActivity.newIntent(activity)
        activity!!.startActivityForResult(intent, 55)
    }
}
