/*
 * Runs the coupon-code entry screen. It shows a vertical list whose rows are headlines, an image
 * or a text field, and it has a close button and a confirm button. The view model is built from
 * the interface that newInstance stores in the companion, so newInstance must run before the
 * fragment reaches onActivityCreated. Typed text goes to the bound text-field item's function. The
 * view model answers through LiveData that enable and dim the confirm button, show errors and
 * empty the field.
 */
package net.jalvono.customerapplication.coupon_code_activity.fragments.enter_coupon_code

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.EnterCouponCodeFragmentWithAppbarBinding
import net.jalvono.customerapplication.databinding.ItemEnterCouponEditTextBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory

class EnterCouponCodeFrag : Fragment() {

    companion object {
        /**
         * Set by newInstance and read by the view model factory below, like CongratulationsFrag.
         */
        lateinit var enterCouponCodeViewModelInterface: EnterCouponCodeViewModelInterface
        /**
         * The property is lateinit, so reading it before any call here throws
         * UninitializedPropertyAccessException. The companion is shared, so a later call replaces
         * the interface for every fragment created afterwards.
         */
        fun newInstance(activityViewModel: EnterCouponCodeViewModelInterface): Fragment {
            enterCouponCodeViewModelInterface = activityViewModel
            return EnterCouponCodeFrag()
        }
    }

    /**
     * Assigned in onActivityCreated. The click listeners and the adapter's ViewHolder both use it,
     * so none of them may run before that point.
     */
    private lateinit var viewModel: EnterCouponCodeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<EnterCouponCodeFragmentWithAppbarBinding>(
            inflater, R.layout.enter_coupon_code_fragment_with_appbar, container, false
        )
        binding.stringsFactory = StringsFactory
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The anonymous factory ignores modelClass and always builds EnterCouponCodeViewModel, so
        // the unchecked cast to T holds only for this get call. ViewModelProviders keeps the
        // instance for this fragment, so the factory runs only when no model is stored yet.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return EnterCouponCodeViewModel(enterCouponCodeViewModelInterface) as T
            }
        }).get(EnterCouponCodeViewModel::class.java)

        requireView().findViewById<View>(R.id.appbarClose).setOnClickListener {
            viewModel.closeEnterCouponCode()
        }

        // The adapter holds this same ArrayList, so the observer below refreshes the rows by
        // changing it in place and calling notifyDataSetChanged, not by creating a new adapter.
        val items = arrayListOf<EnterCouponCodeObj>()
        val adapter = EnterCouponCodeAdapter(items)
        requireView().findViewById<RecyclerView>(R.id.enter_coupon_code_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.enter_coupon_code_rv).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // A null array is ignored and the previous rows stay. Otherwise every row is replaced: an
        // array of three items yields three rows, whatever was shown before.
        viewModel.liveCouponCodeObjArr.observe(this, Observer { arr ->
            if (arr != null) {
                items.clear()
                items.addAll(arr)
                adapter.notifyDataSetChanged()
            }
        })

        // The confirm button is grey and does nothing until a code has been typed.
        val confirm = requireView().findViewById<TextView>(R.id.enter_coupon_code_confirm)
        confirm.setOnClickListener { viewModel.confirmCoupon() }
        confirm.isEnabled = false
        // A null value counts as false. When the value is true, the background turns black and
        // clicks reach confirmCoupon.
        viewModel.liveIsConfirmBtnActive.observe(this, Observer { active ->
            confirm.isEnabled = active == true
            confirm.setBackgroundResource(if (active == true) R.color.black else R.color.disabled_grey)
        })

        // An error is shown and the code cleared, so the user can type another one.
        viewModel.liveErrorMessage.observe(this, Observer { message ->
            if (message != null) {
                // Only a non-null message shows a toast and triggers clearCodeText.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                viewModel.clearCodeText()
            }
        })

        // Only dims the button to half opacity while waiting; a null value counts as not waiting.
        // Whether the button can be clicked still depends on liveIsConfirmBtnActive alone.
        viewModel.liveIsWaitingForAnswer.observe(this, Observer { waiting ->
            confirm.alpha = if (waiting == true) 0.5f else 1f
        })
    }

    /**
     * An inner class, so holders can reach the fragment's viewModel and lifecycle. list is the
     * fragment's items ArrayList and is read on every call, so counts and types follow its latest
     * contents.
     */
    inner class EnterCouponCodeAdapter(val list: ArrayList<EnterCouponCodeObj>) :
        RecyclerView.Adapter<EnterCouponCodeAdapter.ViewHolder>() {
        private val viewTypeHeadline = 0
        private val viewTypeImage = 1
        private val viewTypeEditText = 2

        /**
         * The when has no else branch, so it compiles only because these cases cover every subtype
         * of EnterCouponCodeObj. A new subtype needs a case here and a view type in
         * onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int = when (list[position]) {
            is EnterCouponHeadline -> viewTypeHeadline
            is EnterCouponImage -> viewTypeImage
            is EnterCouponEditText -> viewTypeEditText
        }

        /**
         * Any view type other than headline and image, including viewTypeEditText, falls to the
         * else branch and gets the data-bound text-field layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
            viewTypeHeadline -> ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_headline, parent, false)
            )
            // The image row is a plain ImageView built in code with a fixed drawable, so
            // onBindViewHolder has nothing to set on it.
            viewTypeImage -> ViewHolder(ImageView(parent.context).apply { setImageResource(R.drawable.ic_balance_coupon) })
            else -> {
                val binding = DataBindingUtil.inflate<ItemEnterCouponEditTextBinding>(
                    LayoutInflater.from(parent.context), R.layout.item_enter_coupon_edit_text, parent, false
                )
                binding.stringsFactory = StringsFactory
                ViewHolder(binding.root)
            }
        }

        override fun getItemCount(): Int = list.size

        /**
         * Headline rows look up itemHeadlineTv on every bind. Text-field rows go through
         * bindEditText, so a recycled holder points its watcher at the new item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (val item = list[position]) {
                is EnterCouponHeadline -> holder.itemView.findViewById<TextView>(R.id.itemHeadlineTv).text = item.headline
                is EnterCouponImage -> {}
                is EnterCouponEditText -> holder.bindEditText(item)
            }
        }

        /**
         * Per-holder state. boundItem is the item whose function receives typed text, and
         * isListening records that the watcher and observer are already attached.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var boundItem: EnterCouponEditText? = null
            private var isListening = false

            /**
             * The first bind attaches one TextWatcher and one liveClearCouponText observer; later
             * binds of the same holder only swap boundItem, so listeners never stack. The function
             * receives the whole text each time: typing A then B calls it with "A", then "AB". A
             * null boundItem skips the call.
             */
            fun bindEditText(item: EnterCouponEditText) {
                boundItem = item
                if (isListening) return
                isListening = true
                val editText = itemView.findViewById<EditText>(R.id.enter_coupon_code_edit_text)
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        boundItem?.function?.invoke(s.toString())
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                // Observed with the fragment as owner, so the observer lasts until the fragment is
                // destroyed, not the holder. A true value empties the field, which fires
                // afterTextChanged and passes an empty string to the item's function.
                viewModel.liveClearCouponText.observe(this@EnterCouponCodeFrag, Observer { clear ->
                    if (clear == true) editText.setText("")
                })
            }
        }
    }
}
