/*
 * A pass-through view model for the card list fragment: it reads the shared card list LiveData and
 * the trash-can flag from the activity-level interface when it is built, and sends close,
 * add-screen, delete and make-default requests on to that interface.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.credit_card_manegment_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj

class CreditCardManagementFragmentViewModel(
    val activityViewModel: CreditCardManagementInterface
        ) : ViewModel(){

    val liveCreditCardList: MutableLiveData<ArrayList<CreditCardObj>> =  activityViewModel.getCreditCardList()
    /**
     * This is a one-time copy, so a later hideTrashCan call on the activity view model is not seen
     * here.
     */
    val isToHideTrashCan: Boolean = activityViewModel.getIsToHideTrashCan()
    fun close() {
        activityViewModel.close()
    }

    fun moveToAddCreditCardScreen() {
        activityViewModel.moveToAddCreditCardScreen()
    }

    fun deleteCard(sourceId: String) {
        activityViewModel.deleteCard(sourceId)
    }

    fun makeCardDefault(sourceId: String) {
        activityViewModel.makeCardDefault(sourceId)
    }

}
