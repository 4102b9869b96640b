/*
 * String delegated property: each new search text sets liveSearchTextIsEmpty, true only for a
 * zero-length string, then calls getShops, which already sees the new text because afterChange
 * runs after the value is stored.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SearchTextObservable(
    @Suppress("UNUSED_PARAMETER")
    private val initialValue: String,
    initial: String,
    private val viewModel: HomeScreenViewModel
) : ObservableProperty<String>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        viewModel.liveSearchTextIsEmpty.value = newValue.isEmpty()
        viewModel.getShops()
    }
}
