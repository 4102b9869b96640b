// Stand-in for Firebase Storage (file store, not served here): its tasks, which hand back themselves from addOn* calls.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Task
import com.google.firebase.completeOnMainLooper
import java.util.concurrent.Executor

/** A Task answered by a TaskCompletionSource that [work] completes on the main looper. */
abstract class StorageTask<S> internal constructor(work: () -> S) : Task<S>() {
    private val task = TaskCompletionSource<S>().completeOnMainLooper(work).task

    override fun isComplete() = task.isComplete
    override fun isSuccessful() = task.isSuccessful
    override fun isCanceled() = task.isCanceled
    override fun getResult(): S? = task.result
    override fun <X : Throwable> getResult(type: Class<X>): S? = task.getResult(type)
    override fun getException() = task.exception
    override fun addOnSuccessListener(listener: OnSuccessListener<in S>) = apply { task.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in S>) = apply { task.addOnSuccessListener(executor, listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in S>) = apply { task.addOnSuccessListener(activity, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = apply { task.addOnFailureListener(executor, listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = apply { task.addOnFailureListener(activity, listener) }
    override fun addOnCompleteListener(listener: OnCompleteListener<S>) = apply { task.addOnCompleteListener { listener.onComplete(this) } }
}

/**
 * Unlike Firebase's UploadTask, this one offers no pause, resume, cancel or progress listener.
 */
class UploadTask internal constructor(work: () -> TaskSnapshot) : StorageTask<UploadTask.TaskSnapshot>(work) {
    /**
     * This snapshot has no members; Firebase's reports bytes transferred, total bytes and
     * metadata.
     */
    class TaskSnapshot internal constructor()
}

class FileDownloadTask internal constructor(work: () -> TaskSnapshot) : StorageTask<FileDownloadTask.TaskSnapshot>(work) {
    /**
     * Empty here; Firebase's snapshot reports bytes transferred and total bytes.
     */
    class TaskSnapshot internal constructor()
}
