/*
 * Shows a success screen for an entered coupon code: a fragment whose list of rows and bottom
 * button text come from a CongratulationsViewModel. The view model is built from an interface that
 * newInstance stores in the companion, so newInstance must run before onActivityCreated reads it.
 * onActivityCreated tells the view model the page loaded, hides the keyboard, and wires the close
 * and bottom buttons back to the view model. It then feeds rows from congratulationsObjArr into
 * CongratulationsAdapter, which picks one of eight layouts per row by the row's class.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.congratulations

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypeDeepLink
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypePromotion
import net.jalvono.customerapplication.coupon_code_activity.view_model.TypeReferral
import net.jalvono.customerapplication.databinding.ItemCongratulationsImageTextBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.customerapplication.strings_factory.StringsFactory.couponCodePage
import net.jalvono.customerapplication.strings_factory.StringsFactory.getStringFromFactory
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount

class CongratulationsFrag : Fragment() {

    companion object {
        /**
         * Held in the companion, so every instance shares it and the latest newInstance call wins;
         * reading it before any newInstance call throws UninitializedPropertyAccessException.
         */
        lateinit var congratulationsViewModelInterface: CongratulationsViewModelInterface
        fun newInstance(
            activityViewModel: CongratulationsViewModelInterface
        ): Fragment {
            // Stored before the fragment is returned, so the factory in onActivityCreated finds it
            // set.
            congratulationsViewModelInterface = activityViewModel
            return CongratulationsFrag()
        }
    }

    private lateinit var viewModel: CongratulationsViewModel

    /**
     * Lets each instance reach the shared interface as
     * companion.congratulationsViewModelInterface.
     */
    var companion = Companion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lookups in onActivityCreated expect this layout to contain appbarClose, textView62
        // and congratulationsRv.
        return inflater.inflate(R.layout.congratulations_fragment_with_appbar, container, false)
    }

    /**
     * Runs after onCreateView has returned the inflated layout, which is why the view!! lookups
     * below find a view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel =
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a CongratulationsViewModel; the provider
                // calls this only when no view model is stored yet for this fragment, so an
                // existing one is reused.
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return CongratulationsViewModel(congratulationsViewModelInterface) as T
                }
            })
                .get(CongratulationsViewModel::class.java)


        // notify activity view model that congratss page was loaded
        viewModel.congratulationsWasLoaded()

        // hide keyboard
        closeKeyboard()

        // Closing is handed to the view model rather than done by the fragment itself.
        view!!.findViewById<View>(R.id.appbarClose).setOnClickListener {
            viewModel.closeEnterCouponCode()
        }

        // bind strings from string factory
        viewModel.liveComingFromShop.observe(this, Observer {
            // LiveData delivers values only once the fragment is started, which comes after the
            // when block below. A non-null value therefore replaces the button text that block
            // sets with the shop promotion label.
            if (it != null) {
                view!!.findViewById<TextView>(R.id.textView62).text =
                    getStringFromFactory(couponCodePage.coupon_success_shop_promotion_button)
            }
        })


        // bind congratss recyclerview
        val congratssItems = arrayListOf<CongratulationsObj>()
        // The adapter keeps a reference to congratssItems, so the observer below changes what it
        // shows by mutating that same list.
        val adapter = CongratulationsAdapter(congratssItems)
        view!!.findViewById<RecyclerView>(R.id.congratulationsRv).apply {
            this.adapter = adapter
        }
        view!!.findViewById<RecyclerView>(R.id.congratulationsRv).layoutManager =
            LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false)
        // Each emission replaces the whole list, because clear runs before addAll; a null emission
        // leaves the current rows on screen.
        viewModel.congratulationsObjArr.observe(
            this,
            Observer<ArrayList<CongratulationsObj>> { cngrtObjArr ->
                if (cngrtObjArr != null) {
                    congratssItems.clear()
                    congratssItems.addAll(cngrtObjArr)
                    adapter.notifyDataSetChanged()
                }
            })

        // figure out what the user state is (referral, promotion, deep link) to set the text for the bottom button
        val congratsStateObj = viewModel.congratulationsStateObjValue
        // Reads the state once, at setup. TypeDeepLink gets the same referral text as
        // TypeReferral. Any other value leaves the layout's own text on textView62.
        when (congratsStateObj) {
            is TypeReferral -> {
                view!!.findViewById<TextView>(R.id.textView62).text =
                    getStringFromFactory(couponCodePage.coupon_success_referral_button)
            }
            is TypePromotion -> {
                view!!.findViewById<TextView>(R.id.textView62).text =
                    getStringFromFactory(couponCodePage.coupon_success_promotion_button)
            }
            is TypeDeepLink -> {
                view!!.findViewById<TextView>(R.id.textView62).text =
                    getStringFromFactory(couponCodePage.coupon_success_referral_button)
            }
        }

        // when shop now is clicked send it to activity view model
        view!!.findViewById<TextView>(R.id.textView62).setOnClickListener {
            // The same listener runs whichever label the button shows.
            viewModel.shopNowWasClicked()
        }
    }


    /**
     * Uses the recycler's window token to hide the soft keyboard; any exception is printed and
     * swallowed, so a missing activity or view never stops the screen from loading.
     */
    private fun closeKeyboard() {
        try {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.findViewById<RecyclerView>(R.id.congratulationsRv).windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * An inner class, so its view holders can pass the fragment to Glide and use its strings.
     */
    inner class CongratulationsAdapter(
        val list: ArrayList<CongratulationsObj>
    ) : RecyclerView.Adapter<CongratulationsAdapter.ViewHolder>() {
        /**
         * Each of the eight values must stay distinct, because onCreateViewHolder and
         * onBindViewHolder pick branches by comparing against them.
         */
        var viewTypeCouponCodeHeadline = 0
            private set
        val viewTypeSpace = 1
        val viewTypeImageAndText = 2
        val viewTypeCashBack = 3
        val viewTypeVia = 4
        val viewTypeViaAlignToStart = 5
        val viewTypeAmountAddedToBalnce = 6
        val viewTypeCodePrefilled = 7

        override fun getItemViewType(position: Int): Int {
            // This when has no else branch and still returns a value. It compiles only while these
            // eight cases cover every kind of CongratulationsObj, so a new kind needs a branch
            // here and in both methods below.
            return when (list[position]) {
                is CongratulationsCouponCodeHeadline -> viewTypeCouponCodeHeadline
                is CongratulationsSpace -> viewTypeSpace
                is CongratulationsImageAndText -> viewTypeImageAndText
                is CongratulationsCashBack -> viewTypeCashBack
                is CongratulationsVia -> viewTypeVia
                is CongratulationsViaAlignToStart -> viewTypeViaAlignToStart
                is CongratulationsAmountAddedToBalnce -> viewTypeAmountAddedToBalnce
                is CongratulationsCodePrefilled -> viewTypeCodePrefilled
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == viewTypeCouponCodeHeadline) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_headline,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeSpace) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_space,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeImageAndText) {
                // The image-and-text layout uses data binding. Its text comes from StringsFactory
                // through the layout's expressions, so it is set once per holder rather than per
                // position.
                val binding = DataBindingUtil.inflate<ItemCongratulationsImageTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_congratulations_image_text, parent, false
                )
                binding.stringsFactory = StringsFactory

                return ViewHolder(
                    binding.root
                )
            } else if (viewType == viewTypeCashBack) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_congratulations_cashback,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeVia) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_congratulations_via,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeViaAlignToStart) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_congratulations_via_align_to_start,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeAmountAddedToBalnce) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_congratulations_balance,
                    parent, false
                )
                return ViewHolder(view)
            } else if (viewType == viewTypeCodePrefilled) {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_congratulations_code_prefilled,
                    parent, false
                )
                return ViewHolder(view)
            } else {
                // Reached only if getItemViewType returns a value none of the branches above
                // match.
                throw java.lang.UnsupportedOperationException()
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The type is worked out again from the item at this position, so each cast below
            // matches the class that getItemViewType saw.
            val viewType = getItemViewType(position)
            if (viewType == viewTypeCouponCodeHeadline) {
                val congratsItem: CongratulationsCouponCodeHeadline = list[position] as CongratulationsCouponCodeHeadline
                holder.bindHeadline(congratsItem.headline)
            } else if (viewType == viewTypeSpace || viewType == viewTypeImageAndText) {
                // Space rows and image-and-text rows have no data per position to bind.
                return
            } else if (viewType == viewTypeCashBack) {
                // For example, 10 and a shop name are passed to the factory string as "10$" and
                // that name.
                holder.bindCashback(
                    (list[position] as CongratulationsCashBack).cashbackPrecentage,
                    (list[position] as CongratulationsCashBack).shopName
                )
            } else if (viewType == viewTypeVia) {
                // The via and via-align-to-start rows bind the same data into different layouts
                // and view ids.
                holder.bindVia(
                    (list[position] as CongratulationsVia).name,
                    (list[position] as CongratulationsVia).photoUrl
                )
            } else if (viewType == viewTypeViaAlignToStart) {
                holder.bindViaAlignToStart(
                    (list[position] as CongratulationsViaAlignToStart).name,
                    (list[position] as CongratulationsViaAlignToStart).photoUrl
                )
            } else if (viewType == viewTypeAmountAddedToBalnce) {
                // The amount is formatted with toDisplayableAmount before "$" is appended.
                holder.bindAddedToBalance(
                    (list[position] as CongratulationsAmountAddedToBalnce).amount
                )
            } else if (viewType == viewTypeCodePrefilled) {
                holder.bindCodePrefilled(
                    (list[position] as CongratulationsCodePrefilled).code
                )
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindHeadline(headline: String) {
                itemView.findViewById<TextView>(R.id.itemHeadlineTv).text = headline
            }

            fun bindCashback(cashbackPrecentage: Int, shopName: String) {
                // The percentage is turned into text with "$" appended, then passed with the shop
                // name as the factory string's arguments.
                itemView.findViewById<TextView>(R.id.textView64).text =
                    getStringFromFactory(
                        couponCodePage.coupon_success_referral_subtitle,
                        arrayListOf(cashbackPrecentage.toString() + "$", shopName)
                    )
            }

            fun bindVia(name: String, photoUrl: String) {
                // Only the first word of the name is put into the referral text.
                itemView.findViewById<TextView>(R.id.textView65).text =
                    getStringFromFactory(couponCodePage.coupon_success_referral_fromuser, arrayListOf(name.getFirstWord()))

                // Crops the photo to a circle and shows the customer avatar drawable if loading
                // fails.
                val options: RequestOptions = RequestOptions
                    .circleCropTransform()
                    .error(R.drawable.avatar_customer)
                // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load
                // follows the fragment being stopped or destroyed.
                val bin_option: RequestBuilder<Drawable> = Glide.with(this@CongratulationsFrag).load(photoUrl).apply(options)
                bin_option
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemView.findViewById<ImageView>(R.id.imageView27))
            }

            fun bindAddedToBalance(amount: Double) {
                itemView.findViewById<TextView>(R.id.textView66).text =
                    getStringFromFactory(couponCodePage.coupon_success_promotion_subtitle, arrayListOf(amount.toDisplayableAmount() + "$"))
            }

            fun bindCodePrefilled(code: String) {
                // code is a non-null String, so this only tests for an empty code, which hides the
                // row. VISIBLE is set again in the other branch because a recycled holder may
                // still be hidden from an earlier binding.
                if (code.isNullOrEmpty()) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.textView67).text = code
                }
            }

            /**
             * Works like bindVia, but writes into textView68 and imageView29 of the align-to-start
             * layout.
             */
            fun bindViaAlignToStart(name: String, photoUrl: String) {
                itemView.findViewById<TextView>(R.id.textView68).text =
                    getStringFromFactory(couponCodePage.coupon_success_referral_fromuser, arrayListOf(name.getFirstWord()))

                val options: RequestOptions = RequestOptions
                    .circleCropTransform()
                    .error(R.drawable.avatar_customer)
                val bin_option: RequestBuilder<Drawable> = Glide.with(this@CongratulationsFrag).load(photoUrl).apply(options)
                bin_option
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemView.findViewById<ImageView>(R.id.imageView29))
            }
        }
    }
}
