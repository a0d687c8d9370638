/*
 * A layout that shows a small animated marker at a touch position. Glide loads the marker into an
 * image view added as its child. Callers show, move and hide the marker by point, and it starts
 * invisible once inflated.
 */
package com.seltazo.view.impl.map

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.seltazo.core.utilities.DeviceInfo
import app.ids.DrawableRes

open class TouchOverlayLayer : FrameLayout {
    protected var mLoadingGif: ImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        mLoadingGif = ImageView(context)
        mLoadingGif!!.layoutParams = LayoutParams(
            DeviceInfo.dpToPx(20f).toInt(),
            DeviceInfo.dpToPx(20f).toInt()
        )
        val requestBuilder = Glide.with(this).asGif()
            .load(DrawableRes.touchPointGif)
        requestBuilder.into(mLoadingGif!!)
        addView(mLoadingGif)
    }

    private fun setTouchPointParams(point: Point) {
        val params = mLoadingGif!!.layoutParams as MarginLayoutParams
        // Centres the marker on the point, e.g. a 40-pixel-wide image at x = 100 gets a left
        // margin of 80. Before the first layout the width is 0, so the image's corner sits on the
        // point.
        params.leftMargin = point.x - mLoadingGif!!.width / 2
        params.topMargin = point.y - mLoadingGif!!.height / 2
        mLoadingGif!!.layoutParams = params
    }

    fun hideTouchPoint() {
        if (mLoadingGif != null) {
            mLoadingGif!!.visibility = GONE
        }
    }

    fun updateTouchPoint(point: Point) {
        setTouchPointParams(point)
        mLoadingGif!!.invalidate()
    }

    fun showTouchPoint(point: Point) {
        setTouchPointParams(point)
        mLoadingGif!!.visibility = VISIBLE
    }

    val isTouchPointVisible: Boolean
        get() = mLoadingGif!!.visibility == VISIBLE

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mLoadingGif != null) {
            // INVISIBLE, unlike the GONE used by hideTouchPoint, keeps the marker measured and
            // laid out.
            mLoadingGif!!.visibility = INVISIBLE
        }
    }
}
