/*
 * Shows one featured profile. It decodes the JSON profile passed in the "featured_trendy_pal_obj"
 * extra into the Koin-provided view model, then hosts FeaturedJalvoNoMainFragment and hands it
 * that same view model as its FeaturedJalvoNoMainInterface. The screen then reacts to three
 * LiveData signals from the view model: a shop object starts PaymentActivity with the shop as
 * JSON, a true go-back flag runs onBackPressed, and a true open-login flag starts LoginActivity.
 * Each navigation, including finish, plays a slide transition.
 */
package net.jalvono.customerapplication.featured_trendy_pal_page_activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.gson.Gson
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.featured_trendy_pal_page_activity.fragments.featured_trendy_pal_main_fragment.FeaturedJalvoNoMainFragment
import net.jalvono.customerapplication.featured_trendy_pal_page_activity.view_model.FeaturedJalvoNoViewModel
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.payment_activity.PaymentActivity
import net.jalvono.trendypalbusinesslogic.model.featured_trendy_pals.FeaturedTrendyPals
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromBottom
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideToRight
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeaturedJalvoNoPageActivity: AppCompatActivity() {

    private val viewModel by viewModel<FeaturedJalvoNoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_featured_trendy_pal_page)

        //let us add the featured trendy pal object
        if(intent?.extras != null) {
            // A malformed extra makes Gson throw; the error is printed and the view model is left
            // unset. A missing extra gives a null string, for which Gson returns null, so the let
            // block is skipped.
            try {
                Gson().fromJson(intent.getStringExtra("featured_trendy_pal_obj"), FeaturedTrendyPals::class.java)?.let {
                    viewModel.setFeaturedJalvoNo(it)
                }
            } catch(e: Exception) {
                e.printStackTrace()
            }
        }

        //let us now show the fragment
        val featuredJalvoNoMainFragment = FeaturedJalvoNoMainFragment.newInstance(viewModel)
            .also {
                // replace rather than add keeps the frame holding a single fragment instance.
                supportFragmentManager.beginTransaction().replace(R.id.activityFeaturedJalvoNoPageMainFrame, it).commit()
            }

        //let us open shop
        val livedataShopToOpen = viewModel.liveShopToOpen
        livedataShopToOpen.observe(this, Observer { shopObj ->
            shopObj?.let {
                //let us open the shop now
                startActivity(Intent(this, PaymentActivity::class.java).also {
                    it.putExtra("shop_object", Gson().toJson(shopObj))
                })
                this.pendingTransitionSlideFromBottom()
            }
        })

        viewModel.liveGoBack.observe(this, Observer {
            // Null or false values are ignored; only true triggers navigation.
            if(it != null && it) {
                onBackPressed()
            }
        })

        viewModel.liveOpenLogin.observe(this, Observer { shouldOpen ->
            if(shouldOpen != null && shouldOpen) {
                //lets open the login activity
                startActivity(Intent(this, LoginActivity::class.java))
                this.pendingTransitionSlideFromRight()
            }
        })
    }

    override fun finish() {
        super.finish()

        // Runs after super.finish so the slide applies to this closing activity.
        this.pendingTransitionSlideToRight()
    }
}
