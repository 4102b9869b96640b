/*
 * Once a storage file has downloaded into localFile, builds a Drawable from that file's absolute
 * path and passes it to function; the snapshot is not read.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.graphics.drawable.Drawable
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.FileDownloadTask
import java.io.File

internal class DatabaseQueriesDownloadFirebaseStorageFileSuccessListener(
    private val function: (Drawable) -> Unit,
    private val localFile: File
    ) :
    OnSuccessListener<FileDownloadTask.TaskSnapshot> {
    override fun onSuccess(snapshot: FileDownloadTask.TaskSnapshot?) {
        val drawable = Drawable.createFromPath(localFile.absolutePath)
        function(drawable)
    }
}
