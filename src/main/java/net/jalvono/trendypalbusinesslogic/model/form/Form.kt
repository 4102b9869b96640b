/*
 * Drives a paged form. It holds pages as headline and item-list pairs, tracks the current page,
 * and pushes the headline, items, page number and a stage code into the LiveData given to the
 * constructor whenever the page changes. Navigation through nextPage, previousPage and jumpToField
 * only writes currentFormPage; the observer on that property does all the publishing and clamps
 * out-of-range pages. Validation looks only at the current page's items. activateDbFields and
 * getApiParams walk every item on all pages and route each value by its send target, either to a
 * Firestore save callback or into a parameter map. LiveData values are set directly, so these
 * calls belong on the main thread.
 */
package net.jalvono.trendypalbusinesslogic.model.form

import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FieldsValid
import net.jalvono.trendypalbusinesslogic.model.form.field_item_response.FormFieldsResponse
import net.jalvono.trendypalbusinesslogic.model.form.item.AbstractFormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.DoubleItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItem
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithAction
import net.jalvono.trendypalbusinesslogic.model.form.item.FormItemWithExplanation
import net.jalvono.trendypalbusinesslogic.model.form.replace_chars_before_sending.ReplaceChars
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToFireStore
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripe
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripeAsJson
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripeAsJsonDoubleFields
import net.jalvono.trendypalbusinesslogic.model.form.send_to.SendToStripeDoubleFields
import net.jalvono.trendypalbusinesslogic.utils.removeStrBeforeBrackets

/**
 * The constructor parameters are not stored as properties; the four LiveData are captured only by
 * the currentFormPage observer.
 */
class Form(
        formArray: ArrayList<Pair<String, ArrayList<AbstractFormItem>>>,
        liveFromStageCode: MutableLiveData<Int>,
        formPageItems: MutableLiveData<ArrayList<AbstractFormItem>>,
        formPageHeadline: MutableLiveData<String>,
        formPageNumber: MutableLiveData<Int>
) {


    /**
     * Starts empty and is replaced in init before currentFormPage is first set, so the observer
     * reads the real pages.
     */
    var formArray: ArrayList<Pair<String, ArrayList<AbstractFormItem>>> = ArrayList()

    /**
     * Starts at -1 so that setting 0 in init fires the observer and publishes the first page. A
     * page below 0 sets stage code 0 and resets to 0. A page at or past the end sets stage code 2
     * and restores the old page. Each reset is itself a set, so the observer runs again. For
     * example, with 3 pages, going from 2 to 3 publishes page number 3, then publishes 2 again
     * along with its headline and items.
     */
    var currentFormPage: Int by Delegates.observable(-1) { _, oldFormPage, newFormPage ->
        formPageNumber.value = newFormPage
        if (newFormPage < 0) {
            liveFromStageCode.value = 0
            currentFormPage = 0
        } else if (newFormPage >= formArray.size) {
            liveFromStageCode.value = 2
            currentFormPage = oldFormPage
        } else {
            formPageHeadline.value = formArray.elementAt(newFormPage).first
            formPageItems.value = formArray.elementAt(newFormPage).second
        }
    }

    init {
        this.formArray = formArray
        this.currentFormPage = 0
    }

    fun nextPage() {
        currentFormPage += 1
    }

    fun previousPage() {
        currentFormPage -= 1
    }

    /**
     * Flattens all pages into a new list in page order, then item order; the items are the same
     * objects, not copies.
     */
    fun itemsAsArrayList(): ArrayList<AbstractFormItem> {
        val newArrayList = ArrayList<AbstractFormItem>()
        formArray.forEach { item ->
            item.second.forEach { item2 ->
                newArrayList.add(item2)
            }

        }
        return newArrayList
    }

    /**
     * Returns the result for the first item on the current page whose check is not FieldsValid,
     * calling checkValidly a second time to produce it. An empty or fully valid page gives
     * FieldsValid.
     */
    fun checkCurrentPage(): FormFieldsResponse {
        formArray[currentFormPage].second.forEach { item ->
            item.let {
                if(it.checkValidly() !is FieldsValid) {
                    return it.checkValidly()
                }
            }
        }
        return FieldsValid()
    }

    /**
     * Collects the items whose send target is SendToFireStore, then hands each item's value to
     * that target's saveToDbFunc.
     */
    fun activateDbFields() {
        val listItemsForFirebase = ArrayList<AbstractFormItem>()
        itemsAsArrayList().forEach { item ->
            if (item.getSendTo() is SendToFireStore) {
                listItemsForFirebase.add(item)
            }
        }

        listItemsForFirebase.forEach { item ->
            item.let {
                val send = item.getSendTo() as SendToFireStore
                // The first matching branch wins, so branch order decides which property is saved;
                // item types not listed here are skipped.
                when (it) {
                    is DoubleItem -> {
                        send.saveToDbFunc.invoke(it.firstField)
                    }
                    is FormItem -> {
                        send.saveToDbFunc.invoke(it.field)
                    }
                    is FormItemWithAction -> {
                        send.saveToDbFunc.invoke(it.fieldToShow)
                    }
                }
            }
        }
    }

    /**
     * Builds the parameter map from every item on every page, keyed by the send target's names; a
     * later item with the same key overwrites an earlier one.
     */
    fun getApiParams(): HashMap<String, Any> {
        var newHashMap = HashMap<String, Any>()
        itemsAsArrayList().forEach { item ->
            when (val send = item.getSendTo()) {
                is SendToStripe -> {
                    val field: String
                    when (item) {
                        is FormItemWithExplanation -> {
                            // With ReplaceChars, charBefore is swapped for charAfter before any
                            // number conversion; for example, replacing ',' by '.' turns "12,5"
                            // into 12.5. Because it is listed first, this branch takes precedence
                            // over the later ones for any item it matches.
                            field = if (item.replaceCharsBeforeSending is ReplaceChars) {
                                item.field.replace(
                                        (item.replaceCharsBeforeSending as ReplaceChars).charBefore,
                                        (item.replaceCharsBeforeSending as ReplaceChars).charAfter)
                            } else {
                                item.field
                            }
                            if (send.sendFieldAsDouble) {
                                newHashMap[send.fieldToSend] = field.toDouble()
                            } else {
                                newHashMap[send.fieldToSend] = field
                            }
                        }
                        is DoubleItem -> {
                            if (send.sendFieldAsDouble) {
                                newHashMap[send.fieldToSend] = item.firstField.toDouble()
                            } else {
                                newHashMap[send.fieldToSend] = item.firstField
                            }
                        }
                        is FormItem -> {
                            if (send.sendFieldAsDouble) {
                                newHashMap[send.fieldToSend] = item.field.toDouble()
                            } else {
                                newHashMap[send.fieldToSend] = item.field
                            }
                        }
                        is FormItemWithAction -> {
                            if (send.sendFieldAsDouble) {
                                newHashMap[send.fieldToSend] = item.sendableItemParam.toDouble()
                            } else {
                                newHashMap[send.fieldToSend] = item.sendableItemParam
                            }
                        }
                    }
                }
                is SendToStripeDoubleFields -> {
                    // Only DoubleItem contributes here; other item types with this target add
                    // nothing.
                    when (item) {
                        is DoubleItem -> {
                            newHashMap[send.fieldToSendFirst] = item.firstField
                            newHashMap[send.fieldToSendSecond] = item.secondField
                        }
                    }
                }
                is SendToStripeAsJson -> {
                    // Items sharing a mapName write into one nested map, created by the first of
                    // them. For example, two items with mapName m and fieldToSend a and b give m =
                    // {a, b}.
                    if (newHashMap[send.mapName] == null) {
                        newHashMap[send.mapName] = HashMap<String, String>()
                    }
                    when (item) {
                        is FormItem -> {
                            (newHashMap[send.mapName] as HashMap<String, String>)[send.fieldToSend] = item.field
                        }
                    }
                }
                is SendToStripeAsJsonDoubleFields -> {
                    if (newHashMap[send.mapName] == null) {
                        newHashMap[send.mapName] = HashMap<String, String>()
                    }
                    when (item) {
                        is DoubleItem -> {
                            (newHashMap[send.mapName] as HashMap<String, String>)[send.fieldToSendFirst] = item.firstField
                            (newHashMap[send.mapName] as HashMap<String, String>)[send.fieldToSendSecond] = item.secondField
                        }
                    }
                }
                is SendToFireStore -> {}
            }
        }
        return newHashMap
    }

    /**
     * Searches pages, then items, in order for the first item whose response or send names equal
     * field or end with field.removeStrBeforeBrackets(). It highlights that item and switches to
     * its page.
     */
    fun jumpToField(field: String) {
        formArray.forEachIndexed { indexFormPage, formPage ->
            formPage.second.forEachIndexed { indexItem, item ->
                val itemField = arrayListOf<String>()
                // SendToFireStore items contribute no names, so they can never be matched.
                when (val sendTo = item.itemSendTo) {
                    is SendToStripe -> {
                        itemField.addAll(sendTo.fieldForResponse)
                        itemField.add(sendTo.fieldToSend)
                    }
                    is SendToStripeDoubleFields -> {
                        itemField.addAll(sendTo.fieldForResponseFirst)
                        itemField.addAll(sendTo.fieldForResponseSecond)
                        itemField.add(sendTo.fieldToSendFirst)
                        itemField.add(sendTo.fieldToSendSecond)
                    }
                    is SendToFireStore -> {
                        // nothing
                    }
                    is SendToStripeAsJson -> {
                        itemField.addAll(sendTo.fieldForResponse)
                        itemField.add(sendTo.fieldToSend)
                    }
                    is SendToStripeAsJsonDoubleFields -> {
                        itemField.addAll(sendTo.fieldForResponseFirst)
                        itemField.addAll(sendTo.fieldForResponseSecond)
                        itemField.add(sendTo.fieldToSendFirst)
                        itemField.add(sendTo.fieldToSendSecond)
                    }
                }
                if (itemField.any {
                    it.endsWith(field.removeStrBeforeBrackets())
                            || it == field
                }) {
                    jumpToItemAndHighlight(indexFormPage, indexItem)
                    // Non-local return: forEachIndexed is inline, so this leaves jumpToField and
                    // skips the throw.
                    return
                }
            }
        }
        // Reached only when no item on any page matches.
        throw UnsupportedOperationException("field was not found")
    }

    /**
     * Highlighting comes first, so the list the observer publishes for the new page already
     * carries the flag. Setting the same page again still republishes it, because the observable
     * fires on every set.
     */
    private fun jumpToItemAndHighlight(page: Int, pageItem: Int) {
        formArray[page].second[pageItem].setHighlighted(true)
        currentFormPage  = page
    }

}
