/*
 * Shows the shops map and a card for one chosen shop, driven by a ShopsMapViewModel scoped to the
 * host activity. Once the activity exists, it gets the view model, requests the map asynchronously
 * and observes two LiveData values: one fills and shows the card, the other hides it and reports
 * back. Markers are observed only after the map is ready, through ShopsMarkersObserver, which gets
 * this fragment and the map. Tapping the card checks login through the view model and opens the
 * payment or login screen with the shop passed as JSON.
 */
package net.jalvono.customerapplication.shops_map_activity.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.customerapplication.shops_map_activity.view_model.ShopsMapViewModel
import net.jalvono.trendypalbusinesslogic.model.shop.Shop
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.toShopTypesStrSeparatedByCircle

/**
 * The map with a pin per visible shop; a tapped pin's shop shows in a card that leads to the shop.
 */
class ShopsMapFragment : Fragment(), OnMapReadyCallback {

    /**
     * The view model comes from the activity's store, so the activity and this fragment share it.
     */
    lateinit var shopsMapView: ShopsMapViewModel
    /**
     * Lookup from a map pin to its shop. It is public and is not written by this class's own
     * methods.
     */
    val makersToShopMap: MutableMap<Marker, Shop> = mutableMapOf()
    /**
     * Tracks the card's visibility: true after a shop is shown, false after it is hidden.
     */
    var shopViewIsShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_shops_map, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is detached at this point.
        shopsMapView = ViewModelProviders.of(activity!!).get(ShopsMapViewModel::class.java)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        requireView().findViewById<View>(R.id.shops_map_close_btn).setOnClickListener { shopsMapView.closeTheMap() }
        // The card is looked up once and captured by both observers.
        val card = requireView().findViewById<View>(R.id.shops_map_shop_card)
        // An empty Shop means no shop is shown.
        shopsMapView.liveShopToShow.observe(this, Observer { shop ->
            if (shop == null || shop.documentId.isEmpty()) return@Observer
            requireView().findViewById<TextView>(R.id.shops_map_shop_name).text = shop.shopName
            requireView().findViewById<TextView>(R.id.shops_map_shop_address).text = shop.locationData.shopAddress
            requireView().findViewById<TextView>(R.id.shops_map_shop_type).text = shop.shopType.toShopTypesStrSeparatedByCircle()
            // The shop_image drawable is shown if loading the shop photo fails.
            Glide.with(this).load(shop.shopPhoto).apply(RequestOptions().error(R.drawable.shop_image))
                .into(requireView().findViewById<ImageView>(R.id.shops_map_shop_image))
            // The listener is replaced on every shown shop, so a tap always opens the shop
            // currently in the card.
            card.setOnClickListener { shopsMapView.enterShopPageIfLoggedIn({ openShop(shop, PaymentActivity::class.java) }, { openShop(shop, LoginActivity::class.java) }) }
            card.visibility = View.VISIBLE
            shopViewIsShowing = true
        })
        shopsMapView.liveHideTheShop.observe(this, Observer {
            // Comparing with true also treats a null value as "don't hide".
            if (it == true) {
                card.visibility = View.GONE
                shopViewIsShowing = false
                shopsMapView.shopWasHidden()
            }
        })
    }

    /**
     * The map is passed on as received, even if null.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        // The fragment is the lifecycle owner, so marker updates stop when it is destroyed.
        shopsMapView.liveLiveShopsArray.observe(this, ShopsMarkersObserver(this, googleMap))
    }

    /** The shop's page for a logged-in user, the login page (with the shop) for anyone else. */
    private fun openShop(shop: Shop, screen: Class<*>) {
        // The shop travels as Gson JSON under "shop_object", and the receiving screen has to read
        // that key.
        startActivity(Intent(activity, screen).putExtra("shop_object", Gson().toJson(shop)))
        // The payment screen slides in from the bottom and the login screen slides in from the
        // right.
        if (screen == PaymentActivity::class.java) activity!!.pendingTransitionSlideFromBottom()
        else activity!!.pendingTransitionSlideFromRight()
    }
}
