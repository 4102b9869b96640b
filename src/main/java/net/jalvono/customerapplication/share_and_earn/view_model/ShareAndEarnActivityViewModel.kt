/*
 * Backs the share-and-earn screen by forwarding the purchase query to the repository and exposing
 * flags that observers react to. Spinner visibility and navigation home are signalled through
 * LiveData values rather than direct calls.
 */
package net.jalvono.customerapplication.share_and_earn.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.jalvono.customerapplication.share_and_earn.fragments.ShareEarnFirstScreenViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

class ShareAndEarnActivityViewModel(private val repository: RepositoryInterface) :
    ViewModel(), ShareEarnFirstScreenViewModelInterface {

    /**
     * Values are set with setValue, so the setters below must run on the main thread.
     */
    val liveIsToShowSpinner = MutableLiveData<Boolean>()
    val liveGoToHomePage = MutableLiveData<Boolean>()

    override fun getPurchasesThatCanBeShared(function: (ArrayList<Purchase>) -> Unit) {
        // The repository's list goes to the caller unchanged, on whatever thread the repository
        // calls back.
        repository.getPurchasesUserCanShare {
            function(it)
        }
    }

    override fun showSpinner() {
        this.liveIsToShowSpinner.value = true
    }

    override fun stopSpinner() {
        this.liveIsToShowSpinner.value = false
    }

    override fun closeShareEarn() {
        // Closing and the go-shopping click both post the same value, so observers cannot tell
        // them apart.
        this.liveGoToHomePage.value = true
    }

    override fun goShoppingWasClicked() {
        this.liveGoToHomePage.value = true
    }

}
