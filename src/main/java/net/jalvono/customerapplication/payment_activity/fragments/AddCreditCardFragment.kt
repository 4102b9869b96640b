/*
 * Shows the add-card screen, where a Stripe multiline card widget feeds the PaymentViewModel
 * shared at activity scope. Once CVC entry completes, card input events push the widget's current
 * card into the view model's liveCard. Observers of liveCard and liveCreditCardInMiddleOfProcess
 * then drive the footer button and a progress bar. The view model is fetched in onActivityCreated,
 * after onCreateView has inflated the layout, because every listener looks views up through
 * requireView. The back arrow and the fragment's destruction are both reported back to the view
 * model.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.model.Card
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardMultilineWidget

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.databinding.FragmentAddCreditCardWithAppbarPaymentActivityBinding
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

class AddCreditCardFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Needs an attached activity; records add_credit_card as the current analytics screen.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "add_credit_card", null)

        val fragmentBinding: FragmentAddCreditCardWithAppbarPaymentActivityBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_credit_card_with_appbar_payment_activity, container, false )

        // Gives the binding the StringsFactory object so the layout's expressions can read text
        // from it.
        fragmentBinding.stringsFactory = StringsFactory

        return fragmentBinding.root
    }

    /**
     * Set in onActivityCreated and read again in onDestroy, so onActivityCreated must have run
     * before the fragment is destroyed.
     */
    private lateinit var paymentView: PaymentViewModelInterface

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Scoped to the activity, so this fragment gets the same instance as any other caller
        // using that activity's provider.
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)

        // Starts as a no-op. Focus changes and the other completion callbacks do nothing until
        // onCvcComplete installs the real check, so edits made before the CVC is complete leave
        // liveCard untouched.
        var checkIfCardIsValidFunc: () -> Unit = {}


        requireView().findViewById<ConstraintLayout>(R.id.addCreditCardRootView).setOnClickListener {

        }

        FirebaseAnalytics.getInstance(MyApp.instance).logEvent("add_payment_info", Bundle())
        requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).setCardInputListener(object : CardInputListener {
            override fun onFocusChange(focusField: String?) {
                checkIfCardIsValidFunc()
            }
            override fun onPostalCodeComplete() {
                checkIfCardIsValidFunc()
            }
            override fun onCardComplete() {
                checkIfCardIsValidFunc()
            }
            override fun onExpirationComplete() {
                checkIfCardIsValidFunc()
            }
            override fun onCvcComplete() {

                // Replaces the shared lambda, so every later focus change or completion event
                // re-runs it. It first pushes the widget's card into the view model, which may be
                // null, and then hides the keyboard only if a card came back.
                checkIfCardIsValidFunc = {
                    paymentView.updateLiveCard(requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).card)
                    if (requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget) != null
                            && requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).card != null) {
                        // Reached only when the widget returned a card. The soft keyboard is
                        // hidden using the card widget's window token.
                        val imm: InputMethodManager = activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Skips hiding when no view is currently active in the input method.
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).windowToken, 0)
                        }
                    }
                }

                // Runs the newly installed check at once, so completing the CVC updates liveCard
                // immediately.
                checkIfCardIsValidFunc()
            }
        })



        // The footer button submits only for a card that passes validateCard. Otherwise its click
        // is replaced by an empty listener so an earlier listener cannot submit. A null card
        // is treated the same way.
        paymentView.liveCard.observe(viewLifecycleOwner, Observer<Card> {
            if (it != null && it.validateCard()) {
                // The black background goes with the submitting listener below, and the
                // disabled_grey background in the else branch goes with the empty listener.
                requireView().findViewById<View>(R.id.addCreditCardFooterView).findViewById<Button>(R.id.footer_primary_button).setBackground(resources.getDrawable(R.color.black))
                requireView().findViewById<View>(R.id.addCreditCardFooterView).findViewById<Button>(R.id.footer_primary_button).setOnClickListener {
                    paymentView.addCreditCardToUser()
                }
            } else {
                requireView().findViewById<View>(R.id.addCreditCardFooterView).findViewById<Button>(R.id.footer_primary_button).setBackground(resources.getDrawable(R.color.disabled_grey))
                requireView().findViewById<View>(R.id.addCreditCardFooterView).findViewById<Button>(R.id.footer_primary_button).setOnClickListener {}
            }
        })

        // The header shows the add-card title from StringsFactory, upper-cased with the default
        // locale.
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).setText(StringsFactory.getStringFromFactory(StringsFactory.addCardPage.addcard_title).toUpperCase())

        paymentView.liveCreditCardInMiddleOfProcess.observe(viewLifecycleOwner, Observer<Boolean> {
            // A null value leaves the progress bar as it is. True shows it, and false hides it
            // while keeping its layout space.
            if (it != null) {
                if (it) {
                    requireView().findViewById<ProgressBar>(R.id.credit_card_progress_bar).visibility = ProgressBar.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.credit_card_progress_bar).visibility = ProgressBar.INVISIBLE
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener {
            // Back navigation is handed to the view model rather than handled in this fragment.
            paymentView.backFromCurrentScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the shared view model that the add-card screen is gone. This runs when the
        // fragment is destroyed, not when only its view is torn down.
        paymentView.userLeftAddCcScreen()
    }

}
