/*
 * Shows the user's profile as a RecyclerView list that is filled from a view model's LiveData, and
 * lets the user replace their profile photo. The activity's view-model interface is stored in a
 * companion field by newInstance and later passed to the view model factory in onActivityCreated.
 * Each emitted list is copied into the adapter's backing list, and the adapter picks a layout and
 * binder by the item's subtype. The photo flow goes in order: tap the avatar, check or request the
 * storage permission (code 999), open the picker (code 121), rotate the file by its EXIF
 * orientation, then hand the path to saveUserPhoto.
 */
package net.jalvono.customerapplication.home_screen_activity.fragments.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.strings_factory.StringsFactory

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class HomeScreenProfileFragment : Fragment() {

    /**
     * Assigned in onActivityCreated. The picker callbacks in onActivityResult also use it, so they
     * rely on that having run first.
     */
    private lateinit var viewModel: HomeScreenProfileViewModel
    companion object {
        /**
         * Shared by every instance because it lives in the companion object. It is read only in
         * onActivityCreated, so newInstance must have run in this process before then, or lateinit
         * access throws UninitializedPropertyAccessException.
         */
        lateinit var homeScreenProfileViewModelInterface: HomeScreenProfileViewModelInterface
        /**
         * Each call overwrites the shared interface, so the most recent call decides what every
         * later fragment's view model receives.
         */
        fun newInstance(activityViewModel: HomeScreenProfileViewModelInterface): Fragment {
            homeScreenProfileViewModelInterface = activityViewModel
            return HomeScreenProfileFragment()
        }
    }


    /**
     * Ordinals serve as RecyclerView view-type ints. getItemViewType and onCreateViewHolder both
     * use ordinal, so reordering the constants stays consistent between them.
     */
    enum class ViewTypes{USER,NO_USER_LOGGED_IN,ACTION,SEPARATOR,TEXT}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_screen_profile_with_appbar, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A custom factory is needed because the view model takes a constructor argument. The
        // provider keeps one instance per fragment scope, so the factory runs only on first
        // creation and later calls return the existing instance.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return HomeScreenProfileViewModel(homeScreenProfileViewModelInterface) as T
            }
        }).get(HomeScreenProfileViewModel::class.java)

        requireView().findViewById<TextView>(R.id.textView9).text =
            StringsFactory.getStringFromFactory(StringsFactory.headers.profile_settings_page_header)

        // The spinner stays up until the first non-null list reaches the observer below.
        viewModel.showSpinner()

        // This is the same list object the adapter holds, so the observer changes it in place and
        // then notifies, instead of creating a new adapter.
        val array = arrayListOf<HomeScreenProfileObj>()
        val adapter = HomeScreenProfileAdapter(array)
        requireView().findViewById<RecyclerView>(R.id.homeScreenProfileRv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.homeScreenProfileRv).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                activity,
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
        // emissions are ignored. Each non-null list fully replaces the rows, triggers a full
        // rebind, and hides the spinner.
        viewModel.liveProfileObjArr.observe(viewLifecycleOwner, Observer {
            it?.let {
                array.clear()
                array.addAll(it)
                adapter.notifyDataSetChanged()
                viewModel.hideSpinner()
            }
        })

        // Maps the boolean to VISIBLE or INVISIBLE. INVISIBLE keeps the spinner's layout space, so
        // the surrounding views do not shift.
        viewModel.liveIsToShowSpinner.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    requireView().findViewById<ProgressBar>(R.id.homeScreenProfileSpinner).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.homeScreenProfileSpinner).visibility =
                        View.INVISIBLE
                }
            }
        })
    }

    /**
     * Declared inner so holders can reach the fragment for Glide, requestPermissions and
     * pickPictureFromGallery.
     */
    inner class HomeScreenProfileAdapter(val list: ArrayList<HomeScreenProfileObj>) :
        RecyclerView.Adapter<HomeScreenProfileAdapter.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            // The when has no else branch. Because it is used as an expression, the compiler
            // requires these five subtypes to cover every HomeScreenProfileObj.
            return when (list[position]) {
                is HomeScreenProfileUserExpansion -> ViewTypes.USER.ordinal
                is HomeScreenItem -> ViewTypes.ACTION.ordinal
                is HomeScreenText -> ViewTypes.TEXT.ordinal
                is HomeScreenSeparator -> ViewTypes.SEPARATOR.ordinal
                is HomeScreenNoCurrentUser -> ViewTypes.NO_USER_LOGGED_IN.ordinal
            }
        }

        /**
         * Each view type inflates its own layout. An int that matches no ordinal throws
         * UnsupportedOperationException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                ViewTypes.USER.ordinal -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_page_profile_user_item, parent, false)
                    ViewHolder(view)
                }
                ViewTypes.ACTION.ordinal -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_page_profile_action_item, parent, false)
                    ViewHolder(view)
                }
                ViewTypes.SEPARATOR.ordinal -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_page_profile_separator_item, parent, false)
                    ViewHolder(view)
                }
                ViewTypes.TEXT.ordinal -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_page_profile_text_item, parent, false)
                    ViewHolder(view)
                }
                ViewTypes.NO_USER_LOGGED_IN.ordinal -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_page_profile_no_user_item, parent, false)
                    ViewHolder(view)
                }
                else -> throw UnsupportedOperationException()
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The type is recomputed from the item so each cast matches its branch. SEPARATOR has no
         * branch here, so separator rows show their inflated layout with nothing bound.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            when (viewType) {
                ViewTypes.USER.ordinal -> holder.bindUser(list[position] as HomeScreenProfileUserExpansion)
                ViewTypes.ACTION.ordinal -> holder.bindAction(list[position] as HomeScreenItem)
                ViewTypes.TEXT.ordinal -> holder.bindText(list[position] as HomeScreenText)
                ViewTypes.NO_USER_LOGGED_IN.ordinal -> holder.bindNoUserLoggedIn(list[position] as HomeScreenNoCurrentUser)
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindUser(homeScreenProfileUserExpansion: HomeScreenProfileUserExpansion) {
                // An empty uid hides imageView7 for this row. Nothing in this method makes it
                // visible again.
                if (homeScreenProfileUserExpansion.userExpansion.uid.isEmpty()) {
                    itemView.findViewById<ImageView>(R.id.imageView7).visibility =
                        View.INVISIBLE
                }
                // Crops the avatar to a circle and shows user_placeholder when loading fails.
                val options: RequestOptions =
                    RequestOptions.circleCropTransform()
                        .error(R.drawable.user_placeholder)
                Glide.with(this@HomeScreenProfileFragment)
                    .load(homeScreenProfileUserExpansion.userExpansion.imageURL)
                    .apply(options).into(
                        itemView.findViewById<ImageView>(R.id.homePageProfileUserImage)
                    )

                itemView.findViewById<TextView>(R.id.homePageProfileUserName).text = homeScreenProfileUserExpansion.userExpansion.name
                itemView.findViewById<ImageView>(R.id.homePageProfileUserImage).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The fragment's own requestPermissions is used, so the answer comes back
                        // to this fragment's onRequestPermissionsResult with code 999. If the
                        // permission is already held, the picker opens at once.
                        if (ContextCompat.checkSelfPermission(
                                activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 999)
                        }else{
                            pickPictureFromGallery()
                        }
                    }
                })
            }

            fun bindText(homeScreenText: HomeScreenText) {
                itemView.findViewById<TextView>(R.id.homePageTextTv).text = homeScreenText.headline
            }

            fun bindAction(homeScreenItem: HomeScreenItem) {
                itemView.findViewById<TextView>(R.id.homePageActionTv).text =
                    homeScreenItem.headline
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        homeScreenItem.action()
                    }
                })
            }

            fun bindNoUserLoggedIn(homeScreenNoCurrentUser: HomeScreenNoCurrentUser) {
                itemView.findViewById<TextView>(R.id.homePageProfileLogin).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(p0: View?) {
                        homeScreenNoCurrentUser.openLoginPage()
                    }
                })
            }
        }
    }
    /**
     * Opens EasyImage's camera/gallery chooser with request code 121. Any exception is only
     * printed, so a failure to launch leaves the screen unchanged.
     */
    fun pickPictureFromGallery() {
        try {
            //Now you can select between Camera and Gallery
            EasyImage.openChooserWithGallery(this, "", 121)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // All four conditions must hold. For example, if the user denies, grantResults[0] is
        // PERMISSION_DENIED and no chooser opens. An empty grantResults (a cancelled request) also
        // ends here, without indexing.
        if (requestCode == 999 && grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED){
            pickPictureFromGallery()
        }
    }

    /**
     * EasyImage decides from the request and result codes whether this result is a picked image
     * and reports it through the callback below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity,
            object : DefaultCallback() {
                override fun onImagePicked(imageFile: File?, source: EasyImage.ImageSource?, type: Int) {
                    try {
                        // Stays visible until the list observer fires again or this handler
                        // fails.
                        viewModel.showSpinner()
                        if (imageFile != null) {
                            val image_path = imageFile.path

                            // Decodes the picked file at full size. Memory use therefore grows
                            // with the photo's resolution.
                            var bitmap = BitmapFactory.decodeFile(image_path)

                            //Get orientation from Exif
                            val ei = ExifInterface(image_path)
                            // Falls back to ORIENTATION_NORMAL when the file has no orientation
                            // tag.
                            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                            // Get the orientation matrix
                            val matrix = Matrix()
                            // Only the four rotation values are mapped, and any other tag leaves
                            // the identity matrix. For example, ROTATE_90 makes a stored 4000x3000
                            // bitmap come out 3000x4000 below.
                            when (orientation) {

                                ExifInterface.ORIENTATION_NORMAL -> matrix.postRotate(0F)
                                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
                                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
                                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270F)
                            }

                            //Apply the orientation matrix on Bitmap
                            val resizedBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                bitmap.width,
                                bitmap.height,
                                true
                            )

                            // Applying the matrix over the full bitmap performs the rotation.
                            // Filtering smooths the result when the angle is not a multiple of
                            // 180.
                            val rotatedBitmap = Bitmap.createBitmap(
                                resizedBitmap,
                                0,
                                0,
                                resizedBitmap.width,
                                resizedBitmap.height,
                                matrix,
                                true
                            )

                            //Save the rotated bitmap
                            val os = BufferedOutputStream(FileOutputStream(imageFile))
                            // Overwrites the picked file in place at full JPEG quality.
                            // Bitmap.compress writes no EXIF, so the rewritten file carries no
                            // orientation tag and will not be rotated twice.
                            // Closing flushes the buffer. It must happen before saveUserPhoto
                            // reads the same path.
                            os.use { rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

                            // Passes the path of the rewritten, upright file. The spinner shown
                            // above is left for the list observer to hide.
                            viewModel.saveUserPhoto(image_path)
                        }
                    }catch (e: Exception){
                        // Any failure is logged, the spinner hidden, and the upload is skipped.
                        viewModel.hideSpinner()
                        // Reports the failure to Crashlytics so it is visible outside the device
                        // log.
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }

                // Picker errors are only printed. The spinner has not been shown at this point, so
                // there is nothing to hide.
                override fun onImagePickerError(error: Exception?, source: EasyImage.ImageSource?, type: Int) {
                    error?.printStackTrace()
                }
            })
    }
}
