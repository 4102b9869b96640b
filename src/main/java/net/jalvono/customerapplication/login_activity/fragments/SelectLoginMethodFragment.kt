/*
 * Login-method picker screen: it offers Google, Facebook, email and existing-account login, and
 * hands every result to the activity-scoped LoginViewModelInterface. Setup happens in
 * onActivityCreated: it builds the Google client, creates the Facebook CallbackManager, registers
 * the Facebook callback and fills the terms text with tappable links. It also observes
 * liveIsDuringLoginProcess to swap the button listeners in and out. Results from both providers
 * come back through onActivityResult, so callbackManager and mGoogleSignInClient must exist before
 * any result arrives. The two dialog methods are passed to the view model as callbacks and report
 * back through the lambdas it supplies or by calling it directly.
 */
package net.jalvono.customerapplication.login_activity.fragments

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentSelectLoginMethodBindingImpl
import net.jalvono.customerapplication.home_screen_activity.navigation.web_view.WebViewActivity
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory
import net.jalvono.trendypalbusinesslogic.utils.pendingTransitionSlideFromRight

class SelectLoginMethodFragment : Fragment() {

    /**
     * Request code that marks the Google sign-in activity result, so onActivityResult can tell it
     * apart from the Facebook results that also pass through there.
     */
    val RC_SIGN_IN = 456
    val TAG = this::class.simpleName
    /**
     * Created in onActivityCreated; onActivityResult reads it without a check, so a result
     * arriving before setup would throw UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager
    lateinit var mGoogleSignInClient: GoogleSignInClient
    lateinit var loginView: LoginViewModelInterface

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The binding is cast to the generated Impl class so the layout's stringsFactory variable
        // can be set; the layout can then pull its text from StringsFactory.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_select_login_method, container, false)
        (binding as FragmentSelectLoginMethodBindingImpl).apply {
            stringsFactory = StringsFactory
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the host activity, so this fragment and any other fragment of the same
        // activity share one view model instance and its login state.
        loginView = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)

        // Asks Google for an ID token for the configured web client plus the email, which is what
        // loginWithGoogle later receives inside the account.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        Glide.with(requireView())
                .load(resources.getDrawable(R.drawable.login_portal_customer))
                .into(requireView().findViewById<ImageView>(R.id.customerIntroImage))


        mGoogleSignInClient = GoogleSignIn.getClient(activity!!, gso)
        Log.e("account ", GoogleSignIn.getLastSignedInAccount(activity!!).toString())

        requireView().findViewById<TextView>(R.id.textUnderLogo).apply {
            text = StringsFactory.getStringFromFactory(StringsFactory.registration.registration_subtitle)
        }
        requireView().findViewById<TextView>(R.id.sign_in_button).setOnClickListener {
            signInGoogle()
        }

        // Each Pair joins a link caption to the action run when that caption is tapped; both open
        // WebViewActivity with the page URL in the "web_view_url" extra and then apply the
        // slide-in transition.
        val tosText = StringsFactory.getStringFromFactoryWithOnClick(StringsFactory.registration.registration_tos_text,
                arrayListOf(
                        Pair(StringsFactory.getStringFromFactory(StringsFactory.registration.registration_tos_link_privacy_text)) {
                            val intent = Intent(activity!!, WebViewActivity::class.java)
                            intent.putExtra("web_view_url", "https://www.shop.example/privacy-policy")
                            startActivity(intent)
                            activity!!.pendingTransitionSlideFromRight()

                        },
                        Pair(StringsFactory.getStringFromFactory(StringsFactory.registration.registration_tos_link_tos_text)) {
                            val intent = Intent(activity!!, WebViewActivity::class.java)
                            intent.putExtra("web_view_url", "https://www.shop.example/terms-of-service-web")
                            startActivity(intent)
                            activity!!.pendingTransitionSlideFromRight()
                        }
                )

        )
        requireView().findViewById<TextView>(R.id.by_continuing_text_view).apply {
            // LinkMovementMethod is needed for the clickable spans in tosText to receive taps;
            // without it the links show but do nothing.
            this.movementMethod = LinkMovementMethod.getInstance()
        }
        requireView().findViewById<TextView>(R.id.by_continuing_text_view).apply {
            this.setText(tosText, TextView.BufferType.SPANNABLE)
        }


        callbackManager = CallbackManager.Factory.create()

        // Login buttons only get working listeners once this LiveData emits false; a null value
        // changes nothing.
        loginView.liveIsDuringLoginProcess.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    true -> {
                        // While a login runs, these four buttons get empty listeners, so taps are
                        // swallowed and no second login can start; the spinner shows meanwhile.
                        requireView().findViewById<View>(R.id.select_login_fragment_close_btn_wrapper).setOnClickListener {}
                        requireView().findViewById<TextView>(R.id.select_login_fragment_facebook).setOnClickListener {}
                        requireView().findViewById<TextView>(R.id.select_login_fragment_email).setOnClickListener {}
                        requireView().findViewById<TextView>(R.id.select_login_fragment_login).setOnClickListener {}
                        requireView().findViewById<ProgressBar>(R.id.select_login_spinner).visibility = View.VISIBLE
                    }
                    false -> {
                        requireView().findViewById<ProgressBar>(R.id.select_login_spinner).visibility = View.INVISIBLE
                        requireView().findViewById<View>(R.id.select_login_fragment_close_btn_wrapper).setOnClickListener {
                            loginView.closeLoginScreen()
                        }
                        requireView().findViewById<TextView>(R.id.select_login_fragment_facebook).setOnClickListener {
                            // Passes the fragment itself so the view model can start the Facebook
                            // login, whose result then comes back through onActivityResult and
                            // callbackManager.
                            loginView.loginToFacebook(this)
                        }
                        requireView().findViewById<TextView>(R.id.select_login_fragment_email).setOnClickListener {
                            loginView.mailLogin()
                        }
                        requireView().findViewById<TextView>(R.id.select_login_fragment_login).setOnClickListener {
                            loginView.loginExistingUserScreen()
                        }
                    }
                }
            }
        })


        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
                        mFirebaseAnalytics.logEvent("login", Bundle())
                        Log.d(TAG, " facebook login onSuccess was called")
                        // On success a "login" analytics event is logged, then the token goes to
                        // the view model with two fallbacks: a lambda that shows the
                        // missing-email-permission dialog, and a reference to
                        // dialogEnterMailManually for typing the address by hand.
                        loginView.handleFacebookAccessToken(loginResult.accessToken, { this@SelectLoginMethodFragment.dialogFacebookLoginNoEmailPermission() }, this@SelectLoginMethodFragment::dialogEnterMailManually)
                    }

                    override fun onCancel() {
                        Log.d(TAG, " facebook login onCancel was called")
                        // Cancel and error are handled the same way, so the view model cannot tell
                        // them apart.
                        loginView.onFailFacebookAccessToken()
                    }

                    override fun onError(exception: FacebookException) {
                        Log.d(TAG, " facebook login onError was called")
                        loginView.onFailFacebookAccessToken()
                    }
                }
        )

    }

    private fun signInGoogle() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        // Clears the cached Google account before launching, so the account chooser is not skipped
        // by reusing the last account.
        mGoogleSignInClient.signOut()
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Builds the terms sentence by hand: each link caption is appended and then spanned over the
     * last caption-length characters. For example, "Terms of Service\n" is 17 characters, so its
     * span runs from length-17 to the end, and "Privacy Policy." covers the final 15.
     */
    private fun customTextView(view: TextView) {
        val spanTxt = SpannableStringBuilder(
                "By Continuing I agree to Example Shop\u2019s ")
        spanTxt.append("Terms of Service\n")
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity!!, WebViewActivity::class.java)
                intent.putExtra("web_view_url", "https://www.shop.example/terms-of-service-web")
                startActivity(intent)
                activity!!.pendingTransitionSlideFromRight()

            }
        }, spanTxt.length - "Terms of Service\n".length, spanTxt.length, 0)
        spanTxt.setSpan(ForegroundColorSpan(Color.WHITE), spanTxt.length - "Terms of Service\n".length, spanTxt.length, 0)
        spanTxt.append("and our ")

        spanTxt.append("Privacy Policy.")
        spanTxt.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(activity!!, WebViewActivity::class.java)
                intent.putExtra("web_view_url", "https://www.shop.example/privacy-policy")
                startActivity(intent)
                activity!!.pendingTransitionSlideFromRight()

            }
        }, spanTxt.length - "Privacy Policy.".length, spanTxt.length, 0)
        spanTxt.setSpan(ForegroundColorSpan(Color.WHITE), spanTxt.length - "Privacy Policy.".length, spanTxt.length, 0)
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(spanTxt, TextView.BufferType.SPANNABLE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK receives every result first and acts only on its own request codes; the
        // Google result is then picked out by RC_SIGN_IN.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task);
        }

    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException rethrows a failed sign-in as that exception, so
            // loginWithGoogle is only reached with a real account.
            val account = completedTask.getResult(ApiException::class.java)
            loginView.loginWithGoogle(account)

        } catch (e: ApiException) {
            // On failure only the status code is logged, and the view model is not told.
            e.statusCode?.let { Log.w(TAG, "signInResult:failed code=" + it) }
        }

    }

    /**
     * Shown when the view model needs the email typed in. Confirm passes the raw EditText text,
     * even if empty, to functionToUpdateEmail and leaves the dialog open. Any dismissal runs
     * funcToCallWhenCanceled.
     */
    internal fun dialogEnterMailManually(funcToCallWhenCanceled: () -> Unit, functionToUpdateEmail: (String) -> Unit) {
        val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val view = activity!!.layoutInflater.inflate(R.layout.enter_email_manually_dialog, null)
        alertDialogBuilder.setView(view)
        val dialog = alertDialogBuilder.create()
        // Reuses the dialog style resource as the window animation style.
        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show();

        // Set up the buttons
        view.findViewById<TextView>(R.id.enter_email_menually_confirm).setOnClickListener {
            functionToUpdateEmail(view.findViewById<EditText>(R.id.enter_email_menually_edit_text).text.toString())
        }
        // Fires on every dismissal, whether by back press, tapping outside or a dismiss call
        // elsewhere.
        dialog.setOnDismissListener {
            funcToCallWhenCanceled()
            dialog.dismiss()
        }
        //The below segment of code limits the width of the dialog box to 0.8 of the screen width
        val displayMetrics = DisplayMetrics()
        this.activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        // Window size is set after show(); copyFrom keeps the existing attributes, such as the
        // animation set above, and only width changes. For example, 1080 px screen width gives
        // (1080 * 0.8f).toInt() = 864 px.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = (width * 0.8f).toInt()
        dialog.window!!.attributes = layoutParams

    }

    /**
     * Shown when Facebook login succeeded without granting email access; it offers to run Facebook
     * login again.
     */
    internal fun dialogFacebookLoginNoEmailPermission() {
        val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.CustomAlertDialog)
        val view = activity!!.layoutInflater.inflate(R.layout.facebook_dialog_please_provide_email, null)
        alertDialogBuilder.setView(view)
        val dialog = alertDialogBuilder.create()
        dialog.window!!.attributes.windowAnimations = R.style.CustomAlertDialog
        dialog.show();

        //Log screen name to Firebase
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "complete_facebook_email_pop_up", null)

        // Set up the buttons
        view.findViewById<TextView>(R.id.sign_in_with_facebook_login_again).setOnClickListener {
            // Login restarts before dismiss, so the dismiss listener below then calls
            // notDuringLogin after the new Facebook login has begun.
            loginView.loginToFacebook(this)
            dialog.dismiss()
        }
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                // Every way of closing the dialog resets the view model's in-progress state, which
                // turns the buttons back on through the observer.
                loginView.notDuringLogin()
                dialog.dismiss()
            }

        })

        //The below segment of code limits the width of the dialog box to 0.8 of the screen width
        val displayMetrics = DisplayMetrics()
        this.activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        // Same sizing as the manual-email dialog: 80% of the screen width in pixels, with the
        // other window attributes copied over.
        layoutParams.width = (width * 0.8f).toInt()
        dialog.window!!.attributes = layoutParams

    }


}
