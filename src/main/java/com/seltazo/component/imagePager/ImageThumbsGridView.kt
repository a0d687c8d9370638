/*
 * A grid of image thumbnails backed by a GalleryAdapter that is created in onFinishInflate.
 * setImages fills the adapter, and getImageAt and items read back from it. Unlike getImageAt, the
 * items getter and setImages assume inflation has finished.
 */
package com.seltazo.component.imagePager

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.seltazo.core.models.Image
import com.seltazo.view.impl.BoundRelativeLayout
import databinding.ImageThumbsGridViewBinding
import app.gallery.GalleryAdapter

class ImageThumbsGridView(context: Context, attrs: AttributeSet?) : BoundRelativeLayout<ImageThumbsGridViewBinding>(context, attrs) {

    private var adapter: GalleryAdapter? = null

    fun hideGrid() {
        binding.grid.visibility = View.GONE
    }

    fun showGrid() {
        binding.grid.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ImageThumbsGridViewBinding.bind(this)
        this.binding = binding
        adapter = GalleryAdapter()
    }

    fun setImages(galleryImages: List<Image>?) {
        hideGrid()
        // Null or empty input keeps the previous adapter contents, and the grid ends up visible
        // either way.
        if (galleryImages != null && !galleryImages.isEmpty()) {
            adapter!!.setItems(galleryImages)
            binding.grid.adapter = adapter
        }
        showGrid()
    }

    fun getImageAt(position: Int): Image? {
        // Returns null before inflation or when position is at or past the item count; otherwise
        // the item is cast to Image.
        return if (adapter != null && position < adapter!!.count) {
            adapter!!.getItem(position) as Image
        } else {
            null
        }
    }

    val items: ArrayList<out Parcelable>
        get() = adapter!!.getItems()!!
}
