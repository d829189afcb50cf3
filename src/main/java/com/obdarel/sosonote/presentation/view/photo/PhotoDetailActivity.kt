/*
 * Shows a swipeable full-screen pager over a photo list passed in the intent, with an option sheet
 * to save or delete the photo on screen. onCreate reads the date, theme, start index and photos
 * from the intent and feeds a mutable copy of the list to a PhotoViewAdapter in a ViewPager2. The
 * title tracks the 1-based page and the subtitle the total count. Saving fetches the current photo
 * as a bitmap with Glide and writes it as JPEG into DCIM/sosonote, through MediaStore on Android
 * 10 and later or as a plain file before that. Each photo emitted by the view model's photoEvent
 * is deleted through DriveManager.
 */
package com.obdarel.sosonote.presentation.view.photo

import extensions.showErrorToast
import app.util.ContextUtils
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import ui.StatusBar
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obdarel.sosonote.data.source.model.ThemeResource
import com.obdarel.sosonote.domain.model.PhotoItem
import com.obdarel.sosonote.pro.R
import app.drive.DriveManager
import app.editor.main.PasswordGuardActivity
import app.photo.ui.DeleteErrorHandler
import app.photo.ui.PhotoDeleteAction
import app.photo.ui.PhotoOptionSheet
import app.photo.ui.PhotoViewAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date
import app.viewmodel.PhotoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.AbstractPhotoDetailBinding

class PhotoDetailActivity : PasswordGuardActivity(),
    PhotoOptionSheet.OptionClickListener {

    companion object {
        /**
         * Start page used when the intent carries no "current_position" extra.
         */
        const val initialIndex = 0
    }

    val viewModel: PhotoViewModel by viewModel()

    inner class ClickHandler { @JvmField val activity = this@PhotoDetailActivity }

    private lateinit var themeResource: ThemeResource
    private lateinit var date: Date
    lateinit var binding: AbstractPhotoDetailBinding
    /**
     * The intent's list; positions are resolved against adapter.photos, which holds a separate
     * mutable copy.
     */
    private lateinit var photos: ArrayList<PhotoItem>
    lateinit var adapter: PhotoViewAdapter
    private lateinit var googleApiManager: DriveManager

    override fun getCurrentTheme(): ThemeResource = themeResource

    /**
     * Index into adapter.photos of the page now on screen.
     */
    fun getCurrentPosition(): Int = binding.viewPager.currentItem

    /**
     * 현재 표시되는 파일을 사진 갤러리의 sosonote 디렉토리에 내보냅니다.
     */
    override fun onSaveClick() {
        // Loading is switched on before the asynchronous load; onLoadFailed and onResourceReady
        // each switch it off.
        viewModel.setLoading(true)
        val position = getCurrentPosition()
        // The photo id serves as both the URL path segment and the file name; for id "abc" the
        // request goes to ".../photos/abc" and, on older Android versions, the file is "abc.jpg".
        val fileName = adapter.photos[position].id
        val requestManager = com.bumptech.glide.Glide.with(this)
        requestManager.asBitmap().load("http://localhost:5050/photos/$fileName")
            .into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                viewModel.setLoading(false)
            }

            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                val fos: OutputStream?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolverCtx: ContentResolver = contentResolver
                    val contentValues = ContentValues()
                    contentValues.apply {
                        put(
                            MediaStore.MediaColumns.DISPLAY_NAME, fileName
                        )
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                        put(
                            MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/sosonote"
                        )
                    }
                    val imageUri = resolverCtx.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
                    )
                    fos = imageUri?.let {
                        resolverCtx.openOutputStream(it)
                    }
                } else {
                    // Before Android 10, the file is written directly into the public
                    // DCIM/sosonote folder, which mkdir creates when it is missing.
                    val imagesDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                    ).toString() + File.separator + "sosonote"
                    val file = File(imagesDir)
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    val image = File(imagesDir, "$fileName.jpg")
                    fos = FileOutputStream(image)
                }
                // Quality 100 is the highest JPEG quality setting.
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos?.flush()
                fos?.close()
                ContextUtils.showToast(this@PhotoDetailActivity, R.string.photo_saved)
                viewModel.setLoading(false)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    /**
     * The photo and the intent's date are only handed to the view model here; removal from Drive
     * happens in the photoEvent observer set up in onCreate.
     */
    override fun onDeleteClick() {
        try {
            // An out-of-range position throws here and is told to the user instead of crashing.
            val position = getCurrentPosition()
            val photo = adapter.photos[position]
            viewModel.savePhotoEdit(photo, date)
        } catch (e: Exception) {
            showErrorToast(this, e)
        }
    }

    override fun onBackPressed() {
        // Without an edit no result is set, so the caller gets the default RESULT_CANCELED.
        if (viewModel.isEdited) {
            setResult(RESULT_OK, Intent())
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_photo_detail
        )
        binding.lifecycleOwner = this
        binding.setPhotos(viewModel)
        googleApiManager = DriveManager(this@PhotoDetailActivity)

        StatusBar.setColor(this, Color.BLACK)

        // These extras are required; the cast and the !! throw if "date", "theme" or "photos" is
        // missing.
        date = intent.getSerializableExtra("date") as Date
        themeResource = intent.getParcelableExtra("theme")!!
        val currentItem =
            intent.getIntExtra("current_position", initialIndex)
        photos = intent.getParcelableArrayListExtra("photos")!!
        // The adapter's callback flips showPage, which starts out true.
        adapter = PhotoViewAdapter(photos.toMutableList()) {
            binding.setShowPage(!binding.showPage)
        }
        binding.lifecycleOwner = this
        binding.setListener(ClickHandler())
        // The title is 1-based and the subtitle is the count: start index 0 of five photos shows
        // "1" over "5".
        binding.setTitle((currentItem + 1).toString())
        binding.setSubtitle(photos.size.toString())
        binding.setShowPage(true)
        // Keeps two pages on each side of the current one created.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.adapter = adapter
        // Runs after the adapter is attached so the index is valid; false jumps to the page
        // without a scroll animation.
        binding.viewPager.setCurrentItem(
            currentItem,
            false
        )
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.setTitle((position + 1).toString())
            }
        })

        // For each emitted photo, loading is switched on and DriveManager deletes the file by its
        // id. PhotoDeleteAction and DeleteErrorHandler, each built on this activity, are cast to
        // function types and passed along.
        viewModel.photoEvent.observe(
            this@PhotoDetailActivity, Observer { photo ->
                viewModel.setLoading(true)
                googleApiManager.deleteJpgFile(
                    photo.id,
                    PhotoDeleteAction(this) as () -> Unit,
                    DeleteErrorHandler(this) as (Exception) -> Unit
                )
            }
        )
    }
}
