/*
 * Shows the "how it works" screen: an app bar with a back button, an upper-cased title and a
 * vertical list of sections. The fragment must be created through newInstance, which stores the
 * host's callback in a companion field. onActivityCreated then builds the view model from that
 * field through a custom factory. The view model's sections flow into a list the adapter holds by
 * reference, and each emission refills that list and redraws it. Back taps go to the view model,
 * which passes them on to the callback.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorkItem
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorksHeadline
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorksParagraph
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.how_it_work_item.HowItWorksSecondHeadline
import net.jalvono.customerapplication.strings_factory.StringsFactory

class HowItWorksFragment : Fragment() {

    // declare view model
    private lateinit var viewModel: HowItWorksFragmentViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initialize view model
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Reads the companion field, so newInstance must have run first in this process,
                // or the lateinit read throws UninitializedPropertyAccessException.
                return HowItWorksFragmentViewModel(howItWorksFragmentViewModelInterface) as T
            }

        }).get(HowItWorksFragmentViewModel::class.java)

        // bind back button
        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener {
            viewModel.back()
        }

        // bind headline
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            StringsFactory.getStringFromFactory(StringsFactory.howItWorks.howitworks_title).toUpperCase()

        // set up recycler view
        val sectionsArr = ArrayList<HowItWorkItem>()
        val adapter = HowItWorksAdapter(sectionsArr)
        requireView().findViewById<RecyclerView>(R.id.how_it_works_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.how_it_works_recycler_view).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // refresh recycler view items when the sections change
        viewModel.liveSectionsArr.observe(this, object :Observer<ArrayList<HowItWorkItem>> {
            override fun onChanged(newItems: ArrayList<HowItWorkItem>?) {
                if (newItems != null) {
                    sectionsArr.clear()
                    sectionsArr.addAll(newItems)
                    // Redraws every row because the whole list is swapped at once; with one
                    // subtitle and four paragraphs that is five rows.
                    adapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_how_it_works_with_appbar, container, false)
    }

    inner class HowItWorksAdapter(val list: ArrayList<HowItWorkItem>) :
        RecyclerView.Adapter<HowItWorksAdapter.ViewHolder>() {

        /**
         * View type codes; only second headlines and paragraphs can be shown, since
         * getItemViewType throws for any other item class.
         */
        val VIEW_TYPE_SECOND_HEADLINE = 1
        val VIEW_TYPE_PARAGRAPH = 2

        override fun getItemViewType(position: Int): Int {

            val item = list.get(position)

            // Maps by class: a HowItWorksSecondHeadline gives 1, a HowItWorksParagraph gives 2,
            // and any other HowItWorkItem throws UnsupportedOperationException.
            return if (item is HowItWorksSecondHeadline) VIEW_TYPE_SECOND_HEADLINE
            else if (item is HowItWorksParagraph) VIEW_TYPE_PARAGRAPH else throw UnsupportedOperationException()

        }


        /**
         * Inflates a different row layout for each view type code; the else branch is reached only
         * by codes that getItemViewType does not produce.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val mView = when (viewType) {
                VIEW_TYPE_SECOND_HEADLINE -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.how_it_works_second_headline, parent, false)

                VIEW_TYPE_PARAGRAPH -> LayoutInflater.from(parent.context)
                    .inflate(R.layout.how_it_works_paragraph, parent, false)

                else -> throw UnsupportedOperationException()
            }

            return ViewHolder(mView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // bind view holder
            when (getItemViewType(position)) {
                VIEW_TYPE_SECOND_HEADLINE -> holder.bindSecondHeadline(list.get(position) as HowItWorksSecondHeadline)

                VIEW_TYPE_PARAGRAPH -> holder.bindParagraph(list.get(position) as HowItWorksParagraph)
            }
        }

        /**
         * Keeps no view references; each bind method looks up its TextViews by id in the row, so
         * the inflated layout must contain those ids.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun bindHeadline(howItWorksHeadline: HowItWorksHeadline) {
                itemView.findViewById<TextView>(R.id.itemHeadlineTv).text =
                    howItWorksHeadline.headline
            }

            fun bindSecondHeadline(howItWorksSecondHeadline: HowItWorksSecondHeadline) {
                itemView.findViewById<TextView>(R.id.textView80).text =
                    howItWorksSecondHeadline.secondHeadline
            }

            fun bindParagraph(howItWorksParagraph: HowItWorksParagraph) {
                // A paragraph row fills two TextViews: the paragraph title goes into the first and
                // the body text into the second.
                itemView.findViewById<TextView>(R.id.textView89).text =
                    howItWorksParagraph.paragraphHeadline
                itemView.findViewById<TextView>(R.id.textView90).text =
                    howItWorksParagraph.paragraph

            }

        }
    }

    companion object {
        /**
         * One field shared by all instances: each newInstance call overwrites it, and a view model
         * reads it only when it is first created.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var howItWorksFragmentViewModelInterface: HowItWorksFragmentViewModelIterface

        /**
         * Returns a plain Fragment; the callback travels through the companion field rather than
         * through fragment arguments.
         */
        fun newInstance(activityViewModel: HowItWorksFragmentViewModelIterface): Fragment {
            howItWorksFragmentViewModelInterface = activityViewModel
            return HowItWorksFragment()
        }
    }
}
