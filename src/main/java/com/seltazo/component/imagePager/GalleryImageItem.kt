package com.seltazo.component.imagePager

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.q_2
import app.ui.binding.GalleryItemBinding
import ff.c_2
import app.gallery.GalleryClickEvent

class GalleryImageItem(context: Context, attrs: AttributeSet?) : q_2(context, attrs) {

    lateinit var binding: GalleryItemBinding
    var position: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding exists only after inflation. Reading it earlier throws, because it is
        // lateinit.
        binding = GalleryItemBinding.bind(this)
        binding.item.setOnClickListener { publishSelection() }
    }

    /**
     * position defaults to 0, so whoever fills this item must set it or the event reports the
     * first image.
     */
    fun publishSelection() {
        c_2.c().l(GalleryClickEvent(position))
    }
}
