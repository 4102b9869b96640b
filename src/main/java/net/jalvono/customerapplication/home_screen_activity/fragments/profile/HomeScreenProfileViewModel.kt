/*
 * Builds the rows of the profile tab and publishes them through liveProfileObjArr. Construction
 * launches fillTheProfileArr on GlobalScope, so the list is put together on a background thread
 * and posted, not set. Which rows appear depends on activityViewModel.userLoggedIn at the moment
 * the list is built. Each action row holds a callback, either a method of activityViewModel or a
 * handler object that gets this view model. Spinner state is also posted, so showSpinner and
 * hideSpinner can be called from any thread.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.strings_factory.StringsFactory

/**
 * The profile tab's rows; filled off the main thread, so its LiveData is posted.
 */
class HomeScreenProfileViewModel(val activityViewModel: HomeScreenProfileViewModelInterface) : ViewModel() {

    val liveProfileObjArr = MutableLiveData<ArrayList<HomeScreenProfileObj>>()
    val liveIsToShowSpinner = MutableLiveData<Boolean>()

    init {
        // GlobalScope is not tied to this view model, so clearing the view model does not cancel
        // the build. A later login does not rebuild the list unless fillTheProfileArr runs again.
        GlobalScope.launch { fillTheProfileArr() }
    }

    fun showSpinner() = liveIsToShowSpinner.postValue(true)

    fun hideSpinner() = liveIsToShowSpinner.postValue(false)

    fun saveUserPhoto(path: String) = activityViewModel.saveUserPhoto(path, HomeScreenProfileViewModelSaveUserPhoto(this))

    fun sendResetPasswordEmail() {
        showSpinner()
        // The auth email is fetched first. The reset mail is then sent to that address, and the
        // address and this view model are handed to the result handler.
        activityViewModel.repository.getAuthEmail { email ->
            activityViewModel.repository.sendUserResetPasswordEmail(email, HomeScreenProfileViewModelResetPasswordEmailHandler(email, this))
        }
    }

    /**
     * Logged out, the list has 12 rows: the no-user header, a separator, nine shared rows
     * (including their separator) and the version. Logged in, it has 16: the user header, a
     * separator, payment method, the nine shared rows, a separator, reset password, log out and
     * the version.
     */
    suspend fun fillTheProfileArr() {
        val settings = StringsFactory.settings
        fun item(key: String, action: () -> Unit) = HomeScreenItem(StringsFactory.getStringFromFactory(key), action)
        // This is called whether or not the user is logged in, but its result is used only by the
        // logged-in header.
        val userExpansion = defferdUserExpansion()
        val loggedIn = activityViewModel.userLoggedIn
        val arr = arrayListOf<HomeScreenProfileObj>(
            if (loggedIn) HomeScreenProfileUserExpansion(userExpansion) else HomeScreenNoCurrentUser(activityViewModel::openLogin),
            HomeScreenSeparator())
        if (loggedIn) arr.add(item(settings.settings_action_payment_method, activityViewModel::openPaymentMethod))
        arr.addAll(listOf(item(settings.settings_action_share_and_earn, activityViewModel::openShareAndEarn),
            item(settings.settings_action_howitworks, HomeScreenProfileViewModelOpenHowItWorks(this)),
            item(settings.settings_action_ourstory, HomeScreenProfileViewModelOpenOurStory(this)),
            item(settings.settings_action_contact, activityViewModel::openContactUs),
            item(settings.settings_action_introduction, HomeScreenProfileViewModelOpenIntro(this)),
            HomeScreenSeparator(),
            item(settings.settings_action_tos, activityViewModel::openTermsOfService),
            item(settings.settings_action_privacy, activityViewModel::openPrivacy),
            item(settings.settings_action_payment_tos, HomeScreenProfileViewModelOpenPaymentTermsOfService(this))))
        if (loggedIn) arr.addAll(listOf(HomeScreenSeparator(),
            item(settings.settings_action_resetpassword, HomeScreenProfileViewModelSendResetPassword(this)),
            item(settings.settings_action_logout, activityViewModel::openLogOutDialog)))
        // When versionName is null, an empty string fills the version template.
        val version = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0).versionName ?: ""
        arr.add(HomeScreenText(StringsFactory.getStringFromFactory(settings.settings_text_version, arrayListOf(version))))
        // postValue is used because this runs off the main thread; setValue would throw there.
        liveProfileObjArr.postValue(arr)
    }
}
