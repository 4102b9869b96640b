/*
 * Listens for a failed upload; its handler has an empty body, so nothing is reported.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import com.google.android.gms.tasks.OnFailureListener

internal object DatabaseQueriesSaveShopPhotoFailureListener: OnFailureListener{
    override fun onFailure(it: Exception) {
        //TODO: implement
    }
}
