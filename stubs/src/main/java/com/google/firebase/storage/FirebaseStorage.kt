// Stand-in for Firebase Storage (file store, not served here): objects kept as files under the folder the system
// property `storage.dir` names (default <java.io.tmpdir>/firebase-storage); a download URL is the file's file: URI.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.mainLooperTask
import java.io.File

class FirebaseStorage private constructor() {
    private val root get() = File(System.getProperty("storage.dir") ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path)

    val reference get() = StorageReference(root, "")

    /** Takes a download URL this stand-in gave (file: URI under the folder) or a gs://bucket/path address. */
    fun getReferenceFromUrl(url: String): StorageReference {
        val uri = Uri.parse(url)
        val path = when (uri.scheme) {
            "gs" -> uri.path.orEmpty()
            "file" -> File(uri.path.orEmpty()).canonicalFile.takeIf { it.startsWith(root.canonicalFile) }
                ?.relativeTo(root.canonicalFile)?.invariantSeparatorsPath
            else -> null
        } ?: throw IllegalArgumentException("The storage Uri could not be parsed: $url")
        return reference.child(path)
    }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val root: File, private val path: String) {
    private val file get() = File(root, path)

    fun child(pathString: String) =
        StorageReference(root, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putFile(uri: Uri) = UploadTask {
        require(uri.scheme == "file") { "Only file: URIs can be uploaded here: $uri" }
        File(uri.path.orEmpty()).copyTo(file, overwrite = true)
        UploadTask.TaskSnapshot()
    }

    val downloadUrl: Task<Uri> get() = mainLooperTask { Uri.fromFile(existing()) }

    fun delete(): Task<Void> = mainLooperTask { existing().delete(); null }

    fun getFile(destinationFile: File) = FileDownloadTask {
        existing().copyTo(destinationFile, overwrite = true)
        FileDownloadTask.TaskSnapshot()
    }

    private fun existing() = file.takeIf { it.isFile } ?: throw FirebaseException("Object does not exist at location: /$path")
}
