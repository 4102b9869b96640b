/*
 * Displays the customer's purchases as a vertical list and asks for more when the user reaches the
 * end. The fragment takes the PurchasesViewModel from its activity and observes its purchases
 * LiveData. Each emitted list is copied into a local ArrayList that the inner adapter reads, then
 * all rows are redrawn. Each row shows the shop, several amounts in the customer's currency, the
 * cash-back percentage and the last-update time.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model.PurchasesViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.purchases.view_model.PurchasesViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import net.jalvono.trendypalbusinesslogic.utils.toSymbol

class PurchasesFragment : Fragment() {

    /**
     * Assigned in onActivityCreated, before the observer and scroll listener that use it are
     * attached.
     */
    private lateinit var purchasesView: PurchasesViewModelInterface


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_purchases,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The lookup is scoped to the activity, so the list and paging requests go to the view
        // model PurchasesActivity created.
        purchasesView = requireActivity().run {

            ViewModelProviders.of(this).get(PurchasesViewModel::class.java) as PurchasesViewModelInterface
        }

        // The adapter holds this same list object. The observer mutates it in place rather than
        // replacing it, so the adapter always reads current data.
        val purchaseList: ArrayList<Purchase> = ArrayList()

        val adapter = PurchasesScreenAdapter(purchaseList)

        requireView().findViewById<RecyclerView>(R.id.purchases_recycler_view).run {

            this.adapter = adapter
        }

        requireView().findViewById<RecyclerView>(R.id.purchases_recycler_view).run {

            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }


        //Purchases Observer
        purchasesView.getLivePurchases().observe(this, object : Observer<ArrayList<Purchase>?> {

            // The screen shows exactly the last emitted list. For example, with 10 rows shown, an
            // emission of 20 clears the 10 and adds all 20. Paging therefore only grows the list
            // if each emission carries every page loaded so far.
            override fun onChanged(data: ArrayList<Purchase>?) {

                // A null emission leaves the displayed rows unchanged.
                data?.let {

                    purchaseList. run {

                        clear()
                        addAll(it)

                        // Redraws every row, since no per-item change is reported.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        })

        //Detecting scroll down
        requireView().findViewById<RecyclerView>(R.id.purchases_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false at the bottom, and also for a list too short to
                // scroll. The request is then made once, when the scroll comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {

                    // No pending request is tracked here, so each time a scroll stops at the end,
                    // this is called again.
                    purchasesView.getNextPurchases()
                }

            }
        })
    }


    /**
     * Declared inner so rows can reach the fragment's resources for the cash-back label.
     */
    inner class PurchasesScreenAdapter(private val purchaseList: ArrayList<Purchase>) : RecyclerView.Adapter<PurchasesScreenAdapter.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val purchase = purchaseList[position]
            holder.bindItems(purchase)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_purchases, parent, false)
            return ViewHolder(v)
        }

        /**
         * Follows the shared list, so the count changes once the observer refills it and notifies.
         */
        override fun getItemCount(): Int = purchaseList.size


        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            @SuppressLint("SetTextI18n")
            fun bindItems(purchase: Purchase) {

                itemView.findViewById<TextView>(R.id.item_purchase_store_name).run {

                    text = purchase.shop.shopName
                }

                itemView.findViewById<TextView>(R.id.item_purchase_store_sum).run {

                    // Each amount row puts the customer's currency symbol, then a space, then the
                    // amount formatted by toDisplayableAmount.
                    text = "${purchase.userExpansion.customer.currency.toSymbol()} ${purchase.purchaseAmount.toDisplayableAmount()}"
                }

                itemView.findViewById<TextView>(R.id.item_purchase_cash_back_percentage).run {

                    // toInt() drops any fraction, so a percentage of 7.9 shows as "7% " followed
                    // by the localized cash-back text.
                    text = purchase.shop.cashBackPercentage.toInt().toString() + "% " + this@PurchasesFragment.resources.getString(R.string.cash_back)
                }

                itemView.findViewById<TextView>(R.id.item_purchase_cash_back_sum).run {

                    text = "${purchase.userExpansion.customer.currency.toSymbol()} ${purchase.amountOfCashBack.toDisplayableAmount()}"
                }

                itemView.findViewById<TextView>(R.id.item_purchase_trendy_pal_balance).run {

                    // Shows the part not paid by card. For a purchase of 100 where the customer
                    // paid 60, this row shows 40 and the credit-card row shows 60.
                    text = "${purchase.userExpansion.customer.currency.toSymbol()} ${(purchase.purchaseAmount - purchase.amountCustomerPaid).toDisplayableAmount()}"
                }

                itemView.findViewById<TextView>(R.id.item_purchase_credit_card_balance).run {

                    text = "${purchase.userExpansion.customer.currency.toSymbol()} ${purchase.amountCustomerPaid.toDisplayableAmount()}"
                }

                itemView.findViewById<TextView>(R.id.item_purchase_date_time).run {

                    // Uses the purchase's last update time, not a separate purchase time.
                    text = purchase.lastUpdated.toShortDateTimeFormat()
                }
            }
        }
    }

}
