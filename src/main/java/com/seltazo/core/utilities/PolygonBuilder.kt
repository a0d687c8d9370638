/*
 * Builds a freehand polygon from touch points and detects when the drawn path crosses itself. A
 * point is kept only if it is the first point or lies more than 10 units from the previous one.
 * After each kept point, the path is scanned backwards from the newest segment for a crossing with
 * an earlier segment. When a crossing is found, the stored points are replaced by the closed loop
 * and the listener is notified. closePolygon forces closure by appending the first point without
 * the distance check.
 */
package com.seltazo.core.utilities

import android.graphics.PointF
import com.seltazo.view.impl.map.PolygonDrawnListener

class PolygonBuilder(private val mPolygonCreate: PolygonDrawnListener) {
    private var polygonPoints = ArrayList<PointF>()

    fun getPoints(): ArrayList<PointF> {
        // Returns the live list itself, which is swapped for a new list on reset or on closure.
        return polygonPoints
    }

    private fun appendPoint(point: PointF, bypassMinDistanceCheck: Boolean) {
        // Example: with the last point at (0,0), a point at (6,8) is exactly 10 away and is
        // dropped, while (6,9) is kept.
        if (polygonPoints.size == 0
                || distanceToLast(point) > 10
                || bypassMinDistanceCheck) {
            polygonPoints.add(point)
            val closedPolygon = tryClosePolygon(polygonPoints)
            if (closedPolygon != null) {
                polygonPoints = closedPolygon
                mPolygonCreate.onPolygonDrawn(polygonPoints)
            }
        }
    }

    private fun distanceToLast(point: PointF): Double {
        val lastPoint = polygonPoints[polygonPoints.size - 1]
        return Math.sqrt(
                Math.pow((lastPoint.x - point.x).toDouble(), 2.0)
                        + Math.pow((lastPoint.y - point.y).toDouble(), 2.0)
        )
    }

    private fun tryClosePolygon(
            points: List<PointF>
    ): ArrayList<PointF>? {
        // Closure needs at least 4 stored points, because the scan starts by comparing the newest
        // segment against the third-newest.
        if (!hasEnoughPoints()) {
            return null
        }

        // copy list
        val reversedPoints = ArrayList(points)

        reversedPoints.reverse()

        // initialize candidate points with first three points
        val candidatePoints = ArrayList(reversedPoints.subList(0, 3))

        val firstSegment = LineSegment(reversedPoints[0], reversedPoints[1])

        // loop over points that haven't been added to candidate list
        while (candidatePoints.size < reversedPoints.size) {
            // This segment starts at the newest candidate point, so the segment next to the newest
            // one, which shares an endpoint with it, is never tested.
            val lineFromLastPoint = LineSegment(
                    candidatePoints[candidatePoints.size - 1],
                    reversedPoints[candidatePoints.size])

            // try to intersect with first line
            val intersection = firstSegment.intersect(lineFromLastPoint)
            if (intersection != null) {
                candidatePoints.add(intersection)
                // The crossing point replaces the newest point and ends the list, so the loop
                // starts and ends there and the result runs newest-first.
                candidatePoints[0] = intersection
                return candidatePoints
            }

            // add next point to candidate list if no intersection
            candidatePoints.add(reversedPoints[candidatePoints.size])
        }
        // With no crossing, the path is closed only if its newest point equals its first, as after
        // closePolygon, and then the whole path is returned in reverse order.
        return if (reversedPoints[0] == reversedPoints[reversedPoints.size - 1]) {
            reversedPoints
        } else null
    }

    fun addPoint(point: PointF) {
        appendPoint(point, false)
    }

    fun reset() {
        polygonPoints = ArrayList()
    }

    fun closePolygon() {
        // Needs at least one point, since it reads index 0.
        appendPoint(polygonPoints[0], true)
    }

    fun hasEnoughPoints(): Boolean {
        return polygonPoints.size >= 4
    }
}
