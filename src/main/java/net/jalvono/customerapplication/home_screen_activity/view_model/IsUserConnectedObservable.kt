/*
 * Boolean delegated property whose every assignment republishes the state to liveIsUserConnected;
 * when set true it also requests the user's first name from the repository and posts it to
 * liveUserName when that callback delivers.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IsUserConnectedObservable(
    @Suppress("UNUSED_PARAMETER")
    private val initialValue: Boolean,
    initial: Boolean,
    private val viewModel: HomeScreenViewModel
) : ObservableProperty<Boolean>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue) viewModel.repository.getUserFirstName {
            viewModel.liveUserName.value = it
        }
        viewModel.liveIsUserConnected.value = newValue
    }
}
