package com.seltazo.core.utilities

import android.graphics.PointF

class LineSegment(p1: PointF, p2: PointF) {
    /**
     * Coordinates are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
     */
    private val x1: Int = p1.x.toInt()
    private val y1: Int = p1.y.toInt()
    private val x2: Int = p2.x.toInt()
    private val y2: Int = p2.y.toInt()

    // coefficients of line segment in the form ax + by = c
    private val a: Int = y2 - y1
    private val b: Int = x1 - x2
    /**
     * For (0,0)-(4,4) this gives a=4, b=-4, c=0.
     */
    private val c: Int = a * x1 + b * y1

    fun intersect(line: LineSegment): PointF? {
        // the lines intersect only if the determinant != 0
        val det = this.a * line.b - line.a * this.b

        // Parallel and collinear segments, including overlapping ones, both give det 0 and report
        // no intersection.
        if (det == 0) {
            // lines are parallel
            return null
        }

        // coordinates of intersection
        val x = (line.b * this.c - this.b * line.c) / det
        val y = (this.a * line.c - line.a * this.c) / det

        return if (containsPoint(x, y) && line.containsPoint(x, y)) {
            // intersection lies on both segments
            PointF(x.toFloat(), y.toFloat())
        } else null

    }

    /**
     * The bounds are inclusive, so endpoints and points on the box edges count as contained.
     */
    fun containsPoint(x: Int, y: Int): Boolean {
        return (Math.min(x1, x2) <= x
                && x <= Math.max(x1, x2)
                && Math.min(y1, y2) <= y
                && y <= Math.max(y1, y2))
    }
}
