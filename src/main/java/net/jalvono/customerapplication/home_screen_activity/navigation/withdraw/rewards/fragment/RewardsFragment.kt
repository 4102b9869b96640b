/*
 * Lists reward purchases in a vertical RecyclerView and asks for more once the user scrolls to the
 * end. The view model comes from the host activity's ViewModel store, so this fragment relies on
 * running inside an activity that already created a RewardsViewModel, such as RewardsActivity.
 * Each livePurchases update is copied into one local list that the adapter also holds, and then
 * the whole list is redrawn. The inner adapter binds each Purchase to a row with shop name,
 * referral reward with currency symbol, referring friend and last update time.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.fragment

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
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model.RewardsViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.rewards.view_model.RewardsViewModelInterface
import net.jalvono.trendypalbusinesslogic.model.purchase.Purchase
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import net.jalvono.trendypalbusinesslogic.utils.toSymbol

class RewardsFragment : Fragment() {

    // ui
    private lateinit var rewardsView: RewardsViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rewards, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! needs the fragment to be attached to a host and throws otherwise.
        val activity = activity!!

        // requires the fragment be in the same activity
        rewardsView = ViewModelProviders.of(activity).get(RewardsViewModel::class.java)

        // create an array, create a new instance of the array
        val rewardsArrayList = ArrayList<Purchase>()
        // The adapter keeps this same list object, so the observer below changes it in place
        // instead of handing the adapter a new list.
        val purchaseAdapter = PurchasesScreenAdapter(rewardsArrayList)

        // set the basic requirements for the recycler view
        val rewardsRecyclerView = view!!.findViewById<RecyclerView>(R.id.rewards_recycler_view)
        rewardsRecyclerView.adapter = purchaseAdapter

        // setup the recycler view variables
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Vertical and not reversed, so the last item sits at the bottom, where the scroll check
        // below looks.
        view!!.findViewById<RecyclerView>(R.id.rewards_recycler_view).layoutManager = linearLayoutManager

        // observe any changes
        rewardsView.livePurchases.observe(this, Observer {
            // replace the list contents with the new purchases
            if (it != null) {
                // Clearing and then adding makes the list an exact copy of the emission; for
                // example, an emission of 20 purchases while 10 are shown leaves 20 rows, not 30.
                rewardsArrayList.clear()
                rewardsArrayList.addAll(it)
                // No per-item diff is computed, so every visible row is rebound.
                purchaseAdapter.notifyDataSetChanged()
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rewards_recycler_view).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom or when the list fits the screen;
                // the request is made once there, when the scroll comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)){
                    // we are at the bottom of the list.
                    // get the next rewards purchases
                    rewardsView.getNextRewards()
                }
            }
        })
    }

    /**
     * defines the purchase screen's adapter
     */
    inner class PurchasesScreenAdapter(private val purchaseList: java.util.ArrayList<Purchase>) : RecyclerView.Adapter<PurchasesScreenAdapter.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position runs from 0 until getItemCount, which reads the shared list's current size.
            holder.bindItems(purchaseList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_reward, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return purchaseList.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(purchase: Purchase) {
                // store name
                val rewardsStoreName = itemView.findViewById<TextView>(R.id.item_rewards_store_name)
                rewardsStoreName.text = purchase.shop.shopName

                // reward
                val rewardsAmount = itemView.findViewById<TextView>(R.id.item_rewards_actual_reward)
                // The reward amount and the customer's currency symbol are formatted by helpers
                // from the business-logic module and joined with a space.
                rewardsAmount.text = "${purchase.amountForReferring.toDisplayableAmount()} ${purchase.userExpansion.customer.currency.toSymbol()}"

                // from
                val rewardsFromFriend = itemView.findViewById<TextView>(R.id.item_rewards_from_friend)
                // resources belongs to the enclosing fragment, reachable because the adapter and
                // holder are inner classes, and it needs the fragment attached.
                rewardsFromFriend.text = resources.getString(R.string.via) + " ${purchase.userExpansion.name}"

                // time
                val rewardsDate = itemView.findViewById<TextView>(R.id.item_rewards_date)
                // The row shows lastUpdated, not the creation time.
                rewardsDate.text = purchase.lastUpdated.toShortDateTimeFormat()
            }
        }
    }
}
