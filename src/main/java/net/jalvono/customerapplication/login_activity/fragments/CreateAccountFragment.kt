/*
 * Runs the sign-up screen of the login flow. It copies each edit of the email, name and password
 * fields into the activity-wide login view model and shows that model's validation errors and busy
 * state. It also handles a picked photo: the image is turned upright from its EXIF orientation,
 * written back over the same file, and its path is handed to the model. onCreateView inflates the
 * data-bound layout, and onActivityCreated does all the wiring. A permission result with code 999
 * opens the gallery chooser, and onActivityResult processes whatever the chooser returns.
 */
package net.jalvono.customerapplication.login_activity.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.databinding.FragmentCreateAccountWithAppbarBinding
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModel
import net.jalvono.customerapplication.login_activity.view_model.LoginViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Holds no form state of its own; every value typed here lives in the shared view model, so it
 * survives the fragment being recreated.
 */
class CreateAccountFragment : Fragment() {

    /**
     * Assigned in onActivityCreated, so touching it earlier throws because the property is
     * lateinit.
     */
    private lateinit var loginView: LoginViewModelInterface

    /**
     * Logs the screen name to Firebase Analytics, then inflates the layout; activity!! throws if
     * the fragment is not attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //google anlytics

        FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, "create_account", null /* class override */)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val createAccountFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_account_with_appbar,
            container,
            false
        ) as FragmentCreateAccountWithAppbarBinding
        // The layout's binding expressions read their texts from the StringsFactory object
        // assigned here.
        createAccountFragmentBinding.stringsFactory = StringsFactory
        return createAccountFragmentBinding.root
    }

    /**
     * All wiring happens here because it needs both the inflated view (requireView) and the host
     * activity for the view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity rather than the fragment shares one model with the other login
        // screens, so the email or name entered there can prefill this form.
        loginView = ViewModelProviders.of(this.activity!!)[LoginViewModel::class.java]

        requireView().findViewById<TextView>(R.id.appbarHeaderHeadline).text = StringsFactory.getStringFromFactory(
            StringsFactory.signUp.signup_createaccount_title
        ).toUpperCase()

        requireView().findViewById<View>(R.id.appbarBackWrapper).setOnClickListener { loginView.backFromCreateAccount() }

        // The fields are prefilled before the watchers below are attached, so these setText calls
        // do not send the same values straight back to the model.
        requireView().findViewById<EditText>(R.id.create_account_email_edit_text).setText(loginView.currentUserEmail)
        requireView().findViewById<EditText>(R.id.create_account_name_edit_text).setText(loginView.currentUserFirstName)
        // Capitalises the first letter of the name.
        requireView().findViewById<EditText>(R.id.create_account_name_edit_text)
            .inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)

        // Only afterTextChanged does work: it sends the whole current text on each edit; the other
        // two callbacks are empty because TextWatcher requires them.
        requireView().findViewById<EditText>(R.id.create_account_email_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                loginView.setUserEmail(s.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Same pattern as the email watcher, writing into the model's password.
        requireView().findViewById<TextInputEditText>(R.id.create_account_password_edit_text)
            .addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                loginView.setUserPassword(s.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // The name field's watcher is attached after its prefill and input type are set, writing
        // into the model's full name.
        requireView().findViewById<EditText>(R.id.create_account_name_edit_text).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                loginView.setUserFullName(s.toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // values are skipped, so an error stays on screen until the model posts a non-null value,
        // such as an empty string, to replace it.
        loginView.liveCreateAccountNameErrorText.observe(viewLifecycleOwner, Observer<String> {
            if (it != null) {
                requireView().findViewById<TextView>(R.id.create_account_name_edit_text_error_txt).text =
                    it
            }
        })

        loginView.liveCreateAccountEmailErrorText.observe(viewLifecycleOwner, Observer<String> {
            if (it != null) {
                requireView().findViewById<TextView>(R.id.create_account_email_edit_text_error_txt).text =
                    it
            }
        })

        loginView.liveCreateAccountPasswordErrorText.observe(viewLifecycleOwner, Observer<String> {
            if (it != null) {
                requireView().findViewById<TextView>(R.id.create_account_password_edit_text_error_txt).text =
                    it
            }
        })

        // Until this LiveData emits a non-null value, the welcome button has no click listener at
        // all, because it is set only in this observer.
        loginView.liveIsDuringLoginProcess.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it != null) {
                // While a request is running, the button turns silver and gets a no-op listener so
                // repeated taps cannot start a second submission, and the spinner shows.
                if (it) {
                    requireView().findViewById<TextView>(R.id.create_account_welcome_btn).setBackgroundColor(
                        resources.getColor(
                            R.color.silver
                        )
                    )
                    requireView().findViewById<TextView>(R.id.create_account_welcome_btn).setOnClickListener {
                        // DO NOTHING
                    }
                    requireView().findViewById<ProgressBar>(R.id.create_account_spinner).visibility = View.VISIBLE
                }
                else {
                    requireView().findViewById<ProgressBar>(R.id.create_account_spinner).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.create_account_welcome_btn).setBackgroundColor(
                        resources.getColor(
                            R.color.black
                        )
                    )
                    requireView().findViewById<TextView>(R.id.create_account_welcome_btn).setOnClickListener {
                        loginView.advanceFromCreateAccount()
                    }
                }
            }
        })
    }

    /**
     * Opens the EasyImage chooser with gallery; any exception is logged to Crashlytics and
     * swallowed, so the screen stays usable.
     */
    private fun pickPictureFromGallery() {
        try {
            EasyImage.openChooserWithGallery(this, "", 121)
        }
        catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Only code 999 is handled. The picker opens only when the first grant result is not denied
     * and WRITE_EXTERNAL_STORAGE is currently held; any other code only reaches super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            999 -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    if (ContextCompat.checkSelfPermission(activity!!,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                        pickPictureFromGallery()
                    }
                }
            }
        }
    }

    /**
     * EasyImage checks the request code itself and calls back only for its own results.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        EasyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            this.activity,
            object : DefaultCallback() {
                override fun onImagePicked(
                    imageFile: File?,
                    source: EasyImage.ImageSource?,
                    type: Int
                ) {
                    // A null file is ignored, and the model is left unchanged.
                    if (imageFile != null) {
                        try {
                            // path of the picked photo on the device
                            val filePath = imageFile.path
                            val bitmap = BitmapFactory.decodeFile(filePath)

                            // Without an orientation tag the value defaults to ORIENTATION_NORMAL,
                            // which leaves the matrix as identity.
                            val exif = androidx.exifinterface.media.ExifInterface(filePath)
                            val orientation = exif.getAttributeInt(
                                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
                            )
                            val matrix = Matrix()
                            // Only the four listed values rotate; any other value, such as a
                            // mirrored orientation, leaves the identity matrix. Example: ROTATE_90
                            // on a 4000x3000 photo gives a 3000x4000 bitmap in the next steps.
                            when (orientation) {
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL    -> matrix.postRotate(0f)
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                            } // check and rotate the bitmap if needed
                            // Keeps the decoded width and height, so this step does not resize the
                            // image.
                            var bitmap2 = Bitmap.createScaledBitmap(
                                bitmap,
                                bitmap.width,
                                bitmap.height,
                                true
                            )
                            // Applies the rotation matrix, with filtering enabled, to produce the
                            // upright bitmap.
                            bitmap2 =
                                Bitmap.createBitmap(
                                    bitmap2,
                                    0,
                                    0,
                                    bitmap2.width,
                                    bitmap2.height,
                                    matrix,
                                    true
                                )

                            // The picked file itself is overwritten, so the path passed on below
                            // points at the upright JPEG, saved at quality 100.
                            val out = BufferedOutputStream(
                                FileOutputStream(
                                    imageFile
                                )
                            )
                            // use closes the stream even if compress throws.
                            out.use {
                                bitmap2.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    it
                                )
                            }
                            val resultBitmap = BitmapDrawable(resources, bitmap2)

                            //glide options
                            val options_glide = RequestOptions.circleCropTransform()
                                .error(R.drawable.user_placeholder_swan)

                            // Only the path reaches the model, and only after the file has been
                            // rewritten.
                            loginView.saveUserPhoto(filePath)


                        } catch (e: Exception) {
                            // Any failure in decoding, EXIF reading or writing is logged, and
                            // saveUserPhoto is not reached.
                            Crashlytics.logException(e)
                            e.printStackTrace()
                        }
                    }

                }

                // Picker errors are only printed; nothing is shown to the user or logged to
                // Crashlytics.
                override fun onImagePickerError(
                    e: Exception?,
                    source: EasyImage.ImageSource?,
                    type: Int
                ) {
                    e?.printStackTrace()
                }
            })

    }
}
