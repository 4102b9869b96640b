/*
 * Handles the see-all link in a balance row: it sets the link's label, asks the holder's view
 * model to show every entry, then hides the link.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.View
import android.widget.TextView

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.strings_factory.StringsFactory

class SeeAllClickListener(private val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val seeMore = holder.itemView.findViewById<TextView>(R.id.textView87)

        seeMore.text = StringsFactory.getStringFromFactory(StringsFactory.balance.balance_button_seeall)

        getViewModel(holder).seeAll()

        // The link is hidden with INVISIBLE rather than GONE, so it keeps its space in the layout.
        holder.itemView.findViewById<TextView>(R.id.textView87).visibility = View.INVISIBLE
    }
}
