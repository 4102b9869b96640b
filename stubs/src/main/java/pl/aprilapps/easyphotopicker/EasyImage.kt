// Stand-in for EasyImage (pl.aprilapps:easyphotopicker, not served here): picks an image through the system's
// content chooser and hands it over copied into a cache file.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import java.io.File

/**
 * EasyImage's DefaultCallback also has onCanceled; this one lacks it.
 */
abstract class DefaultCallback {
    abstract fun onImagePicked(imageFile: File?, source: EasyImage.ImageSource?, type: Int)
    abstract fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int)
}

object EasyImage {
    enum class ImageSource { GALLERY }

    private const val REQUEST_CODE = 7458
    private var type = 0

    @JvmStatic
    fun openChooserWithGallery(fragment: Fragment, chooserTitle: String, type: Int) {
        this.type = type
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        // Only a gallery pick is offered here; EasyImage's chooser also offers taking a photo with
        // the camera.
        fragment.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_CODE)
    }

    /** Acts only on the chooser's own result; a cancelled pick calls nothing. */
    @JvmStatic
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity?, callbacks: DefaultCallback) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val file = try {
            val resolver = activity!!.contentResolver
            val uri = data!!.data!!
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
            File.createTempFile("picked", ".$extension", File(activity.cacheDir, "EasyImage").apply { mkdirs() }).also { file ->
                resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        } catch (e: Exception) {
            return callbacks.onImagePickerError(e, ImageSource.GALLERY, type)
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, type)
    }
}
