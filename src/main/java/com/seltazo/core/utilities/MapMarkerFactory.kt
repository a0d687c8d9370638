/*
 * Draws and caches map-marker bitmaps for PricePoint values, and also provides zoom checks,
 * listing-number hashes and polyline simplification. getMarkerDescriptor returns a cached
 * BitmapDescriptor or builds one. It sizes a circle from the point's count and isPriced flag and
 * colours it by size, adding a halo to larger circles. For priced points it then draws the price
 * drawable inside the circle, or, for size 1, above it on a taller background. Pixel sizes and
 * both zoom thresholds are fixed when the object initialises, with the thresholds read from
 * RemoteConfigProvider. simplifyPolyline runs a recursive Ramer–Douglas–Peucker pass through
 * collectSimplifyPoints and triangleDistance.
 */
package com.seltazo.core.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.seltazo.App
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import app.config.RemoteConfigProvider
import androidx.appcompat.content.res.AppCompatResources
import app.ids.ColorRes
import app.ids.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.pow
import com.seltazo.core.utilities.DeviceInfo.dpToPx

/**
 * Factory for creating and managing map markers, including composite markers and cache keys.
 */
object MapMarkerFactory {

    /**
     * These are converted from dp once, when the object initialises. getMarkerSize clamps circle
     * sizes to minRadius..maxRadius, and circles at least haloThreshold wide get a halo haloWidth
     * thick.
     */
    private val maxRadius = dpToPx(12f).toInt()
    private val minRadius = dpToPx(4f).toInt()
    private val haloThreshold = dpToPx(5f).toInt()
    private val haloWidth = dpToPx(3f).toInt()

    /**
     * Set from the remote mapIconScale value in init and compared against in isDetailZoom.
     */
    private val detailZoomThreshold: Float

    /**
     * isClusterMode is true for zoom levels above this remote value, which is read once.
     */
    @JvmField
    val clusterZoomThreshold =
        RemoteConfigProvider.obtain().mapInteractiveZoomLevel.toFloat()


    /**
     * Holds one descriptor per distinct PricePoint, matched by its equals and hashCode. Entries
     * are never removed within this object, so a repeated marker reuses its bitmap.
     */
    private val descriptorCache = HashMap<PricePoint, BitmapDescriptor>()

    init {
        detailZoomThreshold =
            RemoteConfigProvider.obtain().mapIconScale.toFloat()
    }

    /**
     * Builds a marker twice as tall as the circle bitmap. The background drawable is stretched to
     * source.width by twice source.height, and the circle fills the lower half. Example: a 30 × 30
     * circle gives a 30 × 60 marker, with the circle drawn from y = 30 and a price overlay 39 px
     * tall above it.
     */
    private fun composeMarkerWithIcon(source: Bitmap, info: PricePoint): Bitmap {
        val placeholder = BitmapFactory.decodeResource(App.instance.resources, DrawableRes.markerBackground)
        val scaledIcon = Bitmap.createScaledBitmap(placeholder,
            source.width,
            source.height * 2,
            true)

        val composedMarker = scaledIcon
        val canvas = Canvas(composedMarker)
        // price is used as a drawable resource id; a null price throws.
        val overlayResource = loadDrawableBitmap(info.price!!)

        // Scale overlay to 65% of the canvas height
        val overlay = overlayResource.scaleIcon(canvas, 0.65f, false)

        // Position overlay centered horizontally, at the top
        val overlayX = ((canvas.width - overlay.width) / 2).toFloat()
        val overlayY = 0f

        // Draw source icon at the bottom half
        canvas.drawBitmap(source, 0f, (composedMarker.height / 2).toFloat(), null)

        // Then overlay on top (after bottom so it's in front)
        canvas.drawBitmap(overlay, overlayX, overlayY, null)

        return composedMarker
    }

    /**
     * Simplifies a polyline using the Ramer–Douglas–Peucker algorithm.
     *
     * This method reduces the number of vertices in a set of (x, y) points
     * while preserving the general shape within a given tolerance.
     *
     * @param rawPoints The original list of (x, y) points representing the polyline.
     * @param distance The maximum allowed distance from the simplified line to the original points.
     *                 Increasing this value results in greater simplification.
     * @return A new list with the retained points, or [rawPoints] itself when it is null,
     *         has fewer than three points, or all of its points equal the first one.
     */
    @JvmStatic
    fun simplifyPolyline(rawPoints: List<PointF>?, distance: Double): ArrayList<PointF>? {
        // Fewer than three points cannot be simplified, so the input comes back unchanged.
        if (rawPoints == null || rawPoints.size < 3) return rawPoints as ArrayList<PointF>?
        var lastIndex = rawPoints.size - 1
        // Index 0 and the original last index always stay in the result.
        val endIndex = ArrayList<Int>()
        endIndex.add(0)
        endIndex.add(lastIndex)
        // Trailing points equal to the first are dropped from the search range, because
        // triangleDistance divides by the chord length, which is zero when both ends are equal.
        // lastIndex reaches -1 only when every point equals the first. Example: A, B, C, A keeps
        // index 3 in the result but searches only 0..2.
        while (lastIndex != -1 && rawPoints[0] == rawPoints[lastIndex]) lastIndex--
        if (lastIndex == -1) return rawPoints as ArrayList<PointF>

        // Collect point indexes, then sort them
        val startOffset = 0
        val endOffset = lastIndex
        val precision = distance
        val collectedIndexes = endIndex
        val start = collectSimplifyPoints(rawPoints, startOffset, endOffset, precision, collectedIndexes)
        val simplifiedPoints = ArrayList<PointF>()
        // The recursion adds split indexes in visiting order, so sorting restores polyline order
        // before the points are copied out.
        start.sort()
        for (index in start) {
            simplifiedPoints.add(rawPoints[index])
        }
        return simplifiedPoints
    }

    @JvmStatic
    fun isClusterMode(zoomLevel: Float): Boolean {
       // Also true whenever the current activity is TabSavedActivity, regardless of zoom. The
       // comparison is strict, so a zoom equal to the threshold gives false.
       return zoomLevel > clusterZoomThreshold || App.currentActivity is TabSavedActivity
    }

    @JvmStatic
    fun hashGroupedListingNumbers(groupedListingNumbers: List<String>): Int {
        // XOR makes the hash independent of list order. An empty list gives 0, and a value present
        // twice cancels out, so ["a", "a"] hashes like the empty list.
        var hash = 0
        for (num in groupedListingNumbers) {
            hash = hash xor num.hashCode()
        }
        return hash
    }

    fun hashListingNumber(listingNumber: String): Int {
        // Equals the value hashGroupedListingNumbers gives for a one-element list, since XOR with
        // the starting 0 changes nothing.
        return listingNumber.hashCode()
    }

    /**
     * Finds the point in firstIndex until lastIndex that lies farthest from the chord joining the
     * two ends. If that distance exceeds distance, the index is kept and both halves are searched
     * again. index stays 0 when no point beats the initial maximum of 0. Indexes are appended to
     * the shared result list, which is also the return value.
     */
    private fun collectSimplifyPoints(points: List<PointF>, firstIndex: Int, lastIndex: Int, distance: Double, result: ArrayList<Int>): ArrayList<Int> {
        var maxDistance = 0.0
        var index = 0
        for (i in firstIndex until lastIndex) {
            val cDis = triangleDistance(points[firstIndex], points[lastIndex], points[i])
            if (cDis > maxDistance) {
                maxDistance = cDis
                index = i
            }
        }
        if (maxDistance > distance && index != 0) {
            result.add(index)
            collectSimplifyPoints(points, firstIndex, index, distance, result)
            collectSimplifyPoints(points, index, lastIndex, distance, result)
        }
        return result
    }

    private fun drawMarkerCircle(canvas: Canvas, center: Int, radius: Float, color: Int, alpha: Int) {
        val fillColor = resolveColor(color).withAlpha(0.91f)
        val fill = createPaint(fillColor, alpha)
        canvas.drawCircle(center.toFloat(), center.toFloat(), radius, fill)
    }

    private fun drawMarkerShape(canvas: Canvas, markerInfo: PricePoint) {
        val coreColor = getMarkerColor(markerInfo)
        val coreAlpha = getMarkerAlpha(markerInfo)
        val coreSize = getMarkerSize(markerInfo)
        val coreRadius = coreSize / 2f
        val haloInset = getHaloInset(coreSize)

        // The circle is inset by haloInset so that the halo fits inside the bitmap. Example: a 20
        // px core with a 6 px halo gives a 32 px bitmap and center 16. The halo disc then has
        // radius 16, and the core disc of radius 10 is drawn over it.
        val center = coreRadius.toInt() + haloInset

        // The halo is drawn first, so the core circle painted next covers all of it except an
        // outer ring haloInset wide.
        if (coreSize >= haloThreshold) {
            drawOuterHalo(canvas, center, coreRadius, coreAlpha, haloInset)
        }

        drawMarkerCircle(canvas, center, coreRadius, coreColor, coreAlpha)

    }

    private fun drawOuterHalo(canvas: Canvas, center: Int, coreRadius: Float, coreAlpha: Int, strokeWidth: Int) {
        val halo = createPaint(resolveColor(ColorRes.markerHalo), coreAlpha)
        // The halo is a filled disc, not a stroke, and its radius coreRadius + strokeWidth reaches
        // about to the bitmap edges sized by getMarkerBitmapSize.
        canvas.drawCircle(center.toFloat(), center.toFloat(), coreRadius + strokeWidth, halo)
    }

    private fun createMarkerBitmap(markerInfo: PricePoint): Bitmap {
        val size = getMarkerBitmapSize(markerInfo)
        // An ARGB_8888 bitmap starts fully transparent, so pixels outside the circles stay clear.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawMarkerShape(canvas, markerInfo)
        return bitmap
    }

    private fun loadDrawableBitmap(drawableId: Int): Bitmap {
        // AppCompatResources also loads vector drawables. The drawable must report a positive
        // intrinsic width and height, since createBitmap rejects zero or negative sizes.
        val drawable: Drawable = AppCompatResources.getDrawable(App.instance, drawableId)!!
        val canvas = Canvas()
        val resource = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(resource)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return resource
    }

    private fun getMarkerSize(marker: PricePoint): Int {
        // marker.count goes through isClusterMode, so it is compared with clusterZoomThreshold,
        // and any count qualifies while TabSavedActivity is current. When it qualifies, the size
        // is dpToPx of 1.4^(count / 2) dp, using integer halving and truncation, clamped to
        // minRadius..maxRadius; otherwise it is minRadius. Example: count 14 gives 1.4^7 ≈ 10.5,
        // so 10 dp. Count 6 gives 2 dp, raised to minRadius, and count 20 gives 28 dp, cut to
        // maxRadius.
        val countMultiplier = if (isClusterMode(marker.count)) {
            maxOf(minOf(dpToPx(1.4.pow(marker.count.toInt() / 2).toInt().toFloat()).toInt(), maxRadius), minRadius)
        } else {
            minRadius
        }

        // Priced markers are 1.3 times larger, truncated, so a 20 px size becomes 26 px.
        return if (marker.isPriced) {
            (countMultiplier * 1.3).toInt()
        } else {
            countMultiplier
        }
    }


    private fun resolveColor(color: Int): Int {
        return ContextCompat.getColor(App.instance, color)
    }

    // Replaces the alpha channel of the color with the given fraction of full opacity
    private fun Int.withAlpha(alpha: Float): Int {
        // Example: 0.91 gives 232 (0xE8) as the top byte while the RGB bits are kept.
        return this and 0xffffff or ((alpha * 255f).toInt() shl 24)
    }


    private fun getHaloInset(coreSize: Int): Int {
        // Only circles at least haloThreshold wide get a halo inset; smaller ones fill the whole
        // bitmap.
        return if (coreSize >= haloThreshold) haloWidth else 0
    }

    // The map's info windows sit this far above their marker.
    fun getInfoWindowOffset(markerInfo: PricePoint): Int = getMarkerBitmapSize(markerInfo)

    @JvmStatic
    fun getMarkerBitmapSize(markerInfo: PricePoint): Int {
        val core = getMarkerSize(markerInfo)
        val haloInset = getHaloInset(core)
        // The halo is added on both sides: a 20 px core with a 6 px inset needs 32 px, while a
        // core below haloThreshold needs only its own size.
        return core + haloInset * 2
    }

    private fun getMarkerAlpha(marker: PricePoint): Int {
        // Size 0 markers use alpha 140 of 255, about 55% opaque, and every other size is fully
        // opaque.
        return if (marker.size == 0) 140 else 255
    }

    private fun createPaint(color: Int, alpha: Int): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            // alpha is assigned after color, so it replaces the alpha byte carried by the colour
            // value.
            this.alpha = alpha
            this.style = Paint.Style.FILL
        }
    }

    @JvmStatic
    fun getMarkerDescriptor(markerInfo: PricePoint): BitmapDescriptor {
        // A cache hit skips all drawing. On a miss, the descriptor built below is stored under the
        // same PricePoint.
        var descriptor = descriptorCache[markerInfo]
        if (descriptor == null) {
            var bitmap = createMarkerBitmap(markerInfo)

            if (markerInfo.isPriced) {
                // A priced size-1 marker gets the taller composed bitmap with the drawable above
                // the circle, while other priced sizes get it drawn inside the circle bitmap.
                // Unpriced markers stay plain circles.
                if (markerInfo.size == 1) {
                    bitmap = composeMarkerWithIcon(bitmap, markerInfo)
                } else {
                    drawIconOverlay(bitmap, markerInfo)
                }
            }

            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            descriptorCache[markerInfo] = descriptor
        }
        return descriptor
    }

    private fun getMarkerColor(marker: PricePoint): Int {
        // size selects the colour resource, and size 3 uses the halo colour for priced markers.
        // Any size outside 0..6 throws UnsupportedOperationException when the marker is drawn.
        return when (marker.size) {
            0 -> ColorRes.markerType0
            1 -> ColorRes.markerType1
            2 -> ColorRes.markerType2
            3 -> if (marker.isPriced) ColorRes.markerHalo else ColorRes.markerType3
            4 -> ColorRes.markerType4
            5 -> ColorRes.markerType5
            6 -> ColorRes.markerHalo

            else -> throw UnsupportedOperationException("MarkerType ${marker.size}Not supported")
        }
    }


    private fun triangleDistance(a: PointF, b: PointF, c: PointF): Double {
        // Twice the triangle area divided by the base length gives c's perpendicular distance from
        // the line through a and b. Example: a (0,0), b (4,0) and c (2,3) give area 6 and base 4,
        // so the distance is 3.
        return abs(0.5 * (a.x * b.y + b.x * c.y + c.x * a.y - b.x * a.y - c.x * b.y - a.x * c.y)) / Math.sqrt((a.x - b.x).toDouble().pow(2.0) + (a.y - b.y).toDouble().pow(2.0)) * 2
    }

    /**
     * Draws the price drawable in place on the circle bitmap, scaled to 80% of it in both
     * directions, centred and moved down by half the display density in pixels. Example: a 26 px
     * bitmap gets a 20 × 20 overlay at x = 3 and y = 3 + density / 2.
     */
    private fun drawIconOverlay(
        bitmap: Bitmap,
        markerInfo: PricePoint
    ) {
        val density = App.instance.resources.displayMetrics.density
        val canvas = Canvas(bitmap)
        val overlayResource = loadDrawableBitmap(markerInfo.price!!)
        val overlay = overlayResource.scaleIcon(canvas, 0.8f, true)
        canvas.drawBitmap(
            overlay,
            ((canvas.width - overlay.width) / 2).toFloat(),
            (canvas.height - overlay.height) / 2 + density / 2,
            Paint()
        )
    }

    private fun Bitmap.scaleIcon(
        canvas: Canvas,
        scale: Float,
        didScaleWidth: Boolean
    ): Bitmap {
        // With didScaleWidth false, the icon keeps its own width and only its height follows the
        // canvas. Filtering is off, so scaling uses nearest-neighbour sampling.
        val widthScale = if (didScaleWidth) (canvas.width * scale).toInt() else 0
        val heightScale = (canvas.height * scale).toInt()

        val scaledBitmap =
            Bitmap.createScaledBitmap(
                this,
                if (!didScaleWidth) this.width else widthScale,
                heightScale,
                false
            )
        return scaledBitmap
    }

    @JvmStatic
    fun isDetailZoom(zoomLevel: Float): Boolean {
        // The comparison is strictly greater, so a zoom exactly at the remote threshold is not
        // detail zoom.
        return zoomLevel > detailZoomThreshold
    }

}
