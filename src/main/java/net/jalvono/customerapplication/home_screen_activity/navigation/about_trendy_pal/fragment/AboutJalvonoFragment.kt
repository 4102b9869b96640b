/*
 * Builds the about screen by inflating a data-bound layout that receives StringsFactory, then
 * filling it once the host activity exists. That later step sets an uppercased title, makes the
 * back arrow finish the activity, and attaches a vertical RecyclerView. Each sealed
 * AboutJalvoNoItem in the list maps to an integer view type, which picks the row layout, and only
 * first-paragraph rows get text at bind time. onCreateView must return the root first, because
 * onActivityCreated reaches every view through requireView.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.AboutJalvoNoFirstParagraphBinding
import net.jalvono.customerapplication.databinding.FragmentAboutJalvonoBinding
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item.AboutJalvoNoFirstParagraph
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item.AboutJalvoNoImage
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item.AboutJalvoNoItem
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item.AboutJalvoNoSecondParagraph
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.about_trendy_pal_item.AboutJalvoNoThirdParagraph
import net.jalvono.customerapplication.strings_factory.StringsFactory

class AboutJalvonoFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<FragmentAboutJalvonoBinding>(
            inflater,
            R.layout.fragment_about_jalvono,
            container,
            false
        )
            .apply {
                // Giving the binding StringsFactory lets the layout's expressions look up their
                // own text.
                stringsFactory = StringsFactory
            }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title comes from StringsFactory and is uppercased with the device's default locale.
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
            StringsFactory.getStringFromFactory(
                StringsFactory.settings.settings_ourstory_title
            ).toUpperCase()
        // header back
        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener {
            // activity is null once the fragment is detached, and then the click does nothing.
            activity?.finish()
        }

        // about trendy pal recycler view
        val items = ArrayList<AboutJalvoNoItem>()
        // Only the first paragraph is added, so getItemCount returns 1 and a single row shows,
        // although the adapter can also build image and other paragraph rows.
        items.add(AboutJalvoNoFirstParagraph())
        val recyclerAdapter = AboutJalvoNoAdapter(items)

        requireView().findViewById<RecyclerView>(R.id.aboutJalvoNoRecyclerView).run {
            adapter = recyclerAdapter
        }

        // Without a layout manager RecyclerView lays out no rows, so this setting is needed as
        // well as the adapter set above.
        requireView().findViewById<RecyclerView>(R.id.aboutJalvoNoRecyclerView).run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * The adapter keeps the caller's list as passed, so later changes to it show only after the
     * matching notify call.
     */
    inner class AboutJalvoNoAdapter(val list: ArrayList<AboutJalvoNoItem>) :
        RecyclerView.Adapter<AboutJalvoNoAdapter.ViewHolder>() {
        /**
         * The four type values 0 to 3 must stay distinct, because onCreateViewHolder picks a
         * layout by comparing viewType against each of them in turn.
         */
        var VIEW_TYPE_IMAGE = 0
            private set
        val VIEW_TYPE_FIRST_PARAGRAPH = 1
        val VIEW_TYPE_SECOND_PARAGRAPH = 2
        val VIEW_TYPE_THIRD_PARAGRAPH = 3

        /**
         * The when is exhaustive over the sealed class and needs no else branch. For example, the
         * AboutJalvoNoFirstParagraph at position 0 yields type 1.
         */
        override fun getItemViewType(position: Int) = when (list[position]) {
            is AboutJalvoNoImage -> {
                VIEW_TYPE_IMAGE
            }
            is AboutJalvoNoFirstParagraph -> {
                VIEW_TYPE_FIRST_PARAGRAPH
            }
            is AboutJalvoNoSecondParagraph -> {
                VIEW_TYPE_SECOND_PARAGRAPH
            }
            is AboutJalvoNoThirdParagraph -> {
                VIEW_TYPE_THIRD_PARAGRAPH
            }
        }

        /**
         * Image, second and third paragraph rows are plain inflations. The first paragraph is
         * data-bound with StringsFactory like the fragment root, and any other type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return if (viewType == VIEW_TYPE_IMAGE) {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.about_trendy_pal_image, parent, false)
                ViewHolder(v)
            } else if (viewType == VIEW_TYPE_FIRST_PARAGRAPH) {
                val binding = DataBindingUtil
                    .inflate<AboutJalvoNoFirstParagraphBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.about_trendy_pal_first_paragraph,
                        parent,
                        false
                    ).apply {
                        stringsFactory = StringsFactory
                    }
                ViewHolder(binding.root)
            } else if (viewType == VIEW_TYPE_SECOND_PARAGRAPH) {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.about_trendy_pal_second_paragraph, parent, false)
                ViewHolder(v)
            } else if (viewType == VIEW_TYPE_THIRD_PARAGRAPH) {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.about_trendy_pal_third_paragraph, parent, false)
                ViewHolder(v)
            } else {
                throw UnsupportedOperationException()
            }
        }

        override fun getItemCount() = list.size

        /**
         * Other row types are not touched here and show only what their layouts declare.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_FIRST_PARAGRAPH) {
                holder.bindFirstParagraph()
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * This relies on the first-paragraph layout containing textView33, and the adapter
             * calls it only for that row type.
             */
            fun bindFirstParagraph() {
                itemView.findViewById<TextView>(R.id.textView33).text = StringsFactory.getStringFromFactory(StringsFactory.settings.settings_ourstory_paragraph)
            }
        }
    }
}
