/*
 * Reports an identity photo upload to function: ImageIsNotSet at once if the upload failed,
 * otherwise ImageIsSet carrying pathToSave after the download URL task completes. Because function
 * takes Any, callers must check which status type they receive.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageIsNotSet
import net.jalvono.trendypalbusinesslogic.model.image_status.ImageIsSet

internal class DatabaseQueriesUploadIdentityPhotoCompleteListener(
    private val riversRef: StorageReference,
    private val function: (Any) -> Unit,
    private val pathToSave: String
) : OnCompleteListener<UploadTask.TaskSnapshot> {
    override fun onComplete(it: Task<UploadTask.TaskSnapshot>) {
        if (!it.isSuccessful) {
            function(ImageIsNotSet())
            return
        }
        // This is registered only after a successful upload; the URL task's result is never read below.
        riversRef.downloadUrl.addOnCompleteListener(object : OnCompleteListener<Uri> {
            override fun onComplete(it: Task<Uri>) {
                // The URL task's own outcome is not checked here; only an exception thrown during
                // function's first call reaches the catch below.
                try {
                    function(
                        ImageIsSet(
                            pathToSave
                        )
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    e.printStackTrace()
                    // In that case function runs a second time, so a caller can receive ImageIsSet
                    // and then ImageIsNotSet for one upload.
                    function(ImageIsNotSet())
                }
            }
        })
    }
}
