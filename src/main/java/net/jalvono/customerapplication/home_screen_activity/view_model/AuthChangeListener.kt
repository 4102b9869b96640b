/*
 * Invoked as a plain callback, it subscribes to the repository's user-expansion stream and copies
 * each found expansion into the view model's live current-user value, ignoring every other
 * response.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound

internal class AuthChangeListener(
    private val handler: UserResponseHandler
) : () -> Unit {

    override fun invoke() {
        handler.viewModel.repository.getUserExpantionResponseAndListen {
            if (it is UserExpansionFound) handler.viewModel.liveCurrentUserExpansion.value = it.userExpansion
        }
    }
}
