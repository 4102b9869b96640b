/*
 * Shows one page of a multi-page form whose items come from a view model scoped to the hosting
 * activity, so the form's state is shared with the activity and its other fragments. The fragment
 * observes three LiveData values: the item list, the page headline and the page number. Each new
 * item list clears the content layout and rebuilds every row through bindFormItem. Each row sends
 * its edits back to the view model by its position in the list. Back and next presses are also
 * forwarded, and the view model decides what happens next. Rows flagged as highlighted are drawn
 * in red once, and the flag is then reset.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.DoubleItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithAction
import net.jalvono.trendypalbusinesslogic.utils.formItemToType
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableDate

/**
 * Holds no form state of its own; every value lives in the view model or in the form item objects
 * it publishes.
 */
class FillFormFragment : Fragment() {

    /**
     * Assigned in onActivityCreated, before any listener or observer that uses it is registered.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var formView: FormViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reports the screen to Firebase Analytics each time the view is created. activity!!
        // throws if the fragment is not attached.
        FirebaseAnalytics
            .getInstance(activity!!)
            .setCurrentScreen(activity!!, "bank_account_info", null)
        return inflater.inflate(R.layout.fragment_fill_form, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Getting the view model through the activity rather than the fragment returns the same
        // instance for every fragment of that activity, and it survives this fragment being
        // recreated.
        formView = ViewModelProviders.of(activity!!).get(FormViewModel::class.java)

        // Both buttons only notify the view model; page changes come back through the LiveData
        // observers below.
        requireView().findViewById<ImageView>(R.id.fill_form_back_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                formView.fillFormBackBtnWasPressed()
            }
        })

        requireView().findViewById<TextView>(R.id.fill_form_next_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                formView.fillFormNextBtnWasPressed()
            }
        })

        // Observing with viewLifecycleOwner stops updates once this view is destroyed. A null list
        // leaves the current rows untouched.
        formView.liveFormPageItems.observe(viewLifecycleOwner, object : Observer<ArrayList<AbstractFormItem>> {
            override fun onChanged(items: ArrayList<AbstractFormItem>?) {
                if (items != null) {
                    // Removing the old rows first also drops their TextWatchers, so no stale
                    // listener keeps writing to an index that has moved.
                    requireView().findViewById<LinearLayout>(R.id.fill_form_content_layout).removeAllViews()

                    var i = 0
                    while (i  < items.size) {
                        // The loop index becomes the row's identity in the view model; with items
                        // [A, B, C], an edit in B's field is sent with index 1.
                        bindFormItem(items[i], requireView().findViewById<LinearLayout>(R.id.fill_form_content_layout), i)
                        i++
                    }
                }
            }
        })

        formView.liveFormPageHeadline.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(name: String?) {
                if (name != null) {
                    requireView().findViewById<TextView>(R.id.fill_form_headline).text = name
                }
            }
        })

        // Page 0 shows the payout layout and every later page hides it with GONE, so it takes no
        // space; a null value changes nothing.
        formView.liveFormPageNumber.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(it: Int?) {
                if (it != null) {
                    if (it == 0) {
                        requireView().findViewById<LinearLayout>(R.id.customer_payout_linear_layout).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.customer_payout_linear_layout).visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Picks a layout from the type code returned by formItemToType: 0 is a single field, 1 a pair
     * of fields, 2 a read-only field with an optional action. It fills the chosen layout from the
     * item, wires its listeners and appends it to parentView. The row is inflated with
     * attachToRoot false because it is added explicitly at the end with its own layout params.
     */
    private fun bindFormItem(item: AbstractFormItem, parentView: ViewGroup, index: Int) {
        lateinit var itemView: View

        when(item.formItemToType()) {
            0 -> {
                // The cast throws ClassCastException if the type code and the item's class
                // disagree.
                val castedItem = item as FormItem

                itemView = LayoutInflater.from(parentView.context).inflate(R.layout.form_item_regular, parentView, false)
                // Only numeric input is allowed; otherwise the layout's own input type stays in
                // place.
                if (castedItem.isOnlyNumbersInput) {
                    itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
                }

                if (castedItem.isExactCharacters) {
                    // LengthFilter only caps the length. With numberOfExactCharacters 4, a fifth
                    // character is rejected, but three characters are still accepted.
                    itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(castedItem.numberOfExactCharacters))
                }

                itemView!!.findViewById<TextView>(R.id.form_item_regular_headline).text = castedItem.headline
                // The text is set before the watcher is attached, so filling in the stored value
                // does not echo back to the view model as an edit.
                itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).setText(castedItem.field)
                itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Every keystroke pushes the whole current text, not a delta, for this
                        // row's index.
                        formView.setRegularFormItemField(s.toString(), index)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })

                // The red styling is applied only while this view is built. The isItemHighlighted flag
                // is cleared right after, so the next rebuild of the list styles the item from the
                // flags as they are then.
                if (item.isItemHighlighted) {
                    itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).setTextColor(resources.getColor(R.color.alertRed))
                    itemView!!.findViewById<EditText>(R.id.form_item_regular_edit_text).backgroundTintList = resources.getColorStateList(R.color.alertRed)
                    itemView!!.findViewById<TextView>(R.id.form_item_regular_headline).setTextColor(resources.getColor(R.color.alertRed))

                    item.isItemHighlighted = false
                }

            }

            1 -> {
                // A DoubleItem has two headline/field pairs. Orientation 0 uses the horizontal
                // layout and 1 the vertical layout; the wiring is the same apart from the view
                // IDs.
                val castedItem = item as DoubleItem

                if (castedItem.orientation == 0) {
                    itemView = LayoutInflater.from(parentView.context).inflate(R.layout.form_item_double_horizontal, parentView, false)
                    if (castedItem.isOnlyNumbersInput) {
                        // The numeric input type and the length filter below apply to both fields
                        // alike, since the item carries one setting for each.
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    if (castedItem.isExactCharacters) {
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(castedItem.numberOfExactCharacters))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(castedItem.numberOfExactCharacters))
                    }

                    itemView!!.findViewById<TextView>(R.id.form_item_double_horizontal_first_headline).text = castedItem.firstHeadline
                    // As with the single field, the text is restored before the watcher is
                    // attached so the restore is not reported as an edit.
                    itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).setText(castedItem.firstField)
                    itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).addTextChangedListener(object: TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            // The first and second fields report through separate setters but
                            // share the same row index.
                            formView.setDoubleFormItemFirstField(s.toString(), index)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })

                    itemView!!.findViewById<TextView>(R.id.form_item_double_horizontal_second_headline).text = castedItem.secondHeadline
                    itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).setText(castedItem.secondField)
                    itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).addTextChangedListener(object: TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            formView.setDoubleFormItemSecondField(s.toString(), index)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })

                    // One-shot highlight: both fields and both headlines turn red, and the flag is
                    // cleared so the next rebuild uses the default colours unless the item is
                    // flagged again.
                    if (item.isItemHighlighted) {
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_first_edit_text).backgroundTintList = resources.getColorStateList(R.color.alertRed)
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_horizontal_second_edit_text).backgroundTintList = resources.getColorStateList(R.color.alertRed)
                        itemView!!.findViewById<TextView>(R.id.form_item_double_horizontal_first_headline).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<TextView>(R.id.form_item_double_horizontal_second_headline).setTextColor(resources.getColor(R.color.alertRed))

                        item.isItemHighlighted = false
                    }

                } else if (castedItem.orientation == 1) {
                    // Vertical variant of the block above, with the same order of steps: input
                    // type, filter, text, watcher, then highlight.
                    itemView = LayoutInflater.from(parentView.context).inflate(R.layout.form_item_double_vertical, parentView, false)
                    if (castedItem.isOnlyNumbersInput) {
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).inputType = InputType.TYPE_CLASS_NUMBER
                    }

                    if (castedItem.isExactCharacters) {
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(castedItem.numberOfExactCharacters))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(castedItem.numberOfExactCharacters))
                    }

                    itemView!!.findViewById<TextView>(R.id.form_item_double_vertical_first_headline).text = castedItem.firstHeadline
                    itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).setText(castedItem.firstField)
                    itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).addTextChangedListener(object: TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            formView.setDoubleFormItemFirstField(s.toString(), index)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })

                    itemView!!.findViewById<TextView>(R.id.form_item_double_vertical_second_headline).text = castedItem.secondHeadline
                    itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).setText(castedItem.secondField)
                    itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).addTextChangedListener(object: TextWatcher {
                        override fun afterTextChanged(s: Editable) {
                            formView.setDoubleFormItemSecondField(s.toString(), index)
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                    })

                    if (item.isItemHighlighted) {
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_first_edit_text).backgroundTintList = resources.getColorStateList(R.color.alertRed)
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<EditText>(R.id.form_item_double_vertical_second_edit_text).backgroundTintList = resources.getColorStateList(R.color.alertRed)
                        itemView!!.findViewById<TextView>(R.id.form_item_double_vertical_first_headline).setTextColor(resources.getColor(R.color.alertRed))
                        itemView!!.findViewById<TextView>(R.id.form_item_double_vertical_second_headline).setTextColor(resources.getColor(R.color.alertRed))

                        item.isItemHighlighted = false
                    }
                }
            }

            2 -> {
                // This row has no EditText. fieldToShow is shown as plain text, and the value to
                // send is kept separately in sendableItemParam.
                val castedItem = item as FormItemWithAction

                itemView = LayoutInflater.from(parentView.context).inflate(R.layout.form_item_with_action, parentView, false)

                itemView!!.findViewById<TextView>(R.id.form_item_with_action_headline).text = castedItem.headline
                itemView!!.findViewById<TextView>(R.id.form_item_with_action_field).text = castedItem.fieldToShow
                // Only the "date_picker" action gets a click handler; any other action leaves the
                // row as static text.
                when (castedItem.action) {
                    "date_picker" -> {
                        Calendar.getInstance()

                        val dateListener = object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                // Chosen day at 13:00, sent as epoch seconds
                                val date: Date = GregorianCalendar(year, month, dayOfMonth, 13, 0).time
                                // Date.time is in milliseconds, and integer division drops the
                                // remainder, so 1000500 ms becomes "1000".
                                castedItem.sendableItemParam = (date.time / 1000).toString()

                                // set(year, month, day) changes only the date fields and keeps the
                                // current time of day. This calendar is used only to build the
                                // display string.
                                val displayableDate = Calendar.getInstance()
                                displayableDate.set(year, month, dayOfMonth)

                                // The item model and the visible TextView are both updated, so a
                                // later rebuild of the list shows the chosen date instead of the
                                // old text.
                                castedItem.fieldToShow = displayableDate.time.toDisplayableDate()
                                itemView!!.findViewById<TextView>(R.id.form_item_with_action_field).text = displayableDate.time.toDisplayableDate()

                                // DatePicker months are zero-based, hence the +1: 5 March 1990
                                // arrives as month 2 and is logged as "1990 / 3 / 5".
                                FirebaseAnalytics.getInstance(MyApp.instance).setUserProperty("date_of_birth", "$year / ${month + 1} / $dayOfMonth")

                                // The view model receives a new calendar at the same 13:00 time as
                                // the value stored in sendableItemParam.
                                formView.saveUserDob(GregorianCalendar(year, month, dayOfMonth, 13, 0))
                            }
                        }

                        itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The dialog opens on today's month and day, 20 years back. This
                                // falls inside the allowed range set below.
                                val calendar: Calendar = Calendar.getInstance()

                                val dialog = DatePickerDialog(activity, R.style.DatePickerDialogTheme, dateListener,
                                    calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(
                                        Calendar.DAY_OF_MONTH))
                                val calendarMinDate = Calendar.getInstance()
                                calendarMinDate.add(Calendar.YEAR, -100)

                                // Together the two bounds allow only dates from 100 years ago up
                                // to 18 years ago, measured from the current moment, so a date
                                // less than 18 years before today cannot be picked.
                                dialog.datePicker.minDate = calendarMinDate.time.time

                                val calendarMaxDate = Calendar.getInstance()
                                calendarMaxDate.add(Calendar.YEAR, -18)

                                dialog.datePicker.maxDate = calendarMaxDate.time.time
                                dialog.show()
                            }
                        })
                    }
                }

                // One-shot highlight for the action row: the headline, the value text and the
                // underline view turn red, then the flag is cleared.
                if (item.isItemHighlighted) {
                    itemView!!.findViewById<TextView>(R.id.form_item_with_action_headline).setTextColor(resources.getColor(R.color.alertRed))
                    itemView!!.findViewById<View>(R.id.form_item_with_action_underline).setBackgroundColor(resources.getColor(R.color.alertRed))
                    itemView!!.findViewById<TextView>(R.id.form_item_with_action_field).setTextColor(resources.getColor(R.color.alertRed))

                    item.isItemHighlighted = false
                }
            }
        }
        // Rows are appended in call order, so the on-screen order matches the list order and the
        // index each row reports. The width fills the parent, and the height wraps the row's
        // content.
        parentView.addView(itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
