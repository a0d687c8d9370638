/*
 * A ViewPager of images with previous and next buttons, a placeholder for when there are no
 * images, and an "n / total" counter. currentIndex is the shared state: onPageSelected sets it
 * from the pager, while the buttons move it through a Debouncer with wraparound and then scroll
 * the pager, which in turn fires onPageSelected. Page changes and image clicks are passed on to
 * the optional listeners. onFinishInflate must run before setImages or the buttons are used, since
 * it creates the binding and the Debouncer.
 */
package com.seltazo.component.imagePager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.seltazo.core.models.Image
import com.seltazo.view.impl.BoundRelativeLayout
import databinding.ImagePagerViewBinding
import debounce.Debouncer
import app.ids.DrawableRes
import java.util.Locale

class ImagePagerView(context: Context, attrs: AttributeSet?) : BoundRelativeLayout<ImagePagerViewBinding>(context, attrs), ViewPager.OnPageChangeListener, ImagePagerAdapter.AdapterClickListener {
    private val adapter: ImagePagerAdapter
    var currentIndex: Int
        private set
    var debounce: Debouncer? = null
    private var changeListener: ImageChangedListener? = null
    private var clickListener: ImageClickedListener? = null
    /**
     * Scroll states are recorded only while currentIndex is on the first or last page, to detect a
     * drag at an end that goes idle.
     */
    private var scrollState = 0
    private var previousScrollState = 0

    interface ImageChangedListener {
        fun onImageChanged(index: Int)
    }

    interface ImageClickedListener {
        fun onImageClicked()
    }

    init {
        adapter = ImagePagerAdapter()
        currentIndex = 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ImagePagerViewBinding.bind(this)
        this.binding = binding
        binding.pager.adapter = adapter
        binding.pager.addOnPageChangeListener(this)
        debounce = Debouncer()
        refreshControls()
        adapter.setOnImageClickListener(this)
        binding.nextButton.setOnClickListener { requestNext() }
        binding.previousButton.setOnClickListener { requestPrevious() }
    }

    override fun onDetachedFromWindow() {
        adapter.setOnImageClickListener(null)
        super.onDetachedFromWindow()
    }

    fun setImages(images: List<Image>?) {
        if (images != null && !images.isEmpty()) {
            adapter.updateImages(images)
            // Any non-empty list makes the pager jump back to the first image without animation.
            scrollToImage(0)
            binding.placeholder.visibility = View.GONE
            binding.pager.visibility = View.VISIBLE
        } else {
            binding.placeholder.setImageResource(DrawableRes.image_placeholder)
            binding.pager.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
        }
        refreshControls()
    }

    fun scrollToImage(index: Int) {
        // Clamping to count and then requiring index < count means any index at or past the end,
        // and any negative one, is ignored. Nothing happens before the binding is set.
        val index = Math.min(index, adapter.count)
        if (index >= 0 && index < adapter.count && bindingIsSet) {
            binding.pager.setCurrentItem(index, false)
        }
    }

    fun setOnImageChangedListener(listener: ImageChangedListener?) {
        changeListener = listener
    }

    fun setOnImageClickedListener(listener: ImageClickedListener?) {
        clickListener = listener
    }

    fun setZoomable(enabled: Boolean) {
        adapter.setZoomEnabled(enabled)
    }

    fun requestPrevious() {
        debounce?.debounce { retreat() }
    }

    fun requestNext() {
        debounce?.debounce { advance() }
    }

    /**
     * With 5 images, advancing from index 4 wraps to 0 and retreating from 0 goes to 4. With no
     * images, retreat sets -1, which scrollToImage ignores.
     */
    private fun advance() {
        if (currentIndex + 1 < adapter.count) {
            currentIndex++
        } else {
            currentIndex = 0
        }
        scrollToImage(currentIndex)
    }

    private fun retreat() {
        if (currentIndex > 0) {
            currentIndex--
        } else {
            currentIndex = adapter.count - 1
        }
        scrollToImage(currentIndex)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (currentIndex == adapter.count - 1 || currentIndex == 0) {
            previousScrollState = scrollState
            scrollState = state
            // Going straight from dragging to idle at an end makes the pager jump to the opposite
            // end without animation; for example, with 5 images at index 4 it moves to 0.
            if (bindingIsSet && previousScrollState == ViewPager.SCROLL_STATE_DRAGGING && scrollState == ViewPager.SCROLL_STATE_IDLE) {
                binding.pager.setCurrentItem(if (currentIndex == 0) adapter.count - 1 else 0, false)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        currentIndex = position
        refreshControls()
        if (null != changeListener) {
            changeListener!!.onImageChanged(position)
        }
    }

    override fun onImageClicked() {
        if (null != clickListener) {
            clickListener!!.onImageClicked()
        }
    }

    /**
     * updateCounter makes the counter visible again whenever there are images, so a hidden counter
     * reappears on the next page change or setImages.
     */
    fun showCounter(show: Boolean) {
        if (show) {
            binding.counter.visibility = View.VISIBLE
        } else {
            binding.counter.visibility = View.GONE
        }
    }

    private fun refreshControls() {
        updateButtons()
        updateCounter()
    }

    private fun updateButtons() {
        binding.nextButton.isEnabled = adapter.count > 0
        binding.previousButton.isEnabled = adapter.count > 0
    }

    private fun updateCounter() {
        val itemCount = adapter.count
        if (itemCount > 0) {
            val counter = binding.counter
            val format = "%1\$d / %2\$d"
            // currentIndex is zero-based, so index 2 of 5 images shows "3 / 5".
            val args = arrayOf<Any>(currentIndex + 1, itemCount)
            counter.text = String.format(Locale.getDefault(), format, *args)
            binding.counter.visibility = View.VISIBLE
        } else {
            binding.counter.visibility = View.GONE
        }
    }

    override fun doCleanup() {
        binding.nextButton.setOnClickListener(null)
        binding.previousButton.setOnClickListener(null)
        super.doCleanup()
    }
}
