/*
 * Shows the settings screen as a vertical list of rows, where each row is driven by a string key
 * published by a view model scoped to the host activity. onCreateView logs the screen to analytics
 * and inflates the data-bound layout. onActivityCreated then fetches the view model, wires the
 * RecyclerView and observes both the key list and an exit flag. The inner adapter maps each key to
 * a bind method that labels the row and sets its click action, calling back into the fragment for
 * web pages, the logout dialog and navigation. settingsView must be assigned before any row is
 * bound or clicked, because every row reads it.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.settings.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentSettingsBinding
import net.jalvono.customerapplication.home_screen_activity.navigation.about_trendy_pal.AboutJalvonoActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.ContactUsActivity
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model.SettingsViewModel
import net.jalvono.customerapplication.home_screen_activity.navigation.settings.view_model.SettingsViewModelInterface
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.intro_activity.IntroActivity
import net.jalvono.customerapplication.login_activity.LoginActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight

class SettingsFragment : Fragment() {

    /**
     * Assigned in onActivityCreated from the activity's view-model store, so it is the same
     * instance any other caller scoped to that activity gets. Reading it before then throws,
     * because it is lateinit.
     */
    internal lateinit var settingsView: SettingsViewModelInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // activity!! throws if the fragment is not attached; the screen is reported under the name
        // settings with no class override.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        firebaseAnalytics.setCurrentScreen(
            activity!!,
            "settings",
            null
        )
        // The false argument leaves attaching the root to the fragment manager, and the
        // StringsFactory object is handed to the layout so its texts can be bound there.
        val binding: FragmentSettingsBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings, container, false
        )

        binding.stringsFactory = StringsFactory
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        settingsView = ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)

        // Starts with one empty-string key, which matches no branch in onBindViewHolder, so until
        // the first real list arrives the adapter shows a single row exactly as the layout
        // inflates it.
        val list: ArrayList<String> = arrayListOf("")
        // The adapter keeps this exact list reference, so the observer below must change the list
        // in place rather than assign a new one, or the rows would never update.
        val adapter = ShopSettingsAdapter(list)
        view!!.findViewById<RecyclerView>(R.id.settings_rv).adapter = adapter
        view!!.findViewById<RecyclerView>(R.id.settings_rv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed. A null list is
        // ignored, and a non-null one replaces every key, after which notifyDataSetChanged rebinds
        // every visible row.
        settingsView.getLiveSettingItemsList().observe(viewLifecycleOwner, Observer { newList: ArrayList<String>? ->
            if (newList != null) {
                list.clear()
                list.addAll(newList)
                adapter.notifyDataSetChanged()
            }
        })

        // Only a true value acts. It opens the login screen and then finishes this activity and
        // all those below it in the task, so back cannot return here. False and null do nothing.
        settingsView.getLiveIsNeedToExitSettings().observe(viewLifecycleOwner, Observer<Boolean> { isNeedToExit ->
            if (isNeedToExit != null && isNeedToExit) {
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
                activity!!.pendingTransitionSlideFromRight()
                activity!!.finishAffinity()
            }
        })

    }

    /**
     * The address travels to the web view screen under the extra key web_view_url, and the
     * slide-from-right transition runs after the new activity is started.
     */
    internal fun openWebPage(url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("web_view_url", url)
        startActivity(intent)
        activity!!.pendingTransitionSlideFromRight()
    }


    /**
     * Builds a one-button confirmation from a custom layout, setting its texts and listener on
     * that layout after show(), which works because the dialog holds the same view. Pressing the
     * button asks the view model to log out and closes the dialog; leaving the screen is left to
     * the exit flag observed in onActivityCreated.
     */
    internal fun showLogoutDialog() {
        //Builder
        val dialogBuilder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)

        //layout
        val dialogLayout: View = activity!!.layoutInflater.inflate(
            R.layout.base_one_button_pop_up, null
        )

        dialogBuilder.setView(dialogLayout)
        //show
        val dialog: AlertDialog = dialogBuilder.create()
        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show()

        dialogLayout.findViewById<TextView>(R.id.pop_up_text).text =
            StringsFactory.getStringFromFactory(StringsFactory.settings.settings_logout_popup_confirmation_title)

        dialogLayout.findViewById<TextView>(R.id.pop_up_confirmation_btn).text =
            StringsFactory.getStringFromFactory(StringsFactory.settings.settings_logout_popup_confirmation_yes)

        dialogLayout.findViewById<TextView>(R.id.pop_up_confirmation_btn).setOnClickListener {
            settingsView.logOut()
            dialog.dismiss()
        }

        // Sizes the window to 80% of the screen width. For a 1080 px display, (1080 *
        // 0.8f).toInt() gives 864 px. The current attributes are copied first so that only the
        // width changes.
        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        val dialogWindowWidth = (width * 0.8f).toInt()
        layoutParams.width = dialogWindowWidth
        dialog.window!!.attributes = layoutParams
    }

    /**
     * Declared inner so rows can reach the fragment's methods and settingsView. It reads the
     * fragment's list by reference, so getItemCount follows each in-place update.
     */
    inner class ShopSettingsAdapter(val list: ArrayList<String>) : RecyclerView.Adapter<ShopSettingsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.settings_item, parent, false)
            return ViewHolder(
                view
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Holders are recycled, so a reset-password observer left from an earlier bind is
            // detached first; otherwise it would keep setting the visibility of whatever row now
            // uses this holder.
            holder.resetPasswordObserver?.let { settingsView.getLiveIsUserCanResetPassword().removeObserver(it) }
            holder.resetPasswordObserver = null
            // A key with no branch, including the initial empty string, leaves the holder's text
            // and listener as they were.
            when (list[position]) {
                "terms_of_service" -> {
                    holder.bindTermsOfService()
                }
                "payment_terms_of_service" -> {
                    holder.bindPaymentTermsOfService()
                }
                "reset_password" -> {
                    holder.bindResetPassword()
                }
                "privacy" -> {
                    holder.bindPrivacy()
                }
                "our_story" -> {
                    holder.bindOurStory()
                }
                "intro" -> {
                    holder.bindIntro()
                }
                "contact_us" -> {
                    holder.bindContactUs()
                }
                "log_out" -> {
                    holder.bindLogOut()
                }
                "version" -> {
                    holder.bindVersion()
                }
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Set only by bindResetPassword and kept so that onBindViewHolder can remove it on the
             * next bind.
             */
            var resetPasswordObserver: Observer<Boolean>? = null

            /**
             * Each static row below sets its label from StringsFactory and a click action that
             * opens a fixed page in the web view or starts a screen.
             */
            fun bindTermsOfService() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_tos)
                itemView.setOnClickListener {
                    openWebPage("https://www.storefront.example/terms-of-service-web")
                }
            }

            fun bindPaymentTermsOfService() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_payment_tos)
                itemView.setOnClickListener {
                    openWebPage("https://stripe.com/us/checkout/legal")
                }
            }

            fun bindPrivacy() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_privacy)
                itemView.setOnClickListener {
                    openWebPage("https://www.storefront.example/privacy-policy")
                }
            }

            /**
             * Besides starting the intro screen, it calls HoldTansitions on the view model and
             * finishes this activity, so back does not lead to settings.
             */
            fun bindIntro() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_introduction)
                itemView.setOnClickListener {
                    startActivity(Intent(activity, IntroActivity::class.java))
                    activity!!.pendingTransitionSlideFromRight()
                    settingsView.HoldTansitions()
                    activity!!.finish()
                }
            }

            fun bindContactUs() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_contact)
                itemView.setOnClickListener {
                    startActivity(Intent(activity!!, ContactUsActivity::class.java))
                    activity!!.pendingTransitionSlideFromRight()
                }
            }

            fun bindOurStory() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_ourstory)
                itemView.setOnClickListener {
                    activity!!.startActivity(Intent(activity!!, AboutJalvonoActivity::class.java))
                    activity!!.pendingTransitionSlideFromRight()
                }
            }

            fun bindResetPassword() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_resetpassword)
                // The observer is tied to the fragment's view lifecycle. The row is shown with a click
                // handler only while the value is true, hidden when it is false, and left as it is
                // on null.
                val observer = Observer<Boolean> { isUserCanResetPassword ->
                        if (isUserCanResetPassword != null) {
                            if (isUserCanResetPassword) {
                                itemView.visibility = View.VISIBLE
                                // The click hands the reset straight to the view model, with no
                                // confirmation step.
                                itemView.setOnClickListener {
                                    settingsView.resetPassword()

                                }
                            } else {
                                itemView.visibility = View.GONE
                            }
                        }
                    }
                resetPasswordObserver = observer
                // The reference is stored before registering, so the next bind can remove this
                // observer. LiveData delivers any value it already holds as soon as the owner is
                // active, so the row shows or hides without waiting for a change.
                settingsView.getLiveIsUserCanResetPassword().observe(viewLifecycleOwner, observer)
            }

            fun bindLogOut() {
                itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                    StringsFactory.getStringFromFactory(StringsFactory.settings.settings_action_logout)
                // This observer uses the fragment itself as lifecycle owner, not the view
                // lifecycle. When the user is logged in, a click opens the logout dialog. When
                // logged out, the label is greyed and no listener is set here.
                settingsView.isLiveUserLoggedIn()
                    .observe(this@SettingsFragment, Observer { isUserLoggedIn ->
                        if (isUserLoggedIn != null) {
                            if (isUserLoggedIn) {
                                itemView.setOnClickListener {
                                    showLogoutDialog()
                                }
                            } else {
                                itemView.findViewById<TextView>(R.id.settings_item_tv)
                                    .setTextColor(
                                        resources.getColor(
                                            R.color.midGreyDark
                                        )
                                    )
                            }
                        }
                    })
            }

            fun bindVersion() {
                // Apart from the colour, the row's text comes only from this value, formatted
                // through the version template with the version as its single argument. Until a
                // non-null value arrives, the text stays as inflated or as last bound.
                settingsView.getLiveVersion()
                    .observe(this@SettingsFragment, Observer { version ->
                        if (version != null) {
                            itemView.findViewById<TextView>(R.id.settings_item_tv).text =
                                StringsFactory.getStringFromFactory(
                                    StringsFactory.settings.settings_text_version,
                                    arrayListOf(version)
                                )
                            itemView.findViewById<TextView>(R.id.settings_item_tv).setTextColor(
                                resources.getColor(net.jalvono.customerapplication.R.color.midGreyDark)
                            )
                        }
                    })
            }
        }
    }
}
