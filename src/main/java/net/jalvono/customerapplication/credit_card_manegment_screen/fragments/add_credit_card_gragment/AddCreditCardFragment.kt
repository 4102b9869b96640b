package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.add_credit_card_gragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.model.Card
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardMultilineWidget

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.databinding.FragmentAddCreditCardWithAppbarBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory

/**
 * Hosts the Stripe multiline card widget and makes the footer confirm button act only while the
 * entered card validates.
 */
class AddCreditCardFragment : Fragment() {
    companion object {

        /**
         * Shared by every instance. It holds the last value passed to newInstance and is read when
         * the view model is first created.
         */
        lateinit var addCreditCardViewModelInterface: AddCreditCardViewModelInterface

        /**
         * Must be called before the fragment reaches onActivityCreated, or the lateinit property
         * above is read while unset.
         */
        fun newInstance(activityViewModel: AddCreditCardViewModelInterface): Fragment {
            addCreditCardViewModelInterface = activityViewModel
            return AddCreditCardFragment()
        }
    }

    private lateinit var viewModel: AddCreditCardViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentAddCreditCardWithAppbarBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_credit_card_with_appbar, container,
            false
        )

        binding.stringsFactory = StringsFactory

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /***
         * Set up a viewModel for this fragment.
         */
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {

            // Ignores modelClass and always builds AddCreditCardViewModel. The unchecked cast
            // holds because get below asks for exactly that class.
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return AddCreditCardViewModel(addCreditCardViewModelInterface) as T
            }
        }).get(AddCreditCardViewModel::class.java)


        /***
         * Gets the font.
         */
        val typeFace = Typeface.create("Roboto", Typeface.NORMAL)

        /***
         * Set the font on all items in the multiline credit card widget.
         */
        setTypeface(
            typeFace,
            requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget)
        )

        /***
         * Checks if at any point during the process of entering a new credit card in the
         * included text fields, you should then check if the card is valid. This function
         * will change override what the function does by default.
         */
        var checkIfCardIsValidFunc: () -> Unit = {}

        // Logged with an empty bundle each time onActivityCreated runs.
        val firebaseAnalyticsForAddingCreditCard = FirebaseAnalytics.getInstance(MyApp.instance)
        firebaseAnalyticsForAddingCreditCard.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, Bundle())

        requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget)
            .setCardInputListener(object : CardInputListener {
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
                    // Until the CVC is first completed, this function stays a no-op, so focus,
                    // card, expiry and postal code events change nothing. From then on, each of
                    // those events pushes the current card into the view model.
                    checkIfCardIsValidFunc = {


                        viewModel.updateLiveCard(requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).card)


                        /***
                         * Removes the keyboard once the user has completed entering the users card.
                         */
                        if (requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget) != null && requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget).card != null) {

                            // The keyboard is hidden only when the widget yields a non-null card.
                            val activity = requireActivity()
                            val inputManager =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            if (inputManager.isActive) {
                                inputManager.hideSoftInputFromWindow(
                                    requireView().findViewById<CardMultilineWidget>(R.id.card_multiline_widget)?.windowToken,
                                    0
                                )
                            }
                        }
                    }

                    // Runs the new check at once, so completing the CVC itself updates the card.
                    checkIfCardIsValidFunc()
                }
            })

        // Must follow the viewModel assignment, since it observes viewModel.liveCard.
        setupAddCardButton()

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            StringsFactory.getStringFromFactory(StringsFactory.addCardPage.addcard_title).toUpperCase()

        // A tap anywhere on the app bar, not only on a back button, leaves the screen.
        requireView().findViewById<AppBarLayout>(R.id.appBarWithBackBtn).setOnClickListener {
            viewModel.backFromCurrentScreen()
        }
    }

    /**
     * Used to set up and decide what the add card button should do.
     * The default prior to user entering a correct card.
     */
    fun setupAddCardButton() {

        requireView().findViewById<View>(R.id.addCreditCardFooterView)
            .findViewById<Button>(R.id.footer_primary_button).text = StringsFactory
            .getStringFromFactory(StringsFactory.addCardPage.addcard_button_confirm)

        // Starts grey with a no-op listener, so taps before a valid card do nothing.
        requireView().findViewById<View>(R.id.addCreditCardFooterView)
            .findViewById<Button>(R.id.footer_primary_button).background =
            resources.getDrawable(R.color.disabled_grey)
        requireView().findViewById<View>(R.id.addCreditCardFooterView)
            .findViewById<Button>(R.id.footer_primary_button).setOnClickListener {

            }


        viewModel.liveCard.observe(this, Observer<Card> {

            // Only a card that passes validateCard gets the black background and a working
            // listener. Any other card, or none, resets the button to grey with a no-op listener.
            if (it != null && it.validateCard()) {
                requireView().findViewById<View>(R.id.addCreditCardFooterView)
                    .findViewById<Button>(R.id.footer_primary_button).background =
                    resources.getDrawable(R.color.black)
                requireView().findViewById<View>(R.id.addCreditCardFooterView)
                    .findViewById<Button>(R.id.footer_primary_button).setOnClickListener {

                        // liveCard.value is non-null here. This listener is set only while a
                        // valid card is held; a null card replaces it.
                        viewModel.addCreditCardToUser()
                    }
            } else {
                requireView().findViewById<View>(R.id.addCreditCardFooterView)
                    .findViewById<Button>(R.id.footer_primary_button).background =
                    resources.getDrawable(R.color.disabled_grey)
                requireView().findViewById<View>(R.id.addCreditCardFooterView)
                    .findViewById<Button>(R.id.footer_primary_button).setOnClickListener {

                    }
            }
        })
    }
}
