package com.seltazo.view.impl.map

import android.graphics.PointF

/**
 * Told the screen points of a polygon once a drawn stroke closes.
 */
interface PolygonDrawnListener {
    fun onPolygonDrawn(points: ArrayList<PointF>)
}
