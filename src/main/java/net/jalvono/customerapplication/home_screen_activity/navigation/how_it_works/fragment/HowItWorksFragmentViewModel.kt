/*
 * Builds the screen's fixed content once, when the view model is created: a subtitle followed by
 * four titled paragraphs, all text looked up through StringsFactory. The list is published through
 * LiveData for the fragment to render. Back presses go to the host callback passed into the
 * constructor.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorkItem
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorksParagraph
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorksSecondHeadline
import net.jalvono.customerapplication.strings_factory.StringsFactory

class HowItWorksFragmentViewModel(val activityViewModel: HowItWorksFragmentViewModelIterface) : ViewModel() {

    // live data holding the screen sections
    val liveSectionsArr = MutableLiveData<ArrayList<HowItWorkItem>>()

    init {

        // Order matters because the adapter renders in list order: index 0 is the subtitle row and
        // indexes 1 to 4 are paragraphs p0 to p3.
        val sections = ArrayList<HowItWorkItem>()
        sections.add(HowItWorksSecondHeadline(StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_subtitle)))

        val paragraphs = arrayListOf(
                HowItWorksParagraph(StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p0_title), StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p0_text)),
                HowItWorksParagraph(StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p1_title), StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p1_text)),
                HowItWorksParagraph(StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p2_title), StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p2_text)),
                HowItWorksParagraph(StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p3_title), StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_p3_text))

        )

        sections.addAll(paragraphs)

        // Uses the value setter, which LiveData allows only on the main thread; the view model
        // does not assign it again afterwards.
        liveSectionsArr.value = sections
    }

    /**
     * Leaves the navigation itself to the host callback.
     */
    fun back() {
        activityViewModel.goBack()
    }
}
