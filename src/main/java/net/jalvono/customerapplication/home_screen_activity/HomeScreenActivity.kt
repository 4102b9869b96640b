/*
 * Hosts the customer home screen: a four-page pager with its own tab bar, plus the navigation that
 * follows from the shared HomeScreenViewModel. onCreate must create the view model first, then
 * register the connectivity receiver, subscribe to the view model's LiveData streams, and pass
 * launch extras (user, notification, shop, purchase ids) into the view model. Most observers react
 * to a non-null value by starting another activity with a slide transition. The pager adapter and
 * the tab click handlers share fragArray and currentTab, so a tab index, a pager position and a
 * TabState value must all describe the same page. Leaving the screen runs through finish(), where
 * the holdTransitions flag decides whether the exit slide is played.
 */
package net.jalvono.customerapplication.home_screen_activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.balance_activity.BalanceActivity
import net.jalvono.customerapplication.coupon_code_activity.CouponCodeActivity
import net.jalvono.customerapplication.credit_card_manegment_screen.CreditCardManagementActivity
import net.jalvono.customerapplication.databinding.ActivityHomeScreenCustomerBinding
import net.jalvono.customerapplication.featured_trendy_pal_page_activity.FeaturedJalvoNoPageActivity
import net.jalvono.customerapplication.force_update.ForceUpdateActivity
import net.jalvono.customerapplication.home_screen_activity.fragments.HomeScreenMainFragment
import net.jalvono.customerapplication.home_screen_activity.fragments.balance_screen.BalanceScreenFragment
import net.jalvono.customerapplication.home_screen_activity.fragments.profile.HomeScreenProfileFragment
import net.jalvono.customerapplication.home_screen_activity.fragments.trendy_pals.HomeScreenTrendyPalsFragment
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.AboutJalvonoActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.ContactUsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.how_it_works.HowItWorksActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.withdraw.form.CustomerFormActivity
import net.jalvono.customerapplication.home_screen_activity.view_model.HomeScreenViewModel
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.share_and_earn.ShareAndEarnActivity
import net.jalvono.customerapplication.shops_map_activity.ShopsMapActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.model.user_expansion.UserExpansion
import net.jalvono.trendypalbusinesslogic.utils.NoNetworkBroadcastReciverShowSnackBar
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import net.jalvono.trendypalbusinesslogic.views.CustomViewPager
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

class HomeScreenActivity : AppCompatActivity(){

    /**
     * Injected by Koin and scoped to this activity; the same instance is passed into three of the
     * fragments, so they and this activity react to the same LiveData.
     */
    internal val homeScreenView: HomeScreenViewModel by viewModel()
    private lateinit var mDrawerLayout : DrawerLayout
    private lateinit var binding: ActivityHomeScreenCustomerBinding

    /**
     * Filled in by the liveCurrentUserExpansion observer and sent as an extra to the card
     * management screen; it stays empty until that observer has run.
     */
    var stripeId : String = ""
    /**
     * Backing list for the pager adapter; its index is the pager position, so the order of addFrag
     * calls in onCreate fixes which page each tab opens.
     */
    private val fragArray = ArrayList<Fragment>()
    /**
     * Read by onBackPressed; each tab click handler keeps it in step with the pager position.
     */
    var currentTab : TabState = TabState.TRENDY_PALS
    /**
     * When true, finish() skips its slide-to-right animation so that a transition set just before
     * finishing is not replaced.
     */
    var holdTransitions = false

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or the
     * receiver leaks or unregistering throws.
     */
    lateinit var broadcastReceiver : NoNetworkBroadcastReciverShowSnackBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home_screen_customer)
        binding.stringsFactory = StringsFactory

        // Creates the view model before anything observes it
        homeScreenView

        // Given the decor view so the receiver has a view to attach its no-network snackbar to.
        broadcastReceiver = NoNetworkBroadcastReciverShowSnackBar(window.decorView)
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        homeScreenView.liveBalanceActivityState.observe(this, Observer {
            // States 1 and 2 open the same screen and differ only in the state extra; 3 opens the
            // withdraw form. Any other value is ignored.
            when(it){
                1->{
                    val intent = Intent(this, BalanceActivity::class.java)
                    // The purchase is taken from the view model when the event arrives, not from
                    // the LiveData value, so the view model must set currentPurchase before it
                    // posts the state.
                    intent.putExtra("purchase_object", Gson().toJson(homeScreenView.currentPurchase))
                    intent.putExtra("balance_activity_state", 1)
                    startActivity(intent)
                    pendingTransitionSlideFromRight()
                }
                2->{
                    val intent = Intent(this, BalanceActivity::class.java)
                    intent.putExtra("purchase_object", Gson().toJson(homeScreenView.currentPurchase))
                    intent.putExtra("balance_activity_state", 2)
                    startActivity(intent)
                    pendingTransitionSlideFromRight()
                }
                3->{
                    startActivity(Intent(this, CustomerFormActivity::class.java))
                    pendingTransitionSlideFromRight()
                }
            }
        })
        homeScreenView.liveIsToOpenCouponCode.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, CouponCodeActivity::class.java))
                pendingTransitionSlideFromBottom()
            }
        })
        homeScreenView.liveIsToOpenMap.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, ShopsMapActivity::class.java))
                pendingTransitionSlideFromBottom()
            }
        })
        // A push notification or another screen can launch this activity with extras; without
        // extras, none of this set-up runs.
        if(intent?.extras != null){
            try {
                // Gson returns null for a null JSON string, so a missing extra gives null here
                // rather than an exception; the check below then skips it.
                val userExpansion = Gson().fromJson(intent?.getStringExtra("user_expansion_object"), UserExpansion::class.java)
                if(userExpansion != null){
                    homeScreenView.setUserExpansion(userExpansion)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            // Kept in its own try block so a failure to parse the user object does not stop the
            // notification from being marked as read; a missing id is passed on as an empty
            // string.
            try {
                val notificationId = intent?.extras?.get("notificationId")?.toString()
                homeScreenView.setNotificationAsRead(notificationId ?: "")
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        if(intent?.extras != null){
            try {
                // A missing shop_object gives null here and is passed to the view model unchanged;
                // parse failures are also sent to Crashlytics.
                homeScreenView.setLiveOpenShopPage(
                        Gson().fromJson(intent?.getStringExtra("shop_object"), Shop::class.java)
                )
            }catch (e : Exception){
                Crashlytics.logException(e)
                e.printStackTrace()
            }
            // Push messages name a shop (referral) or a purchase (general message).
            intent?.getStringExtra("shop_id")?.let { homeScreenView.openShop(it) }
            intent?.getStringExtra("purchase_id")?.let { homeScreenView.openPurchase(it) }
        }
        homeScreenView.liveOpenShopInfo.observe(this, Observer{
            if(it != null){
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("shop_object", Gson().toJson(it))
                startActivity(intent)
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveFeaturedJalvoNoToOpen.observe(this, Observer {
            if(it != null){
                val intent = Intent(this, FeaturedJalvoNoPageActivity::class.java)
                intent.putExtra("featured_trendy_pal_obj", Gson().toJson(it))
                startActivity(intent)
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveCurrentUserExpansion.observe(this, Observer {
            // Only the stripe id is kept from the user expansion; other parts of it are read by
            // the fragments through the shared view model.
            this.stripeId = it.customer.stripeId
        })
        homeScreenView.liveUserMessage.observe(this, Observer {
            if(it != null){
                val toast = Toast.makeText(this, it, Toast.LENGTH_SHORT)
                val view = toast.view
                // SRC_IN replaces the toast background colour while keeping its shape. The text
                // size is in sp. A host that draws text toasts itself gives no view to style.
                view?.background?.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)
                (view?.findViewById<View>(android.R.id.message) as TextView?)?.textSize = 16F
                toast.show()
            }
        })
        homeScreenView.liveOpenPaymentMethod.observe(this, Observer {
            if(it != null){
                val intent = Intent(this, CreditCardManagementActivity::class.java)
                intent.putExtra("stripeId", stripeId)
                // Request code 300 marks the card management result.
                startActivityForResult(intent, 300)
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveOpenShareAndEarn.observe(this, Observer {
            if(it != null){
                startActivity((Intent(this, ShareAndEarnActivity::class.java)))
                pendingTransitionSlideFromRight()
            }
        })
        // Built on the support fragment manager; pages are added after the adapter is attached, so
        // notifyDataSetChanged is needed for the pager to see all four.
        val adapter = HomeScreenViewPagerAdapter(supportFragmentManager)
        binding.homeScreenViewPager.adapter = adapter

        adapter.addFrag(HomeScreenTrendyPalsFragment.newInstance(homeScreenView))
        adapter.addFrag(HomeScreenMainFragment())
        adapter.addFrag(BalanceScreenFragment.newInstance(homeScreenView))
        adapter.addFrag(HomeScreenProfileFragment.newInstance(homeScreenView))
        adapter.notifyDataSetChanged()

        binding.tabTrendyPalsWrapper.setOnClickListener {
            // All tabs are greyed first and the chosen one is then turned black, so exactly one
            // tab looks selected whatever was selected before.
            setAllGreyTabs()
            binding.tabTrendyPalsBtn.setImageDrawable(resources.getDrawable(R.drawable.trendypals_icon_black))
            binding.tabTrendyPalsText.setTextColor(resources.getColor(R.color.black))
            try {
                binding.homeScreenViewPager.currentItem = 0
                currentTab = TabState.TRENDY_PALS
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        binding.tabShopsWrapper.setOnClickListener {
            setAllGreyTabs()
            binding.tabShopsBtn.setImageDrawable(resources.getDrawable(R.drawable.shops_icons_black))
            binding.tabShopsText.setTextColor(resources.getColor(R.color.black))
            try {
                binding.homeScreenViewPager.currentItem = 1
                currentTab = TabState.SHOPS
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        binding.tabBalanceWrapper.setOnClickListener {
            setAllGreyTabs()
            binding.tabBalanceBtn.setImageDrawable(resources.getDrawable(R.drawable.balance_icon_black))
            binding.tabBalanceText.setTextColor(resources.getColor(R.color.black))
            try {
                binding.homeScreenViewPager.currentItem = 2
                currentTab = TabState.BALANCE
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        binding.tabProfileWrapper.setOnClickListener {
            setAllGreyTabs()
            binding.tabProfileBtn.setImageDrawable(resources.getDrawable(R.drawable.profile_icon_black))
            binding.tabProfileText.setTextColor(resources.getColor(R.color.black))
            try {
                binding.homeScreenViewPager.currentItem = 3
                currentTab = TabState.PROFILE
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        // Sends a click to the first tab so that on start its icon and text are black, the pager
        // is at position 0 and currentTab matches.
        binding.tabTrendyPalsWrapper.performClick()

        homeScreenView.liveIsToShowToolTip.observe(this, Observer {
            // Only true triggers the tooltip; after showing it, the view model is told so it can
            // stop offering it.
            if (it != null && it)
            {
                showCouponCodeTooltip()
                homeScreenView.tooltipWasDisplayed()
            }
        })
        homeScreenView.liveIsToForceUpdate.observe(this, Observer {
            if(it != null){
                val intent = Intent(this, ForceUpdateActivity::class.java)
                // The update screen is started in a new task and this activity finishes, so the
                // user cannot return to the home screen from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                pendingTransitionSlideFromRight()
                finish()
            }
        })
        homeScreenView.liveOpenHowItWorks.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, HowItWorksActivity::class.java))
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveOpenOurStory.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, AboutJalvonoActivity::class.java))
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveOpenIntro.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, IntroActivity::class.java))
                pendingTransitionSlideFromRight()
                // Set before finish() so the exit slide is skipped and the transition just set for
                // the intro screen is the one that plays.
                holdTransitions = true
                finish()
            }
        })
        homeScreenView.liveOpenPaymentTermsOfService.observe(this, Observer {
            if(it != null){
                val termsUrl = "https://www.app-vendor.example/terms-of-service-web"
                openWebPage(termsUrl)
            }
        })
        homeScreenView.liveOpenTermsOfService.observe(this, Observer {
            if(it != null){
                val termsUrl = "https://www.app-vendor.example/terms-of-service-web"
                openWebPage(termsUrl)
            }
        })
        homeScreenView.liveOpenPrivacy.observe(this, Observer {
            if(it != null){
                val termsUrl = "https://www.app-vendor.example/privacy-policy"
                openWebPage(termsUrl)
            }
        })
        homeScreenView.liveOpenContactUs.observe(this, Observer {
            if(it != null){
                startActivity(Intent(this, ContactUsActivity::class.java))
                pendingTransitionSlideFromRight()
            }
        })
        homeScreenView.liveOpenLogOutDialog.observe(this, Observer {
            if(it != null){
                showLogoutDialog()
            }
        })
        homeScreenView.liveIsNeedToExitHomePage.observe(this, Observer {
            if(it != null){
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                pendingTransitionSlideFromRight()
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so back from login does not return to the home screen.
                finishAffinity()
            }
        })

        homeScreenView.liveOpenLogin.observe(this, Observer {
            if(it != null){
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                pendingTransitionSlideFromRight()
            }
        })

        homeScreenView.liveShopToOpen.observe(this, Observer{
            if(it != null){
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("shop_object", Gson().toJson(it))
                startActivity(intent)
                pendingTransitionSlideFromBottom()
            }
        })
    }

    /**
     * Resets the labels and icons of all four tabs to their grey versions; each tab handler then
     * recolours only its own tab.
     */
    private fun setAllGreyTabs(){
        binding.tabTrendyPalsText.setTextColor(resources.getColor(R.color.cool_grey))
        binding.tabShopsText.setTextColor(resources.getColor(R.color.cool_grey))
        binding.tabBalanceText.setTextColor(resources.getColor(R.color.cool_grey))
        binding.tabProfileText.setTextColor(resources.getColor(R.color.cool_grey))
        binding.tabTrendyPalsBtn.setImageDrawable(resources.getDrawable(R.drawable.trendypals_icon_grey))
        binding.tabShopsBtn.setImageDrawable(resources.getDrawable(R.drawable.shops_icons_grey))
        binding.tabBalanceBtn.setImageDrawable(resources.getDrawable(R.drawable.balance_icon_grey))
        binding.tabProfileBtn.setImageDrawable(resources.getDrawable(R.drawable.profile_icon_grey))
    }

    /**
     *  Coupon code pop-up
     */
    internal fun showCouponPopUp(){
        // The same style is used for the dialog theme and for its window animations.
        val dialogBuilder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.promo_code_pop_up, null)
        dialogBuilder.setView(dialogView)

        val dialog = dialogBuilder.create()
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show()

        val approveBtn = dialogView.findViewById<TextView>(R.id.promo_code_approve)
        approveBtn.setOnClickListener {
            // The code is read from the text field only when approve is pressed; checking it is
            // left to the view model.
            homeScreenView.activatePromoCode(dialogView.findViewById<EditText>(R.id.promo_code_edit_text).text.toString())
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            dialog.dismiss()
        }

        // Dialog takes 80% of the screen width
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Example: on a 1080-pixel-wide display the dialog width becomes (1080 * 0.8).toInt() =
        // 864 pixels.
        val width = metrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        // Copies the current window attributes so only the width changes and the other values set
        // on the window are kept.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = (width * 0.8f).toInt()
        dialog.window!!.attributes = layoutParams
    }

    /**
     * Hides the keyboard when touching outside the focused EditText
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Focus is read before the event is dispatched, because dispatching the touch can move
        // focus to another view.
        val view: View? = currentFocus
        // The event is always passed on first, and its result is returned unchanged, so hiding the
        // keyboard never consumes the touch.
        val ret = super.dispatchTouchEvent(event)

        if (view is EditText) {
            // Focus is read again after dispatch; if nothing has focus now, there is no field to
            // unfocus.
            val w: View = currentFocus ?: return ret

            val scrcoords = IntArray(2)
            w.getLocationOnScreen(scrcoords)
            // Turns the screen coordinate into the focused view's parent coordinates so it can be
            // compared with left/right/top/bottom. Example: left 20, on-screen x 120, raw touch x
            // 110 gives 110 + 20 - 120 = 10, which is less than 20, so the touch is outside.
            val x: Float = event.getRawX() + w.getLeft() - scrcoords[0]
            val y: Float = event.getRawY() + w.getTop() - scrcoords[1]

            // Only the finger-up action counts, so a drag that starts inside the field and ends
            // outside hides the keyboard once, on release.
            if (event.getAction() == MotionEvent.ACTION_UP
                && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())
            ) {
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
                view.clearFocus()
            }
        }

        return ret
    }

    override fun finish() {
        // Android applies a transition only when it is set right after finish or startActivity,
        // which is why the slide follows super.finish().
        super.finish()
        if(!holdTransitions){
            holdTransitions = false
            pendingTransitionSlideToRight()
        }
    }

    /**
     * Inner class, so it reads the activity's fragArray directly; positions come straight from
     * that list.
     */
    inner class HomeScreenViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager){
        override fun getItem(position: Int): Fragment {
            return fragArray[position]
        }
        override fun getCount(): Int {
            return fragArray.size
        }
        fun addFrag(fragment: Fragment){
            // A fragment already attached to a manager is not added again to the list.
            if(!fragment.isAdded)
                fragArray.add(fragment)
        }
        override fun getItemId(position: Int): Long {
            // The position is used as the item id; FragmentPagerAdapter tags retained fragments by
            // it, so pages must not be reordered or inserted in the middle.
            return position.toLong()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Opens the url in the in-app web view
     */
    private fun openWebPage(url: String){
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("web_view_url", url)
        startActivity(intent)
        pendingTransitionSlideFromRight()
    }

    /**
     * Shows logout dialog - log out if user click yes
     */
    private fun showLogoutDialog(){
        // One listener handles both buttons and tells them apart by the which argument; only the
        // positive button starts logout.
        val onClickListener = object : DialogInterface.OnClickListener{
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                when(which){
                    DialogInterface.BUTTON_POSITIVE->{
                        homeScreenView.logOut()
                    }
                    DialogInterface.BUTTON_NEGATIVE->{ dialogInterface?.dismiss() }
                }
            }
        }
        // All three texts come from StringsFactory, not from Android string resources.
        val s1 = StringsFactory.getStringFromFactory(StringsFactory.settings.settings_logout_popup_confirmation_title)
        val s2 = StringsFactory.getStringFromFactory(StringsFactory.settings.settings_logout_popup_confirmation_yes)
        val s3 = StringsFactory.getStringFromFactory(StringsFactory.settings.settings_logout_popup_confirmation_no)
        val builder =
            AlertDialog.Builder(this)
        builder.setMessage(s1)
            .setPositiveButton(s2, onClickListener )
            .setNegativeButton(s3, onClickListener)
            .show()
    }

    /**
     * Recycler view in main page in menu
     */
    inner class CustomerHomePageAdapter (val list: ArrayList<String>) : RecyclerView.Adapter<CustomerHomePageAdapter.ViewHolder>() {

        /**
         * The four view type constants are compared with the values returned by getItemViewType to
         * pick a bind method in onBindViewHolder.
         */
        var VIEW_TYPE_COUPON_CODE: Int = 0
        val VIEW_TYPE_PAYMENT_SETUP  = 1
        val VIEW_TYPE_SHARE_AND_EARN = 2
        val VIEW_TYPE_HOW_IT_WORKS = 3

        override fun getItemViewType(position: Int): Int {
            // Maps each string key in the list to a view type; any other key throws, so the list
            // may hold only these four keys.
            return when(list[position]){
                "coupon_code"-> VIEW_TYPE_COUPON_CODE
                "payment_setup"-> VIEW_TYPE_PAYMENT_SETUP
                "share_and_earn"-> VIEW_TYPE_SHARE_AND_EARN
                "how_it_works"-> VIEW_TYPE_HOW_IT_WORKS
                else -> throw UnsupportedOperationException()
            }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every view type inflates the same row layout; only the bind method decides its text,
            // icon and click action.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.shop_home_page_side_menu_item, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The type is recomputed from the list key, so a position's type changes only if the
            // list changes.
            val viewType = getItemViewType(position)
            if(viewType == VIEW_TYPE_COUPON_CODE)
                holder.bindCouponCode()
            else if(viewType == VIEW_TYPE_PAYMENT_SETUP)
                holder.bindPaymentSetup()
            else if(viewType == VIEW_TYPE_SHARE_AND_EARN)
                holder.bindShareAndEarn()
            else if(viewType == VIEW_TYPE_HOW_IT_WORKS)
                holder.bindHowItWorks()
        }

        /**
         * View Holder
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Coupon code
             */
            fun bindCouponCode(){
                itemView.findViewById<TextView>(R.id.home_page_item_name).text = resources.getString(R.string.coupon_code)
                itemView.findViewById<ImageView>(R.id.home_page_item_image).setImageResource(R.drawable.free_money_icon)
                // The click target follows the user's connection state for as long as the activity
                // is alive: signed-out users go to login, signed-in users get the coupon pop-up. A
                // null value leaves the earlier listener in place.
                homeScreenView.liveIsUserConnected.observe(this@HomeScreenActivity, Observer {
                    if(it != null){
                        if(!it){
                            itemView.setOnClickListener { startActivity(Intent(this@HomeScreenActivity,
                                LoginActivity::class.java)).also { pendingTransitionSlideFromRight() } }
                        } else{
                            itemView.setOnClickListener { showCouponPopUp() }
                            homeScreenView.liveUserName.observe(this@HomeScreenActivity, Observer {
                            })
                        }
                    }
                })
            }

            /**
             * Payment - Credit card management
             */
            fun bindPaymentSetup(){
                // Reads the connection state once, at bind time; the row is hidden when the user
                // is signed out or the state is not yet known (null).
                if(homeScreenView.liveIsUserConnected.value != null && homeScreenView.liveIsUserConnected.value!!){
                    itemView.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.home_page_item_name).text = StringsFactory.getStringFromFactory(StringsFactory.sideMenu.sidemenu_action_paymentmethod)
                    itemView.findViewById<ImageView>(R.id.home_page_item_image).setImageResource(R.drawable.credit_card_icon)
                    itemView.setOnClickListener {
                        val intent = Intent(this@HomeScreenActivity, CreditCardManagementActivity::class.java)
                        // Passes the stripe id held at the moment of the click, which is empty if
                        // the user expansion has not arrived yet.
                        intent.putExtra("stripeId", stripeId)
                        startActivityForResult(intent, 300)
                        pendingTransitionSlideFromBottom()
                    }
                } else{
                    itemView.visibility = View.GONE
                }
            }

            /**
             * Share and earn
             */
            fun bindShareAndEarn(){
                itemView.findViewById<TextView>(R.id.home_page_item_name).text = StringsFactory.getStringFromFactory(StringsFactory.sideMenu.sidemenu_action_shareearn)
                itemView.findViewById<ImageView>(R.id.home_page_item_image).setImageResource(R.drawable.share_and_earn_logo)
                itemView.setOnClickListener {
                    startActivity( Intent(this@HomeScreenActivity, ShareAndEarnActivity::class.java))
                    pendingTransitionSlideFromBottom()
                    // Closes the drawer only when one has been assigned, since reading an
                    // unassigned lateinit property throws.
                    if(this@HomeScreenActivity::mDrawerLayout.isInitialized) mDrawerLayout.closeDrawers()
                }
            }

            /**
             * How it works
             */
            fun bindHowItWorks(){
                itemView.findViewById<TextView>(R.id.home_page_item_name).text = StringsFactory.getStringFromFactory(StringsFactory.sideMenu.sidemenu_action_howitworks)
                itemView.findViewById<ImageView>(R.id.home_page_item_image).setImageResource(R.drawable.how_it_works_logo)
                itemView.setOnClickListener {
                    startActivity(Intent(this@HomeScreenActivity, HowItWorksActivity::class.java))
                    pendingTransitionSlideFromRight()
                }
            }
        }
    }

    /**
     * Declared in pager order: TRENDY_PALS is position 0 through PROFILE at position 3, matching
     * the tab handlers.
     */
    enum class TabState{
        TRENDY_PALS, SHOPS, BALANCE, PROFILE
    }

    override fun onBackPressed() {
        // Back leaves the activity only from the first tab; from any other tab it first returns to
        // the first tab through its click handler, which also updates currentTab.
        if(currentTab == TabState.TRENDY_PALS){
            super.onBackPressed()
        } else{
            binding.tabTrendyPalsWrapper.performClick()
        }
    }

    private fun showCouponCodeTooltip(){
    }
}
