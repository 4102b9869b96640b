/*
 * Shows a shop's front page inside the payment flow: the customer's balance, the shop name, a
 * header photo, a referral banner and a scrolling list of shop detail rows. onActivityCreated
 * takes the activity-scoped PaymentViewModel and attaches LiveData observers and click listeners
 * to views in the inflated layout. liveStoreFrontArrayList feeds StoreFrontAdapter, which picks a
 * row layout from each item's class and binds it. Some rows register further fragment-lifecycle
 * observers when they are bound. The map row stores shopLocation and requests the map, which calls
 * back into onMapReady, and onDestroyView removes that map fragment again.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlin.properties.Delegates

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentStoreFirstPageBinding
import net.jalvono.customerapplication.databinding.StorePageItemEnterCouponCodeBinding
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreDescriptionAndType
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreEnterCouponCode
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreImagesCirclesItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationMap
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationTextAndDescription
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreOpeningHours
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePhone
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreWebsite
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.animateAddingMoneyToBalance
import net.jalvono.trendypalbusinesslogic.utils.bitmapDescriptorFromVector
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord
import net.jalvono.trendypalbusinesslogic.utils.removeAllEmptyLines
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toShopTypesStrSeparatedByCircle
import net.jalvono.trendypalbusinesslogic.utils.PreCachingLayoutManager
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView

@Suppress("RedundantLambdaArrow", "LocalVariableName")
class StoreFirstPageFragment : Fragment(), OnMapReadyCallback {
    /**
     * Read by onMapReady. bindLocationMap sets it before calling getMapAsync, so the marker lands
     * on the shop. If the map became ready without that, it would sit at latitude 0, longitude 0.
     */
    var shopLocation: LatLng = LatLng(0.0, 0.0)
    /**
     * Callback from getMapAsync in bindLocationMap. It adds one pin marker at shopLocation and
     * jumps the camera there at zoom 15 without animation. A null map does nothing. activity!!
     * throws if the fragment is detached when the callback arrives.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            val markerOptions = MarkerOptions().position(shopLocation).title("Marker")
            // place the shop pin marker
            googleMap.addMarker(markerOptions.icon(bitmapDescriptorFromVector(activity!!, R.drawable.ic_map_pin)))
            // move the camera to the shop location
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLocation, 15f))
        }
    }

    /**
     * Assigned in onActivityCreated. The adapter's bind methods also read it, so rows can only be
     * bound after that point. Because the provider is keyed on the activity, every fragment of the
     * same activity gets the same instance.
     */
    private lateinit var paymentView: PaymentViewModelInterface
    /**
     * Backing list for both ShopPhotosAdapter classes. getItem indexes it directly, so a position
     * must be below its size.
     */
    val fragArray = ArrayList<Fragment>()
    lateinit var smoothScroller: LinearSmoothScroller
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data-binding inflate, not attached to the container, because the fragment framework adds
        // the returned root itself.
        val view: FragmentStoreFirstPageBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_store_first_page,
            container,
            false
        )

        // Gives the layout's binding expressions access to StringsFactory.
        view.stringsFactory = StringsFactory
        return view.root
    }


    /**
     * Order matters here. The view model must be fetched first, because every observer, listener
     * and the adapter's bind methods read paymentView. requireView() is valid at this point
     * because onCreateView has already returned the root.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        paymentView =
            ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)

        // Each non-null value from liveCurrentIncomingTrantision is treated as an image source and
        // loaded into storeFirstPageImage. A null value leaves the current image in place.
        paymentView.liveCurrentIncomingTrantision.observe(this, Observer {
            it?.let { url ->
                Glide.with(this)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        // Returning false lets Glide set the drawable into the ImageView as usual.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(requireView().findViewById<ImageView>(R.id.storeFirstPageImage))
            }
        })
        // Jumps the photo pager to the given index without a smooth scroll, then hides the static
        // header image so the pager shows through. requireView() throws if the view is gone, so
        // each step is wrapped and the exception is only printed.
        paymentView.liveViewPagerIndexAfterElementTransition.observe(this, Observer {
            it?.let { index ->


                try {

                    requireView().findViewById<ViewPager>(R.id.storeFirstPageViewPager).setCurrentItem(
                        index,
                        false
                    )
                    // run is Kotlin's scope function here, so the block executes at once on the
                    // new Handler instance rather than being posted to a queue.
                    Handler().run {
                        try {

                            requireView().findViewById<ImageView>(R.id.storeFirstPageImage).visibility =
                                View.INVISIBLE

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

        // Shows the balance once, then stops listening. Example: newBalance 50.0 with
        // amountToAddWithAnimation 10.0 first shows 40.0. The animation then runs from the added
        // 10.0 up to 50.0, and the view model is told the added money was received. With an amount
        // of 0.0 the final balance is shown directly.
        paymentView.liveCurrentUser.observe(this, Observer {
            if (it != null) {
                val newBalance = it.customer.totalBalance
                val amountToAddWithAnimation = paymentView.amountToAddWithAnimation
                if (amountToAddWithAnimation == 0.0) {
                    requireView().findViewById<TextView>(R.id.paymentFirstScreenBalanceTv).text =
                        newBalance.toDisplayableAmount()
                } else {
                    requireView().findViewById<TextView>(R.id.paymentFirstScreenBalanceTv).text =
                        (newBalance - amountToAddWithAnimation).toDisplayableAmount()

                    animateAddingMoneyToBalance(
                        amountToAddWithAnimation,
                        newBalance,
                        requireView().findViewById<View>(R.id.paymentFirstScreenCircleBackground),
                        requireView().findViewById<TextView>(R.id.paymentFirstScreenCircleText),
                        requireView().findViewById<TextView>(R.id.paymentFirstScreenBalanceTv)
                    )
                    paymentView.addMoneyWasReceived()
                }

                // Removes every observer this fragment holds on liveCurrentUser, so only the first
                // non-null user is handled. Null values keep the observer registered.
                paymentView.liveCurrentUser.removeObservers(this)

            }
        })


        // Copies each non-null shop's name into the title text view.
        paymentView.liveShop.observe(this, Observer {

            it?.let { shop ->

                requireView().findViewById<TextView>(R.id.textView52).text = shop.shopName

            }
        })

        // top back button leaves the shop page
        requireView().findViewById<View>(R.id.storeFirstPageBackWraper)
            .setOnClickListener(object : View.OnClickListener {
                override
                // Leaving the shop page is handled by the view model; the fragment only forwards
                // the click.
                fun onClick(v: View) {
                    paymentView.exitShopPage()
                }
            })


        // The observer removes itself on its first call, whether the value is null or not. The
        // banner is therefore decided by the first emission only. The first field is the friend's
        // name and the second is the photo source. A blank name leaves the banner views in their
        // layout state.
        paymentView.liveReferringFriendNamePhoto.observe(this,
            Observer { triple ->
                paymentView.liveReferringFriendNamePhoto.removeObservers(this)
                if (triple != null) {
                    if (!triple.first.isBlank()) {

                        // show the friend title, show the line
                        requireView().findViewById<View>(R.id.view18).visibility = View.VISIBLE
                        // show the friend photo
                        requireView().findViewById<ImageView>(R.id.shop_item_referring_friend_image).visibility =
                            View.VISIBLE
                        // show the text
                        requireView().findViewById<TextView>(R.id.shop_item_cash_back_text).visibility =
                            View.VISIBLE

                        // edit the text with the referral
                        requireView().findViewById<TextView>(R.id.shop_item_cash_back_text).text =
                            StringsFactory.getStringFromFactory(
                                StringsFactory.shopPage.shop_referral_prefix, arrayListOf(
                                    triple.first.getFirstWord()
                                )
                            )

                        // Load photo with glide
                        val shopItemPhotoRequestOptions = RequestOptions
                            .circleCropTransform()
                            .error(R.drawable.avatar_friend)

                        // circleCropTransform crops the photo to a circle, and a load failure
                        // shows avatar_friend instead.
                        Glide.with(this)
                            .load(triple.second)
                            .apply(shopItemPhotoRequestOptions)

                            .into(
                                requireView().findViewById<ImageView>(R.id.shop_item_referring_friend_image)
                            )


                    }
                }
            })


        // listen to the arrow to move to the payment screen
        requireView().findViewById<TextView>(R.id.textView49).setOnClickListener(
            object : View.OnClickListener {
                override
                // Forwards the arrow tap to the view model's moveToPaymentScreen.
                fun onClick(v: View) {
                    paymentView.moveToPaymentScreen()
                }
            })

        // StorePhotosObserver receives the fragment itself, so it can reach this fragment's views
        // and its fragArray.
        paymentView.photosArr.observe(this, StorePhotosObserver(this))

        // swallow clicks on the bottom white area
        requireView().findViewById<View>(R.id.fragmentStoreFirstPageBottomWhiteView)
            .setOnClickListener(View.OnClickListener { })


        // The adapter keeps this same list instance, so the observer below refreshes rows by
        // mutating piArr in place rather than creating a new adapter.
        val piArr = ArrayList<StorePageItem>()
        val adapter = StoreFrontAdapter(piArr)

        requireView().findViewById<RecyclerView>(R.id.storeFirstPageRv).adapter = adapter

        val layoutManager = PreCachingLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.storeFirstPageRv).layoutManager =
            PreCachingLayoutManager(activity!!)

        // A no-op observer; it only keeps comingBackFromGalleryLive observed while the fragment is
        // started.
        paymentView.comingBackFromGalleryLive.observe(this, Observer { })


        paymentView.liveStoreFrontArrayList.observe(this, Observer { storeFrontItems ->
            storeFrontItems?.let {
                // Clear then addAll replaces the whole content. An empty list from the view model
                // leaves an empty page.
                piArr.clear()
                piArr.addAll(it)
                // Rebinds every row. Each bind that registers observers replaces the earlier ones
                // under the fragment's lifecycle.
                adapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * Removes the map fragment found by id map from the activity's fragment manager after the view
     * is destroyed. If none is present, nothing is committed, and any exception, such as a
     * detached activity, is only printed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        try {

            val fragmentManager = activity!!.supportFragmentManager
            val mapFragment = fragmentManager.findFragmentById(R.id.map)

            val ft = fragmentManager.beginTransaction()
            if (mapFragment != null) {
                ft.remove(mapFragment).commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * A FragmentPagerAdapter whose pages all live in the outer fragArray. ViewPager requires
     * notifyDataSetChanged after addFrag or removeAllFrags changes the count, and this class does
     * not call it itself.
     */
    inner class ShopPhotosAdapter : FragmentPagerAdapter {

        constructor(fragmentManager: FragmentManager) : super(fragmentManager)

        override
        fun getItem(position: Int): Fragment {
            return fragArray[position]
        }

        override
        fun getCount(): Int {
            return fragArray.size
        }

        /**
         * Appends to the shared fragArray, so the new page is also visible to the other
         * ShopPhotosAdapter class.
         */
        fun addFrag(fragment: Fragment) {
            fragArray.add(fragment)
        }

        fun removeAllFrags() {
            fragArray.clear()
        }
    }

    /**
     * Dispatches on the class of each StorePageItem. getItemViewType maps the class to a view-type
     * number, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item
     * back and calls the matching bind method. An item of any other class throws
     * UnsupportedOperationException.
     */
    inner class StoreFrontAdapter(val list: ArrayList<StorePageItem>) :
        RecyclerView.Adapter<StoreFrontAdapter.ViewHolder>() {
        /**
         * Inner, so its bind methods reach paymentView and the outer fragment, which they use as
         * the lifecycle owner for observers.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            /**
             * Sets the circle geometry in dp, then follows the photo count and the pager index.
             * Each removeObservers call first drops every observer this fragment holds on that
             * LiveData, so rebinding never stacks observers.
             */
            fun bindStoreImageCircles() {
                itemView.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index).setCirclesRadiusInDp(
                    2.5f,
                    this@StoreFirstPageFragment.activity!!
                )
                itemView.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index).setCirclesSpacingInDp(
                    15f,
                    this@StoreFirstPageFragment.activity!!
                )

                // These observers belong to the fragment's lifecycle, not to this holder. They
                // keep updating this itemView until the row is bound again or the fragment's
                // lifecycle ends.
                paymentView.liveNumberOfStorePhotos.removeObservers(this@StoreFirstPageFragment)
                paymentView.liveNumberOfStorePhotos.observe(this@StoreFirstPageFragment,
                    Observer { numberOfPhotos ->
                        numberOfPhotos?.let {
                            itemView.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index)
                                .numberOfCircles = it
                        }
                    })

                paymentView.liveViewPagerIndex.removeObservers(this@StoreFirstPageFragment)
                paymentView.liveViewPagerIndex.observe(this@StoreFirstPageFragment,
                    Observer { index ->
                        index?.let {
                            // The view model's index is shifted by one before it reaches the view;
                            // page index 0 selects circle 1.
                            itemView.findViewById<CirclesIndexView>(R.id.store_first_page_image_circles_index)
                                .selectedCircle = it + 1
                        }
                    })
            }

            /**
             * The whole row is the tap target; the coupon screen is opened through the view model.
             */
            fun bindStoreEnterCouponCode() {
                itemView.setOnClickListener(View.OnClickListener {
                    paymentView.openCouponCode()
                })
            }

            /**
             * The description is hidden when blank. The else branch must set VISIBLE again because
             * a recycled holder may still be GONE from an earlier item.
             */
            fun bindStoreLocationTextAndDescription(storeLocationTextAndDescription: StoreLocationTextAndDescription) {
                itemView.findViewById<TextView>(R.id.store_location_text).text =
                    storeLocationTextAndDescription.locationText
                if (storeLocationTextAndDescription.locationDescription.isBlank()) {
                    itemView.findViewById<TextView>(R.id.store_location_description).visibility =
                        View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.store_location_description).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.store_location_description).text =
                        storeLocationTextAndDescription.locationDescription.removeAllEmptyLines()
                }

            }

            /**
             * The parameter is not read; the texts come from two view-model LiveData. The locals
             * are captured and written by the observer lambdas, so the toggle always reads their
             * latest values. A tap flips between the short text and short plus newline plus long.
             * Example: short "Open" and long "Mon 9-17" give a two-line full text.
             */
            fun bindOpeningHours(storeOpeningHours: StoreOpeningHours) {
                var shortDescription = ""
                var longDescription = SpannableStringBuilder()
                var completeDescription = SpannableStringBuilder()
                // switches the item between the short and the full opening hours
                var isToShowShortDescription by Delegates.observable(true) { _, _, showShort ->
                    val openingHoursText = itemView.findViewById<TextView>(R.id.store_opening_hours_text)
                    if (showShort) {
                        openingHoursText.text = shortDescription
                    } else {
                        // The full text is rebuilt on every switch, so it always joins the current
                        // short and long texts.
                        completeDescription = SpannableStringBuilder(shortDescription)
                            .append("\n")
                            .append(longDescription)
                        openingHoursText.text = completeDescription
                    }
                }
                // observe changing state
                paymentView.liveNextChangeState.removeObservers(this@StoreFirstPageFragment)
                // Keeps the short text in sync and writes it straight to the view each time a
                // value arrives.
                paymentView.liveNextChangeState.observe(
                    this@StoreFirstPageFragment, Observer { nextChangeState ->
                        nextChangeState?.let {
                            shortDescription = it.toString()
                            itemView.findViewById<TextView>(R.id.store_opening_hours_text).text =
                                shortDescription
                        }
                    }
                )

                paymentView.liveOpeningHoursStartingToday.removeObservers(this@StoreFirstPageFragment)
                // Only stores the long text; it appears on the next switch to the full view.
                paymentView.liveOpeningHoursStartingToday.observe(
                    this@StoreFirstPageFragment, Observer { openingHours ->
                        openingHours?.let {
                            longDescription = SpannableStringBuilder(it.toString())
                            completeDescription = SpannableStringBuilder(longDescription)
                        }
                    }
                )

                // set the short description by default,
                isToShowShortDescription = true

                // Each tap assigns the opposite value, and the observable delegate redraws the
                // text on every assignment.
                itemView.setOnClickListener(View.OnClickListener {
                    isToShowShortDescription = !isToShowShortDescription
                })

            }

            /**
             * A blank phone hides the whole row and returns early. Otherwise the row is made
             * visible again for recycled holders, and tapping the number opens the dialer
             * pre-filled through ACTION_DIAL, without placing the call.
             */
            fun bindStorePhone(storePhone: StorePhone) {
                if (storePhone.phone.isBlank()) {
                    itemView.visibility = View.GONE
                    return
                } else {
                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.store_item_phone_number).text =
                        storePhone.phone

                    itemView.findViewById<TextView>(R.id.store_item_phone_number).setOnClickListener(
                        View.OnClickListener { v ->
                            v.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storePhone.phone)))
                        }
                    )

                }
            }

            fun bindStoreWebsite(storeWebsite: StoreWebsite) {
                // A blank website hides the whole row. Otherwise tapping it opens the text as a
                // URI with ACTION_VIEW, using http when the text has no scheme.
                if (storeWebsite.website.isBlank()) {
                    itemView.visibility = View.GONE
                    return
                } else {
                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.store_page_item_website).text =
                        storeWebsite.website

                    itemView.findViewById<TextView>(R.id.store_page_item_website).setOnClickListener(
                        View.OnClickListener {
                            val websiteUri = Uri.parse(storeWebsite.website)
                            // Started from the fragment, so it uses the fragment's host activity
                            // as the context.
                            this@StoreFirstPageFragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    if (websiteUri.scheme == null) Uri.parse("http://" + storeWebsite.website) else websiteUri
                                )
                            )
                        }
                    )

                }

            }

            /**
             * A null or empty description hides the headline with GONE but only makes the text
             * INVISIBLE, so that text keeps its space. The shop type line is filled in every case.
             */
            fun bindStoreDescriptionAndType(storeDescription: StoreDescriptionAndType) {
                if (storeDescription.shopDescription.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionHeadline).visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionText).visibility =
                        View.INVISIBLE

                } else {
                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionHeadline).visibility =
                        View.VISIBLE
                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionText).visibility =
                        View.VISIBLE

                    // The headline comes from the description title template, filled with the shop
                    // name as its one argument.
                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionHeadline).text =
                        StringsFactory.getStringFromFactory(
                            StringsFactory.shopPage.shop_description_title, arrayListOf(
                                storeDescription.shopName
                            )
                        )


                    itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionText).text =
                        storeDescription.shopDescription
                }
                itemView.findViewById<TextView>(R.id.storeFirstPageDescriptionShopType).text =
                    storeDescription.shopType.toShopTypesStrSeparatedByCircle().toString()
            }

            /**
             * Stores the coordinates before requesting the map, because onMapReady reads
             * shopLocation. The cast needs a SupportMapFragment with id map in the fragment's
             * manager; a null result makes the cast throw.
             */
            fun bindLocationMap(storeLocationMap: StoreLocationMap) {


                this@StoreFirstPageFragment.shopLocation = LatLng(
                    storeLocationMap.locationData.shopCoordinates.latitude,
                    storeLocationMap.locationData.shopCoordinates.longitude
                )

                val fragmentManager = this@StoreFirstPageFragment.fragmentManager
                (fragmentManager?.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                    this@StoreFirstPageFragment
                )
            }

            /**
             * A second pager adapter, nested in the holder, also backed by the fragment's
             * fragArray, so both adapters always see the same pages.
             */
            inner class ShopPhotosAdapter : FragmentPagerAdapter {

                constructor(fragmentManager: FragmentManager) : super(fragmentManager)

                override
                fun getItem(position: Int): Fragment {
                    return fragArray[position]
                }

                override
                fun getCount(): Int {
                    return fragArray.size
                }

                fun addFrag(fragment: Fragment) {
                    fragArray.add(fragment)
                }

                fun removeAllFrags() {
                    fragArray.clear()
                }
            }
        }

        /**
         * Each row kind needs its own value from 0 to 7, because onCreateViewHolder and
         * onBindViewHolder both compare against these numbers.
         */
        var VIEW_TYPE_STORE_IMAGE_CIRCLES = 0
            private set
        val VIEW_TYPE_STORE_ENTER_COUPON_CODE = 1
        val VIEW_TYPE_STORE_WEBSITE = 2
        val VIEW_TYPE_STORE_OPENING_HOURS = 3
        val VIEW_TYPE_STORE_PHONE = 4
        val VIEW_TYPE_STORE_LOCATION_TEXT = 5
        val VIEW_TYPE_STORE_LOCATION_MAP = 6
        val VIEW_TYPE_STORE_DESCRIPTION_AND_TYPE = 7

        override
        /**
         * Checks the item's class in order and returns its number; any other StorePageItem
         * subclass throws.
         */
        fun getItemViewType(position: Int): Int {
            return when (list[position]) {
                is StoreImagesCirclesItem -> {
                    VIEW_TYPE_STORE_IMAGE_CIRCLES
                }
                is StoreEnterCouponCode -> {
                    VIEW_TYPE_STORE_ENTER_COUPON_CODE
                }
                is StoreWebsite -> {
                    VIEW_TYPE_STORE_WEBSITE
                }
                is StoreOpeningHours -> {
                    VIEW_TYPE_STORE_OPENING_HOURS
                }

                is StorePhone -> {
                    VIEW_TYPE_STORE_PHONE
                }
                is StoreLocationTextAndDescription -> {
                    VIEW_TYPE_STORE_LOCATION_TEXT
                }
                is StoreLocationMap -> {
                    VIEW_TYPE_STORE_LOCATION_MAP
                }
                is StoreDescriptionAndType -> {
                    VIEW_TYPE_STORE_DESCRIPTION_AND_TYPE
                }
                else -> throw UnsupportedOperationException()
            }

        }

        override
        /**
         * when (true) takes the first branch whose condition holds. Only the coupon-code row is
         * inflated through data binding, so its layout can use StringsFactory; the other rows use
         * plain inflation.
         */
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {


            return when (true) {
                (viewType == VIEW_TYPE_STORE_IMAGE_CIRCLES) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_shop_image_circles, parent, false
                    ))
                }
                (viewType == VIEW_TYPE_STORE_ENTER_COUPON_CODE) -> {
                    val view: StorePageItemEnterCouponCodeBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.store_page_item_enter_coupon_code,
                        parent,
                        false
                    )

                    view.stringsFactory = StringsFactory


                    ViewHolder(view.root)
                }
                (viewType == VIEW_TYPE_STORE_WEBSITE) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_website, parent, false
                    ))
                }
                (viewType == VIEW_TYPE_STORE_OPENING_HOURS) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_opening_hours, parent, false
                    ))
                }

                (viewType == VIEW_TYPE_STORE_PHONE) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_phone, parent, false
                    ))
                }
                (viewType == VIEW_TYPE_STORE_LOCATION_TEXT) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_location_text_and_description, parent, false
                    ))
                }
                (viewType == VIEW_TYPE_STORE_LOCATION_MAP) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_item_location_map, parent, false
                    ))
                }
                (viewType == VIEW_TYPE_STORE_DESCRIPTION_AND_TYPE) -> {
                    ViewHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.store_page_store_description, parent, false
                    ))
                }
                else -> {
                    throw UnsupportedOperationException()
                }
            }
        }

        override
        fun getItemCount(): Int {
            return list.size
        }

        override
        /**
         * Recomputes the view type for the position. Each cast matches the class that
         * getItemViewType tested for, so it cannot fail for a list that is left unchanged between
         * the two calls.
         */
        fun onBindViewHolder(holder: ViewHolder, position: Int) {

            when (getItemViewType(position)) {
                VIEW_TYPE_STORE_IMAGE_CIRCLES -> holder.bindStoreImageCircles()
                VIEW_TYPE_STORE_ENTER_COUPON_CODE -> holder.bindStoreEnterCouponCode()
                VIEW_TYPE_STORE_WEBSITE -> holder.bindStoreWebsite(list[position] as StoreWebsite)
                VIEW_TYPE_STORE_OPENING_HOURS -> holder.bindOpeningHours(list[position] as StoreOpeningHours)
                VIEW_TYPE_STORE_PHONE -> holder.bindStorePhone(list[position] as StorePhone)
                VIEW_TYPE_STORE_LOCATION_TEXT -> holder.bindStoreLocationTextAndDescription(list[position] as StoreLocationTextAndDescription)
                VIEW_TYPE_STORE_LOCATION_MAP -> holder.bindLocationMap(list[position] as StoreLocationMap)
                VIEW_TYPE_STORE_DESCRIPTION_AND_TYPE -> holder.bindStoreDescriptionAndType(list[position] as StoreDescriptionAndType)
                else -> throw UnsupportedOperationException()
            }
        }
    }

}
