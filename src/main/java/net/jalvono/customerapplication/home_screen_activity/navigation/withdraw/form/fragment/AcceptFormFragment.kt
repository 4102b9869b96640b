/*
 * Shows the last form stage: a read-only summary of every item in the shared form, two agreement
 * links, and back and next buttons that hand control back to the view model. The views are wired
 * in onActivityCreated, once the activity and its view model exist. Each item is inflated from one
 * row layout and filled according to its type code. The spinner follows the view model's flag
 * during submission.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.DoubleItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithAction
import net.jalvono.trendypalbusinesslogic.utils.formItemToType
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight

/**
 * reviews the users details and asks them to accept the services agreement from links to External
 * webpages.
 */

class AcceptFormFragment : Fragment() {

    // shared with the parent activity
    private lateinit var formView: FormViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reports this screen to analytics as review_details each time the view is created.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(
            activity!!,
            "review_details",
            null
        )

        return inflater.inflate(R.layout.fragment_accept_form, container, false)
    }

    /**
     * when the activity was created
     */

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // retrieve the model from the parent
        formView = ViewModelProviders.of(activity!!).get(FormViewModel::class.java)

        // adds each item of the form to the list of shown details
        formView.liveForm.observe(this, androidx.lifecycle.Observer { form ->
            if (form != null) {
                // Each non-null emission appends one row per item to the content layout; rows from
                // earlier emissions are not removed here.
                for (item in form.itemsAsArrayList()) {
                    val layout =
                        view!!.findViewById<LinearLayout>(R.id.accept_form_content_layout)
                    bindFormItemDisplayable(item, layout)
                }
            }
        })

        // the back button returns from the accept form
        view!!.findViewById<ImageView>(R.id.accept_form_back_btn).setOnClickListener {
            // Back and submit only call the view model, and the stage change that follows is
            // handled by the activity's observer.
            formView.backFromAcceptForm()
        }

        // the next button submits the form
        view!!.findViewById<TextView>(R.id.accept_form_next_btn).setOnClickListener {
            formView.submitForm()
        }

        // sets up the agreement text with its links
        val textView = view!!.findViewById<TextView>(R.id.accept_form_stripe_agreement)
        customTextView(textView)

        // shows or hides the progress spinner
        formView.isToShowSpinner.observe(this, Observer { bool ->
            bool?.let {
                // INVISIBLE rather than GONE keeps the spinner's space in the layout, so nothing
                // shifts when it toggles.
                if (it) {
                    view!!.findViewById<ProgressBar>(R.id.progressBar4).visibility =
                        View.VISIBLE
                } else {
                    view!!.findViewById<ProgressBar>(R.id.progressBar4).visibility =
                        View.INVISIBLE
                }
            }
        })
    }

    /**
     * Sets up the custom terms of services and also sets up different links
     */

    private fun customTextView(view: TextView) {
        val spanTxt = SpannableStringBuilder(
            "By registering your account, you agree to our "
        )
        // Each span covers exactly the text just appended, from the current length minus that
        // text's length up to the current length. Example: the prefix has 46 characters and this
        // part has 19, so the first link covers 46 to 65.
        spanTxt.append("Services \nAgreement")
        // A tap opens the agreement in an external viewer via ACTION_VIEW, then applies the
        // slide-from-right transition on the hosting activity.
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri =
                    Uri.parse("https://www.legal-pages.example/terms-of-service-web")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                activity!!.pendingTransitionSlideFromRight()
            }
        }, spanTxt.length - "Services \nAgreement".length, spanTxt.length, 0)
        spanTxt.append(" and the ")
        // The leading space is part of this span and so part of the link. After " and the " the
        // text is 74 characters long and this part adds 35, so the span covers 74 to 109.
        spanTxt.append(" Stripe Connected Account\nAgreement")
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val uri =
                    Uri.parse(
                        "https://stripe.com/us/connect-account/legal"
                    )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                activity!!.pendingTransitionSlideFromRight()
            }
        }, spanTxt.length - " Stripe Connected Account\nAgreement".length, spanTxt.length, 0)
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * binds a form item to view hierarchy
     */

    private fun bindFormItemDisplayable(item: AbstractFormItem, parentView: ViewGroup) {
        val inflater = LayoutInflater.from(parentView.context)
        // Inflated with attachToRoot false so the row can be added below with match-parent width
        // and wrap-content height.
        val view = inflater.inflate(R.layout.form_item_displayable, parentView, false)
        val type = item.formItemToType()

        // The cast in each branch relies on formItemToType matching the item's class. For a code
        // outside 0 to 2, the row is still added, with its texts as inflated.
        when (type) {
            0 -> {
                item as FormItem
                view.findViewById<TextView>(R.id.form_item_displayable_headline).text = item.headline
                view.findViewById<TextView>(R.id.form_item_displayable_field).text = item.field
            }
            1 -> {
                item as DoubleItem
                // Orientation 0 joins both fields with one space under the first headline, and 1
                // shows only the first field. With any other orientation the row's texts stay as
                // inflated.
                if (item.orientation == 0) {
                    view.findViewById<TextView>(R.id.form_item_displayable_headline).text =
                        item.firstHeadline
                    view.findViewById<TextView>(R.id.form_item_displayable_field).text =
                        item.firstField + " " + item.secondField
                } else if (item.orientation == 1) {
                    view.findViewById<TextView>(R.id.form_item_displayable_headline).text =
                        item.firstHeadline
                    view.findViewById<TextView>(R.id.form_item_displayable_field).text =
                        item.firstField
                }
            }
            2 -> {
                item as FormItemWithAction
                view.findViewById<TextView>(R.id.form_item_displayable_headline).text = item.headline
                // Items with an action show fieldToShow rather than a plain field.
                view.findViewById<TextView>(R.id.form_item_displayable_field).text = item.fieldToShow
            }
        }

        parentView.addView(
            view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }
}
