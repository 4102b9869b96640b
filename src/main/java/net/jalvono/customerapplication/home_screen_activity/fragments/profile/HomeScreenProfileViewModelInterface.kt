/*
 * Contract the profile screen calls into. It supplies a login flag and a repository, plus
 * navigation triggers that take no arguments and return nothing. It also offers a photo save and a
 * suspending fetch of the UserExpansion.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

interface HomeScreenProfileViewModelInterface {

    val userLoggedIn: Boolean
    val repository: RepositoryInterface

    fun openIntro()
    fun openLogin()
    fun openContactUs()
    fun openHowItWorks()
    fun openPaymentTermsOfService()
    /**
     * Completion is reported by invoking functionAfterComplete rather than by a return value.
     */
    fun saveUserPhoto(filePath: String, functionAfterComplete: () -> Unit)
    fun openShareAndEarn()
    fun openPrivacy()
    fun openTermsOfService()
    fun openLogOutDialog()
    fun openPaymentMethod()
    suspend fun getUserExpansionSuspend(): UserExpansion
    fun openOurStory()
}
