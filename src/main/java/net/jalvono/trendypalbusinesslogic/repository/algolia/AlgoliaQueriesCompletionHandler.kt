package net.jalvono.trendypalbusinesslogic.repository.algolia

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import org.json.JSONObject

/**
 * A single shared instance, used by default for every AlgoliaQueries search.
 */
internal object AlgoliaQueriesCompletionHandler: CompletionHandler {

    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        //TODO: implement
    }

}
