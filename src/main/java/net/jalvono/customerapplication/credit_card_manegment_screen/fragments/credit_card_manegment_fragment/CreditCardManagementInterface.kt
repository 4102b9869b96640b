/*
 * The card list fragment uses this contract to reach the activity-level view model: it exposes the
 * card list and the trash-can flag, and takes requests keyed by a card source id.
 */
package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.credit_card_manegment_fragment

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj

interface CreditCardManagementInterface{
    fun getCreditCardList() : MutableLiveData<ArrayList<CreditCardObj>>
    fun close()
    fun moveToAddCreditCardScreen()
    fun deleteCard(sourceId: String)
    fun makeCardDefault(sourceId: String)
    fun getIsToHideTrashCan() : Boolean
}
