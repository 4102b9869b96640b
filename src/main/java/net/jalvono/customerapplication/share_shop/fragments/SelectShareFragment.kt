/*
 * A fragment that shows a list of share options and a header row, both fed by a view model scoped
 * to the host activity, and lets the user change the share photo and description. Each LiveData
 * list update is copied into an in-place list that the inner adapter renders. Taps either run an
 * item's action directly or first request storage permission. The permission results (codes 999
 * and 990) route back to a gallery pick or to a stored action. A picked photo comes back through
 * onActivityResult, is turned upright from its EXIF orientation, written back over the same file,
 * and its path is handed to the view model.
 */
package net.jalvono.customerapplication.share_shop.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.crashlytics.android.Crashlytics
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

import net.jalvono.customerapplication.R
import net.jalvono.customerapplication.share_shop.share_item.ShareItem
import net.jalvono.customerapplication.share_shop.share_item.ShareItemConsumesActivity
import net.jalvono.customerapplication.share_shop.share_item.ShareItemConsumesActivityNeedsPermission
import net.jalvono.customerapplication.share_shop.share_item.ShareItemSealed
import net.jalvono.customerapplication.share_shop.share_item.ShareItemTop
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModel
import net.jalvono.customerapplication.share_shop.view_model.ShareViewModelInterface
import net.jalvono.customerapplication.strings_factory.StringsFactory

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

class SelectShareFragment : Fragment() {
    /**
     * Assigned in onActivityCreated, so any use before then, including header binding, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareView: ShareViewModelInterface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Logs this screen under the name share_page each time the view is created; activity!!
        // throws if the fragment is not attached.
        val analytics = FirebaseAnalytics.getInstance(activity!!)
        analytics.setCurrentScreen(activity!!, "share_page", null)

        return inflater.inflate(R.layout.fragment_select_share_with_appbar, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity gives every fragment of the same activity this one
        // ShareViewModel instance.
        shareView = ViewModelProviders.of(activity!!).get(ShareViewModel::class.java)

        requireView().findViewById<View>(R.id.select_share_close_btn).setOnClickListener {
            shareView.goBack()
        }

        // canScrollVertically(-1) is true once the list has moved away from its top, so the app
        // bar gets a 4f shadow while content is under it and 0f when back at the top.
        requireView().findViewById<RecyclerView>(R.id.select_share_recycler_view)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (recyclerView.canScrollVertically(-1)) {
                    requireView().findViewById<AppBarLayout>(R.id.appBarOfSelectShare).elevation = 4f
                } else {
                    requireView().findViewById<AppBarLayout>(R.id.appBarOfSelectShare).elevation = 0f
                }
            }
        })

        // A null value leaves the spinner as it is; INVISIBLE rather than GONE keeps its layout
        // space.
        shareView.liveIsShowSpinner.observe(viewLifecycleOwner, Observer { isShowSpinner ->
            if (isShowSpinner != null) {
                if (isShowSpinner) {
                    requireView().findViewById<ProgressBar>(R.id.select_share_spinner).visibility = ProgressBar.VISIBLE
                } else {
                    requireView().findViewById<ProgressBar>(R.id.select_share_spinner).visibility = ProgressBar.INVISIBLE
                }
            }
        })

        // The adapter keeps this exact list instance, so updates must clear and refill it in
        // place; assigning a new list here would leave the adapter showing stale rows.
        val dataArrayList = ArrayList<ShareItemSealed>()

        val shareAdapter: SelectShareAdapter = SelectShareAdapter(dataArrayList)

        requireView().findViewById<RecyclerView>(R.id.select_share_recycler_view).adapter = shareAdapter

        requireView().findViewById<RecyclerView>(R.id.select_share_recycler_view).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        shareView.liveShareOptionsArrayList.observe(viewLifecycleOwner, Observer { receivedItems ->
            if (receivedItems != null) {
                dataArrayList.clear()
                dataArrayList.addAll(receivedItems)
                shareAdapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * 121 is the request code handed to EasyImage; a failure to open the chooser is logged to
     * Crashlytics and otherwise ignored.
     */
    private fun pickPictureFromGallery() {
        try {
            EasyImage.openChooserWithGallery(this, "", 121)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Holds the action of the last permission-gated row that was tapped, so it can run after the
     * permission result for request code 990 arrives.
     */
    private lateinit var currentFunc: () -> Unit

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 999 comes from tapping the header's image view; the grant is read from grantResults
        // and then checked again against the live permission state before the gallery opens.
        if (requestCode == 999) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    val permission1 = ContextCompat.checkSelfPermission(activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permission1 != PackageManager.PERMISSION_DENIED) {
                        pickPictureFromGallery()
                    }
                }
            }
        }

        // Code 990 comes only from tapping a ShareItemConsumesActivityNeedsPermission row.
        // currentFunc is assigned just before that request, but a recreated fragment has not
        // assigned it, so it is checked before the call.
        if (requestCode == 990) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_DENIED) {

                    val permission = ContextCompat.checkSelfPermission(activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permission != PackageManager.PERMISSION_DENIED) {
                        // should proceed
                        if (::currentFunc.isInitialized) {
                            currentFunc()
                        }
                    }
                }
            }
        }
    }


    /**
     * Every activity result is passed to EasyImage, which invokes the callback below only for
     * results it recognises as its own image pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // pick photo from gallery
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagePicked(imageFile: File?, source: EasyImage.ImageSource?, type: Int) {
                if (imageFile != null) {
                    try {
                        val path = imageFile.path

                        // If the file cannot be decoded this is null, and the bitmap calls below
                        // then throw into the catch block, so nothing is saved.
                        val myBitmap = BitmapFactory.decodeFile(path)

                        val ei = ExifInterface(path)
                        val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                        val matrix = Matrix()
                        // The EXIF tag picks a rotation: ROTATE_90 makes the matrix turn the image
                        // 90°, so a 4000x3000 bitmap comes out as 3000x4000. Any value not listed
                        // here leaves the matrix as identity.
                        when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                            ExifInterface.ORIENTATION_NORMAL -> matrix.postRotate(0f)
                            else -> {
                            }
                        }

                        // The target size equals the source size, so the scaled bitmap keeps the
                        // same dimensions.
                        val scaled = Bitmap.createScaledBitmap(myBitmap, myBitmap.width, myBitmap.height, true)

                        val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height,
                                matrix, true)

                        // The rotated pixels overwrite the picked file as a JPEG at quality 100,
                        // and use closes the stream even when compress throws.
                        BufferedOutputStream(FileOutputStream(imageFile)).use { bos ->
                            rotated.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        }

                        // The path is passed only after the rewrite, so the view model receives
                        // the upright file.
                        shareView.saveSharePhoto(path)

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }
            }

            // Pick errors are only printed, not reported to Crashlytics or shown to the user.
            override fun onImagePickerError(e: Exception?, source: EasyImage.ImageSource?, type: Int) {
                e?.printStackTrace()
            }
        })


    }

    /**
     * Inner class, so rows can reach shareView, currentFunc, requestPermissions and the fragment's
     * activity.
     */
    inner class SelectShareAdapter(val list: ArrayList<ShareItemSealed>) : RecyclerView.Adapter<SelectShareAdapter.ViewHolder>() {
        val viewTypeShareItem = 1
        /**
         * Header rows use type 0 and option rows type 1. onCreateViewHolder and onBindViewHolder
         * both switch on these two values.
         */
        var viewTypeTopView = 0
            private set
        /**
         * All three action subtypes share one row layout; any other ShareItemSealed subtype
         * throws.
         */
        override fun getItemViewType(position: Int): Int {
            return when (list[position]) {
                is ShareItemTop -> viewTypeTopView
                is ShareItem -> viewTypeShareItem
                is ShareItemConsumesActivity -> viewTypeShareItem
                is ShareItemConsumesActivityNeedsPermission -> viewTypeShareItem
                else -> throw UnsupportedOperationException()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                viewTypeTopView -> {
                    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_share_shop_top_view, parent, false)
                    ViewHolder(v)
                }
                viewTypeShareItem -> {
                    val v = LayoutInflater.from(parent.context).inflate(R.layout.item_share, parent, false)
                    ViewHolder(v)
                }
                else -> throw UnsupportedOperationException()
            }
        }

        override fun getItemCount() = list.size

        /**
         * The view type is looked up again from the item, so a header position always gets
         * bindShareShopTopView and never bindItem.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            when (getItemViewType(position)) {
                viewTypeTopView -> {
                    holder.bindShareShopTopView()
                }

                viewTypeShareItem -> {
                    holder.bindItem(list[position])
                }
            }

        }


        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Kept on the holder so a rebind can remove the watcher it added earlier; without
             * that, every rebind would add another watcher to the same EditText.
             */
            private var descriptionWatcher: TextWatcher? = null

            /**
             * The image and text come from the sealed base fields, and a click dispatches on the
             * concrete subtype. The ShareItemTop branch does nothing.
             */
            fun bindItem(shareItem: ShareItemSealed) {
                itemView.findViewById<ImageView>(R.id.share_item_image).setImageResource(shareItem.itemImageSealed)
                itemView.findViewById<TextView>(R.id.share_item_text).text = shareItem.itemTextSealed

                itemView.setOnClickListener {
                    when (shareItem) {
                        is ShareItem -> shareItem.itemAction()
                        is ShareItemConsumesActivity -> shareItem.itemAction(activity!!)
                        is ShareItemConsumesActivityNeedsPermission -> {

                            // Stored before the permission check so the 990 result handler can run
                            // the same action once access is granted.
                            currentFunc = fun() {
                                shareItem.itemAction(activity!!)
                            }

                            val permission = ContextCompat.checkSelfPermission(activity!!,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)

                            // Without storage access the action waits for the 990 result; with
                            // access it runs at once.
                            if (permission == PackageManager.PERMISSION_DENIED) {
                                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 990)
                            } else {
                                // should proceed
                                currentFunc()
                            }
                        }
                        is ShareItemTop -> {}
                    }
                }
            }

            /**
             * Header rows get their static labels from StringsFactory and subscribe to the
             * headline, coupon code and shop image.
             */
            fun bindShareShopTopView() {

                itemView.findViewById<TextView>(R.id.textView36).text = StringsFactory.getStringFromFactory(StringsFactory.sharePage.share_couponcode_title)
                itemView.findViewById<TextView>(R.id.textView56).text = StringsFactory.getStringFromFactory(StringsFactory.sharePage.share_button_changeimage)

                // Observers are registered with the fragment as owner. Removing the fragment's
                // observers before observing leaves one observer per LiveData however often the
                // header is rebound, and it also drops any other observers this fragment had on
                // it.
                shareView.liveHeadline.removeObservers(this@SelectShareFragment)
                shareView.liveHeadline.observe(this@SelectShareFragment, Observer { headline ->
                    if (headline != null) {
                        itemView.findViewById<TextView>(R.id.textView57).text = headline
                    }
                })

                shareView.liveCouponCode.removeObservers(this@SelectShareFragment)
                shareView.liveCouponCode.observe(this@SelectShareFragment, Observer { couponCode ->
                    if (couponCode != null) {
                        itemView.findViewById<TextView>(R.id.textView55).text = couponCode
                    }
                })

                // The keyboard shows a Done action, and the raw input type sets a plain text
                // keyboard.
                itemView.findViewById<EditText>(R.id.editText).imeOptions = EditorInfo.IME_ACTION_DONE
                itemView.findViewById<EditText>(R.id.editText).setRawInputType(InputType.TYPE_CLASS_TEXT)

                // Order matters: the old watcher is removed, then the new one is added, and only
                // then is the text set. The setText call fires afterTextChanged once, which sends
                // shareView.shareText back through setDescriptionText.
                descriptionWatcher?.let { itemView.findViewById<EditText>(R.id.editText).removeTextChangedListener(it) }
                descriptionWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        shareView.setDescriptionText(s)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                }
                itemView.findViewById<EditText>(R.id.editText).addTextChangedListener(descriptionWatcher)
                itemView.findViewById<EditText>(R.id.editText).setText(shareView.shareText)

                // Add the rest

                shareView.liveShopImage.removeObservers(this@SelectShareFragment)
                shareView.liveShopImage.observe(this@SelectShareFragment, Observer { url ->
                    if (url != null) {
                        // The view20 tap target stays hidden until Glide delivers the image. A
                        // failed load shows the shop_image drawable and leaves view20 hidden.
                        itemView.findViewById<View>(R.id.view20).visibility = View.INVISIBLE


                        val options = RequestOptions().error(R.drawable.shop_image)

                        Glide.with(this@SelectShareFragment)
                                .load(url)
                                .apply(options)
                                .listener(object :
                                        RequestListener<Drawable> {
                                    // Returning false lets Glide place the drawable into the
                                    // ImageView itself.
                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        itemView.findViewById<View>(R.id.view20).visibility = View.VISIBLE

                                        return false
                                    }

                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        return false
                                    }
                                })
                                .into(itemView.findViewById<ImageView>(R.id.imageView2))
                    }
                })

                // Tapping view20 opens the gallery, or first requests storage permission with code
                // 999 when it is denied, and the gallery then opens from the result handler.
                itemView.findViewById<View>(R.id.view20).setOnClickListener {
                    val permission = ContextCompat.checkSelfPermission(activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    if (permission == PackageManager.PERMISSION_DENIED) {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 999)
                    } else {
                        // should proceed
                        pickPictureFromGallery()
                    }

                }
            }
        }
    }

}
