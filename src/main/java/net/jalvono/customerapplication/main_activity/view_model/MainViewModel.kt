/*
 * Sets up the repository when created, loads server strings, and only then checks login; a
 * logged-in user's expansion is fetched in the background, and the login state goes out through
 * LiveData. Activities observe liveIsUserLoggedIn and then await getUserExpansion, which reuses
 * that fetch. The intro flag is one shared boolean that is written by one method and read by
 * another. handleDynamicLink reads the query parameters of an incoming link and starts screens or
 * shows toasts for each one present.
 */
package net.jalvono.customerapplication.main_activity.view_model

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.home_screen_activity.HomeScreenActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.database_response.UserExpansionFound
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.repository.RepositoryInterface

/**
 * Coroutines started here are children of job and run on the main dispatcher.
 */
class MainViewModel(private val repository: RepositoryInterface) : ViewModel(), MainViewModelInterface, CoroutineScope {
    private val job = Job()
    /**
     * The getter combines job and Main again on each access, so every launch shares the same
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val mutableLiveUserMessage = MutableLiveData<String?>()
    override val liveUserMessage: LiveData<String?> = mutableLiveUserMessage

    /**
     * Assigned only when the login check reports a logged-in user, so it stays uninitialized for
     * logged-out users and before that check returns.
     */
    lateinit var deferredUserExpantion: Deferred<UserExpansion>

    /**
     * Written only after the server strings have loaded, so observers receive no value until then.
     */
    private val mutableLiveIsUserLoggedIn = MutableLiveData<Boolean>()

    override val liveIsUserLoggedIn: LiveData<Boolean> = mutableLiveIsUserLoggedIn


    init {

        // Runs before any other repository call in init.
        repository.initConfigurationFile()
        // If the package lookup throws, version keeps this initial value and the token update
        // below still runs.
        var version = ""
        try {
            val pInfo =
                MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        repository.updateFirebaseInstanceIdTokenCustomertAndVersion(version)
        // Kept as a lambda and called only from the strings callback, so the login check always
        // comes after the strings load.
        val completion = {
            repository.isUserLoggedIn { isLoggedIn ->
                if (isLoggedIn) {
                    // async starts at once, so the expansion is fetched eagerly. The Deferred
                    // keeps the result for any later await. It is set before the login state
                    // goes out, since the activity asks for it as soon as that arrives.
                    deferredUserExpantion = async(job) {

                        suspendUserExpansion()

                    }
                }
                mutableLiveIsUserLoggedIn.value = isLoggedIn
            }
        }
        repository.getCustomerStringsFromServer(StringsFactory.serverStringMap) {
            completion()
        }
    }

    /**
     * Turns the callback-based repository call into a suspend call. Any response other than
     * UserExpansionFound resumes with a default-constructed UserExpansion, so callers get an
     * object instead of an error.
     */
    suspend fun suspendUserExpansion() = suspendCoroutine<UserExpansion> { continuation ->
        repository.getUserExpantionResponse { userExpantionFoundResponse ->
            if (userExpantionFoundResponse is UserExpansionFound) {
                continuation.resume(userExpantionFoundResponse.userExpansion)
            } else {
                continuation.resume(UserExpansion())
            }

        }
    }

    /**
     * If no fetch was started, returns an empty UserExpansion at once. Otherwise it suspends until
     * the eager fetch finishes. Repeated awaits on the Deferred return the same result without
     * fetching again.
     */
    override suspend fun getUserExpansion(): UserExpansion? {
        if(!::deferredUserExpantion.isInitialized){
            return UserExpansion()
        }else{
            return deferredUserExpantion.await()
        }
    }

    /**
     * Uses the same key that isDisplayIntro reads, storing false so a later check sees the stored
     * value.
     */
    override fun introWasDisplayed() {
        repository.setToFalse("costumer_intro_was_displayed", MyApp.instance.applicationContext)
    }

    override fun isDisplayIntro(): Boolean {
        return repository.checkIfSharedBool("costumer_intro_was_displayed", true, MyApp.instance.applicationContext)
    }

    /**
     * Each parameter is checked on its own, so one link can trigger several actions. For example,
     * a link with both shop_id and referral_id starts the payment or login flow and also the
     * coupon flow.
     */
    override fun handleDynamicLink(link: Uri?): Boolean {

        // For a null link, every safe call yields null, so each branch is skipped and the method
        // returns false.
        if (link?.getQueryParameter("shop_id") != null) {
            val shop_id = link.getQueryParameter("shop_id")
            // This branch uses the identified login check, while the purchase branch below uses
            // isUserLoggedIn.
            repository.isUserLoggedInIdentified { isLoggedin ->
                if (isLoggedin) {
                    val intent = Intent(MyApp.instance, PaymentActivity::class.java)
                    intent.putExtra("shop_id", shop_id)
                    val homeScreen = Intent(MyApp.instance, HomeScreenActivity::class.java)
                    homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // The home screen comes first with the task-clearing flags, so the back button
                    // on the payment screen returns to home.
                    MyApp.instance.startActivities(arrayOf<Intent>(homeScreen, intent))
                } else {
                    val intent = Intent(MyApp.instance, LoginActivity::class.java)
                    intent.putExtra("shop_id", shop_id)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // A logged-out user goes to login with shop_id attached, on a cleared task.
                    MyApp.instance.startActivity(intent)
                }
            }
        }

        if (link?.getQueryParameter("referral_id") != null && link != null) {
            link.getQueryParameter("referral_id")?.let { referral_id ->
                val intent = Intent(MyApp.instance, CouponCodeActivity::class.java)
                intent.putExtra("referral_id", referral_id)
                val homeScreen = Intent(MyApp.instance, HomeScreenActivity::class.java)
                homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Index 0 is home and index 1 is the coupon screen, which gives the same back
                // stack as the shop branch.
                val intents = Array<Intent>(2) { index -> if (index == 0) homeScreen else intent }
                MyApp.instance.startActivities(intents)
            }
        }

        if (link?.getQueryParameter("invite_id") != null && link != null) {
            // An invite only reports the repository's message as a toast; it opens no screen.
            link.getQueryParameter("invite_id")?.let { invite_id ->
                repository.shopInviteClicked(invite_id) { message ->
                    Toast.makeText(MyApp.instance, message, Toast.LENGTH_LONG).show()
                }
            }
        }

        if (link?.getQueryParameter("purchase_id") != null && link != null) {
            link.getQueryParameter("purchase_id")?.let { purchase_id ->
                repository.isUserLoggedIn { isLoggedIn ->
                    if (isLoggedIn) {
                        // The purchase is fetched first and then checked for ownership; only the
                        // user who made the purchase reaches the share screen.
                        repository.getPurchase(purchase_id) { purchase ->
                            repository.wasPurchaseMadeByCurrentUser(purchase) { wasPurchaseUsedByCurrentUser ->
                                if (wasPurchaseUsedByCurrentUser) {
                                    val shareActivity = Intent().setClass(MyApp.instance, ShareActivity::class.java)
                                    // NEW_TASK together with MULTIPLE_TASK opens sharing in a
                                    // separate task instead of reusing an existing one.
                                    shareActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    shareActivity.putExtra("purchase_id", purchase_id)
                                    MyApp.instance.startActivity(shareActivity)
                                } else {
                                    Toast.makeText(MyApp.instance, MyApp.instance.resources.getString(R.string.only_the_user_that_preformed_this_purchase_can_share), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    } else {
                        // A logged-out user sees the same message as a user who does not own the
                        // purchase.
                        Toast.makeText(MyApp.instance, MyApp.instance.resources.getString(R.string.only_the_user_that_preformed_this_purchase_can_share), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Only these three open a screen of their own; an invite link, or a link with none of the
        // parameters, leaves the routing to MainActivity.
        return listOf("shop_id", "referral_id", "purchase_id").any { link?.getQueryParameter(it) != null }
    }
}
