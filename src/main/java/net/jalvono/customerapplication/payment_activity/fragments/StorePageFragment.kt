/*
 * Shows one store's page as a vertical RecyclerView of mixed item types and drives a payment flow
 * through a PaymentViewModel shared with the host activity. onActivityCreated must run first,
 * because it assigns paymentView, which the observers and every ViewHolder bind read. LiveData
 * observers set the pay button's text, spinner and click action for each payment state, and the
 * confirmation dialog's observers fill in the split between balance and card and gate the confirm
 * button. The ViewHolder sends the typed sum back to the view model, and the map item stores
 * shopLocation before requesting the map, which onMapReady then reads.
 */
package net.jalvono.customerapplication.payment_activity.fragments

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.TransitionInflater
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.facebook.CallbackManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.stripe.android.view.PaymentMethodsActivity

import kotlin.properties.Delegates

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToAddCard
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToInsertAmount
import net.jalvono.customerapplication.payment_activity.payment_info.NeedToWaitForInfo
import net.jalvono.customerapplication.payment_activity.payment_info.PaymentEnable
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreCashback
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreDescriptionAndType
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreImagesCirclesItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationMap
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreLocationTextAndWebSite
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePageItem
import net.jalvono.customerapplication.payment_activity.store_page_item.StorePurchasePaymentInfo
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreSinglePurchase
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreSumAndSellerImage
import net.jalvono.customerapplication.payment_activity.store_page_item.StoreTags
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModel
import net.jalvono.customerapplication.payment_activity.view_model.PaymentViewModelInterface
import net.jalvono.trendypalbusinesslogic.utils.DigitsInputFilter
import net.jalvono.trendypalbusinesslogic.utils.asMaskCreditCardNumber
import net.jalvono.trendypalbusinesslogic.utils.bitmapDescriptorFromVector
import net.jalvono.trendypalbusinesslogic.utils.cashBackPercentage
import net.jalvono.trendypalbusinesslogic.utils.currencySign
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.strListAsHashTags
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableAmount
import net.jalvono.trendypalbusinesslogic.utils.toDisplayableFormat
import net.jalvono.trendypalbusinesslogic.utils.toShortDateTimeFormat
import net.jalvono.trendypalbusinesslogic.utils.toUrl

/**
 * Implements OnMapReadyCallback so the inner ViewHolder can pass this@StorePageFragment to
 * getMapAsync and have the marker placed here.
 */
class StorePageFragment : Fragment(), OnMapReadyCallback {

    /**
     * onActivityResult passes results to this. It must be assigned before a result arrives,
     * because reading an unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Assigned in onActivityCreated. Every observer, click listener and ViewHolder bind reads it,
     * so nothing may bind before that call.
     */
    private lateinit var paymentView: PaymentViewModelInterface
    /**
     * Built in onActivityCreated. bindShopSumAndSellerImage sets its target position to the
     * holder's adapter position before each scroll.
     */
    lateinit var smoothScroller: LinearSmoothScroller //This scroller is used to scroll down the recycler view, to make shop purchase field seen when the user tap it
    /**
     * Stays at 0,0 until bindShopLocationMap replaces it. onMapReady reads it when the map
     * callback fires, not when the map is requested, so the marker goes to the value assigned
     * last.
     */
    var shopLocation = LatLng(0.0, 0.0)

    /**
     * The callback comes from getMapAsync in bindShopLocationMap. A null map is skipped, and
     * otherwise the map gets one marker at shopLocation and a camera at zoom 15.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        if (googleMap != null) {
            val shopLocationMarker = MarkerOptions().position(shopLocation)
                    .title("Marker").icon(bitmapDescriptorFromVector(activity!!, R.drawable.location_on_map))
            googleMap!!.addMarker(shopLocationMarker)
            googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(shopLocation, 15f))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition animates shared elements from the previous screen into this
        // fragment's layout.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_store_page, container, false)
    }

    /**
     * Wiring happens here because both requireView() and the activity are available. The view
     * model is scoped to the activity, so other fragments of the same activity get the same
     * instance and its LiveData.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Init payment view model
        //a single shared view model for the entire payment process
        paymentView = ViewModelProviders.of(activity!!).get(PaymentViewModel::class.java) as PaymentViewModelInterface

        //Setup view parts
        //1) Setup the close store page button
        requireView().findViewById<ImageView>(R.id.store_page_close_btn).setOnClickListener { paymentView.exitShopPage() }
        //2) Setup buy button
        val paymentInfo = paymentView.livePaymentInfo
        // The fragment is the lifecycle owner. Each state sets the spinner, the button label and
        // the click action, and setOnClickListener replaces the previous listener, so a tap always
        // follows the latest state. For example, a PaymentEnable with sum "$12.50" gives the pay
        // string, two spaces, then "$12.50", and a tap opens the confirmation dialog.
        paymentInfo.observe(this, Observer {
            if (it != null) {
                // Only the spinner changes here, so the button keeps the label and listener of the
                // previous state while the view model waits.
                if (it is NeedToWaitForInfo) {
                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).setVisibility(View.VISIBLE)
                } else if (it is NeedToAddCard) {
                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).setVisibility(View.INVISIBLE)
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setText(resources.getString(R.string.pay) + "  " + it.sum)
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setOnClickListener { paymentView.userWantToAddPaymentMethod() }
                } else if (it is PaymentEnable) {
                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).setVisibility(View.INVISIBLE)
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setText(resources.getString(R.string.pay) + "  " + it.sum)
                    // The sum is copied into a local so the click listener keeps this emission's
                    // sum for showDialogBeforePayment.
                    val sum = it.sum
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setOnClickListener { showDialogBeforePayment(sum) }
                } else if (it is NeedToInsertAmount) {
                    requireView().findViewById<ProgressBar>(R.id.store_page_payment_spinner).setVisibility(View.INVISIBLE)
                    // With no amount entered, the label shows a fixed "$0.00", and a tap asks the
                    // view model to alert the user instead of paying.
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setText(resources.getString(R.string.pay) + "  " + "$0.00")
                    requireView().findViewById<TextView>(R.id.store_page_payment_btn).setOnClickListener { paymentView.alertTheUserToEnterAmount() }
                }
            }
        })
        // A percentage of 0 hides the cash-back text and its divider view6. Any other percentage
        // subscribes to liveCashBackAmount, which shows both again as soon as an amount arrives.
        paymentView.liveCashBackPrecentage.observe(this, Observer {
            if (it != null) {
                if (it == 0) {
                    //No cashback
                    requireView().findViewById<TextView>(R.id.store_page_payment_cash_back_sum).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view6).visibility = View.GONE

                } else {
                    paymentView.liveCashBackAmount.observe(this, Observer {
                        if (it != null) {
                            requireView().findViewById<TextView>(R.id.store_page_payment_cash_back_sum).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.view6).visibility = View.VISIBLE
                            // For an amount of 3.5 this reads "$3.5", two spaces, then the
                            // cash_back string. The amount is concatenated as is, without
                            // toDisplayableAmount.
                            requireView().findViewById<TextView>(R.id.store_page_payment_cash_back_sum).text = "$" + it + "  " + resources.getString(R.string.cash_back)
                        }
                    })
                }


            }

        })


        //Init store page recycler view
        //3) Setup recycler view
        //"list" is the list with the data, the recycler view adapter has a direct reference to it
        val list = arrayListOf<StorePageItem>()
        // The adapter keeps a reference to this same list, so the observer below changes it in
        // place and then notifies the adapter rather than building a new one.
        val adapter = StorePageAdapter(list)
        requireView().findViewById<RecyclerView>(R.id.store_page_recycler_view).also {
            it.adapter = adapter
            val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.layoutManager = linearLayoutManager
        }

        //Init smooth scoller for the recycler view, this will help us to scroll down in the recycler view to the sum edit field
        //when the user taps it
        smoothScroller = object : LinearSmoothScroller(context) {
            // SNAP_TO_START stops the scroll with the target item's top edge at the RecyclerView's
            // top, so the sum row ends up first in view.
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        // Each emission replaces the whole contents. notifyDataSetChanged rebinds the visible
        // rows, which runs the bind methods, and their observer registrations, again.
        paymentView.liveStorePageArrayList.observe(this, Observer {
            if (it != null) {
                //Clear adapter
                list.clear()
                //Add new items to the adapter
                list.addAll(it)
                //Notify about the changes
                adapter.notifyDataSetChanged()
            }

        })

    }




    /**
     * Called from the PaymentEnable click with the display sum. It inflates the confirmation
     * layout into a styled AlertDialog and shows it, then fills it from observers. Those observers
     * are registered with the fragment as owner, so they outlive the dialog's dismissal until the
     * fragment's lifecycle ends.
     */
    internal fun showDialogBeforePayment(sum: String) {
        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val view = activity!!.layoutInflater.inflate(R.layout.payment_confirmation, null)
        dialogBuilder.setView(view)
        val alert = dialogBuilder.create()
        // Uses the same style resource for the window's enter and exit animations.
        alert.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        // The dialog is shown before its width is changed, and the width is applied at the end by
        // copying the window attributes back.
        alert.show()
        //1) Set total sum to pay
        view.findViewById<TextView>(R.id.payment_confirmation_total_sum).text = sum

        //2) Close dialog btn
        view.findViewById<View>(R.id.payment_confirmation_close_dialog_btn).setOnClickListener {
            alert.dismiss()
        }

        //3) Observe JalvoNo balance payment
        val jalvoNoBalancePayment = paymentView.livePaymentWithJalvonoInfo
        // A balance share of 0.0 hides both the amount and its label, textView47. Otherwise the
        // label is shown and the amount reads "$" plus toDisplayableAmount.
        jalvoNoBalancePayment.observe(this, Observer {
            if (it != null) {
                if (it == 0.0) {
                    view.findViewById<TextView>(R.id.payment_confirmation_sum).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.textView47).visibility = View.INVISIBLE
                } else {
                    view.findViewById<TextView>(R.id.payment_confirmation_sum).text = "$" + it.toDisplayableAmount()
                    view.findViewById<TextView>(R.id.textView47).visibility = View.VISIBLE
                }
            }
        })

        //4) Observe credit card info
        val creditCardInfoObserver = paymentView.livePaymentWithCreditCardInfo
        creditCardInfoObserver.observe(this, Observer {
            if (it != null) {
                // A card share of 0.0 hides both card rows. Otherwise one row shows the card type
                // followed by the masked last four digits, and payment_confirmation_cash_back_sum
                // shows "$" plus the card amount.
                if (it.sum == 0.0) {
                    view.findViewById<TextView>(R.id.payment_confirmation_cc_payment).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.payment_confirmation_cash_back_sum).visibility = View.INVISIBLE
                } else {
                    view.findViewById<TextView>(R.id.payment_confirmation_cc_payment).text = it.cardType + it.lastFour.asMaskCreditCardNumber()
                    view.findViewById<TextView>(R.id.payment_confirmation_cash_back_sum).text = "$" + it.sum.toDisplayableAmount()
                }
            }
        })

        //5) Confirm payment
        val livePurchaseInProgress = paymentView.liveIsDuringPayment
        // While a payment is running, the confirm button's listener is swapped for one that does
        // nothing, so repeated taps cannot call startPayment again. Once the flag is false, a tap
        // starts the payment and closes the dialog.
        livePurchaseInProgress.observe(this, Observer {
            if (it != null) {
                if (it) {
                    view.findViewById<TextView>(R.id.payment_confirm_btn).setOnClickListener {
                        //Do nothing
                    }
                } else {
                    view.findViewById<TextView>(R.id.payment_confirm_btn).setOnClickListener {
                        paymentView.startPayment()
                        alert.dismiss()
                    }
                }
            }
        })



        //Resize dialog
        //Resize the payment confirmation dialog, this will set the width to 80% of the screen width
        val displayMetrics = DisplayMetrics()
        // The screen width in pixels comes from the default display's metrics. The dialog takes
        // 80% of it, so a 1080 px wide screen gives an 864 px dialog.
        val windowManager = activity!!.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val params = WindowManager.LayoutParams()
        // copyFrom keeps the dialog's current window attributes, including the animations set
        // above, so only the width changes when they are assigned back.
        params.copyFrom(alert.window!!.attributes)
        params.width = (width * 0.8f).toInt()
        alert.window!!.attributes = params
        //Resize done
    }


    /**
     * Removes the map fragment with id R.id.map through the activity's supportFragmentManager when
     * this view is destroyed. Any exception is printed and not rethrown, so destroying the view
     * carries on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //Remove google map
        try {
            val googleMapFragment = activity!!.supportFragmentManager.findFragmentById(R.id.map)
            val fragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            // The transaction is committed only when a map fragment was found. Otherwise it is
            // left uncommitted and nothing changes.
            if (googleMapFragment != null) {
                fragmentTransaction!!.remove(googleMapFragment)
                fragmentTransaction!!.commit()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }


    /*---------------------------------------------------------------------------------*/
    //Facebook Variables, methods and functions
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super and passes the request code, result code and data unchanged to the
        // callback manager.
        callbackManager!!.onActivityResult(requestCode, resultCode, data);
    }
    /*---------------------------------------------------------------------------------*/

    //Payment view model functions

    //It will launch the customer activity with all of its customer stored payment methods
    //Customer will be able to delete and add new payment methods
    internal fun launchWithCustomer() {
        // Started from the activity with request code 55, so the Stripe payment methods screen
        // returns its result to the activity's onActivityResult, not this fragment's. The call is
        // reached from a tap on the credit card row in bindShopPaymentInfo.
        val intent = PaymentMethodsActivity.newIntent(activity);
        activity!!.startActivityForResult(intent, 55);
    }

    /*---------------------------------------------------------------------------------*/
    //Store recycler view
    inner class StorePageAdapter(private val list: ArrayList<StorePageItem>) : RecyclerView.Adapter<StorePageAdapter.ViewHolder>() {

        /**
         * The adapter reads the fragment's list by reference and maps each item's class to one of
         * these distinct ints 0 to 9. The same ints select the layout in onCreateViewHolder and
         * the bind method in onBindViewHolder.
         */
        var VIEW_TYPE_STORE_IMAGE = 0
            private set
        val VIEW_TYPE_STORE_NAME_AND_SHORT_DESCRIPTION = 1
        val VIEW_TYPE_STORE_SUM_AND_SELLER_IMAGE = 2
        val VIEW_TYPE_STORE_DESCRIPTION = 3
        val VIEW_TYPE_STORE_CASH_BACK = 4
        val VIEW_TYPE_STORE_PURCHASE_PAYMENT_INFO = 5
        val VIEW_TYPE_SINGLE_PURCHASE = 6
        val VIEW_TYPE_STORE_LOCATION_MAP = 7
        val VIEW_TYPE_STORE_LOCATION_TEXT_AND_WEBSITE = 8
        val VIEW_TYPE_STORE_TYPES = 9

        /**
         * Items are matched by class in the order written. An item of any other class reaches the
         * else branch, so the list may hold only these nine StorePageItem types.
         */
        override fun getItemViewType(position: Int): Int {
            val item = list.get(position)
            return when (item) {
                is StoreImagesCirclesItem -> VIEW_TYPE_STORE_IMAGE
                is StoreSumAndSellerImage -> VIEW_TYPE_STORE_SUM_AND_SELLER_IMAGE
                is StoreDescriptionAndType -> VIEW_TYPE_STORE_DESCRIPTION
                is StoreCashback -> VIEW_TYPE_STORE_CASH_BACK
                is StorePurchasePaymentInfo -> VIEW_TYPE_STORE_PURCHASE_PAYMENT_INFO
                is StoreSinglePurchase -> VIEW_TYPE_SINGLE_PURCHASE
                is StoreLocationMap -> VIEW_TYPE_STORE_LOCATION_MAP
                is StoreLocationTextAndWebSite -> VIEW_TYPE_STORE_LOCATION_TEXT_AND_WEBSITE
                is StoreTags -> VIEW_TYPE_STORE_TYPES
                else -> {
                    // Thrown from both getItemViewType and onBindViewHolder, which calls it again,
                    // so an unknown item fails as soon as the RecyclerView asks for its type.
                    throw UnsupportedOperationException()
                }
            }
        }

        /**
         * Every type shares the single ViewHolder class and differs only by layout. An unknown
         * viewType falls back to the shop image layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when {
                viewType == VIEW_TYPE_STORE_IMAGE -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_image, parent, false))
                viewType == VIEW_TYPE_STORE_NAME_AND_SHORT_DESCRIPTION -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_name_and_short_description, parent, false))
                viewType == VIEW_TYPE_STORE_SUM_AND_SELLER_IMAGE -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_sum_and_seller, parent, false))
                viewType == VIEW_TYPE_STORE_DESCRIPTION -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_store_description, parent, false))
                viewType == VIEW_TYPE_STORE_CASH_BACK -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_cash_back, parent, false))
                viewType == VIEW_TYPE_STORE_PURCHASE_PAYMENT_INFO -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_purchase_payment_info, parent, false))
                viewType == VIEW_TYPE_SINGLE_PURCHASE -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_previos_purchase, parent, false))
                viewType == VIEW_TYPE_STORE_LOCATION_MAP -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_location_map, parent, false))
                viewType == VIEW_TYPE_STORE_LOCATION_TEXT_AND_WEBSITE -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_location_text_website, parent, false))
                viewType == VIEW_TYPE_STORE_TYPES -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_types, parent, false))
                else -> ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_page_item_shop_image, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The type is recomputed from the item, so each cast matches the class that
         * getItemViewType checked. The image and name-and-description types have no branch, so
         * those rows show their inflated layout as is.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val viewType = getItemViewType(position)

            when (viewType) {
                VIEW_TYPE_STORE_SUM_AND_SELLER_IMAGE -> holder.bindShopSumAndSellerImage(list.get(position) as StoreSumAndSellerImage)
                VIEW_TYPE_STORE_DESCRIPTION -> holder.bindShopDescription(list.get(position) as StoreDescriptionAndType)
                VIEW_TYPE_STORE_CASH_BACK -> holder.bindShopCashBack(list.get(position) as StoreCashback)
                VIEW_TYPE_STORE_PURCHASE_PAYMENT_INFO -> holder.bindShopPaymentInfo()
                VIEW_TYPE_SINGLE_PURCHASE -> holder.bindPurchase(list.get(position) as StoreSinglePurchase)
                VIEW_TYPE_STORE_LOCATION_MAP -> holder.bindShopLocationMap(list.get(position) as StoreLocationMap)
                VIEW_TYPE_STORE_LOCATION_TEXT_AND_WEBSITE -> holder.bindShopLocationText(list.get(position) as StoreLocationTextAndWebSite)
                VIEW_TYPE_STORE_TYPES -> holder.bindShopTypes(list.get(position) as StoreTags)


            }
        }

        /**
         * An inner class, so binds can reach the fragment's paymentView, smoothScroller,
         * shopLocation, resources and launchWithCustomer directly.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            /**
             * Wires the sum input row: focus triggers a scroll, Glide loads a circular seller
             * image with avatar_one as the error image, and each text change updates the currency
             * sign colour and purchaseSum. Listeners are attached on every bind of this holder.
             */
            fun bindShopSumAndSellerImage(storeSumAndSellerImage: StoreSumAndSellerImage) {
                //1) Scroll down to the "sum" edit text when it gains focus (when the user tap it)
                itemView.findViewById<EditText>(R.id.store_page_item_sum_edit_text).setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        try {
                            // Targets this holder's current adapter position and scrolls through
                            // the RecyclerView's layout manager. Any failure, such as a missing
                            // layout manager, is logged to Crashlytics instead of crashing.
                            smoothScroller.setTargetPosition(adapterPosition)
                            requireView().findViewById<RecyclerView>(R.id.store_page_recycler_view).layoutManager!!.startSmoothScroll(smoothScroller)
                        } catch (exception: Exception) {
                            Crashlytics.logException(exception)
                            exception.printStackTrace()
                        }

                    }
                }

                //2) Setup seller image
                Glide.with(this@StorePageFragment)
                        .load(storeSumAndSellerImage.sellerImage)
                        .apply(RequestOptions.circleCropTransform().error(R.drawable.avatar_one))
                        .into(itemView.findViewById<ImageView>(R.id.store_page_item_seller_image))

                //3) Set filter to the sum edit text
                itemView.findViewById<EditText>(R.id.store_page_item_sum_edit_text).imeOptions = EditorInfo.IME_ACTION_DONE
                // Assigning a new array replaces any filters set in the layout, so only
                // DigitsInputFilter limits what can be typed.
                itemView.findViewById<EditText>(R.id.store_page_item_sum_edit_text).filters = arrayOf<InputFilter>(DigitsInputFilter(5, 2, 9999.99))
                itemView.findViewById<EditText>(R.id.store_page_item_sum_edit_text).addTextChangedListener(object : TextWatcher {
                    // The currency sign is black only for text that parses to a nonzero Double.
                    // "12.5" gives black and purchaseSum 12.5, while "0.00" gives grey and
                    // purchaseSum 0.0.
                    override fun afterTextChanged(editable: Editable) {
                        try {
                            if (editable.toString().toDouble() == 0.0) {
                                itemView.findViewById<TextView>(R.id.store_page_item_sum_currency_sign).setTextColor(resources.getColor(R.color.cloudGrey))
                            } else {
                                itemView.findViewById<TextView>(R.id.store_page_item_sum_currency_sign).setTextColor(resources.getColor(R.color.black))
                            }
                        } catch (thr: Exception) {
                            itemView.findViewById<TextView>(R.id.store_page_item_sum_currency_sign).setTextColor(resources.getColor(R.color.cloudGrey))
                        }

                        try {
                            // Text that does not parse is logged and counts as 0.0. The value goes
                            // through purchaseSum's observable setter, which tells the view model
                            // only when the value changes.
                            purchaseSum = editable.toString().toDouble()
                        } catch (nFException: Exception) {
                            Crashlytics.logException(nFException)
                            purchaseSum = 0.0
                        }

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })

            }

            /**
             * A cash-back percentage of 0 collapses the whole row. Otherwise the row shows "$"
             * plus each cash-back amount the view model emits.
             */
            fun bindShopCashBack(storeCashback: StoreCashback) {
                if (storeCashback.cashBackPrecentage == 0) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                    val livePaymentInfo = paymentView.liveCashBackAmount
                    livePaymentInfo.observe(this@StorePageFragment, Observer {
                        if (it != null) {
                            itemView.findViewById<TextView>(R.id.store_page_item_cash_back).text = "$" + it
                        }
                    })
                }
            }

            /**
             * Each text view becomes visible only once its LiveData emits a non-null value, and
             * shows that value's toString(). Tapping the card row opens the payment methods screen
             * through launchWithCustomer.
             */
            fun bindShopPaymentInfo() {
                //1) Observe payment with trendy pal and display it
                paymentView.livePaymentWithJalvonoInfo.observe(this@StorePageFragment, Observer {
                    if (it != null) {
                        itemView.findViewById<TextView>(R.id.store_item_payment_jalvono).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.store_item_payment_jalvono).text = it.toString()
                    }
                })

                //2) Observer credit card
                paymentView.livePaymentWithCreditCardInfo.observe(this@StorePageFragment, Observer {
                    if (it != null) {
                        itemView.findViewById<TextView>(R.id.store_item_credit_card_info).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.store_item_credit_card_info).text = it.toString()
                        itemView.findViewById<TextView>(R.id.store_item_credit_card_info).setOnClickListener { launchWithCustomer() }
                    }
                })
            }

            //Setup the google map with the shop location
            fun bindShopLocationMap(storeLocation: StoreLocationMap) {
                // shopLocation has to be set before getMapAsync, because onMapReady reads it
                // later, when the map is ready. The map fragment is looked up in the fragment's
                // own fragmentManager and cast without a null check, so it must already exist
                // under R.id.map.
                shopLocation = LatLng(storeLocation!!.locationData.shopCoordinates.latitude, storeLocation!!.locationData.shopCoordinates.longitude)
                val mapFragment = (fragmentManager?.findFragmentById(R.id.map) as SupportMapFragment)
                mapFragment.getMapAsync(this@StorePageFragment)
            }


            /**
             * The address is always shown. An empty description or website hides its view, and a
             * description is trimmed before it is shown. Tapping the website opens WebViewActivity
             * with the converted URL under "web_view_url", then applies the slide-from-right
             * transition.
             */
            fun bindShopLocationText(storeLocationTextAndWebSite: StoreLocationTextAndWebSite) {
                itemView.findViewById<TextView>(R.id.store_item_location_data).text = storeLocationTextAndWebSite!!.locationData.shopAddress

                if (storeLocationTextAndWebSite!!.locationData.locationDescription.length == 0) {
                    itemView.findViewById<TextView>(R.id.store_item_location_description).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.store_item_location_description).text = storeLocationTextAndWebSite!!.locationData.locationDescription.trim()
                }
                //Open the web site url in a web view
                if (storeLocationTextAndWebSite!!.website.length == 0) {
                    itemView.findViewById<TextView>(R.id.store_item_website).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.store_item_website).text = storeLocationTextAndWebSite!!.website
                    itemView.findViewById<TextView>(R.id.store_item_website).setOnClickListener {
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("web_view_url", storeLocationTextAndWebSite.website.toUrl())
                        startActivity(intent)
                        activity!!.pendingTransitionSlideFromRight()
                    }

                }

            }

            /**
             * strListAsHashTags turns the tag list into the single string that is shown.
             */
            fun bindShopTypes(storeTags: StoreTags) {
                itemView.findViewById<TextView>(R.id.store_page_item_tags_text_view).text = storeTags.tags.strListAsHashTags()
            }

            fun bindShopDescription(storeDescription: StoreDescriptionAndType) {
                //Nothing for now
            }

            /**
             * The balance part is the purchase amount minus what the customer paid by card. A
             * purchase of 20.0 with 15.0 paid shows 5.0 from the balance and 15.0 from the card,
             * each with the purchase's currency sign. The cash-back group appears only when
             * amountOfCashBack is above 0.0.
             */
            fun bindPurchase(storeSinglePurchase: StoreSinglePurchase) {
                itemView.findViewById<TextView>(R.id.purchase_item_from_trendy_pal_blance).text = storeSinglePurchase.purchase.currencySign() + (storeSinglePurchase.purchase.purchaseAmount - storeSinglePurchase.purchase.amountCustomerPaid).toDisplayableAmount()
                itemView.findViewById<TextView>(R.id.purchase_item_from_credit_card).text = storeSinglePurchase.purchase.currencySign() + storeSinglePurchase.purchase.amountCustomerPaid.toDisplayableAmount()
                itemView.findViewById<TextView>(R.id.purchase_item_purchase_sum).text = storeSinglePurchase.purchase.currencySign() + storeSinglePurchase.purchase.purchaseAmount.toDisplayableFormat()
                if (storeSinglePurchase.purchase.amountOfCashBack > 0.0) {
                    itemView.findViewById<Group>(R.id.purchase_item_cash_back_group).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.purchase_item_cash_back_text).text = storeSinglePurchase.purchase.cashBackPercentage() + " " + resources.getString(R.string.cash_back)
                    itemView.findViewById<TextView>(R.id.purchase_item_cash_back_sum).text = storeSinglePurchase.purchase.currencySign() + storeSinglePurchase.purchase.amountOfCashBack.toDisplayableFormat()
                } else {
                    itemView.findViewById<Group>(R.id.purchase_item_cash_back_group).visibility = View.GONE
                }

                // The purchase's creation time is formatted with toShortDateTimeFormat.
                itemView.findViewById<TextView>(R.id.purchase_item_date).text = storeSinglePurchase.purchase.created.toShortDateTimeFormat()

            }


            //Internal variables for the binded item
            var purchaseSum: Double by Delegates.observable(0.0) { property, oldValue, newValue ->
                if (newValue != oldValue) {
                    // Each holder starts at 0.0 and reports only real changes. Typing "12" and
                    // then "12." parses to 12.0 both times, so only the first edit calls
                    // updatePurchaseSum.
                    paymentView.updatePurchaseSum(newValue)
                }
            }

        }

    }
    /*---------------------------------------------------------------------------------*/


}
