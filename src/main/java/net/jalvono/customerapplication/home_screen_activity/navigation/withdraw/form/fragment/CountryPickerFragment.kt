/*
 * Shows a country-selection screen inside the withdraw form. Building the view logs a
 * "country_picker" screen view to Firebase Analytics. Once the activity exists, the fragment binds
 * to the activity-scoped FormViewModel and embeds the library's CountryPicker in its frame. A
 * chosen country's code and a tap on the close button are both passed to that view model, which
 * decides what happens next.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.google.firebase.analytics.FirebaseAnalytics
import com.juanpabloprado.countrypicker.CountryPicker
import com.juanpabloprado.countrypicker.CountryPickerListener

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.view_model.FormViewModelInterface

class CountryPickerFragment: Fragment() {

    /**
     * Set in onActivityCreated, and read by the close and selection handlers, so those handlers
     * only work after that call.
     */
    private lateinit var formView: FormViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        FirebaseAnalytics.getInstance(requireActivity()).run {
            setCurrentScreen(requireActivity(),"country_picker",null)
        }

        return inflater.inflate(R.layout.fragment_country_picker,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is fetched from the activity, not this fragment, so the code set here
        // lands in the same FormViewModel the rest of the form uses.
        formView = requireActivity().run {
            ViewModelProviders.of(this).get(FormViewModel::class.java) as FormViewModelInterface
        }

        requireView().findViewById<ImageView>(R.id.country_picker_close_btn).setOnClickListener {
            formView.closeCountryPicker()
        }

        // The picker is added through this fragment's child fragment manager.
        childFragmentManager.beginTransaction().replace(R.id.country_picker_frame,
            CountryPicker.getInstance(object : CountryPickerListener{
                override fun onSelectCountry(name: String?, code: String?) {
                    // Only the code is passed on. Because of `!!`, a null code throws a
                    // NullPointerException instead of reaching setCountryCode.
                    formView.setCountryCode(code!!)
                }
            })
        ).commit()
    }

}
