/*
 * Accepts a successful upload snapshot with an empty handler; it neither reads the snapshot nor
 * calls anything.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask

internal object DatabaseQueriesSaveUserProfilePictureSuccessListener: OnSuccessListener<UploadTask.TaskSnapshot>{
    override fun onSuccess(snapshot: UploadTask.TaskSnapshot?) {
    }
}
