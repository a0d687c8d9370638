/*
 * A layout wrapping a zoomable photo view with a loader and a retry control. loadImage shows the
 * loader and starts ImageLoader, and the callback hides the loader and shows retry only on
 * failure. Retry reloads the last requested URL through a debouncer. Taps on the photo are passed
 * on as a click only when a click listener is set.
 */
package app.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.seltazo.view.impl.BoundRelativeLayout
import databinding.ZoomableImageViewBinding
import debounce.Debouncer
import app.image.ImageLoadCallback
import app.image.ImageLoader
import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener

class ZoomableImageView(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BoundRelativeLayout<ZoomableImageViewBinding>(context, attrs, defStyleAttr), OnViewTapListener {

    /**
     * Holds the last URL given to loadImage, which reloadImage requests again.
     */
    private var imageUrl: String? = null
    private val retryDebouncer = Debouncer()

    init {
        binding = ZoomableImageViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The binding must be inflated before the tap listener is attached to its photo view.
        binding.photoView.setOnViewTapListener(this)
    }

    override fun onViewTap(view: View, x: Float, y: Float) {
        if (hasOnClickListeners()) {
            callOnClick()
        }
    }

    fun loadImage(url: String?) {
        imageUrl = url
        binding.loader.visibility = View.VISIBLE
        ImageLoader.loadUrl(
            context,
            binding.photoView,
            url,
            object : ImageLoadCallback {
                override fun onLoadSuccess() {
                    binding.loader.visibility = View.GONE
                    binding.retry.visibility = View.GONE
                }

                // The loader is hidden on both outcomes, and only failure leaves the retry button
                // visible.
                override fun onLoadFailed() {
                    binding.loader.visibility = View.GONE
                    binding.retry.visibility = View.VISIBLE
                }
            }
        )
        // Each load sets a new retry listener, replacing the previous one.
        binding.retry.setOnClickListener { reloadImage() }
    }

    fun setZoomable(zoomable: Boolean) {
        binding.photoView.setZoomable(zoomable)
    }

    private fun reloadImage() {
        // The reload goes through retryDebouncer's debounce. The retry button is hidden afterwards
        // only if the binding is set.
        retryDebouncer.debounce {
            loadImage(imageUrl)
            if (bindingIsSet) {
                binding.retry.visibility = View.GONE
            }
        }
    }
}
