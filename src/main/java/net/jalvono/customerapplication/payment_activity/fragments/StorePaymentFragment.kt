/*
 * Shows an amount-entry screen for paying a store, driven by an in-screen numeric keypad. Each
 * keypad tap sends a string code to the activity-scoped payment view model. The view model
 * publishes the result back as a CustomKeyboardChar, which the fragment applies to the sum field
 * with US comma grouping. A text watcher then parses the field and pushes each changed value to
 * the view model. The view model's PaymentInfo state decides the pay button's colour and which
 * view model action a tap on it triggers, and its store name fills the subtitle.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import java.text.DecimalFormat
import java.util.Locale

import kotlin.properties.Delegates

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentStorePaymentWithAppbarBinding
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.CustomKeyboardChar
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.KeybordAddChar
import net.jalvono.customerapplication.payment_activity.custom_keyboard_char.KeybordDelete
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToAddCard
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToInsertAmount
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToWaitForInfo
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentEnable
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentInfo
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.DigitsInputFilter

/**
 * Builds its layout in onCreateView but wires everything in onActivityCreated, because that work
 * needs both the inflated view and the host activity.
 */
class StorePaymentFragment : Fragment() {

    /**
     * Assigned in onActivityCreated, so it must not be read before that callback runs.
     */
    lateinit var paymentView: PaymentViewModelInterface

    /**
     * Inflates through data binding and hands the StringsFactory object to the binding, so layout
     * expressions can read localized strings; the view is not attached to the container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentStorePaymentWithAppbarBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_payment_with_appbar,
            container,
            false
        )
        binding.stringsFactory = StringsFactory

        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Taking the view model from the activity rather than the fragment gives this screen the
        // same instance as the activity and its other fragments, which is how keypad events and
        // payment state reach it.
        paymentView =
            ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java) as PaymentViewModelInterface

        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener {
            paymentView.backFromPaymentScreen()
        }
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
                StringsFactory.getStringFromFactory(StringsFactory.paymentPage.payment_title)

        // An empty listener still makes the root clickable, so taps on its blank area are consumed
        // here instead of reaching views behind it.
        requireView().findViewById<ConstraintLayout>(R.id.store_payment_with_appbar_root_view)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                }
            })

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
                StringsFactory.getStringFromFactory(StringsFactory.paymentPage.payment_title)

        // Restores the previously entered sum; it runs before the text watcher below is added, so
        // this initial text does not report a purchase sum to the view model.
        requireView().findViewById<EditText>(R.id.store_pay_sum).setText(paymentView.paymentSum)

        // Installed after the restored text is set, so the filter only acts on later edits.
        requireView().findViewById<EditText>(R.id.store_pay_sum).filters =
                arrayOf(DigitsInputFilter(5, 2, 9999.99))


        // A local delegated variable captured by the text watcher; its observer forwards only real
        // changes, e.g. "12" then "12." both parse to 12.0, so the second edit does not call
        // updatePurchaseSum.
        var purchaseSum: Double by Delegates.observable(0.0) { property, oldValue, newValue ->
            if (newValue != oldValue) {
                paymentView.updatePurchaseSum(newValue);
            }
        }

        // Reacts to keypad events from the view model; only KeybordDelete and KeybordAddChar
        // values change the field, and any other value is ignored.
        val observerButton =
            Observer<CustomKeyboardChar> { ckc ->
                if (ckc != null) {
                    if (ckc is KeybordDelete) {
                        // Held as the live Editable, so the delete below edits the field text
                        // itself.
                        var keyboardText = requireView().findViewById<EditText>(R.id.store_pay_sum).text

                        var size = keyboardText.length
                        // An empty field is left alone, but gotKeyboardInput is still called
                        // below.
                        if (size > 0) {
                            requireView().findViewById<EditText>(R.id.store_pay_sum)
                                .getText().delete(size - 1, size);

                            // Without a decimal part, re-apply comma grouping to the remaining digits
                            if (!requireView().findViewById<EditText>(R.id.store_pay_sum).text.contains(
                                    "."
                                ) && requireView().findViewById<EditText>(R.id.store_pay_sum).text.length > 0
                            ) {
                                // Strips the grouping commas, parses, and formats again, e.g.
                                // deleting from "1,234" leaves "1,23", which becomes 123 and shows
                                // as "123"; text such as "1,234." keeps its dot and is not
                                // reformatted.
                                requireView().findViewById<EditText>(R.id.store_pay_sum)
                                    .setText(
                                        DecimalFormat.getNumberInstance(Locale.US).format(requireView().findViewById<EditText>(
                                            R.id.store_pay_sum
                                        ).text.toString().replace(",", "").toDouble())
                                    )
                            }
                        }

                        // Tells the view model the field changed after each handled delete,
                        // including one on an empty field.
                        paymentView.gotKeyboardInput()
                    } else if (ckc is KeybordAddChar) {

                        var keyboardText = requireView().findViewById<EditText>(R.id.store_pay_sum).text

                        // Digits are grouped only while no decimal point exists, e.g. "1,234" plus
                        // "5" becomes "1,2345", which parses as 12345 and shows as "12,345";
                        // reformatting this way would drop a trailing "." or decimal zeros.
                        if (!keyboardText.contains(".") && ckc.str != ".") {
                            requireView().findViewById<EditText>(R.id.store_pay_sum).append(ckc.str)
                            requireView().findViewById<EditText>(R.id.store_pay_sum)
                                .setText(
                                    DecimalFormat.getNumberInstance(Locale.US).format(requireView().findViewById<EditText>(
                                        R.id.store_pay_sum
                                    ).text.toString().replace(",", "").toDouble())
                                )
                        } else {
                            // Once a dot is present or is the key being typed, characters are
                            // appended raw, e.g. "12,345" then "." then "5" gives "12,345.5".
                            requireView().findViewById<EditText>(R.id.store_pay_sum).append(ckc.str)
                        }


                        paymentView.gotKeyboardInput()

                    }
                }
            }

        // Tied to the view lifecycle, so keypad events stop reaching this observer once the
        // fragment's view is destroyed.
        paymentView.liveCharFromKeyboard.observe(viewLifecycleOwner, observerButton)

        requireView().findViewById<EditText>(R.id.store_pay_sum).addTextChangedListener(object :
                TextWatcher {
            // Runs after every change, including the setText and append calls in the keypad
            // observer, so one key can trigger it more than once; only a changed value reaches the
            // view model.
            override fun afterTextChanged(editable: Editable) {
                try {
                    // Commas are removed before parsing so grouped text like "12,345.5" reads as
                    // 12345.5; a trailing dot as in "12." also parses, as 12.0.
                    purchaseSum = editable.toString().replace(",", "").toDouble();
                } catch (e: Exception) {
                    // An unparsable value, such as the empty string left after deleting the last
                    // character, is logged and the sum falls back to 0.0.
                    Crashlytics.logException(e)
                    purchaseSum = 0.0;
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Each payment state replaces the pay button's click listener and background together, so
        // the button's look and action always come from the latest state; states not listed below
        // leave the button unchanged.
        paymentView.livePaymentInfo.observe(this, Observer<PaymentInfo> { info ->
            if (info != null) {
                // While information is still loading, the button is grey and taps do nothing.
                if (info is NeedToWaitForInfo) {
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                            }
                        })
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setBackground(resources.getDrawable(R.color.disabled_grey))

                } else if (info is NeedToAddCard) {
                    // With no card on file, the black button starts the add-payment-method flow
                    // instead of paying.
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                paymentView.userWantToAddPaymentMethod()

                            }
                        })
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setBackground(resources.getDrawable(R.color.black))
                } else if (info is PaymentEnable) {
                    // Only this state lets a tap move on to the pay-now screen.
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                paymentView.goToPayNowScreen()
                            }
                        })
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setBackground(resources.getDrawable(R.color.black))
                } else if (info is NeedToInsertAmount) {
                    // With no amount entered, the button stays grey but a tap asks the view model
                    // to alert the user.
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                paymentView.alertTheUserToEnterAmount()
                            }
                        })
                    requireView().findViewById<TextView>(R.id.store_pay_btn)
                        .setBackground(resources.getDrawable(R.color.disabled_grey))
                }
            }

        })

        // The store name is inserted as the single argument of the localized subtitle template;
        // null values leave the previous text in place.
        paymentView.storeName.observe(this, Observer<String> { storeName ->
            if (storeName != null) {
                requireView().findViewById<TextView>(R.id.store_pay_shop_text)
                    .setText(
                        StringsFactory.getStringFromFactory(
                            StringsFactory.paymentPage.payment_subtitle,
                            arrayListOf(storeName)
                        )
                    )
            }

        })

        // Each keypad key below only sends its character to the view model; the field changes
        // later, when the view model publishes the matching keyboard event to the observer above.
        requireView().findViewById<TextView>(R.id.store_pay_keyboard_1)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("1");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_2)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("2");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_3)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("3");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_4)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("4");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_5)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("5");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_6)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("6");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_7)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("7");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_8)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("8");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_9)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("9");
                }
            })

        // Sends "." even when the field already has a dot; the observer's else branch then appends
        // it as typed.
        requireView().findViewById<TextView>(R.id.store_pay_keyboard_dot)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar(".");
                }
            })

        requireView().findViewById<TextView>(R.id.store_pay_keyboard_0)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("0");
                }
            })

        // The delete key sends the code "del" rather than a character, and the keypad observer
        // handles the KeybordDelete case.
        requireView().findViewById<ConstraintLayout>(R.id.store_pay_keyboard_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    paymentView.setCurrentKeyboardChar("del");
                }
            })
    }

}
