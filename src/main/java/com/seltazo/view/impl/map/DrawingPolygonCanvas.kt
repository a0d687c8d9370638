/*
 * An overlay that lets the user trace a shape with one finger and draws the traced outline as a
 * stroked path. Touch points are stored in a PolygonBuilder, which is given this view as its
 * listener. onPolygonDrawn forwards the points to the listener set through
 * setPolygonCreatedListener. Tracing happens only after startDrawing and while a listener is set;
 * clearPolygon ends tracing and empties the points.
 */
package com.seltazo.view.impl.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.seltazo.core.utilities.PolygonBuilder
import androidx.core.content.ContextCompat
import app.ids.ColorRes

class DrawingPolygonCanvas : FrameLayout, PolygonDrawnListener {
    var path = Path()
    private var drawing = false
    private var coordinates: PolygonBuilder? = null
    private var paint: Paint? = null
    private var initialized = false
    private var polygonDrawnListener: PolygonDrawnListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initPaint()
    }

    private fun initPaint() {
        if (initialized) return
        initialized = true
        paint = Paint(
            Paint.ANTI_ALIAS_FLAG
        )
        paint!!.style = Paint.Style.STROKE
        paint!!.color = ContextCompat.getColor(
            context,
            ColorRes.drawAccent
        )
        paint!!.strokeWidth = 3.0f
        coordinates = PolygonBuilder(this)
        // Needed because a FrameLayout skips onDraw by default, which would leave the traced path
        // unseen.
        setWillNotDraw(false)
    }

    override fun onPolygonDrawn(points: ArrayList<PointF>) {
        polygonDrawnListener!!.onPolygonDrawn(points)
    }

    fun clearPolygon() {
        drawing = false
        coordinates!!.reset()
        invalidate()
    }

    fun startDrawing() {
        drawing = true
    }

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt from all stored points on every draw. The first point starts it and
        // each later point adds a segment, so an empty list draws nothing.
        path.reset()
        var first = true
        for (pf in coordinates!!.getPoints()) {
            if (first) {
                first = false
                path.moveTo(pf.x, pf.y)
            } else {
                path.lineTo(pf.x, pf.y)
            }
        }
        canvas.drawPath(path, paint!!)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawing || polygonDrawnListener == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new press drops any earlier shape, so each gesture traces a fresh outline.
                coordinates!!.reset()
                coordinates!!.addPoint(PointF(event.x, event.y))
            }
            MotionEvent.ACTION_MOVE -> coordinates!!.addPoint(PointF(event.x, event.y))
            MotionEvent.ACTION_UP ->                 //complete the polygon
                if (coordinates!!.hasEnoughPoints()) {
                    coordinates!!.closePolygon()
                }
        }
        invalidate()
        // Consuming every event keeps the gesture here, so later moves and the release still
        // arrive.
        return true
    }

    fun setPolygonCreatedListener(polygonDrawnListener: PolygonDrawnListener?) {
        this.polygonDrawnListener = polygonDrawnListener
    }
}
