/*
 * A layout that shows a list of images in a grid through a GalleryAdapter created after inflation,
 * and registers itself as a lifecycle observer when constructed. setImages and the items getter
 * both need onFinishInflate to have run first, since they dereference the adapter with !!.
 */
package com.seltazo.component.imagePager

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.seltazo.core.models.Image
import com.seltazo.core.utilities.AppHelper
import com.seltazo.view.impl.BoundRelativeLayout
import databinding.ImageGridViewBinding
import app.gallery.GalleryAdapter

class ImageGridView(context: Context, attrs: AttributeSet?) : BoundRelativeLayout<ImageGridViewBinding>(context, attrs) {

    private var adapter: GalleryAdapter? = null

    init {
        AppHelper.registerLifecycleObserver(context, this)
    }

    fun hideGrid() {
        binding.grid.visibility = View.GONE
    }

    fun showGrid() {
        binding.grid.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = ImageGridViewBinding.bind(this)
        this.binding = binding
        adapter = GalleryAdapter()
    }

    fun setImages(galleryImages: List<Image>?) {
        hideGrid()
        // Null or empty input leaves the grid's adapter and its items as they were, and the grid
        // is shown again either way.
        if (galleryImages != null && !galleryImages.isEmpty()) {
            adapter!!.setItems(galleryImages)
            binding.grid.adapter = adapter
        }
        showGrid()
    }

    val items: ArrayList<out Parcelable>
        get() = adapter!!.getItems()!!
}
