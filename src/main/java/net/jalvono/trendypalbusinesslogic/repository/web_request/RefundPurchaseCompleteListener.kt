/*
 * Completion listener that reduces a refund call's outcome to a boolean: false when the task holds
 * an exception, true otherwise.
 */
package net.jalvono.trendypalbusinesslogic.repository.web_request

import com.crashlytics.android.Crashlytics
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RefundPurchaseCompleteListener(
        private val functionIsRefundSuccess: (isRefundSuccess: Boolean) -> Unit
    ) : OnCompleteListener<Any> {
    override fun onComplete(it: Task<Any>) {
        val e = it.exception
        Crashlytics.logException(e)
        // Only whether an exception is present decides the outcome; the task's result value is
        // never read.
        if (e != null)
            functionIsRefundSuccess.invoke(false)
        else
            functionIsRefundSuccess.invoke(true)
    }
}
