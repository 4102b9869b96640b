/*
 * When an upload completes, fetches the download URL of riversRef and hands the caller a ShopPhoto
 * built from that URL and pathToSave. The URL lookup starts whether or not the upload itself
 * succeeded.
 */
package net.jalvono.trendypalbusinesslogic.repository.db

import android.net.Uri
import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import net.jalvono.trendypalbusinesslogic.model.shop.ShopPhoto

internal class DatabaseQueriesSaveShopPhotoCompleteListener(
    private val riversRef: StorageReference,
    private val shopPhotoInFunction: (ShopPhoto) -> Unit,
    private val pathToSave: String
): OnCompleteListener<UploadTask.TaskSnapshot>{
    override fun onComplete(it: Task<UploadTask.TaskSnapshot>) {
        riversRef.downloadUrl.addOnCompleteListener(object : OnCompleteListener<Uri> {
            override fun onComplete(it: Task<Uri>) {
                // If the URL task failed, reading it.result throws; the error is logged and
                // shopPhotoInFunction is never called. An exception thrown inside
                // shopPhotoInFunction is caught here as well.
                try {
                    shopPhotoInFunction(
                        ShopPhoto(
                            "${it.result}",
                            pathToSave
                        )
                    )
                } catch (e: Exception){
                    Crashlytics.logException(e)
                    e.printStackTrace()
                }
            }
        })
    }
}
