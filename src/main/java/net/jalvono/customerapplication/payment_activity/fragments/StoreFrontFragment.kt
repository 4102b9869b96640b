/*
 * Shows a store's page as a vertical list of typed rows fed by the activity-scoped payment view
 * model, with close and pay buttons and a loading spinner. On activity creation the fragment asks
 * the view model to start loading, then observes the store item list, copies each emission into
 * the adapter's backing list, refreshes every row and reports loading finished. The inner adapter
 * maps each item's class to a view type, inflates the matching row layout and hands binding to one
 * view holder method per type. Several of those methods attach further LiveData observers owned by
 * the fragment, removing that fragment's earlier observers first. The map row writes the shop
 * location into the fragment and requests the map, and onMapReady later reads that location to
 * place the marker and camera.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlin.properties.Delegates

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreDescriptionAndType
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreImagesCirclesItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationMap
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationTextAndDescription
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreOpeningHours
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePhone
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreReferringFriend
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreWebsite
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.trendypalbusinesslogic.utils.bitmapDescriptorFromVector
import net.jalvono.trendypalbusinesslogic.utils.capitalizeFirstWord
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.toUrl
import net.jalvono.trendypalbusinesslogic.views.CirclesIndexView

class StoreFrontFragment : Fragment(), OnMapReadyCallback {
    /**
     * Assigned in onActivityCreated from the activity's ViewModel store, so this fragment shares
     * one instance with its host activity; every bind method reads it and relies on that
     * assignment having run first.
     */
    private lateinit var paymentView : PaymentViewModelInterface
    /**
     * Set in onActivityCreated to a scroller that aligns its target row with the top of the list;
     * being lateinit, reading it earlier throws.
     */
    lateinit var smoothScroller : LinearSmoothScroller
    /**
     * Stays at 0,0 until bindLocationMap overwrites it; onMapReady reads it only when the map
     * callback fires, so the marker goes to whatever value was last written.
     */
    var shopLocation: LatLng = LatLng(0.0, 0.0)

    /**
     * A null map is ignored; activity!! throws if the fragment is detached when the callback
     * arrives, since the marker icon needs a context.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        googleMap?.let {
            googleMap.addMarker(MarkerOptions()
                .position(shopLocation).title("Marker")
                .icon(bitmapDescriptorFromVector(activity!!, R.drawable.location_on_map)))
            // Centres the camera on the same point as the marker at zoom level 15, with no
            // animation.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLocation, 15f))
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_store_page, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Passing the activity rather than the fragment yields the activity's shared view model
        // instance, so state set by the activity or sibling fragments is seen here.
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java)

        // Called before the observers below exist; LiveData still delivers its latest value to
        // each observer once it becomes active, so the spinner reflects this start.
        paymentView.storePageStartLoading()

        requireView().findViewById<ImageView>(R.id.store_page_close_btn).setOnClickListener {

            paymentView.exitShopPage()

        }

        requireView().findViewById<TextView>(R.id.store_page_payment_btn).setOnClickListener {

            paymentView.moveToPaymentScreen()

        }

        // Observers are owned by the fragment; a null value leaves the spinner as it is, and
        // INVISIBLE keeps the spinner's layout space when hidden.
        paymentView.liveStoreFrontIsLoading.observe(this, Observer {

            if (it != null) {

                if (it) {

                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).visibility = View.VISIBLE

                } else {

                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).visibility = View.INVISIBLE

                }

            }

        })

        // This one list instance is shared by reference with the adapter; the list observer below
        // mutates it in place rather than replacing it, so the adapter always reads the current
        // contents.
        val list = ArrayList<StorePageItem>()

        val storeFrontAdapter = StoreFrontAdapter(list)

        requireView().findViewById<RecyclerView>(R.id.store_page_recycler_view).apply {

            this.adapter = storeFrontAdapter

        }

        requireView().findViewById<RecyclerView>(R.id.store_page_recycler_view).apply {

            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        }

        // SNAP_TO_START makes a smooth scroll stop with the target row's top edge aligned to the
        // top of the list.
        smoothScroller = object : LinearSmoothScroller(context) {



            override fun getVerticalSnapPreference(): Int {

                return LinearSmoothScroller.SNAP_TO_START

            }

        }

        // Each non-null emission replaces the whole list, rebinds all rows with
        // notifyDataSetChanged and then reports loading finished; a null emission changes neither
        // the rows nor the loading state.
        paymentView.liveStoreFrontArrayList.observe(this, Observer {

            if (it != null) {

                list.clear()

                list.addAll(it)

                storeFrontAdapter.notifyDataSetChanged()

                paymentView.storePageFinishedLoading()

            }

        })

    }

    /**
     * Looks up the fragment registered under R.id.map in the activity's fragment manager and
     * removes it when this view is torn down; any exception, such as activity!! on a detached
     * fragment or a commit after state is saved, is printed and swallowed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            val fragmentManager = activity!!.supportFragmentManager
            val fragment = fragmentManager.findFragmentById(R.id.map)
            val ft = fragmentManager.beginTransaction()
            if (fragment != null) {
                ft.remove(fragment)
                ft.commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inner so its holders can reach the fragment's paymentView, fragmentManager, resources and
     * activity; it reads rows from the list passed in and owns none of them.
     */
    inner class StoreFrontAdapter(val list: ArrayList<StorePageItem>)

        : RecyclerView.Adapter<StoreFrontAdapter.ViewHolder>() {

        /**
         * Each constant here must match between getItemViewType, onCreateViewHolder and
         * onBindViewHolder; a value returned by one but absent from another ends in
         * UnsupportedOperationException.
         */
        var VIEW_TYPE_STORE_IMAGE = 0
            private set

        val VIEW_TYPE_STORE_NAME_AND_SHORT_DESCRIPTION = 1

        val VIEW_TYPE_STORE_LOCATION_TEXT = 2

        val VIEW_TYPE_STORE_REFFERING_FREIND = 3

        val VIEW_TYPE_STORE_LOCATION_MAP = 4

        val VIEW_TYPE_STORE_OPENING_HOURS = 5

        val VIEW_TYPE_STORE_PHONE = 6

        val VIEW_TYPE_STORE_WEBSITE = 7

        val VIEW_TYPE_STORE_DESCRIPTION = 8

        /**
         * Picks the view type from the runtime class of the item; for example a StorePhone at
         * position 3 yields 6, which onCreateViewHolder turns into store_page_item_phone and
         * onBindViewHolder into bindStorePhone. Any other StorePageItem subtype throws.
         */
        override fun getItemViewType(position: Int): Int {

            return when (list[position]) {

                is StoreImagesCirclesItem -> VIEW_TYPE_STORE_IMAGE

                is StoreLocationTextAndDescription -> VIEW_TYPE_STORE_LOCATION_TEXT

                is StoreReferringFriend -> VIEW_TYPE_STORE_REFFERING_FREIND

                is StoreLocationMap -> VIEW_TYPE_STORE_LOCATION_MAP

                is StoreOpeningHours -> VIEW_TYPE_STORE_OPENING_HOURS

                is StorePhone -> VIEW_TYPE_STORE_PHONE

                is StoreWebsite -> VIEW_TYPE_STORE_WEBSITE

                is StoreDescriptionAndType -> VIEW_TYPE_STORE_DESCRIPTION

                else -> throw UnsupportedOperationException()

            }

        }

        /**
         * Inflates the row layout for the type with attachToRoot false, since RecyclerView
         * attaches rows itself; every layout is wrapped in the same ViewHolder class.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return when (viewType) {

                VIEW_TYPE_STORE_IMAGE -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_image, parent, false))

                }

                VIEW_TYPE_STORE_NAME_AND_SHORT_DESCRIPTION -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_name_and_short_description, parent, false))

                }

                VIEW_TYPE_STORE_LOCATION_TEXT -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_location_text_and_description, parent, false))

                }

                VIEW_TYPE_STORE_REFFERING_FREIND -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_referring_friend, parent, false))

                }

                VIEW_TYPE_STORE_LOCATION_MAP -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_location_map, parent, false))

                }

                VIEW_TYPE_STORE_OPENING_HOURS -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_opening_hours, parent, false))

                }

                VIEW_TYPE_STORE_PHONE -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_phone, parent, false))

                }

                VIEW_TYPE_STORE_WEBSITE -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_website, parent, false))

                }

                VIEW_TYPE_STORE_DESCRIPTION -> {

                    ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_store_description, parent, false))

                }

                else -> throw UnsupportedOperationException()

            }

        }

        override fun getItemCount(): Int = list.size

        /**
         * Recomputes the type from the item, so each cast below matches the class that
         * getItemViewType tested for that same position.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            val itemViewType = getItemViewType(position)

            when (itemViewType) {

                VIEW_TYPE_STORE_IMAGE -> {

                    holder.bindStoreImage(list[position] as StoreImagesCirclesItem)

                }

                VIEW_TYPE_STORE_LOCATION_TEXT -> {

                    holder.bindStoreLocationTextAndDescription(list[position] as StoreLocationTextAndDescription)

                }

                VIEW_TYPE_STORE_REFFERING_FREIND -> {

                    holder.bindStoreReferringFriend(list[position] as StoreReferringFriend)

                }

                VIEW_TYPE_STORE_LOCATION_MAP -> {

                    holder.bindLocationMap(list[position] as StoreLocationMap)

                }

                VIEW_TYPE_STORE_OPENING_HOURS -> {

                    holder.bindOpeningHours(list[position] as StoreOpeningHours)

                }

                VIEW_TYPE_STORE_PHONE -> {

                    holder.bindStorePhone(list[position] as StorePhone)

                }

                VIEW_TYPE_STORE_WEBSITE -> {

                    holder.bindStoreWebsite(list[position] as StoreWebsite)

                }

                VIEW_TYPE_STORE_DESCRIPTION -> {

                    holder.bindStoreDescription(list[position] as StoreDescriptionAndType)

                }

                else -> throw UnsupportedOperationException()

            }

        }

        /**
         * One holder class serves every row type; each bind method finds views by id inside
         * itemView, so a method only works on the layout inflated for its own type.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Per-holder list that backs ShopPhotosAdapter; it lives as long as the holder, across
             * rebinds.
             */
            val fragArray = ArrayList<Fragment>()

            fun bindStoreImage(storeImagesItem: StoreImagesCirclesItem) {

                // fragmentManager is the fragment's own property, the manager holding this
                // fragment; the !! throws when the fragment is not attached.
                val fragmentStatePagerAdapter = ShopPhotosAdapter(fragmentManager!!)

                fragmentStatePagerAdapter.removeAllFrags()

                fragmentStatePagerAdapter.notifyDataSetChanged()

                if (fragArray.isNotEmpty()) {

                    val circleSelectorView = itemView.findViewById<CirclesIndexView>(R.id.store_page_image_circles_index)

                    circleSelectorView.numberOfCircles = fragArray.size

                }

                // The indicator's colours and selected index are set again on every bind, so a
                // recycled holder never keeps earlier values.
                itemView.findViewById<CirclesIndexView>(R.id.store_page_image_circles_index)
                    .circleColor = resources.getColor(R.color.trendyBlue)

                itemView.findViewById<CirclesIndexView>(R.id.store_page_image_circles_index)
                    .introColor = resources.getColor(R.color.introScreenDot)

                itemView.findViewById<CirclesIndexView>(R.id.store_page_image_circles_index)
                    .selectedCircle = 1

                // A holder can be bound many times, so removing the fragment's observers first
                // stops them piling up on each rebind; removeObservers drops every observer this
                // fragment owns on that LiveData, including ones added by other holders.
                paymentView.liveIsViewPagerNextPage.removeObservers(this@StoreFrontFragment)
                paymentView.liveIsViewPagerNextPage.observe(this@StoreFrontFragment, Observer {

                    if (it != null) {

                    }

                })

                // Any touch on the pager asks the view model to stop auto scrolling; returning
                // false leaves the event unconsumed so the pager still handles swipes.
                itemView.findViewById<ViewPager>(R.id.storeFirstPageViewPager).setOnTouchListener { v, event ->

                    paymentView.stopAutoScroll()

                    false

                }

                paymentView.liveIsExitingActivity.removeObservers(this@StoreFrontFragment)
                paymentView.liveIsExitingActivity.observe(this@StoreFrontFragment, Observer {

                    if (it != null) {

                    }

                })

            }

            /**
             * Pager adapter over the enclosing holder's fragArray: getItem and getCount read that
             * list directly, so adding or clearing fragments must be followed by
             * notifyDataSetChanged.
             */
            inner class ShopPhotosAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

                override fun getItem(position: Int): androidx.fragment.app.Fragment {

                    return fragArray[position]

                }



                override fun getCount(): Int = fragArray.size



                fun addFrag(fragment: Fragment) {
                    fragArray.add(fragment)
                }

                fun removeAllFrags() {
                    fragArray.clear()
                }
            }

            /**
             * A blank description (empty or whitespace only) is hidden with GONE so it takes no
             * space; VISIBLE is set explicitly in the other branch because a recycled holder may
             * still be hidden from an earlier item.
             */
            fun bindStoreLocationTextAndDescription(storeLocationTextAndDescription: StoreLocationTextAndDescription) {

                itemView.findViewById<TextView>(R.id.store_location_text).text =
                    storeLocationTextAndDescription.locationText

                if (storeLocationTextAndDescription.locationDescription.isBlank()) {

                    itemView.findViewById<TextView>(R.id.store_location_description).visibility = View.GONE

                } else {

                    itemView.findViewById<TextView>(R.id.store_location_description).visibility = View.VISIBLE

                    itemView.findViewById<TextView>(R.id.store_location_description).text =
                        storeLocationTextAndDescription.locationDescription

                }

            }

            /**
             * The observed pair holds the referrer's name first and the photo source second; a
             * blank name hides both photo and name, otherwise the name is shown as the via string,
             * a space, then the name.
             */
            fun bindStoreReferringFriend(storeReferringFriend: StoreReferringFriend) {

                paymentView.liveReferringFriendNamePhoto.removeObservers(this@StoreFrontFragment)
                paymentView.liveReferringFriendNamePhoto.observe(this@StoreFrontFragment, Observer {

                    it?.let {

                        if (it.first.isBlank()) {

                            itemView.findViewById<ImageView>(R.id.store_item_referring_freind_photo).visibility = View.GONE

                            itemView.findViewById<TextView>(R.id.store_item_referring_freind_name).visibility = View.GONE

                        } else {

                            itemView.findViewById<ImageView>(R.id.store_item_referring_freind_photo).visibility = View.VISIBLE

                            itemView.findViewById<TextView>(R.id.store_item_referring_freind_name).visibility = View.VISIBLE

                            // Crops the photo to a circle; if loading fails Glide shows the
                            // avatar_one drawable instead.
                            val requestOptions = RequestOptions

                                .circleCropTransform()
                                .error(R.drawable.avatar_one) // Shown when loading fails

                            // Tying Glide to the fragment makes it cancel or pause the request
                            // with the fragment's lifecycle.
                            Glide.with(this@StoreFrontFragment)

                                .load(it.second)

                                .apply(requestOptions)

                                .transition(DrawableTransitionOptions.withCrossFade())

                                .into(itemView.findViewById<ImageView>(R.id.store_item_referring_freind_photo))

                            itemView.findViewById<TextView>(R.id.store_item_referring_freind_name).text =
                                resources.getString(R.string.via) + " " + it.first

                        }

                    }

                })

            }

            /**
             * Order matters: shopLocation must be written before getMapAsync, because onMapReady
             * reads it when the map is ready. The cast requires a SupportMapFragment under
             * R.id.map in the manager holding this fragment, and throws otherwise.
             */
            fun bindLocationMap(storeLocationMap: StoreLocationMap) {

                this@StoreFrontFragment.shopLocation = LatLng(storeLocationMap.locationData.shopCoordinates.latitude.toDouble(), storeLocationMap.locationData.shopCoordinates.longitude.toDouble())

                (fragmentManager?.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this@StoreFrontFragment)

            }

            /**
             * The observable delegate runs its callback on every assignment, even when the value
             * does not change: true shows the short text and down icon and hides the full day and
             * hour columns, false does the reverse.
             */
            fun bindOpeningHours(storeOpeningHours: StoreOpeningHours) {

                var isToShowShortDescription : Boolean by Delegates.observable(true) { property, oldValue, newValue ->

                    if (newValue) {

                        itemView.findViewById<TextView>(R.id.opening_hours_short_text).visibility = View.VISIBLE

                        itemView.findViewById<ImageView>(R.id.opening_hours_down_icon).visibility = View.VISIBLE

                        itemView.findViewById<TextView>(R.id.opening_hours_day).visibility = View.GONE

                        itemView.findViewById<TextView>(R.id.opening_hours_hours).visibility = View.GONE

                        itemView.findViewById<ImageView>(R.id.opening_hours_down_icon).visibility = View.VISIBLE

                    } else {

                        itemView.findViewById<TextView>(R.id.opening_hours_short_text).visibility = View.GONE

                        itemView.findViewById<ImageView>(R.id.opening_hours_down_icon).visibility = View.GONE

                        itemView.findViewById<TextView>(R.id.opening_hours_day).visibility = View.VISIBLE

                        itemView.findViewById<TextView>(R.id.opening_hours_hours).visibility = View.VISIBLE

                        itemView.findViewById<ImageView>(R.id.opening_hours_down_icon).visibility = View.GONE

                    }

                }

                // Delegates.observable does not fire for its initial value, so this assignment is
                // what applies the collapsed state, and it also resets a recycled holder that was
                // left expanded.
                isToShowShortDescription = true

                // A tap anywhere on the row flips between the short text and the full weekly
                // table.
                itemView.setOnClickListener {

                    isToShowShortDescription = !isToShowShortDescription

                }

                paymentView.liveNextChangeState.removeObservers(this@StoreFrontFragment)
                paymentView.liveNextChangeState.observe(this@StoreFrontFragment, Observer {

                    it?.let {

                        // Each non-null value replaces the short text with its first word
                        // capitalised; null values are ignored.
                        itemView.findViewById<TextView>(R.id.opening_hours_short_text).text = it.capitalizeFirstWord()

                    }

                })

                paymentView.liveOpeningHoursStartingToday.removeObservers(this@StoreFrontFragment)
                // Builds two parallel columns that stay line-aligned: each hour range adds one
                // newline to both builders, and a day with no ranges adds "Closed" and one
                // newline. For [monday to [r1, r2], tuesday to []] the day column is Monday,
                // blank, Tuesday and the hour column is r1, r2, Closed.
                paymentView.liveOpeningHoursStartingToday.observe(this@StoreFrontFragment, Observer {

                    it?.let {

                        val dayString = SpannableStringBuilder()

                        val hourString = SpannableStringBuilder()

                        for ((index, dayToHours) in it.withIndex()) {

                            if (index == 0) {

                                // Only the first entry is bolded. SPAN_INCLUSIVE_EXCLUSIVE does
                                // not stretch the span over text appended at its end, so later
                                // newlines and entries stay regular weight.
                                val firstCharBoldDay = StyleSpan(Typeface.BOLD)
                                val cs2 = firstCharBoldDay as Any
                                val start = dayString.length
                                dayString.append(dayToHours.first.capitalize())
                                val end = dayString.length
                                dayString.setSpan(cs2, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            } else {

                                dayString.append(dayToHours.first.capitalize())

                            }

                            // An empty hour list is shown as "Closed"; the bold branch keeps the
                            // first entry's status bold like its day name.
                            if (dayToHours.second.isEmpty()) {

                                if (index == 0) {

                                    val firstCharBoldDay = StyleSpan(Typeface.BOLD)
                                    val cs2 = firstCharBoldDay as Any
                                    val start = hourString.length
                                    hourString.append("Closed")
                                    val end = hourString.length
                                    hourString.setSpan(cs2, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                } else {

                                    hourString.append("Closed")

                                }

                                dayString.append("\n")

                                hourString.append("\n")

                            } else {

                                // A day with several ranges gets one hour line per range, and the
                                // day column gets a newline for each, so its next name lines up
                                // with the next day's hours.
                                for (openHours in dayToHours.second) {

                                    if (index == 0) {

                                        val firstCharBoldDay = StyleSpan(Typeface.BOLD)
                                        val cs2 = firstCharBoldDay as Any
                                        val start = hourString.length
                                        hourString.append(openHours.toString())
                                        val end = hourString.length
                                        hourString.setSpan(cs2, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                                    } else {

                                        hourString.append(openHours.toString())

                                    }

                                    dayString.append("\n")

                                    hourString.append("\n")

                                }

                            }

                        }

                        // Both columns are replaced whole on every emission, so no text is left
                        // over from an earlier list.
                        itemView.findViewById<TextView>(R.id.opening_hours_day).text = dayString

                        itemView.findViewById<TextView>(R.id.opening_hours_hours).text = hourString

                    }

                })

            }

            /**
             * A blank number hides the whole row with GONE; VISIBLE is restored in the other
             * branch because holders are recycled between items.
             */
            fun bindStorePhone(storePhone: StorePhone) {

                if (storePhone.phone.isBlank()) {

                    itemView.visibility = View.GONE

                } else {

                    itemView.visibility = View.VISIBLE

                    itemView.findViewById<TextView>(R.id.store_item_phone_number).text =
                        storePhone.phone

                    itemView.findViewById<TextView>(R.id.store_item_phone_number).setOnClickListener {

                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed; FLAG_ACTIVITY_NEW_TASK is required because the
                        // activity is started from the application context. Any failure, such as
                        // no dialer being installed, is logged to Crashlytics and printed.
                        try {

                            val intent = Intent(Intent.ACTION_DIAL)

                            intent.data = Uri.parse("tel:" + storePhone.phone)

                            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK

                            MyApp.instance.startActivity(intent)

                        } catch (e: Exception) {

                            Crashlytics.logException(e)

                            e.printStackTrace()

                        }

                    }

                }

            }

            /**
             * A blank website hides the row the same way as the phone row; otherwise tapping the
             * text opens WebViewActivity.
             */
            fun bindStoreWebsite(storeWebsite: StoreWebsite) {

                if (storeWebsite.website.isBlank()) {

                    itemView.visibility = View.GONE

                } else {

                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.store_page_item_website).text =
                        storeWebsite.website

                    itemView.findViewById<TextView>(R.id.store_page_item_website).setOnClickListener {

                        val intent = Intent(activity, WebViewActivity::class.java)

                        // The stored text goes through toUrl before being passed under the
                        // web_view_url key.
                        intent.putExtra("web_view_url", storeWebsite.website.toUrl())

                        startActivity(intent)

                        // Called right after startActivity so the slide-in transition applies to
                        // the activity just launched; activity!! throws if the fragment has been
                        // detached by then.
                        activity!!.pendingTransitionSlideFromRight()

                    }

                }

            }

            fun bindStoreDescription(storeDescription: StoreDescriptionAndType) {

                // Nothing is bound for the description item

            }

        }

    }

}
