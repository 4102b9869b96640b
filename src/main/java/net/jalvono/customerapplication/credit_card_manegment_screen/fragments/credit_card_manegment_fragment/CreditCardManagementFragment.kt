package net.jalvono.customerapplication.credit_card_manegment_screen.fragments.credit_card_manegment_fragment

import android.app.AlertDialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.stripe.android.model.Card

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.CreditCardManagementFragmentWithAppbarBinding
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.CreditCardObj
import net.jalvono.trendypalbusinesslogic.model.credit_card_obj.SealedCreditCardObj
import net.jalvono.trendypalbusinesslogic.utils.asMaskCreditCardNumber

/**
 * A fragment used in the activity to manage the credit cards.
 *
 * Shows the user a list of the credit cards currently attached to the user account and marks the default card.
 * Supplies these options:
 * 1. Making a card the default card by clicking on it.
 * 2. Deleting one of the cards.
 * 3. Adding a new card.
 * Since this fragment can be called by different activities the [CreditCardManagementInterface] provides an Interface to communicate with the parent activity it's being used at.
 *
 * @see [CreditCardManagementInterface]
 */
class CreditCardManagementFragment : Fragment()
{
	/**
	 * The interface lives in the companion, so every instance shares it and the latest newInstance
	 * call wins. It must be set before onActivityCreated runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	companion object
	{
		// The interface to the parent activity, used to create the view model
		lateinit var creditCardManagementFragmentViewModelInterface: CreditCardManagementInterface

		/**
		 * Create a new [CreditCardManagementFragment] whose view model will use the interface which was passed to this function.
		 */
		fun newInstance(activityViewModel: CreditCardManagementInterface): Fragment
		{
			creditCardManagementFragmentViewModelInterface = activityViewModel
			return CreditCardManagementFragment()
		}
	}

	private lateinit var viewModel: CreditCardManagementFragmentViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View?
	{
		val binding = DataBindingUtil.inflate<CreditCardManagementFragmentWithAppbarBinding>(
			inflater, R.layout.credit_card_management_fragment_with_appbar, container, false
		)

		binding.stringsFactory = StringsFactory
		return binding.root
	}

	override fun onActivityCreated(savedInstanceState: Bundle?)
	{
		super.onActivityCreated(savedInstanceState)

		// The factory ignores modelClass and always builds a
		// CreditCardManagementFragmentViewModel. The provider only calls it when this fragment's
		// store has no view model yet, so a retained view model keeps the interface it was first
		// built with.
		viewModel = ViewModelProviders
			.of(this@CreditCardManagementFragment, object: ViewModelProvider.Factory
			{
				// The cast to T cannot be checked at runtime, which is why the warning is
				// suppressed.
				@Suppress("UNCHECKED_CAST")
				override fun <T: ViewModel?> create(modelClass: Class<T>): T
					= CreditCardManagementFragmentViewModel(creditCardManagementFragmentViewModelInterface) as T

			})
			.get(CreditCardManagementFragmentViewModel::class.java)

		/*
		All good things begin with the app bar.
		 */
		requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener()
		{
			// The view model is closed before the activity finishes.
			viewModel.close()
			activity?.finish()
		}

		/*
		Handle the credit card list
		 */
		val creditCardList = ArrayList<SealedCreditCardObj>()
		val adapter = CreditCardManageAdapter(creditCardList)

		// The adapter holds the same list instance that the observer clears and refills, so the
		// two must stay one object.
		requireView().findViewById<RecyclerView>(R.id.ccManageRv).adapter = adapter
		requireView().findViewById<RecyclerView>(R.id.ccManageRv).layoutManager =
			LinearLayoutManager(
				activity, LinearLayoutManager.VERTICAL, false
			)
		requireView().findViewById<RecyclerView>(R.id.ccManageRv).addItemDecoration(
			DividerItemDecoration(
				requireView().findViewById<RecyclerView>(R.id.ccManageRv).context,
				DividerItemDecoration.VERTICAL
			)
		)

		// The headline of the layout
		requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
			StringsFactory.getStringFromFactory(StringsFactory.paymentMethods.paymentmethods_title)
				.toUpperCase()


		/*
		 * Observer the credit card list and update the list in live time.
		 */
		viewModel.liveCreditCardList.observe(
			this@CreditCardManagementFragment, { creditCards: ArrayList<CreditCardObj>? ->
				// If the list is null ignore the update
				if (creditCards == null) return@observe

				// Clear all the card that is being displayed
				creditCardList.clear()

				// Add the card from the update of the value.
				creditCardList.addAll(creditCards)
				// The whole list is replaced, so the full data set is reported as changed.
				adapter.notifyDataSetChanged()

				// Hack 1: scrollBy will force the scroll view to update op it;s views, which preserve the ordering of the items.
				requireView().findViewById<RecyclerView>(R.id.ccManageRv)
					.scrollBy(1, 0) // Scroll one pixel sideways

				// Scroll back to de original scrolling position
				requireView().findViewById<RecyclerView>(R.id.ccManageRv).scrollBy(-1, 0)
			}
		)
	}

	/**
	 * Show a dialog telling the user they are about to delete a current card
	 * @param deleteCard the callback to call if the user "Yes"
	 */
	fun showDeleteCreditCardDialog(deleteCard: () -> Unit)
	{
		/*
		Inflate the desired view.
		 */
		val builder = AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
		val view = requireActivity().layoutInflater.inflate(
			R.layout.delete_credit_card_dialog, null
		)
		builder.setView(view)

		/*
		Show the dialog.
		 */
		val dialogCreditCard = builder.create()

		val window = dialogCreditCard.window
		// The window is not null once create() has returned.
		window!!.attributes.windowAnimations = R.style.CustomAlertDialog

		// The listeners and the width are set on the inflated view and window after show(), and
		// they apply to the dialog already on screen.
		dialogCreditCard.show()

		/*
		Assign the appropriate listener.
		 */
		//Cancel button.
		view.findViewById<TextView>(R.id.textView84).setOnClickListener()
		{
			dialogCreditCard.dismiss()
		}

		//Delete button.
		view.findViewById<TextView>(R.id.textView85).setOnClickListener()
		{
			// The callback runs before dismiss, so the deletion starts even if dismissing fails.
			deleteCard.invoke()
			dialogCreditCard.dismiss()
		}

		/*
		Adjust dialog width.
		 */
		val displayMetrics = DisplayMetrics()
		val windowManager = requireActivity().windowManager
		windowManager.defaultDisplay.getMetrics(displayMetrics)
		val displayWidth = displayMetrics.widthPixels

		val layoutParams = WindowManager.LayoutParams()
		layoutParams.copyFrom(dialogCreditCard.window!!.attributes)
		// The dialog takes 80% of the screen width. For example, a display 1080 px wide gives 864
		// px.
		val dialogWindowWidth = (displayWidth * 0.8f).toInt()
		layoutParams.width = dialogWindowWidth
		dialogCreditCard.window!!.attributes = layoutParams
	}

	/**
	 * The adapter to present the cards, at the end of the card is a button to let users add more cards.
	 */
	inner class CreditCardManageAdapter(val list: ArrayList<SealedCreditCardObj>):
		RecyclerView.Adapter<CreditCardManageAdapter.ViewHolder>()
	{
		val viewTypeCreditCard = 0
		val viewTypeAddCreditCard = 1

		override fun getItemViewType(position: Int): Int
		{
			// The row just past the last card is the footer.
			if (position == list.size) return viewTypeAddCreditCard
			return viewTypeCreditCard
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
		{
			val viewHolder: ViewHolder
			if (viewType == viewTypeCreditCard)
			{
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.credit_card_item, parent, false)
				viewHolder = ViewHolder(view)
			}
			else if (viewType == viewTypeAddCreditCard)
			{
				val view = LayoutInflater.from(parent.context)
					.inflate(R.layout.primary_button_footer, parent, false)
				viewHolder = ViewHolder(view)

			}
			else throw UnsupportedOperationException()
			return viewHolder
		}

		/**
		 * One row more than the card list holds, for the add-card footer. For example, 3 cards
		 * give 4 rows, and position 3 is the footer. An empty list shows only the footer.
		 */
		override fun getItemCount(): Int = list.size + 1
		override fun onBindViewHolder(holder: ViewHolder, position: Int)
		{
			val viewType = getItemViewType(position)
			if (viewType == viewTypeCreditCard)
			{
				// This cast throws ClassCastException for any other SealedCreditCardObj subtype.
				// The observer only ever fills the list with CreditCardObj entries.
				val creditCard = list[position] as CreditCardObj
				holder.bindCreditCard(creditCard)
			}
			else if (viewType == viewTypeAddCreditCard)
			{
				holder.bindAddCreditCard()
			}

		}

		inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
		{
			fun bindCreditCard(creditCardObj: CreditCardObj)
			{
				/*
				Start with the get the brand's image
				 */
				try
				{
					// An unknown brand makes the !! throw. The catch then clears the image.
					itemView.findViewById<ImageView>(R.id.creditCardManagementImage)
						.setImageDrawable(
							resources.getDrawable(
								Card.BRAND_RESOURCE_MAP[creditCardObj.cardType]!!.toInt()
							)
						)
				}
				catch (e: Exception)
				{
					itemView.findViewById<ImageView>(R.id.creditCardManagementImage).setImageDrawable(null)

				}

				/*
				Add the last four of the card
				 */
				itemView.findViewById<TextView>(R.id.creditCardManagementLastFour).text =
					creditCardObj.lastFour.asMaskCreditCardNumber()

				/*
				Check if the default card was set.
				 */
				if (creditCardObj.isDefault) itemView.findViewById<ImageView>(R.id.creditCardManagementDefaultCard).visibility =
					View.VISIBLE
				else itemView.findViewById<ImageView>(R.id.creditCardManagementDefaultCard).visibility =
					View.GONE


				/*
				If the interface requested to hide the delete button, hide it.
				 */
				if (viewModel.isToHideTrashCan)
				{
					// In this branch no delete listener is attached to the wrapper.
					itemView.findViewById<ImageView>(R.id.creditCardManagementDelete).visibility =
						View.GONE
				}
				/*
				If the interface didn't request to hide the delete button, the callback for handel the deletion will be call back.
				 */
				else
				{
					// The listener is set on every bind, replacing the previous one, so it always
					// deletes the card currently bound to this holder.
					itemView.findViewById<View>(R.id.creditCardManagementDeleteWrapper)
						.setOnClickListener {
							showDeleteCreditCardDialog { viewModel.deleteCard(creditCardObj.sourceId) }
						}
				}


				/*
				Clicking on a card that isn't the default card makes it the default card.
				 */
				itemView.setOnClickListener {
					// Clicking the card that is already the default does nothing.
					if (!creditCardObj.isDefault) viewModel.makeCardDefault(creditCardObj.sourceId)
				}

			}

			fun bindAddCreditCard()
			{
				itemView.findViewById<Button>(R.id.footer_primary_button).setOnClickListener()
				{
					viewModel.moveToAddCreditCardScreen()
				}
			}

		}
	}
}
