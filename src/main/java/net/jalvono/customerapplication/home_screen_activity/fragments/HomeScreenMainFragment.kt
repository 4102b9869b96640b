/*
 * Shows the home screen's list of shops with a search box, a loading spinner, a "no results"
 * message and a location permission prompt. The fragment gets a view model shared with its host
 * activity and connects each widget to it. Two LiveData streams, initial shops and stores, both
 * remove hidden shops and refill one shared ArrayList, which the inner adapter reads. The
 * adapter's getItemCount writes recyclerViewSize, and that property's observer picks spinner,
 * empty message or neither, based on the view model's search state. Tapping a row lets the view
 * model choose between the payment activity and the login activity, and either one receives the
 * shop as JSON. onActivityCreated has to run after onCreateView, because every lookup in it goes
 * through requireView().
 */
package net.jalvono.customerapplication.home_screen_activity.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import kotlin.properties.Delegates

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentHomeScreenMainWithAppbarBinding
import net.jalvono.customerapplication.home_screen_activity.view_model.HomeScreenViewModel
import net.jalvono.customerapplication.home_screen_activity.view_model.HomeScreenViewModelInterface
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.shop.SealedShop
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.shop.ShopCanBeShared
import net.jalvono.trendypalbusinesslogic.model.shop.ShopWithCashBack
import net.jalvono.trendypalbusinesslogic.utils.convertDpToPixel
import net.jalvono.trendypalbusinesslogic.utils.getFirstWord
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.toShopTypesStrSeparatedByCircle

class HomeScreenMainFragment : Fragment() {

    val TAG = this::class.simpleName
    /**
     * Assigned in onActivityCreated; reading it before then, including through the
     * recyclerViewSize callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var homeScreenView: HomeScreenViewModelInterface

    /**
     * Starts at -1 so that the first assignment of 0 counts as a change and runs the callback. The
     * callback does nothing when the value is unchanged, so repeated getItemCount calls with the
     * same size cost nothing. Examples: 0 with an empty search shows the spinner (still loading),
     * 0 with text typed shows the empty message, and 3 hides both.
     */
    var recyclerViewSize:Int by Delegates.observable(-1){
        _, oldValue, newValue ->
        if (newValue != oldValue){
            if (newValue == 0 && homeScreenView.isSearchTextEmpty){
                homeScreenView.showSpinner()
                homeScreenView.hideEmptyMessage()
            }
            else if (newValue == 0 && !homeScreenView.isSearchTextEmpty){
                homeScreenView.hideSpinner()
                homeScreenView.showEmptyMessage()
            }
            else {
                homeScreenView.hideSpinner()
                homeScreenView.hideEmptyMessage()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reports this screen to analytics under the name discover_shops; activity!! throws if the
        // fragment is not attached.
        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!,"discover_shops",null)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val b:FragmentHomeScreenMainWithAppbarBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_home_screen_main_with_appbar,container,false)
        // Hands the StringsFactory object to the binding so layout expressions can look up their
        // texts through it.
        b.stringsFactory = net.jalvono.customerapplication.strings_factory.StringsFactory
        return b.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this fragment, the activity and any sibling fragment share
        // one HomeScreenViewModel instance, and it survives configuration changes.
        homeScreenView = ViewModelProviders.of(activity!!).get(HomeScreenViewModel::class.java)


        // The package name suffix picks the build label; a package matching neither suffix leaves
        // the label with its layout visibility.
        if (activity!!.packageName.endsWith("debug")){
            requireView().findViewById<TextView>(R.id.homeScreenBuildTv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.homeScreenBuildTv).text = "debug"
        }
        else if (activity!!.packageName.endsWith("staging")){
            requireView().findViewById<TextView>(R.id.homeScreenBuildTv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.homeScreenBuildTv).text = "staging"
        }

        requireView().findViewById<TextView>(R.id.homeScreenHeadlineTv).text = StringsFactory.getStringFromFactory(StringsFactory.headers.shops_page_header)

        // Observers bound to viewLifecycleOwner stop when the fragment's view is destroyed; null
        // values are ignored. INVISIBLE keeps the spinner's space in the layout.
        homeScreenView.liveIsToShowSpinner.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (it)
                    requireView().findViewById<ProgressBar>(R.id.home_screen_progress_spinner).visibility = View.VISIBLE
                else
                    requireView().findViewById<ProgressBar>(R.id.home_screen_progress_spinner).visibility = View.INVISIBLE
            }
        })

        homeScreenView.liveIsToShowEmptyMessage.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (it)
                    requireView().findViewById<TextView>(R.id.home_screen_empty_message).visibility = View.VISIBLE
                else
                    requireView().findViewById<TextView>(R.id.home_screen_empty_message).visibility = View.INVISIBLE
            }
        })

        // Returning true consumes every touch on the top bar, so touches never reach the views
        // beneath it.
        requireView().findViewById<View>(R.id.homeScreenFragTopView).setOnTouchListener { _, _ ->
            true
        }

        // The delegate runs on every assignment, even one of an equal value, and each run sets a
        // new click listener on the wrapper. When it is false, an empty listener replaces the old
        // one, so tapping the hidden icon's area does nothing.
        var isHomePageClearSearchImageActive:Boolean by Delegates.observable(false){ _,_,newValue ->
            if (newValue){
                requireView().findViewById<ImageView>(R.id.homePageClearSearchImage).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.homePageClearSearchImageWrapper).setOnClickListener {
                    // Setting empty text fires the TextWatcher below, which passes "" to
                    // changeSearchText. The keyboard is then hidden using the recycler view's
                    // window token; any exception is printed and ignored.
                    requireView().findViewById<EditText>(R.id.home_screen_edit_text).setText("")
                    try {
                        val imm: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).windowToken, 0)
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }
                }

            }
            else{
                requireView().findViewById<ImageView>(R.id.homePageClearSearchImage).visibility = View.INVISIBLE
                requireView().findViewById<View>(R.id.homePageClearSearchImageWrapper).setOnClickListener {}
            }
        }

        // Opening the map screen is left to the view model.
        requireView().findViewById<ImageView>(R.id.floatingActionButtonShopsMap).setOnClickListener {
            homeScreenView.openShopsMapScreen()
        }

        /**
         * recyclerViewSize starts at -1 and is afterwards set to the size of the recycler view.
         * Within the recyclerViewSize observable property, if the size is 0, the spinner is
         * shown while the search text is empty, and the "no results" message is shown otherwise.
        */
        recyclerViewSize = 0

        // These views, together with the top bar, get a 1dp shadow while the list is scrolled away
        // from its top.
        val viewList:List<View> = listOf(requireView().findViewById(R.id.linearLayout), requireView().findViewById(R.id.imageView3),
                requireView().findViewById(R.id.home_screen_edit_text), requireView().findViewById(R.id.homePageClearSearchImage))
        for (v in viewList)
            // 1dp is turned into pixels for the current screen density.
            v.elevation = convertDpToPixel(1F, activity!!)


        // canScrollVertically(-1) is false only when the list is at its very top. In that case the
        // bar and the views lose their elevation and sit flat; otherwise they get the 1dp shadow
        // again on each scroll event.
        requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view)?.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(-1)){
                    requireView().findViewById<View>(R.id.homeScreenFragTopView).elevation = 0F
                    for (v in viewList){
                        v.elevation = 0F
                    }
                }
                else{
                    requireView().findViewById<View>(R.id.homeScreenFragTopView).elevation = convertDpToPixel(1F, activity!!)
                    for (v in viewList){
                        v.elevation = convertDpToPixel(1F, activity!!)
                    }
                }
            }
        })

        // Dims the screen while a login is in progress; GONE removes the frame from layout
        // entirely.
        homeScreenView.liveDuringLoginProcess.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (it)
                    requireView().findViewById<FrameLayout>(R.id.home_page_dimming_frame).visibility = View.VISIBLE
                else
                    requireView().findViewById<FrameLayout>(R.id.home_page_dimming_frame).visibility = View.GONE
            }
        })

        // Without permission, shops are loaded without location, and the prompt appears only if
        // the view model allows asking. With permission, nearby shops are followed at once. A
        // later grant is handled in onRequestPermissionsResult.
        if (!homeScreenView.isLocationPermission(activity!!)){
            homeScreenView.getShopsWithoutLocationPermission()
            if (homeScreenView.canAskForLocationPermossion())
                askForLocationPermission()
        }
        else
            homeScreenView.listenToShopsNearMe(activity!!)

      	// Every edit passes the full current text to the view model. That in turn drives
      	// liveSearchTextIsEmpty and the shop list updates.
      	requireView().findViewById<EditText>(R.id.home_screen_edit_text).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Change the search query
                homeScreenView.changeSearchText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The cursor is shown only while the search box has focus.
        requireView().findViewById<EditText>(R.id.home_screen_edit_text).setOnFocusChangeListener { _, hasFocus ->
            requireView().findViewById<EditText>(R.id.home_screen_edit_text).isCursorVisible = hasFocus
        }


        // On the Done key, the box loses focus and the keyboard is hidden, and any exception on
        // the way is printed and ignored. Returning false leaves the action to the default
        // handling as well.
        requireView().findViewById<EditText>(R.id.home_screen_edit_text).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                try {
                    requireView().findViewById<EditText>(R.id.home_screen_edit_text).clearFocus()
                    val imm: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity!!.window.currentFocus!!.windowToken,0)
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
            }
            false
        }

        // Forcing the focus to move away from the search EditText
        requireView().findViewById<ConstraintLayout>(R.id.homeScreenMainFragmentRootView).requestFocus()

        // Hiding and showing the clear search image in the search box
        homeScreenView.liveSearchTextIsEmpty.observe(viewLifecycleOwner, Observer {
            // Non-empty search text makes the clear icon visible and tappable; null values are
            // ignored.
            if (it != null){
                isHomePageClearSearchImageActive = !it
            }
        })

        // The same list instance is held by the adapter and refilled by both shop observers.
        // Clearing it and then calling notifyDataSetChanged is what updates the rows.
        val list = arrayListOf<SealedShop>()

        val adapter = HomeScreenAdapter(list)

        requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).adapter = adapter
        // Tells the RecyclerView that changes to its items do not change its own size.
        requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).layoutManager = LinearLayoutManager(activity,
                RecyclerView.VERTICAL, false)

        // ShopCanBeShared and ShopWithCashBack wrap a Shop in shop, so their hidden flag is read
        // from the wrapped shop. Synchronizing on the received list only excludes other code that
        // locks the same object.
        homeScreenView.liveInitialShops.observe(viewLifecycleOwner, Observer {
            if (it != null){
                synchronized(it){
                    list.clear()
                    for (shop in it){
                        when(shop){
                            is ShopCanBeShared -> {
                                if (!shop.shop.hidden)
                                    list.add(shop)
                            }
                            is ShopWithCashBack -> {
                                if (!shop.shop.hidden)
                                    list.add(shop)
                            }
                            is Shop -> {
                                if (!shop.hidden)
                                    list.add(shop)
                            }
                        }
                    }
                    // notifyDataSetChanged makes the RecyclerView call getItemCount again, which
                    // updates recyclerViewSize and so the spinner and empty message.
                    adapter.notifyDataSetChanged()
                    // A one-pixel scroll and its reverse leave the scroll offset where it was.
                    requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).scrollBy(1,0)
                    requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).scrollBy(-1,0)
                }
            }
        })

        // An empty result while the search box is also empty is ignored. This keeps the spinner
        // state and the current list instead of wiping it. Any other result is reported to the
        // view model through shopsWereReceived before the list is refilled.
        homeScreenView.liveStores.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (it.isEmpty() && requireView().findViewById<EditText>(R.id.home_screen_edit_text).text.isEmpty())
                    return@Observer
                homeScreenView.shopsWereReceived()
                synchronized(it){
                    list.clear()
                    for (shop in it){
                        when(shop){
                            is ShopCanBeShared -> {
                                if (!shop.shop.hidden)
                                    list.add(shop)
                            }
                            is ShopWithCashBack -> {
                                if (!shop.shop.hidden)
                                    list.add(shop)
                            }
                            is Shop -> {
                                if (!shop.hidden)
                                    list.add(shop)
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).scrollBy(1,0)
                    requireView().findViewById<RecyclerView>(R.id.home_screen_recycler_view).scrollBy(-1,0)
                }
            }
        })

    }

    private fun askForLocationPermission() {

        // Request code 500 has to match the check in onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),500)

    }

    /**
     * Handles only request code 500. It counts as approved only if the first result is not
     * PERMISSION_DENIED and the view model still confirms the permission. Only then are nearby
     * shops followed. In every case the outcome is stored as the location_approved user property
     * and logged as a location_request event with a boolean value.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        val bundle = Bundle()
        if (requestCode == 500){
            // grantResults can be empty when the permission dialog is interrupted, so an empty
            // array counts as refused.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED){
                if (homeScreenView.isLocationPermission(activity!!)){
                    homeScreenView.listenToShopsNearMe(activity!!)
                    bundle.putBoolean("value",true)
                    mFirebaseAnalytics.setUserProperty("location_approved","true")
                }
                else{
                    bundle.putBoolean("value",false)
                    mFirebaseAnalytics.setUserProperty("location_approved","false")
                }
            }
            else{
                bundle.putBoolean("value",false)
                mFirebaseAnalytics.setUserProperty("location_approved","false")
            }
            mFirebaseAnalytics.logEvent("location_request",bundle)
        }
    }

    /**
     * Shops whose shopFromAlgolia flag is set are fetched again by documentId through a suspending
     * view model call, and the fetched object is serialized. Any other shop is serialized as
     * given. Both paths pass the JSON under shop_object.
     */
    internal fun openShopPurchasePage(shop:Shop, shopImage: View, shopName: View) {
        if (shop.shopFromAlgolia)
            GlobalScope.launch {
                val  intent = Intent(activity,PaymentActivity::class.java)
                val gson = Gson()
                intent.putExtra("shop_object",gson.toJson(homeScreenView.getShopFromDbSuspending(shop.documentId)))
                // The activity is read again after the fetch, and the launch stops if the fragment
                // has been detached in the meantime.
                val act = activity ?: return@launch
                startActivity(intent)
                act.pendingTransitionSlideFromBottom()
            }
        else{
            val  intent = Intent(activity,PaymentActivity::class.java)
            val gson = Gson()
            intent.putExtra("shop_object",gson.toJson(shop))
            startActivity(intent)
            activity!!.pendingTransitionSlideFromBottom()
        }
    }

    /**
     * Sends the tapped shop as JSON under the same shop_object key the payment page uses, with a
     * slide-from-right transition.
     */
    internal fun openLoginPage(shop:Shop){
        val intent = Intent(activity,LoginActivity::class.java)
        val gson = Gson()
        intent.putExtra("shop_object",gson.toJson(shop))
        startActivity(intent)
        activity!!.pendingTransitionSlideFromRight()
    }

    /**
     * Reads the fragment's shared list directly, so rows always show its current contents.
     * getItemCount also pushes the size into recyclerViewSize, which is how list changes reach the
     * spinner and empty-message logic.
     */
    inner class HomeScreenAdapter(private val list:ArrayList<SealedShop>):RecyclerView.Adapter<HomeScreenAdapter.ViewHolder>(){
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindItems(list[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_list_item,parent,false)
            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            recyclerViewSize = list.size
            return list.size
        }

        inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView){
            /**
             * Wrapper types are unwrapped to their Shop for the common fields. For a cash-back
             * shop, bindShop runs first and hides the referral views, and only then does
             * addShopWithCashBack show them. Keeping this order matters because holders are reused
             * between shop types.
             */
            fun bindItems(shop:SealedShop){
                when(shop){
                    is Shop -> {
                        bindShop(shop)
                    }

                    is ShopCanBeShared -> {
                        bindShop(shop.shop)
                    }

                    is ShopWithCashBack -> {
                        bindShop(shop.shop)
                        addShopWithCashBack(shop)
                    }
                }
            }

            /**
             * The cash-back text is built from the referral prefix string and the first word of
             * the referring user's name, or "" when the name is null. The avatar is cropped to a
             * circle and falls back to a default drawable.
             */
            private fun addShopWithCashBack(shop: ShopWithCashBack) {
                itemView.findViewById<View>(R.id.view18).visibility = View.VISIBLE

                itemView.findViewById<ImageView>(R.id.shop_item_referring_friend_image).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.shop_item_cash_back_text).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.shop_item_cash_back_text).text = StringsFactory.getStringFromFactory(
                        StringsFactory.homePage.home_shopitem_referral_prefix,
                        arrayListOf(shop.referringUserExpansionName?.getFirstWord() ?: ""))

                val requestOptions = RequestOptions
                        .circleCropTransform()
                        .error(R.drawable.avatar_friend)

                Glide.with(this@HomeScreenMainFragment).load(shop.referringUserExpansionImage).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.shop_item_referring_friend_image))
            }

            /**
             * Every optional element is reset here because a recycled holder may still show a
             * previous cash-back shop's referral views.
             */
            private fun bindShop(shop: Shop){

                itemView.findViewById<View>(R.id.view18).visibility = View.INVISIBLE

                itemView.findViewById<ImageView>(R.id.shop_item_referring_friend_image).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.shop_item_cash_back_text).visibility = View.INVISIBLE

                itemView.findViewById<View>(R.id.view18).visibility = View.INVISIBLE

                itemView.findViewById<ImageView>(R.id.shop_item_get_directions).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.shop_item_shop_name).text = shop.shopName
                itemView.findViewById<TextView>(R.id.shop_item_shop_location).text = shop.locationData.shopAddress

                // An empty shopType hides the type label with GONE so it takes no space. Otherwise
                // the types are joined into one string.
                if (shop.shopType.isEmpty())
                    itemView.findViewById<TextView>(R.id.shop_item_shop_type).visibility = View.GONE
                else{
                    itemView.findViewById<TextView>(R.id.shop_item_shop_type).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.shop_item_shop_type).text = shop.shopType.toShopTypesStrSeparatedByCircle()
                }

                // Reads the image view's last measured size and asks Glide to load the photo at
                // that size, with a default shop image on error.
                val width = itemView.findViewById<ImageView>(R.id.shop_item_image_view).measuredWidth
                val height = itemView.findViewById<ImageView>(R.id.shop_item_image_view).measuredHeight

                val requestOptions = RequestOptions()
                        .error(R.drawable.shop_image)
                        .override(width, height)
                Glide.with(this@HomeScreenMainFragment).load(shop.shopPhoto).apply(requestOptions)
                        .into(itemView.findViewById<ImageView>(R.id.shop_item_image_view))


                // enterShopPageIfLoggedIn gets two callbacks and decides which to run: the first
                // opens the purchase page, the second the login page.
                itemView.setOnClickListener {
                    homeScreenView.enterShopPageIfLoggedIn({
                        openShopPurchasePage(shop, itemView.findViewById(R.id.shop_item_image_view), itemView.findViewById(R.id.shop_item_shop_name))
                    }, {
                        openLoginPage(shop)
                    })
                }
            }

            private fun addShopCanBeSharedBadge(sharedShop:ShopCanBeShared){

            }
        }
    }
}
