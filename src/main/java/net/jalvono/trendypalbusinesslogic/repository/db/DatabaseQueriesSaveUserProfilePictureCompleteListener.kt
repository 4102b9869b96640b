/*
 * When an upload completes, requests the download URL of riversRef and passes it as a string to
 * filePathInFunction. This request is made even if the upload failed.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask

internal class DatabaseQueriesSaveUserProfilePictureCompleteListener(
    private val riversRef: StorageReference, private val filePathInFunction: (String) -> Unit
): OnCompleteListener<UploadTask.TaskSnapshot>{
    override fun onComplete(it: Task<UploadTask.TaskSnapshot>) {
        riversRef.downloadUrl.addOnCompleteListener(
            object :
                OnCompleteListener<Uri> {
                override fun onComplete(it: Task<Uri>) {
                    // A failed URL task makes it.result throw, so filePathInFunction is not called
                    // and the caller gets no answer. Errors thrown by filePathInFunction itself
                    // land here too.
                    try {
                        filePathInFunction(
                            "${it.result}"
                        )
                    } catch (e: Exception){
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }
            })
    }
}
