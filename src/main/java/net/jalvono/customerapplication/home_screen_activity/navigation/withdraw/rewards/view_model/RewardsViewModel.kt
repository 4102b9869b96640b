package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

/**
 * This is the implementation of the RewardsViewModel, which governs the rewards list of the withdraw tab
 * @property repository the database helper which gives access to the database
 * @property currentCustomerId the id of the current customer; whenever it changes, the first
 * rewards of the user are loaded again
 * @property livePurchases the live data class that holds the list of purchases and rewards
 */
class RewardsViewModel (val repository: RepositoryInterface) :ViewModel(), RewardsViewModelInterface {
    override val livePurchases: MutableLiveData<ArrayList<Purchase>> = MutableLiveData()
    /**
     * Delegates.observable runs its handler on every assignment, even when the id is unchanged, so
     * each setCustomerId call reloads the first rewards and replaces the whole list. The initial
     * empty value loads nothing.
     */
    var currentCustomerId: String by Delegates.observable(""){_,_,_ ->
        repository.getFirstUserRewards { livePurchases.value = it }
    }



    override fun setCustomerId(customerId: String) {
       currentCustomerId = customerId
    }

    override fun getNextRewards() {
        val size = livePurchases.value?.size ?: 0
        if(size > 0){
            repository.getUserRewardsWithPaging(livePurchases.value!!.last().created) {
                livePurchases.value = livePurchases.value!!.apply { addAll(it) }
            }
        }
    }



}
