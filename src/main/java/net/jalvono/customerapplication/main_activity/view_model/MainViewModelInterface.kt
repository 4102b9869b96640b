/*
 * Declares a view-model contract: observable login state and user messages, intro-display
 * bookkeeping, dynamic-link handling and a suspending user-expansion lookup.
 */
package net.jalvono.customerapplication.main_activity.view_model

import android.net.Uri

import androidx.lifecycle.LiveData

import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion

interface MainViewModelInterface {

    val liveIsUserLoggedIn: LiveData<Boolean>

    fun isDisplayIntro(): Boolean

    val liveUserMessage: LiveData<String?>

    /**
     * Callable only from a coroutine; the return type allows null.
     */
    suspend fun getUserExpansion(): UserExpansion?

    fun handleDynamicLink(link: Uri?): Boolean

    fun introWasDisplayed()
}
