/*
 * Handles SMS Retriever broadcasts: any other action is ignored, and on a success status it cuts a
 * four-character code out of the message text and passes it, with the application instance, to the
 * repository fetched lazily from Koin.
 */
package net.jalvono.customerapplication.sms_broadcast_reciver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import net.jalvono.customerapplication.application.MyApp
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

import org.koin.core.KoinComponent

class MySMSBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    // Looked up on first use: the host may create manifest receivers before MyApp starts Koin.
    val repository : RepositoryInterface by lazy { getKoin().rootScope.get<RepositoryInterface>(RepositoryInterface::class, null, null) }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val extras = intent.extras!!
        val status = extras[SmsRetriever.EXTRA_STATUS] as Status

        // Any status other than SUCCESS, such as a timeout, matches no branch and is dropped.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                try {
                    // The verification code is the four characters right before the first '.'
                    var code = message.slice(IntRange(message.indexOf('.')-4, message.indexOf('.')-1))
                    repository.validationSmsRecived(code, MyApp.instance) 
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }
        }
    }
}
