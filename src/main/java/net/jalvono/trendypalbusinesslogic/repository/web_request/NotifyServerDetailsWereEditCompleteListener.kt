/*
 * Completion listener whose onComplete ignores the finished task, so success and failure both have
 * no effect.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object NotifyServerDetailsWereEditCompleteListener : OnCompleteListener<Any> {
    override fun onComplete(it: Task<Any>) { }
}
