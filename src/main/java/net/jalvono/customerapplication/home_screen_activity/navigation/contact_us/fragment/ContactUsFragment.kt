/*
 * Builds the contact screen from a data-bound layout and connects its app bar and four contact
 * rows to outside apps. onCreateView inflates the layout and gives it StringsFactory.
 * onActivityCreated then looks up views in that root, sets the header and back arrow, and attaches
 * click listeners. The email row opens a mail chooser, the phone and address rows start dial and
 * map intents through the application object, and the website row opens an in-app web view. Launch
 * errors go to Crashlytics and are printed, not rethrown.
 */
package net.jalvono.customerapplication.home_screen_activity.navigation.contact_us.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.crashlytics.android.Crashlytics
import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.application.MyApp
import net.jalvono.customerapplication.databinding.FragmentContactUsBinding
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight

class ContactUsFragment : Fragment() {

    //==============================================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /** Initiate DataBinding. */
        val binding: FragmentContactUsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false)
        // Lets the layout's binding expressions read values from StringsFactory.
        binding.stringsFactory = StringsFactory
        return binding.root
    }

    //==============================================================================================
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so requireView() returns the inflated root. It would throw
        // if onCreateView had returned null.
        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text =
                "CONTACT US".toUpperCase()

        // The back arrow closes the host activity. The safe call means a tap while detached does
        // nothing.
        requireView().findViewById<ImageView>(R.id.appbarWithHeadlineBack).setOnClickListener { activity?.finish() }

        /*****************************************************************************************/
        requireView().findViewById<TextView>(R.id.contact_us_trendy_pal_email).setOnClickListener {

            // EXTRA_EMAIL takes an array of recipient addresses, even when there is only one.
            val email = arrayOf("community@mail.example")


            val emailIntent = Intent(Intent.ACTION_SEND)
            // The rfc822 MIME type limits the chooser to apps that handle email messages.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mail from Brightwave user")

            try {
                // If the launch fails, the catch logs the error and shows a toast instead of
                // crashing.
                startActivity(Intent.createChooser(emailIntent, "Sending mail...."))
            } catch (ex: ActivityNotFoundException) {
                Crashlytics.logException(ex)
                ex.printStackTrace()

                /**
                 * To ask user to install app if it doesn't exist in device
                 */

                val toast = Toast.makeText(
                    activity,
                    resources.getString(R.string.cant_send_mail_install_app) , Toast.LENGTH_SHORT
                )
                // From Android 11 on, a text toast has no view to restyle.
                toast.view?.let { toastView ->
                    // Gets the background of the Toast then sets the colour filter
                    toastView.background.setColorFilter(resources.getColor(R.color.Solomon), PorterDuff.Mode.SRC_IN)

                    // Gets the TextView from the Toast so it can be edited
                    val text = toastView.findViewById<TextView>(android.R.id.message)
                    text.textSize = 16.0f
                }

                // The toast is shown whether or not its view could be restyled.
                toast.show()
            }
        }

        /*****************************************************************************************/
        requireView().findViewById<TextView>(R.id.contact_us_trendy_pal_phone_number).setOnClickListener {
            try {
                val callNumberIntent = Intent(Intent.ACTION_DIAL)
                callNumberIntent.data = Uri.parse("tel:" + "555-010-0123")
                // Launching from the application context instead of an activity needs
                // FLAG_ACTIVITY_NEW_TASK. The or keeps any flags already set.
                callNumberIntent.flags = callNumberIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                MyApp.instance.startActivity(callNumberIntent)
            } catch (ex: Exception) {
                // Any failure, such as no dialer app, is only logged, so the tap has no visible
                // effect.
                Crashlytics.logException(ex)
                ex.printStackTrace()
            }
        }

        /*****************************************************************************************/
        requireView().findViewById<TextView>(R.id.contact_us_trendy_pal_address).setOnClickListener {
            try {

                val gmmIntentUri: Uri = Uri.parse("geo:40.000000,-74.000000")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // This needs the same new-task flag as the dial intent, because it is also started
                // from the application context.
                mapIntent.flags = mapIntent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
                MyApp.instance.startActivity(mapIntent)
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
                ex.printStackTrace()
            }
        }

        /*****************************************************************************************/
        requireView().findViewById<TextView>(R.id.contact_us_trendy_pal_website).setOnClickListener {

            val intent = Intent(activity, WebViewActivity::class.java)
            // The URL is passed under the literal key web_view_url, so the receiving side must
            // read that same key.
            intent.putExtra("web_view_url", "https://www.shop.example/")
            startActivity(intent)
            // The !! throws if the fragment is detached by this point. The slide-from-right helper
            // runs on the host right after the launch.
            activity!!.pendingTransitionSlideFromRight()
        }
    }
}
