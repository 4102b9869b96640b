/*
 * Backs the transaction-history filter spinner with the labels in srtArr. The closed spinner shows
 * the label at the current position, and the open list shows each label with a check mark.
 * selectedItem is written by TransactionHistoryMenuItemListener and read in getDropDownView, so
 * the mark follows the last choice.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.jalvono.customerapplication.R

class TransactionHistoryMenuItemSpinnerAdapter(val holder: BalanceScreenFragment.BalanceScreenAdapter.ViewHolder, val srtArr: ArrayList<String>) :
    BaseAdapter() {

    /**
     * Index of the chosen filter; it starts at 0, the first label, and must stay below getCount.
     */
    var selectedItem = 0
    override fun getItem(position: Int) {
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // Each call inflates a new view from the fragment's activity; convertView is not reused.
        val view = LayoutInflater.from(holder.adapter.fragment.activity).inflate(R.layout.balance_spinner_dropdown_top_item, null)

        val label = view.findViewById<TextView>(R.id.balanceSpinnerTopItemTv)
        label.text = srtArr[position]
        return view
    }

    override fun getCount(): Int {
        return srtArr.size
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = LayoutInflater.from(holder.adapter.fragment.activity).inflate(R.layout.balance_spinner_dropdown_item, null)

        val label = view.findViewById<TextView>(R.id.balanceSpinnerDropDownItemTv)
        val checkMark = view.findViewById<ImageView>(R.id.balanceSpinnerItemCheckMark)

        label.text = srtArr[position]

        // Only the row whose index equals selectedItem shows the mark; the others use INVISIBLE,
        // which keeps the space the mark takes.
        if(position == selectedItem) {
            checkMark.visibility = View.VISIBLE
        } else checkMark.visibility = View.INVISIBLE

        return view
    }
}
