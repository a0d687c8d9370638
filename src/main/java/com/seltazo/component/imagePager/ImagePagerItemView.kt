/*
 * Shows one zoomable image in a pager, with a loading indicator while the image loads and a retry
 * view when loading fails. loadImage stores the URL so that a tap on the retry view can load the
 * same image again through the debouncer. Taps on the photo are passed on as clicks on this view,
 * so callers can use the normal click listener.
 */
package com.seltazo.component.imagePager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.seltazo.view.impl.LifecycleAwareRelativeLayout
import ic.ImagePagerItemBinding
import debounce.Debouncer
import app.image.ImageLoadCallback
import app.image.ImageLoader
import uk.co.senab.photoview.PhotoViewAttacher

class ImagePagerItemView

@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleAwareRelativeLayout<ImagePagerItemBinding>(context, attrs, defStyleAttr),
    PhotoViewAttacher.OnViewTapListener {

    private val debounce = Debouncer()
    private var imageUrl: String? = null

    init {
        binding = ImagePagerItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.photoView.setOnViewTapListener(this)
    }

    override fun onViewTap(view: View, x: Float, y: Float) {
        // A tap becomes a click only when a listener is set, so views with no listener ignore
        // taps.
        if (hasOnClickListeners()) callOnClick()
    }

    fun loadImage(imageUrl: String?) {
        this.imageUrl = imageUrl
        binding.loadingIndicator.visibility = View.VISIBLE
        ImageLoader.loadUrl(context, binding.photoView, imageUrl, object : ImageLoadCallback {
            override fun onLoadSuccess() {
                binding.loadingIndicator.visibility = View.GONE
            }

            override fun onLoadFailed() {
                binding.loadingIndicator.visibility = View.GONE
                binding.retryView.visibility = View.VISIBLE
            }
        })
        // The retry listener is set again on every load, and it always reloads the most recently
        // stored URL.
        binding.retryView.setOnClickListener { reloadImage() }
    }

    private fun reloadImage() {
        debounce.debounce {
            loadImage(imageUrl)
            // Skips hiding the retry view if the binding is no longer set when the debounced block
            // runs.
            if (bindingIsSet)
                binding.retryView.visibility = View.GONE
        }
    }

    fun setZoomable(isZoomable: Boolean) {
        binding.photoView.setZoomable(isZoomable)
    }
}
