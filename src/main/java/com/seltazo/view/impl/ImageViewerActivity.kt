/*
 * Full-screen image viewer that takes a gallery from intent extras and shows it either as a
 * zoomable one-image pager or as a thumbnail grid, then returns the pager's current index when
 * closed by back or home. onCreate first reads the intent in saveIntentState, which fills mModel
 * and puts the images into the pager and grid, and then restoreState applies any saved bundle on
 * top of that starting state. Pager callbacks are attached in onResume and detached in onPause.
 * They keep the action bar title matched to the visible caption and toggle low-profile mode, which
 * hides the bar and the counter. hideViewer and the GalleryClickEvent subscriber move between grid
 * and pager.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.seltazo.component.imagePager.ImagePagerView
import com.seltazo.core.models.Image
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.utilities.NetworkUtils2
import com.seltazo.core.utilities.TextFormatter
import org.greenrobot.eventbus.Subscribe
import app.gallery.GalleryClickEvent
import ids.StringIds
import app.ids.ViewIds
import app.ui.binding.ActivityImageViewerBinding

@SuppressLint("NonConstantResourceId")
class ImageViewerActivity : BaseActivity<ActivityImageViewerBinding>(), View.OnSystemUiVisibilityChangeListener, ImagePagerView.ImageChangedListener, ImagePagerView.ImageClickedListener {
    /**
     * Stays null unless the launching intent has the "ImageViewerActivity.id" extra, and neither
     * companion launcher puts it; only a non-null value adds resultId to the result.
     */
    private var galleryId: Int? = null
    /**
     * Cached by updateTitle and cleared in onDestroy; onGalleryClickEvent reads this field rather
     * than asking for the action bar again.
     */
    private var actionBar: ActionBar? = null
    /**
     * Set only from the gallery extra; if the launching intent carries none, the activity
     * finishes without reading it.
     */
    lateinit var mModel: ImageGallery

    /**
     * Runs before restoreState because it is the only place mModel is assigned; when the gallery
     * extra is missing it calls finish and onCreate then stops, so restoreState never reads an
     * uninitialized mModel.
     */
    private fun saveIntentState(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (intent.hasExtra("ImageViewerActivity.id")) {
            galleryId = intent.getIntExtra("ImageViewerActivity.id", -1)
        }
        val gallery = intent.getParcelableExtra<ImageGallery>("ImageViewerActivity.gallery")
        if (gallery == null) {
            finish()
            return
        }
        mModel = gallery
        binding.viewerLayout.imagePager.setImages(mModel.images)
        binding.galleryLayout.thumbnails.setImages(mModel.images)

        // Being offline only raises a dialog; the images have already been handed to the pager and
        // grid above.
        if (!NetworkUtils2.isOnline(this)) {
            showErrorDialog()
        }

        // Defaults to 0, which is what startGallery produces since it puts no index, so the pager
        // sits at the first image behind the grid.
        val startIndex = intent.getIntExtra("ImageViewerActivity.startIndex", 0)
        binding.viewerLayout.imagePager.scrollToImage(startIndex)
        // showInitialState indexes into the list, so it is skipped for a null or empty image list.
        if (!mModel.images.isNullOrEmpty()) {
            val startOnGallery = intent.getBooleanExtra("ImageViewerActivity.startOnGallery", false)
            showInitialState(startOnGallery, startIndex)
        }
        // startViewer sets this for single-image galleries, so the grid button is not offered when
        // there is nothing to browse.
        val hideGallery = intent.getBooleanExtra("ImageViewerActivity.hideGallery", false)
        if (hideGallery) {
            binding.viewerLayout.galleryButton.visibility = View.GONE
        }
    }

    /**
     * Keys match those written in onSaveInstanceState; on a fresh launch the bundle is null and
     * the intent-driven state stays as it is.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            return
        }

        val showingImage = savedInstanceState.getBoolean("ImageViewerActivity.showingImage", false)
        val startIndex = savedInstanceState.getInt("ImageViewerActivity.startIndex", 0)

        if (showingImage) {
            //Hides the gallery if it was active prior to restore.
            binding.galleryLayout.thumbnails.hideGrid()
            binding.viewerLayout.imagePager.visibility = View.VISIBLE

            // The saved flag is true whenever the button was GONE at save time, so this only
            // re-shows a button that was visible before; it never hides one.
            val hideGallery = savedInstanceState.getBoolean("ImageViewerActivity.hideGallery", false)
            if (!hideGallery) {
                binding.viewerLayout.galleryButton.visibility = View.VISIBLE
            }

            val images = mModel.images
            var image: Image? = null
            if (images != null) {
                // startIndex here is the pager's currentIndex captured at save time, not the
                // launch index.
                image = images[startIndex]
            }
            updateTitle(mModel.name, image?.caption)
        } else {
            //Shows the gallery if it was active prior to restore.
            binding.galleryLayout.thumbnails.showGrid()
            binding.viewerLayout.imagePager.visibility = View.GONE
            updateTitle(mModel.name, null)
        }
    }

    private fun showInitialState(startOnGallery: Boolean, imagePosition: Int) {
        if (startOnGallery) {
            // The grid is already on screen, so the button that opens it is hidden; hideViewer
            // hides it for the same reason.
            binding.viewerLayout.galleryButton.visibility = View.GONE
            binding.galleryLayout.thumbnails.showGrid()
            binding.viewerLayout.imagePager.visibility = View.GONE
            updateTitle(mModel.name, null)
        } else {
            binding.galleryLayout.thumbnails.hideGrid()
            binding.viewerLayout.imagePager.visibility = View.VISIBLE
            binding.viewerLayout.galleryButton.visibility = View.VISIBLE
            var image: Image? = null
            val images = mModel.images
            if (images != null) {
                image = images[imagePosition]
            }
            updateTitle(mModel.name, image?.caption)
        }
    }

    /**
     * The index comes from the pager even if the grid is showing, so it is the last image the
     * pager held.
     */
    private fun finishWithResult() {
        val result = Intent()
        val index = binding.viewerLayout.imagePager.currentIndex
        result.putExtra("ImageViewerActivity.resultIndex", index)
        if (galleryId != null) {
            result.putExtra("ImageViewerActivity.resultId", galleryId!!.toInt())
        }
        setResult(RESULT_OK, result)
        finish()
    }


    /**
     * Joins name and caption with " - " only when both are non-blank: "Kitchen" and "Sink" give
     * "Kitchen - Sink", "Kitchen" with a blank caption gives "Kitchen", and two blanks give an
     * empty title.
     */
    private fun updateTitle(galleryName: String?, caption: String?) {
        actionBar = getSupportActionBar()

        if (actionBar != null) {
            var sb = StringBuilder()

            if (!TextFormatter.isBlank(galleryName)) {
                sb.append(galleryName)
                if (!TextFormatter.isBlank(caption)) {
                    sb.append(" - ")
                }
            }

            if (!TextFormatter.isBlank(caption)) {
                sb.append(caption)
            }

            actionBar!!.setTitle(sb.toString())
        }
    }

    private fun showErrorDialog() {
        val errorDialog = ReconnectDialog(this)

        // The only button just cancels the dialog; nothing here retries the connection.
        errorDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(StringIds.ok)) { dialog, _ ->
                dialog.cancel()
            }
        errorDialog.show()
    }

    override val screen: Screen get() = Screen("ImageViewer", "listing_image_gallery")

    /**
     * Setting the flag on the pager makes it call onSystemUiVisibilityChange, which hides or shows
     * the action bar and the counter to match.
     */
    override fun onImageClicked() {
        // Toggles the low profile system UI mode
        if ((binding.viewerLayout.imagePager.systemUiVisibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            binding.viewerLayout.imagePager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
        } else {
            binding.viewerLayout.imagePager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }
    }

    public override fun inflateBinding(inflater: LayoutInflater): ActivityImageViewerBinding {
        return ActivityImageViewerBinding.inflate(inflater)
    }

    override fun onContentReset() {
        // Make the activity able to rotate freely again
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }

    /**
     * The result is set before the default back handling finishes the activity, so the caller
     * receives it.
     */
    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires window features to be requested before content is added, so this comes
        // before super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)

        super.onCreate(savedInstanceState)

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Must be set before saveIntentState, because updateTitle needs getSupportActionBar to
        // return this toolbar.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        binding.viewerLayout.imagePager.setZoomable(true)

        saveIntentState(getIntent())

        if (isFinishing) {
            return
        }
        restoreState(savedInstanceState)
    }

    override fun onDestroy() {
        actionBar = null
        super.onDestroy()
    }

    /**
     * Switches from grid to pager at the tapped position and keeps the title in step with that
     * image.
     */
    @Subscribe
    fun onGalleryClickEvent(event: GalleryClickEvent) {
        binding.viewerLayout.imagePager.scrollToImage(event.position)
        binding.viewerLayout.imagePager.visibility = View.VISIBLE

        var image: Image? = null
        val images = mModel.images
        if (images != null) {
            image = images[event.position]
        }

        updateTitle(mModel.name, image?.caption)

        binding.galleryLayout.thumbnails.hideGrid()
        binding.viewerLayout.galleryButton.visibility = View.VISIBLE
        if (actionBar != null && actionBar != null) {
            actionBar!!.show()
        }

        // Lets the screen rotate with the sensor again once an image is chosen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                finishWithResult()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears every listener set in onResume, so pager and button callbacks do not reach the
     * activity while it is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.viewerLayout.imagePager.setOnSystemUiVisibilityChangeListener(null)
        binding.viewerLayout.imagePager.setOnImageChangedListener(null)
        binding.viewerLayout.imagePager.setOnImageClickedListener(null)
        binding.viewerLayout.galleryButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()

        binding.viewerLayout.imagePager.setOnSystemUiVisibilityChangeListener(this)
        binding.viewerLayout.imagePager.setOnImageChangedListener(this)
        binding.viewerLayout.imagePager.setOnImageClickedListener(this)
        // The toolbar is set again on every resume, not only in onCreate.
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        binding.viewerLayout.galleryButton.setOnClickListener(View.OnClickListener {
            hideViewer()
        })
    }

    /**
     * The state comes from view visibility and the pager index rather than from fields, so it
     * records whatever the screen shows at save time.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(
            "ImageViewerActivity.showingImage",
            binding.viewerLayout.imagePager.visibility == View.VISIBLE
        )
        outState.putBoolean(
            "ImageViewerActivity.hideGallery",
            binding.viewerLayout.galleryButton.visibility == View.GONE
        )
        outState.putInt(
            "ImageViewerActivity.startIndex",
            binding.viewerLayout.imagePager.currentIndex
        )
        super.onSaveInstanceState(outState)
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            // Low profile hides the bar and the image counter; any other visibility brings both
            // back.
            if ((visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                actionBar.hide()
                binding.viewerLayout.imagePager.showCounter(false)
            } else {
                actionBar.show()
                binding.viewerLayout.imagePager.showCounter(true)
            }
        }
    }

    /**
     * Pager-to-grid switch; the title drops the caption because no single image is shown.
     */
    fun hideViewer() {
        binding.galleryLayout.thumbnails.showGrid()
        binding.viewerLayout.imagePager.visibility = View.GONE
        binding.viewerLayout.galleryButton.visibility = View.GONE
        updateTitle(mModel.name, null)
    }

    /**
     * Called by the pager when the image changes, so the title follows each move between images.
     */
    override fun onImageChanged(position: Int) {
        var image: Image? = null
        val images = mModel.images
        if (images != null) {
            image = images[position]
        }
        updateTitle(mModel.name, image?.caption)
    }

    companion object {
        /**
         * Opens straight into the grid; no start index is sent, so the pager waits at index 0.
         */
        fun startGallery(context: Fragment, gallery: ImageGallery?, requestCode: Int) {
            val intent = Intent(context.context, ImageViewerActivity::class.java)
            intent.putExtra("ImageViewerActivity.gallery", gallery)
            intent.putExtra("ImageViewerActivity.startOnGallery", true)
            context.startActivityForResult(intent, requestCode)
        }

        fun startViewer(context: Fragment, gallery: ImageGallery?, startIndex: Int, requestCode: Int) {
            val intent = Intent(context.context, ImageViewerActivity::class.java)
            intent.putExtra("ImageViewerActivity.gallery", gallery)
            intent.putExtra("ImageViewerActivity.startIndex", startIndex)
            // True only for exactly one image: one gives true, while zero, three or a null gallery
            // give false. A null gallery makes the activity finish at once anyway.
            val hideGallery = (gallery != null) && (gallery.images != null) && (gallery.images!!.size == 1)
            intent.putExtra("ImageViewerActivity.hideGallery", hideGallery)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
