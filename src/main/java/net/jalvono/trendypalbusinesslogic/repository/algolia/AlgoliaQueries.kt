package net.jalvono.trendypalbusinesslogic.repository.algolia

import com.algolia.search.saas.Client
import com.algolia.search.saas.Index
import com.algolia.search.saas.Query
import com.crashlytics.android.Crashlytics
import net.jalvono.trendypalbusinesslogic.model.shop.Shop

/**
 * The search result is handed to an AlgoliaQueriesCompletionHandler, which calls the function
 * passed to getShopsByName with the shops found.
 */
class AlgoliaQueries: AlgoliaQueriesInterface {

    val client =
        Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
    lateinit var index: Index

    override fun getShopsByName(
        searchText: String,
        function: (ArrayList<Shop>) -> Unit
    ) {

        // The index is looked up again on each call, which also sets the lateinit field before
        // searchAsync reads it.
        index = client.getIndex("shops")

        // This catches only errors thrown while starting the search; results and request errors
        // arrive later in the completion handler.
        try {
            index.searchAsync(Query(searchText), AlgoliaQueriesCompletionHandler(function))
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }

    }
}
