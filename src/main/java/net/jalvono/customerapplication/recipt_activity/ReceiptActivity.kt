/*
 * Runs the receipt screen. It reads a JSON purchase, a cashback amount and a cashback-limit flag
 * from the launching intent into the Koin-provided activity view model, then shows
 * StoreReceiptFragment bound to that same view model. The fragment signals back through that view
 * model's live data: an exit value triggers back navigation, and a purchase id opens ShareActivity
 * and finishes this screen.
 */
package net.jalvono.customerapplication.recipt_activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.recipt_activity.fragments.receipt.StoreReceiptFragment
import net.jalvono.customerapplication.recipt_activity.view_model.ReceiptActivityViewModel
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionExitToBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReceiptActivity : AppCompatActivity() {

    private val viewModel: ReceiptActivityViewModel by viewModel()

    /**
     * Stays true unless the share path runs; when it is false, finish() skips the exit-to-bottom
     * transition, so the slide-from-bottom transition into ShareActivity is kept.
     */
    private var slideDownWhenFinish: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipt)

        intent?.extras?.let {
            try {
                // The three setters run in order inside one try, so if a step fails, the later
                // setters are skipped and the error is only printed. For example, bad purchase
                // JSON skips both cashback setters, and a missing limit flag fails the Boolean
                // cast.
                viewModel.setPurchase(Gson().fromJson(intent.getStringExtra("intent_extra_purchase"), Purchase::class.java))
                viewModel.setCashback(it.get("intent_extra_cashback_amount").toString())
                viewModel.setIsCashbackLimited(it.get("intent_extra_is_cashback_limited") as Boolean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel.liveExitReceiptPage.observe(this, Observer{ exit ->
            exit?.let {
                onBackPressed()
            }
        })

        viewModel.liveIsToSharePurchase.observe(this, Observer {purchaseId ->
            purchaseId?.let {
                val intent = Intent(this, ShareActivity::class.java)
                intent.putExtra("purchase_id", purchaseId)
                startActivity(intent)
                pendingTransitionSlideFromBottom()
                slideDownWhenFinish = false
                finish()
            }
        })

        val receiptFragment = StoreReceiptFragment.newInstance(viewModel)

        supportFragmentManager.beginTransaction().replace(R.id.receiptActivityRootView, receiptFragment).commit()

    }



    override fun finish() {
        super.finish()
        if(slideDownWhenFinish) {
            pendingTransitionExitToBottom()
        }
    }
}
