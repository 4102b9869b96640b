/*
 * Reports a failed delete by calling functionIsSuccess with false; the exception itself is not
 * passed on or logged.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import com.google.android.gms.tasks.OnFailureListener

internal class DatabaseQueriesDeletePhotoFailureListener(
    private val functionIsSuccess: (Boolean) -> Unit
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        functionIsSuccess(false)
    }
}
