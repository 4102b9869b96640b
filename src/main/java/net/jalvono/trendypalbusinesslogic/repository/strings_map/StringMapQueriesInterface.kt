/*
 * Declares the two string-table fetches; each fills the given map and then calls the given
 * function.
 */
package net.jalvono.trendypalbusinesslogic.repository.strings_map

interface StringMapQueriesInterface {
    fun  getMerchantStringsFromServerMerchantApplication(serverStringMap: HashMap<String, String>, functionWhenDone: () -> Unit)

    fun getCustomerStringsFromServer(serverStringMap: HashMap<String, String>, function: () -> Unit)
}
