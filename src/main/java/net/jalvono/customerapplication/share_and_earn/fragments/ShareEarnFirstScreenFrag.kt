/*
 * Shows a share-and-earn screen as a two-column grid whose rows come from a view model's live list
 * of typed items. The view model is built by a factory from the interface that newInstance stores
 * in the companion, so newInstance has to run before the fragment's activity is created. Observers
 * on the view model show or hide a go-shopping button and replace the list contents in place. The
 * adapter maps each item class to a view type. Shop items take one column and every other row
 * spans both. Tapping a shop image opens the share activity for that purchase.
 */
package net.jalvono.customerapplication.share_and_earn.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.share_and_earn.helpers.MediaSpaceDecoration
import net.jalvono.customerapplication.share_shop.ShareActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom

class ShareEarnFirstScreenFrag: Fragment() {
	companion object {
		/**
		 * Shared by every instance of the fragment: each newInstance call overwrites it, and the
		 * view model factory reads it. Reading it before any newInstance call throws, because it
		 * is lateinit.
		 */
		lateinit var shareEarnFirstScreenViewModelInterface: ShareEarnFirstScreenViewModelInterface
		fun newInstance(activityViewModel: ShareEarnFirstScreenViewModelInterface): Fragment {
			shareEarnFirstScreenViewModelInterface = activityViewModel
			return ShareEarnFirstScreenFrag()
		}
	}
	private lateinit var viewModel: ShareEarnFirstScreenViewModel
	/**
	 * The adapter's type mapping, its view creation and the span lookup all compare against these
	 * numbers, so each value must stay distinct.
	 */
	val viewTypeHeadline = 0
	val viewTypeSecondHeadline = 1
	val viewTypeTextParagraph = 2
	val viewTypeImage = 3
	val viewTypeGoShopBtn = 4
	val viewTypeNumberOfShopsYouCanShare = 5
	val viewTypeShop = 6
	var companion = Companion

	override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {	return inflater.inflate(R.layout.share_earn_fragment_coordinator_layout, container, false) }

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// The factory hands the stored interface to the view model constructor. ViewModelProviders
		// returns an existing view model for this fragment when one is already stored, so the
		// factory only runs when none exists. The unchecked cast holds because only
		// ShareEarnFirstScreenViewModel is requested.
		viewModel = ViewModelProviders.of(this,object: ViewModelProvider.Factory{	override fun <T : ViewModel?> create(modelClass: Class<T>): T { return ShareEarnFirstScreenViewModel(companion.shareEarnFirstScreenViewModelInterface) as T }}).get(ShareEarnFirstScreenViewModel::class.java)
		requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener { viewModel.closeShareEarn() }
		requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text = StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_title).toUpperCase()
		requireView().findViewById<TextView>(R.id.goShoppingBtn).text = StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_nohistory_button_goshopping)

		// Null values are ignored. True shows the button and attaches its click handler again on
		// every emission. False uses INVISIBLE, so the button still keeps its space in the layout.
		viewModel.liveShowGoShopping.observe(viewLifecycleOwner,{
			if (it!=null) {
				if (it) {
					requireView().findViewById<TextView>(R.id.goShoppingBtn).visibility = View.VISIBLE
					requireView().findViewById<TextView>(R.id.goShoppingBtn).setOnClickListener { viewModel.goShoppingWasClicked() }
				} else {
					requireView().findViewById<TextView>(R.id.goShoppingBtn).visibility = View.INVISIBLE
				}
			}
		})

		val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.app_bar)

		// Flattens the app bar while the list is at its top, where it cannot scroll up any
		// further, and raises it to elevation 4 once the list has scrolled.
		requireView().findViewById<RecyclerView>(R.id.shareEarnRv)?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

				// Leaves the elevation alone if the layout has no app bar.
				if (appBarLayout==null) return
				if (!recyclerView.canScrollVertically(-1)) appBarLayout.elevation = 0f
				else appBarLayout.elevation = 4F
			}
		})

		// The adapter keeps this same list object, and the observer below mutates it in place
		// instead of building a new adapter.
		val shareEarnObjArr = arrayListOf<ShareEarnObj>()
		// create adapter
		val adapter = ShareEarnFirstScreenAdapter(shareEarnObjArr)
		// assign adapter to recycler view
		requireView().findViewById<RecyclerView>(R.id.shareEarnRv).adapter = adapter
		val layoutManager = GridLayoutManager(activity, 2)
		requireView().findViewById<RecyclerView>(R.id.shareEarnRv).layoutManager =layoutManager

		// The grid has two spans. A shop item returns 1, and any other type, or a missing adapter,
		// returns 2 to fill the row. For example, headline, paragraph, shop, shop, shop gives a
		// headline row, a paragraph row, two shops side by side, then one shop alone.
		layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {override fun getSpanSize(position: Int): Int {
			val itemViewType = requireView().findViewById<RecyclerView>(R.id.shareEarnRv).adapter?.getItemViewType(position)
			if (itemViewType!=null && itemViewType==viewTypeShop) return 1
			else return 2
		}}

		// Converts 13 dp to pixels for the item spacing. At density 2.0 this is 26F and gives 26
		// px. At density 1.5 it is 19.5F, and toInt truncates that to 19.
		val px = 13F*context!!.resources.displayMetrics.density
		requireView().findViewById<RecyclerView>(R.id.shareEarnRv).addItemDecoration(MediaSpaceDecoration(px.toInt()))

		viewModel.liveShareEarnObjArr.observe(viewLifecycleOwner,{
			if (it!=null) {
				// Replaces the whole backing list. notifyDataSetChanged is used because any item
				// may have changed.
				shareEarnObjArr.clear()
				shareEarnObjArr.addAll(it)
				adapter.notifyDataSetChanged()

				// nudge the list by one pixel and back to refresh it
				requireView().findViewById<RecyclerView>(R.id.shareEarnRv).scrollBy(1,0)
				requireView().findViewById<RecyclerView>(R.id.shareEarnRv).scrollBy(-1,0)
			}
		})
	}

	inner class ShareEarnFirstScreenAdapter(val list: ArrayList<ShareEarnObj>): RecyclerView.Adapter<ShareEarnFirstScreenAdapter.ViewHolder>() {
		/**
		 * Throws if the list holds an item class that has no view type.
		 */
		override fun getItemViewType(position: Int): Int {
			val listItem = list[position]
			return when (listItem) {
				is ShareEarnHeadline -> viewTypeHeadline
				is ShareEarnSecondHeadline -> viewTypeSecondHeadline
				is ShareEarnTextParagraph -> viewTypeTextParagraph
				is ShareEarnImage -> viewTypeImage
				is ShareEarnGoShoppingBtn -> viewTypeGoShopBtn
				is ShareEarnNumberOfShopYouCanShare -> viewTypeNumberOfShopsYouCanShare
				is ShareEarnPurchase -> viewTypeShop
				else -> throw UnsupportedOperationException()
			}
		}
		override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): ViewHolder {
			return when (viewType) {
				viewTypeHeadline -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_headline, parent, false))
				viewTypeSecondHeadline -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_second_headline, parent, false))
				viewTypeTextParagraph -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_paragraph, parent, false))
				viewTypeImage -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_earn_item_image, parent, false))
				viewTypeGoShopBtn -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_earn_go_shop_btn, parent, false))
				viewTypeNumberOfShopsYouCanShare -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_earn_item_number_of_shops_you_can_share, parent, false))
				viewTypeShop -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_earn_item_shop, parent, false))
				else -> throw UnsupportedOperationException()
			}
		}
		override fun getItemCount(): Int { return list.size }
		/**
		 * Each cast matches the item, because getItemViewType picked the type from the same class
		 * check.
		 */
		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			when (getItemViewType(position)) {
				viewTypeHeadline -> {	holder.bindHeadline((list[position] as ShareEarnHeadline).headline) }
				viewTypeSecondHeadline -> {	holder.bindSecondHeadline((list[position] as ShareEarnSecondHeadline).headline) }
				viewTypeTextParagraph -> {	holder.bindTextParagraph((list[position] as ShareEarnTextParagraph).text) }
				viewTypeImage -> { holder.bindImage(list[position] as ShareEarnImage) }
				viewTypeGoShopBtn -> { holder.bindGoShopBtn(list[position] as ShareEarnGoShoppingBtn) }
				viewTypeNumberOfShopsYouCanShare -> { holder.bindNumberOfShopsYouCanShare(list[position] as ShareEarnNumberOfShopYouCanShare) }
				viewTypeShop -> { holder.bindShop(list[position] as ShareEarnPurchase) }
				else -> throw UnsupportedOperationException()
			}
		}

		inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
			fun bindHeadline(str: String) {
				itemView.findViewById<TextView>(R.id.itemHeadlineTv).text = str
			}
			fun bindSecondHeadline(str: String) {
				itemView.findViewById<TextView>(R.id.itemSecondHeadlineTv).text = str
			}

			fun bindTextParagraph(str: String) {
				itemView.findViewById<TextView>(R.id.itemTextParagraphTv).text = str
			}

			fun bindImage(shareEarnImage: ShareEarnImage) {
			}

			fun bindGoShopBtn(shareEarnGoShoppingBtn: ShareEarnGoShoppingBtn) {
				itemView.findViewById<TextView>(R.id.shareEarnGoShoppingBtn).text = shareEarnGoShoppingBtn.btnText
				// Routes to the same view model handler as the go-shopping button in the fragment
				// layout.
				itemView.findViewById<TextView>(R.id.shareEarnGoShoppingBtn).setOnClickListener { viewModel.goShoppingWasClicked() }
			}

			fun bindNumberOfShopsYouCanShare(shareEarnNumberOfShopYouCanShare: ShareEarnNumberOfShopYouCanShare) {
				// A count of exactly 1 uses the singular string with no arguments. Any other
				// count, including 0, uses the plural string with the count as its argument; for
				// example, 3 passes "3".
				if (shareEarnNumberOfShopYouCanShare.numberOfShops==1) itemView.findViewById<TextView>(R.id.shareEarnNumberOfShopsTv).text = StringsFactory.getStringFromFactory(
					StringsFactory.share.shareshops_history_subtitle2_single)
				else itemView.findViewById<TextView>(R.id.shareEarnNumberOfShopsTv).text = StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_history_subtitle2_multi,arrayListOf(shareEarnNumberOfShopYouCanShare.numberOfShops.toString()))
			}

			fun bindShop(shareEarnPurchase: ShareEarnPurchase) {
				// shareEarnShopImage
				Glide.with(this@ShareEarnFirstScreenFrag)
					.load(shareEarnPurchase.purchase.shop.shopPhoto)
					.apply(RequestOptions().error(R.drawable.shop_image))
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(itemView.findViewById<ImageView>(R.id.shareEarnShopImage))
				// Clips the image to its view's outline, so it follows the shape of the view's
				// background.
				itemView.findViewById<ImageView>(R.id.shareEarnShopImage).clipToOutline = true

				itemView.findViewById<TextView>(R.id.textView44).text = StringsFactory.getStringFromFactory(StringsFactory.share.shareshops_history_button_shopitem)
				itemView.findViewById<TextView>(R.id.shareEarnShopName).text = shareEarnPurchase.purchase.shop.shopName

				itemView.findViewById<ImageView>(R.id.shareEarnShopImage).setOnClickListener {
					// The share activity gets the purchase id under the "purchase_id" extra. The
					// slide-from-bottom transition is applied after the activity is started, and
					// activity!! throws if the fragment is no longer attached.
					startActivity(Intent(activity, ShareActivity::class.java).also {
						it.putExtra("purchase_id", shareEarnPurchase.purchase.id)
					})
					activity!!.pendingTransitionSlideFromBottom()
				}
			}
		}
	}
}
