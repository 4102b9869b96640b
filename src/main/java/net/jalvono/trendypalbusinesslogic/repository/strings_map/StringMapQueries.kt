/*
 * Fetches language string tables from Firestore and copies them into a map the caller supplies:
 * one method reads the merchant table and one the customer table, both from the en_US document.
 * Each fetch runs asynchronously, and the caller's callback runs once the listener finishes,
 * whether the read succeeded, failed or threw. The caller should read the map only inside that
 * callback.
 */
package net.jalvono.trendypalbusinesslogic.repository.strings_map

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

class StringMapQueries : StringMapQueriesInterface {
    private val db = FirebaseFirestore.getInstance()

    override fun getMerchantStringsFromServerMerchantApplication(
        serverStringMap: HashMap<String, String>,
        functionWhenDone: () -> Unit
    ) {
        // Every field of the strings/merchant/languages/en_US document becomes a map key, with its
        // value stored through toString(). Non-string values are kept as their text form, and keys
        // already in the map are overwritten.
        db.collection("strings")
            .document("merchant")
            .collection("languages")
            .document("en_US").get()
            .addOnCompleteListener(
                object : OnCompleteListener<DocumentSnapshot> {
                    override fun onComplete(task: Task<DocumentSnapshot>) {
                        try {
                            if (task.isSuccessful) {
                                val map = task.result!!.data
                                for (mapData in map!!.entries) {
                                    serverStringMap[mapData.key] = mapData.value.toString()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Runs in finally, so the caller always hears that the fetch ended. On
                            // failure or a missing document, the map may be unchanged or only
                            // partly filled.
                            functionWhenDone()
                        }
                    }
                })
    }


    override fun getCustomerStringsFromServer(serverStringMap: HashMap<String, String>, function: () -> Unit) {

        //get the customer strings for the en_US language
        db.collection("strings")
            .document("user")
            .collection("languages")
            .document("en_US").get()
            .addOnCompleteListener(
                object : OnCompleteListener<DocumentSnapshot> {
                    override fun onComplete(task: Task<DocumentSnapshot>) {
                        try {
                            if (task.isSuccessful) {
                                val map = task.result!!.data
                                for (mapData in map!!.entries) {
                                    serverStringMap[mapData.key] = mapData.value.toString()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            function()
                        }
                    }
                })
    }



    companion object {
        /**
         * A map of maps held on the class rather than on each instance; nothing in this class
         * reads or writes it.
         */
        val companionMap = HashMap<String, HashMap<String, String>>()
    }
}
