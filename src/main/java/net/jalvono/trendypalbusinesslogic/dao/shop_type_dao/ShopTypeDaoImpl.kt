/*
 * Reads and registers shop types in the Firestore "shopTypes" collection. getStoreTypes queries
 * only documents marked displayable and hands the caller one (type, false) pair per document.
 * updateShopTypes looks up each given name by its upper-cased id and creates a non-displayable
 * document for any name not found. Both methods use asynchronous listeners, so their results
 * arrive after the calls have returned.
 */
package net.jalvono.trendypalbusinesslogic.dao.shop_type_dao

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import net.jalvono.trendypalbusinesslogic.model.shop_type.ShopType
import java.util.Locale

class ShopTypeDaoImpl : ShopTypeDao {
    private val TAG = this::class.simpleName
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    override fun getStoreTypes(function: (ArrayList<Pair<String, Boolean>>) -> Unit) {
        db.collection("shopTypes")
            .whereEqualTo("displayable", true)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val shopTypeHashMap = arrayListOf<Pair<String, Boolean>>()
                    for (document in task.result!!) {
                        // Every pair starts with false. A missing "type" field becomes the text
                        // "null" through string interpolation.
                        shopTypeHashMap.add(Pair<String, Boolean>("${document.get("type")}", false))
                    }
                    function(shopTypeHashMap)

                } else {
                    // On failure the callback is never invoked, so a caller waiting on it receives
                    // nothing.
                    Log.d(TAG, "Error getting documents: ", task.exception)
                }
            }
    }

    override fun updateShopTypes(strList: List<String>) {
        // Each entry gets its own read. The document id is the name upper-cased under the root
        // locale, while the stored type keeps the original casing.
        strList.forEach { s ->
            db.collection("shopTypes")
                .document(s.uppercase(Locale.ROOT))
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result
                        // Unknown types are stored as new, non-displayable shop types
                        if (document == null || !document.exists()) {
                            // A newly seen type starts at numberOfShopsUsing = 1. For example,
                            // "Cafe" is stored under the id "CAFE". Existing documents are left as
                            // they are, and their count is not changed here.
                            val shopType = ShopType(
                                type = s,
                                displayable = false,
                                numberOfShopsUsing = 1
                            )
                            // The write is not awaited or checked. Names that differ only in case
                            // share one document id.
                            db
                                .collection("shopTypes")
                                .document(s.uppercase(Locale.ROOT))
                                .set(shopType)
                        }

                    }
                }
        }
    }

}
