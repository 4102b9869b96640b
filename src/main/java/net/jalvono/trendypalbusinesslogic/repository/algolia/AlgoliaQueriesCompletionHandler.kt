package net.jalvono.trendypalbusinesslogic.repository.algolia

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.crashlytics.android.Crashlytics
import com.google.gson.GsonBuilder
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.repository.web_request.PurchaseExclusionStrategy
import org.json.JSONObject

/**
 * Turns the hits of one search into shops and hands them to function; an error or an empty
 * answer gives an empty list.
 */
internal class AlgoliaQueriesCompletionHandler(private val function: (ArrayList<Shop>) -> Unit) : CompletionHandler {

    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        val shops = ArrayList<Shop>()
        // Each hit holds a shop's fields and its objectID; date fields are skipped as for purchases.
        val gson = GsonBuilder().addDeserializationExclusionStrategy(PurchaseExclusionStrategy()).create()
        val hits = content?.optJSONArray("hits")
        for (i in 0 until (hits?.length() ?: 0)) {
            try {
                val hit = hits!!.getJSONObject(i)
                val shop = gson.fromJson(hit.toString(), Shop::class.java)
                shop.documentId = hit.optString("objectID")
                shop.shopFromAlgolia = true
                shops.add(shop)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        function(shops)
    }

}
