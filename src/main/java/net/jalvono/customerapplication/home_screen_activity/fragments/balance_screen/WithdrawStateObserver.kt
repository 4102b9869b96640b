/*
 * LiveData observer that writes each non-null WithdrawState into the given delegate with a null
 * receiver and the given property metadata; for a WithdrawStateObservable, this runs afterChange.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import androidx.lifecycle.Observer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import net.jalvono.customerapplication.balance_activity.withdraw_state.WithdrawState

class WithdrawStateObserver(private val withdrawState: ReadWriteProperty<Any?, WithdrawState>, private val withdrawStateMetadata: KProperty<*>) : Observer<WithdrawState> {
    override fun onChanged(newValue: WithdrawState?) {
        newValue?.let {
            withdrawState.setValue(null, withdrawStateMetadata, it)
        }
    }
}
