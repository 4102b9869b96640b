package net.jalvono.customerapplication.payment_activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import com.stripe.android.Stripe
import com.stripe.android.StripeServer
import com.stripe.android.TokenCallback
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.main_activity.MainActivity
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the shop and payment job tests share: the seed's user signed in, a shop's page opened as the app opens it. */
abstract class ShopJobs {
    @Before
    fun signIn() {
        System.setProperty("auth.signedIn", "dana@example.com")
        FirebaseFirestore.resetForTests()
        FirebaseAuth.startOver()
        FirebaseFunctions.billingRequests.clear()
        // Koin as this test's MyApp starts it, also when an earlier test class left its own running.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
    }

    @After
    fun startOver() {
        FirebaseFunctions.approveCharges = false
        System.clearProperty("auth.signedIn")
        stopKoin()
    }

    /** Lets the stand-ins' tasks and the main looper run until quiet. */
    fun settle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** A task's answer once the main looper has run it. */
    fun <T> Task<T>.value(): T? = settle().let { result }

    /** A new customer of the billing stand-in holding these cards (the first is the default), and the user's stripeId set to it. */
    fun customerWithCards(vararg numbers: String): String {
        val customer = StripeServer.createCustomer()
        for (number in numbers) Stripe(RuntimeEnvironment.getApplication(), "").createToken(Card(number, 12, 2030, "123"), object : TokenCallback {
            override fun onSuccess(token: Token?) { StripeServer.attachToken(customer, token!!.id) }
            override fun onError(error: Exception) = throw error
        })
        FirebaseFirestore.getInstance().collection("userExpansion").document("seed-user-1").update("customer.stripeId", customer).value()
        return customer
    }

    /** The program's start (MainActivity, which sets the app's settings), then the shop's page as a link or a push opens it. */
    fun openShop(shopId: String): PaymentActivity {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return Robolectric.buildActivity(PaymentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("shop_id", shopId))
            .setup().get().also { settle() }
    }

    /** The screen on top of the shop's frame. */
    val PaymentActivity.top: View get() = supportFragmentManager.findFragmentById(R.id.payment_activity_main_frame)!!.requireView()

    /** From the shop's page through the keypad to the review page (or whichever page the pay button leads to). */
    fun review(amount: String): PaymentActivity = openShop("shop-glint").apply {
        click(R.id.textView49)
        type(amount)
        click(R.id.store_pay_btn)
    }

    fun PaymentActivity.text(id: Int) = top.findViewById<TextView>(id).text.toString()

    fun PaymentActivity.click(id: Int) {
        top.findViewById<View>(id).performClick()
        settle()
    }

    fun PaymentActivity.type(amount: String) = amount.forEach {
        click(when (it) { '.' -> R.id.store_pay_keyboard_dot; else -> R.id::class.java.getField("store_pay_keyboard_$it").getInt(null) })
    }
}
