package net.jalvono.trendypalbusinesslogic.repository.algolia

import net.jalvono.trendypalbusinesslogic.model.shop.Shop

/**
 * The search result is passed through the callback rather than returned, so callers must not
 * expect it on return.
 */
interface AlgoliaQueriesInterface {

    /**
     * uses algolia search engine to return all the shops based on a query
     *
     * @param searchText a string that encloses all the words to search for
     * @param function a function that can be replicated to do more actions after the entire search has ended
     *
     */
    fun getShopsByName(searchText: String, function: (ArrayList<Shop>) -> Unit)

}
