/*
 * Delegated latitude/longitude pair: each assignment copies first into the view model's latitude
 * and second into longitude, then calls getShops, so the coordinates are in place before shops
 * reload. The first constructor argument is unused; initial seeds the value.
 */
package net.jalvono.customerapplication.home_screen_activity.view_model

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CoordinatesObservable(
    @Suppress("UNUSED_PARAMETER")
    private val initialValue: kotlin.Pair<Double, Double>,
    initial: kotlin.Pair<Double, Double>,
    private val viewModel: HomeScreenViewModel
) : ObservableProperty<kotlin.Pair<Double, Double>>(initial) {

    override fun afterChange(property: KProperty<*>, oldValue: kotlin.Pair<Double, Double>, newValue: kotlin.Pair<Double, Double>) {
        viewModel.latitude = newValue.first
        viewModel.longitude = newValue.second
        viewModel.getShops()
    }
}
