package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BalanceScreenViewModelFactory : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so every request gets a BalanceScreenViewModel built from the
     * fragment's static interface.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // If this class is requested to return the data, then it must be the BalanceScreen ViewModel
        @Suppress("UNCHECKED_CAST")
        return (BalanceScreenViewModel(BalanceScreenFragment.balanceScreenViewModelInterface)) as T
    }
}
