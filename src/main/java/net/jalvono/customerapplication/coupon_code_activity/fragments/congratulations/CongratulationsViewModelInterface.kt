/*
 * The contract the congratulations view model needs from its owner: a state object read at
 * startup, a shop flag as LiveData, and three event callbacks.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

import androidx.lifecycle.LiveData
import net.jalvono.customerapplication.coupon_code_activity.view_model.CongratulationStateObj

interface CongratulationsViewModelInterface {
    val liveCongratulationsStateObjValue: CongratulationStateObj
    val liveComingFromShop: LiveData<Boolean>

    fun closeCongratulationsScreen()
    fun shopNowWasClicked()
    fun congratulationsWasLoaded()
}
