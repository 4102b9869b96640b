/*
 * When an upload task completes, asks the same storage reference for its download URL and passes
 * that URL as a string to function; the lookup starts whether or not the upload succeeded.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class DatabaseQueriesSaveSharePhotoCompleteListener(
    private val riversRef: StorageReference,
    private val function: (String) -> Unit
): OnCompleteListener<UploadTask.TaskSnapshot>{
    override fun onComplete(it: Task<UploadTask.TaskSnapshot>) {
        riversRef.downloadUrl.addOnCompleteListener(object : OnCompleteListener<Uri> {
            override fun onComplete(it: Task<Uri>) {
                // Reading it.result throws if the URL task failed, so function is skipped and the
                // error is only logged and printed.
                try {
                    function("${it.result}")
                } catch (e: Exception){
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        })
    }
}
