/*
 * Drives the receipt screen under Robolectric the way the payment flow opens it. openReceipt loads
 * a seeded purchase from Firestore, serializes it with Gson into the launch intent, adds a
 * cashback amount and a not-limited flag, and builds the activity through setup. One test checks
 * the rendered date, the payment sentence with its two bold parts, the cashback line and the gift
 * image, then closes the screen from the app bar. The other checks that sharing starts the share
 * screen with the purchase id and finishes the receipt.
 */
package net.jalvono.customerapplication.recipt_activity

import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.payment_activity.ShopJobs
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiptJobsTest : ShopJobs() {

    /** The receipt as the shop's page opens it after an approved payment. */
    private fun openReceipt(): Pair<ReceiptActivity, Purchase> {
        // The id is set from the document key so the share test can expect that same value back as
        // the purchase_id extra.
        val purchase = FirebaseFirestore.getInstance().collection("purchases").document("p-dana-1").get().value()!!
            .toObject(Purchase::class.java)!!.apply { id = "p-dana-1" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReceiptActivity::class.java)
            .putExtra("intent_extra_purchase", Gson().toJson(purchase))
            .putExtra("intent_extra_cashback_amount", "4.50")
            .putExtra("intent_extra_is_cashback_limited", false)
        // setup runs the activity through create, start and resume; settle follows so callers read
        // the views only after the screen's startup work.
        return Robolectric.buildActivity(ReceiptActivity::class.java, intent).setup().get().also { settle() } to purchase
    }

    @Test
    fun receiptShowsThePaymentAndCashBackThenCloses() {
        val (receipt, purchase) = openReceipt()
        assertEquals(purchase.created.toShortDateTimeFormat(), receipt.findViewById<TextView>(R.id.store_receipt_date).text.toString())
        val paid = receipt.findViewById<TextView>(R.id.successMessageTextView).text as Spanned
        assertEquals("$45.00 payment received succesfully at Loom & Thread", paid.toString())
        // Collects the text under every bold StyleSpan in span order. With a 45.00 payment,
        // exactly two spans exist: one over the amount and one over the shop name.
        assertEquals(listOf("$45.00", "Loom & Thread"), paid.getSpans(0, paid.length, StyleSpan::class.java)
            .filter { it.style == Typeface.BOLD }.map { paid.substring(paid.getSpanStart(it), paid.getSpanEnd(it)) })
        assertEquals("$4.50 cashback", receipt.findViewById<TextView>(R.id.cashbackAmountTextView).text.toString())
        assertEquals(View.VISIBLE, receipt.findViewById<View>(R.id.giftImageView).visibility)

        receipt.findViewById<View>(R.id.appbarClose).performClick()
        settle()
        assertTrue(receipt.isFinishing)
    }

    @Test
    fun shareOpensTheShareScreenForThePurchase() {
        val (receipt, _) = openReceipt()
        receipt.findViewById<View>(R.id.store_receipt_share_shop).performClick()
        settle()
        val share = shadowOf(receipt).nextStartedActivity
        assertEquals(ShareActivity::class.java.name, share.component!!.className)
        assertEquals("p-dana-1", share.getStringExtra("purchase_id"))
        // Sharing also finishes the receipt, so the share screen replaces it instead of stacking
        // above it.
        assertTrue(receipt.isFinishing)
    }
}
