/*
 * Sets up process-wide state at application start: it publishes the running instance through a
 * companion property, initializes Firebase, and starts Koin with the customer module so that later
 * components can have their dependencies injected.
 */
package net.jalvono.customerapplication.application

import android.app.Application
import android.os.StrictMode
import android.view.WindowManager
import com.google.firebase.FirebaseApp
import net.jalvono.customerapplication.module.customerModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class MyApp : Application() {

    lateinit var params:WindowManager.LayoutParams
    companion object {
        /**
         * Assigned in onCreate, so reading it before the application is created throws.
         */
        lateinit var instance: MyApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        instance = this
        FirebaseApp.initializeApp(this)

        try {
            // Any exception from starting Koin is only printed, so the process carries on.
            startKoin{
                androidLogger()
                androidContext(this@MyApp)
                modules(customerModule)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
