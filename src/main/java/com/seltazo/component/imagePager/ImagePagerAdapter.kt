/*
 * Supplies one ZoomableImageView per Image to a ViewPager, picks the image URL based on the
 * hosting screen, and forwards any page click to a single AdapterClickListener. updateImages swaps
 * the list and notifies the pager. Because getItemPosition always returns POSITION_NONE, every
 * existing page is then destroyed and rebuilt.
 */
package com.seltazo.component.imagePager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.seltazo.App
import com.seltazo.core.models.Image
import com.seltazo.view.impl.ImageViewerActivity
import app.gallery.ZoomableImageView

class ImagePagerAdapter : PagerAdapter(), View.OnClickListener {

    private var images: List<Image> = ArrayList()
    private var clickListener: AdapterClickListener? = null
    private var zoomable = false

    fun updateImages(images: List<Image>) {
        this.images = images
        notifyDataSetChanged()
    }

    fun setOnImageClickListener(listener: AdapterClickListener?) {
        clickListener = listener
    }

    fun setZoomEnabled(enabled: Boolean) {
        zoomable = enabled
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is built with the application context from App.getInstance() and reads the zoom
        // flag at this point, so setZoomEnabled affects only pages created afterwards.
        val view = ZoomableImageView(App.getInstance())
        view.setZoomable(zoomable)
        view.setOnClickListener(this)

        // Inside ImageViewerActivity the original URL is used in both branches. Elsewhere
        // midSizeImageUrl is preferred, with imageUrl as the fallback when it is null.
        val icon = if (images[position].midSizeImageUrl != null) {
            if (container.context.javaClass == ImageViewerActivity::class.java) images[position].originalUrl else images[position].midSizeImageUrl
        } else {
            if (container.context.javaClass == ImageViewerActivity::class.java) images[position].originalUrl else images[position].imageUrl
        }
        view.loadImage(icon)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as ZoomableImageView
        view.setOnClickListener(null)
        container.removeView(view)
    }

    override fun onClick(v: View) {
        if (null != clickListener) {
            clickListener!!.onImageClicked()
        }
    }

    interface AdapterClickListener {
        fun onImageClicked()
    }
}
