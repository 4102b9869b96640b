// Stand-in helper for the Firebase SDKs (not served here): completes their GMS Tasks on the main looper, as the SDKs do.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Runs [work] on the main looper and completes this source with its answer or its exception. */
internal fun <T> TaskCompletionSource<T>.completeOnMainLooper(work: () -> T?): TaskCompletionSource<T> = apply {
    Handler(Looper.getMainLooper()).post {
        try {
            setResult(work())
        } catch (e: Exception) {
            setException(e)
        }
    }
}

internal fun <T> mainLooperTask(work: () -> T?): Task<T> = TaskCompletionSource<T>().completeOnMainLooper(work).task
