/*
 * Reports a successful delete by calling functionIsSuccess with true; the Void result carries
 * nothing to read.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import com.google.android.gms.tasks.OnSuccessListener

internal class DatabaseQueriesDeletePhotoSuccessListener(
    private val functionIsSuccess: (Boolean) -> Unit
) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        functionIsSuccess(true)
    }
}
