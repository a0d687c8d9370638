/*
 * A compound image view that inflates ProgressImageBinding into itself and, based on its XML
 * attributes, picks one of three image views and shows only the matching container. loadImage tags
 * the target view with the url, shows the progress bar, and then either hands the url to
 * ImageLoader with a callback or falls back at once. A successful load or setImageDrawable marks
 * the image as loaded, hides the progress bar and shows the image. A failed load shows the
 * placeholder, or hides the whole view when there is none. In the constructor, a task handed to a
 * Debouncer(500) shows the progress bar only if nothing has loaded by the time it runs. When the
 * context is a BaseActivity, the view adds itself as an observer of that activity's lifecycle.
 */
package com.seltazo.view.impl.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import app.ids.StyleableIds
import app.image.ImageLoadCallback
import app.image.ImageLoader
import app.ui.binding.ProgressImageBinding
import debounce.Debouncer
import com.seltazo.core.utilities.DisplayUtils
import com.seltazo.view.impl.BaseActivity
import com.seltazo.view.impl.BaseBindingLayout

@SuppressLint("NonConstantResourceId")
class CustomImageView : BaseBindingLayout {
    /**
     * The constructor sets this once from imageType; every later method works on this one view.
     */
    private var imageView: ImageView? = null
    private var imageUrl: String? = null
    private val debouncer: Debouncer = Debouncer(500)
    private var imageType: ImageType = ImageType.Normal
    private var showLoading: Boolean = false
    private var placeholder: Drawable? = null
    private var stretchImage: Boolean = false
    /**
     * The value comes from the circleSize attribute; only a value above 0 replaces the size of the
     * circle image.
     */
    private var circleSize: Float = 0f

    /**
     * loadImage resets this to false, and onLoadSuccess or setImageDrawable sets it to true; the
     * debounced task reads it to decide whether to show progress.
     */
    private var imageLoaded = false

    private var lifecycle: Lifecycle? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.CustomImageView, 0, 0)

        this.imageType = ImageType.Normal
        this.showLoading = true

        try {
            this.placeholder = styledAttributes.getDrawable(StyleableIds.CustomImageView_placeholder)
            // The attribute's integer indexes values(): 0, the default, gives Normal, 1 gives
            // Large and 2 gives Circle. A value of 3 or more throws
            // ArrayIndexOutOfBoundsException, and the finally block below still runs.
            this.imageType = ImageType.values()[styledAttributes.getInt(StyleableIds.CustomImageView_imageType, 0)]
            this.showLoading = styledAttributes.getBoolean(StyleableIds.CustomImageView_showLoading, true)
            this.stretchImage = styledAttributes.getBoolean(StyleableIds.CustomImageView_stretchImage, false)
            this.circleSize = styledAttributes.getDimension(StyleableIds.CustomImageView_circleSize, 0f)
        } finally {
            // Recycling in finally releases the TypedArray even when one of the reads throws.
            styledAttributes.recycle()
        }

        this.imageLoaded = false

        binding = ProgressImageBinding.inflate(LayoutInflater.from(context), this, true)

        // The progress bar stays hidden until the debounced task or loadImage shows it.
        imageBinding.progressBar.visibility = View.GONE

        val context1 = context

        if (showLoading) {
            // When it runs, the task checks the state again, so an image that has already loaded
            // or a binding that is not set keeps the progress bar hidden.
            debouncer.debounce { ->
                if (!imageLoaded && showLoading && this.bindingIsSet) {
                    imageBinding.progressBar.visibility = View.VISIBLE
                }
            }
        } else {
            imageBinding.progressBar.visibility = View.GONE
        }

        if (context1 is BaseActivity<*>) {
            lifecycle = context1.lifecycle

            lifecycle?.addObserver(this)
        }

        // The mapping is Large to firstImage, Circle to shapeableImage, and Normal to secondImage.
        this.imageView = when (imageType) {
            ImageType.Large -> {
                imageBinding.firstImage
            }
            ImageType.Circle -> {
                imageBinding.shapeableImage
            }
            else -> {
                imageBinding.secondImage
            }
        }

        when (imageType) {
            ImageType.Large -> {
                imageBinding.percentLayout.visibility = View.VISIBLE

                imageBinding.constraintLayout.visibility = View.GONE

                imageBinding.secondImage.visibility = View.GONE
            }
            ImageType.Circle -> {
                imageBinding.percentLayout.visibility = View.GONE

                imageBinding.constraintLayout.visibility = View.VISIBLE

                // The circle image stays hidden until setImageDrawable or onLoadSuccess makes
                // imageView visible.
                imageBinding.shapeableImage.visibility = View.GONE

                if (circleSize > 0) {
                    // Width and height both come from dpToPx(circleSize), so the circle image is
                    // always square.
                    imageBinding.shapeableImage.layoutParams = FrameLayout.LayoutParams(DisplayUtils.dpToPx(circleSize)!!.toInt(), DisplayUtils.dpToPx(circleSize)!!.toInt())
                }
            }
            else -> {
                imageBinding.percentLayout.visibility = View.GONE

                imageBinding.constraintLayout.visibility = View.GONE

                imageBinding.secondImage.visibility = View.VISIBLE
            }
        }
    }

    fun isImageLoaded(): Boolean {
        return imageLoaded
    }

    fun loadImage(url: String?) {
        // A previous fallback with no placeholder may have set the whole view to GONE, so it is
        // shown again first.
        visibility = View.VISIBLE

        imageLoaded = false

        if (showLoading) {
            imageBinding.progressBar.visibility = View.VISIBLE
        }

        imageView!!.tag = url
        imageUrl = url

        // Urls that isRealImageUrl rejects go straight to the fallback and never reach
        // ImageLoader.
        if (ImageLoader.isRealImageUrl(url)) {
            this.logMessage("Loading image $url")
            ImageLoader.loadWithOptions(this.context, imageView, url, this.stretchImage, object: ImageLoadCallback {
                override fun onLoadFailed() {
                    // After a failure imageLoaded stays false. With a placeholder,
                    // setImageDrawable hides the progress bar; without one, the whole view goes
                    // GONE.
                    this@CustomImageView.showFallback()

                    this@CustomImageView.logMessage("Loading image failed $url")
                }

                override fun onLoadSuccess() {
                    // Setting this flag stops the debounced task from showing the progress bar
                    // later.
                    this@CustomImageView.imageLoaded = true
                    this@CustomImageView.imageBinding.progressBar.visibility = View.GONE
                    this@CustomImageView.imageView!!.visibility = View.VISIBLE

                    this@CustomImageView.logMessage("Loading image succeeded $url")

                    imageView!!.invalidate()
                }

            })
        } else {
            this.showFallback()
        }
    }

    private fun applyPlaceholder() {
        // Going through setImageDrawable means the placeholder also counts as a loaded image.
        setImageDrawable(this.placeholder)
    }

    private fun showFallback() {
        if (placeholder == null) {
            visibility = View.GONE
        } else {
            applyPlaceholder()
        }
    }

    /**
     * Any drawable passed here, including null, hides the progress bar and marks the view as
     * loaded.
     */
    fun setImageDrawable(drawable: Drawable?) {
        imageBinding.progressBar.visibility = View.GONE
        imageView!!.setImageDrawable(drawable)
        imageView!!.visibility = View.VISIBLE

        imageLoaded = true
    }

    /**
     * This is an overload, not an override of View.setLayoutParams; it sizes only the inner image
     * view, and only calls whose argument is typed as FrameLayout.LayoutParams reach it.
     */
    fun setLayoutParams(params: FrameLayout.LayoutParams?) {
        imageView!!.layoutParams = params
    }

    fun setScaleType(scaleType: ImageView.ScaleType?) {
        imageView!!.scaleType = scaleType
    }

    // Logging is a no-op
    private fun logMessage(message: String?) {
    }

    /**
     * The cast throws ClassCastException if binding is not a ProgressImageBinding; the constructor
     * always assigns one.
     */
    private val imageBinding: ProgressImageBinding
        get() = binding as ProgressImageBinding

    /**
     * The order of the constants matters, because the imageType attribute's integer indexes
     * values().
     */
    enum class ImageType {
        Normal, Large, Circle
    }

    companion object
}
