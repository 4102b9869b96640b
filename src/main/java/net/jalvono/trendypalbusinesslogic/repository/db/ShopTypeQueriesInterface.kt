package net.jalvono.trendypalbusinesslogic.repository.db

import java.util.ArrayList

/**
 * Shop types are read as String and Boolean pairs but written back as plain strings.
 */
interface ShopTypeQueriesInterface {
    /**
     * To get a list of the typed currently in the current documentOfTypes but it needs an actual
     * shop type object.
     * @param function The function that would put the typedList in.
     */
    fun getStoreTypes(function: (docsAllTypes: ArrayList<Pair<String, Boolean>>) -> Unit)

    /**
     * Takes no completion callback, so callers get no signal of success or failure.
     */
    fun updateShopTypes(shopTypes: List<String>)

}
