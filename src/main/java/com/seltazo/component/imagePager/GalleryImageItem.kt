/*
 * An image view bound to a GalleryItemBinding after inflation; clicking its item posts a
 * GalleryClickEvent carrying this view's position to the default EventBus.
 */
package com.seltazo.component.imagePager

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.GalleryItemBinding
import org.greenrobot.eventbus.EventBus
import app.gallery.GalleryClickEvent

class GalleryImageItem(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    lateinit var binding: GalleryItemBinding
    /**
     * Defaults to 0; unless the owner sets it before a click, the event reports 0.
     */
    var position: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = GalleryItemBinding.bind(this)
        binding.item.setOnClickListener { publishSelection() }
    }

    fun publishSelection() {
        EventBus.getDefault().post(GalleryClickEvent(position))
    }
}
