/*
 * Turns map corner points into a closed outline of Coordinates held in points. The outline comes
 * from a given LatLng list, from the four corners of one VisibleRegion, or from the part of a new
 * VisibleRegion that a previous one did not cover. Each constructor stores its regions first and
 * then computes points once. In the difference path, the current five-point ring is built and one
 * of eight replace* helpers is chosen by comparing the two nearLeft corners. That helper splices
 * previous-region corners, or mixed corners, into the ring through the two replace overloads
 * before the ring is converted.
 */
package com.seltazo.core.models.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.seltazo.core.models.Coordinates

class SearchPolygon {

    /**
     * Assigned only by the constructors; other code can read it but not reassign it.
     */
    var points: ArrayList<Coordinates>
        private set
    /**
     * Stays null for the LatLng-list constructor.
     */
    private var mVisibleRegion: VisibleRegion? = null
    private var mPreviousVisibleRegion: VisibleRegion? = null

    /**
     * Converts the given points in the same order and does not close the ring.
     */
    constructor(latLngs: ArrayList<LatLng>) {
        this.points = getPolygon(latLngs)
    }

    constructor(visibleRegion: VisibleRegion) {
        mVisibleRegion = visibleRegion
        // getLatLngs reads mVisibleRegion, so the assignment above must come first or points would
        // be empty.
        points = getPolygon(getLatLngs())
    }

    constructor(previousVisibleRegion: VisibleRegion, visibleRegion: VisibleRegion) {
        this.mPreviousVisibleRegion = previousVisibleRegion
        this.mVisibleRegion = visibleRegion
        // Both regions are set above because getPolygonDifference and every replace* helper read
        // them.
        points = getPolygonDifference()
    }

    /**
     * True when every point lies inside the previous bounds. With no previous region, or with an
     * empty list, nothing fails the check, so the result is also true.
     */
    private fun allContainedInPrevious(latlngs: ArrayList<LatLng>): Boolean {
        var containedInPrevious = true
        for (latLng in latlngs) {
            val latLngBounds = mPreviousVisibleRegion?.latLngBounds
            if (latLngBounds?.contains(latLng) == false) {
                containedInPrevious = false
            }
        }
        return containedInPrevious
    }

    private fun getLatLngs(): ArrayList<LatLng> {
        val latlngs = ArrayList<LatLng>()
        // Writing current corners as FL, NL, NR, FR, the ring is [FL, NL, NR, FR, FL]. FL appears
        // at both ends to close it, and the replace helpers rely on that order.
        if (mVisibleRegion != null) {
            latlngs.add(mVisibleRegion!!.farLeft)
            latlngs.add(mVisibleRegion!!.nearLeft)
            latlngs.add(mVisibleRegion!!.nearRight)
            latlngs.add(mVisibleRegion!!.farRight)
            latlngs.add(mVisibleRegion!!.farLeft)
        }
        return latlngs
    }

    /**
     * Keeps the input order, so a closed LatLng ring stays closed.
     */
    private fun getPolygon(latlngs: ArrayList<LatLng>): ArrayList<Coordinates> {
        val coordinates = ArrayList<Coordinates>()
        for (latlng in latlngs) {
            coordinates.add(Coordinates.fromLatLng(latlng))
        }
        return coordinates
    }

    // Cuts the part already covered by the previous region out of the current region's outline
    // when the two regions partly overlap.
    private fun getPolygonDifference(): ArrayList<Coordinates> {
        val latlngs = getLatLngs()
        // When the regions do not partly overlap there is nothing to cut, so the whole current
        // ring is returned.
        if (mPreviousVisibleRegion == null || mVisibleRegion == null ||
                allContainedInPrevious(latlngs) || noneContainedInPrevious(latlngs)) {
            return getPolygon(latlngs)
        }
        // The case depends only on the nearLeft corners. For example, a current nearLeft longitude
        // above the previous one with a latitude below it selects replaceFarLeft. Equal longitude
        // and equal latitude leave the ring unchanged.
        if (mVisibleRegion!!.nearLeft.longitude > mPreviousVisibleRegion!!.nearLeft.longitude) {
            if (mVisibleRegion!!.nearLeft.latitude > mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceNearLeft(latlngs)
            } else if (mVisibleRegion!!.nearLeft.latitude < mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceFarLeft(latlngs)
            } else {
                replaceLeft(latlngs)
            }
        } else if (mVisibleRegion!!.nearLeft.longitude < mPreviousVisibleRegion!!.nearLeft.longitude) {
            if (mVisibleRegion!!.nearLeft.latitude > mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceNearRight(latlngs)
            } else if (mVisibleRegion!!.nearLeft.latitude < mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceFarRight(latlngs)
            } else {
                replaceRight(latlngs)
            }
        } else {
            if (mVisibleRegion!!.nearLeft.latitude > mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceNearValues(latlngs)
            } else if (mVisibleRegion!!.nearLeft.latitude < mPreviousVisibleRegion!!.nearLeft.latitude) {
                replaceFarValues(latlngs)
            }
        }
        return getPolygon(latlngs)
    }

    /**
     * True when no point lies inside the previous bounds. With no previous region this is also
     * true.
     */
    private fun noneContainedInPrevious(latlngs: ArrayList<LatLng>): Boolean {
        var containedInPrevious = true
        for (latLng in latlngs) {
            val latLngBounds = mPreviousVisibleRegion?.latLngBounds
            if (latLngBounds?.contains(latLng) == true) {
                containedInPrevious = false
            }
        }
        return containedInPrevious
    }

    private fun replace(currentlatlngs: ArrayList<LatLng>,
                        latlngToReplace: LatLng, latlngsToReplaceWith: ArrayList<LatLng>) {
        // The new points are inserted before the old one, and remove then drops the first equal
        // element. That element is the old point, provided no inserted point equals it. The old
        // point must be present, since indexOf returns -1 otherwise and the insert throws. Only
        // the first occurrence changes, so FL needs two calls to replace both ends.
        currentlatlngs.addAll(currentlatlngs.indexOf(latlngToReplace), latlngsToReplaceWith)
        currentlatlngs.remove(latlngToReplace)
    }

    private fun replace(currentlatlngs: ArrayList<LatLng>,
                        latlngToReplace: LatLng, latlngToReplaceWith: LatLng) {
        // Uses the same insert-then-remove order as the list overload, for a single point.
        currentlatlngs.add(currentlatlngs.indexOf(latlngToReplace), latlngToReplaceWith)
        currentlatlngs.remove(latlngToReplace)
    }

    /**
     * Previous corners are marked with a p prefix. The first call turns the ring into [A, pNR, B,
     * NL, NR, FR, FL], where A is (FR latitude, pFR longitude) and B is (pNL latitude, NL
     * longitude). The second call swaps the trailing FL for A, so the ring closes on A.
     */
    private fun replaceFarLeft(currentlatlngs: ArrayList<LatLng>) {
        val latlngsToReplaceWith = ArrayList<LatLng>()
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        latlngsToReplaceWith.add(LatLng(mVisibleRegion!!.farRight.latitude,
                mPreviousVisibleRegion!!.farRight.longitude))
        latlngsToReplaceWith.add(mPreviousVisibleRegion!!.nearRight)
        latlngsToReplaceWith.add(LatLng(mPreviousVisibleRegion!!.nearLeft.latitude,
                mVisibleRegion!!.nearLeft.longitude))

        replace(currentlatlngs, mVisibleRegion!!.farLeft, latlngsToReplaceWith)
        replace(currentlatlngs, mVisibleRegion!!.farLeft,
                LatLng(mVisibleRegion!!.farRight.latitude,
                        mPreviousVisibleRegion!!.farRight.longitude))
    }

    private fun replaceFarRight(currentlatlngs: ArrayList<LatLng>) {
        val latlngsToReplaceWith = ArrayList<LatLng>()
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }

        latlngsToReplaceWith.add(LatLng(mPreviousVisibleRegion!!.nearRight.latitude,
                mVisibleRegion!!.nearRight.longitude))
        latlngsToReplaceWith.add(mPreviousVisibleRegion!!.nearLeft)
        latlngsToReplaceWith.add(LatLng(mVisibleRegion!!.farLeft.latitude,
                mPreviousVisibleRegion!!.farLeft.longitude))
        // FR occurs once, so one call gives [FL, NL, NR, C, pNL, D, FL]. Here C is (pNR latitude,
        // NR longitude) and D is (FL latitude, pFL longitude).
        replace(currentlatlngs, mVisibleRegion!!.farRight, latlngsToReplaceWith)
    }

    private fun replaceFarValues(currentlatlngs: ArrayList<LatLng>) {
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        // Two calls are needed because FL sits at both ends. They give [pNL, NL, NR, FR, FL] and
        // then [pNL, NL, NR, FR, pNL], and the last call yields [pNL, NL, NR, pNR, pNL].
        replace(currentlatlngs, mVisibleRegion!!.farLeft, mPreviousVisibleRegion!!.nearLeft)
        replace(currentlatlngs, mVisibleRegion!!.farLeft, mPreviousVisibleRegion!!.nearLeft)
        replace(currentlatlngs, mVisibleRegion!!.farRight, mPreviousVisibleRegion!!.nearRight)
    }

    private fun replaceLeft(currentlatlngs: ArrayList<LatLng>) {
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        // As in replaceFarValues, both closing FL points are replaced, giving [pFR, pNR, NR, FR,
        // pFR].
        replace(currentlatlngs, mVisibleRegion!!.farLeft, mPreviousVisibleRegion!!.farRight)
        replace(currentlatlngs, mVisibleRegion!!.farLeft, mPreviousVisibleRegion!!.farRight)
        replace(currentlatlngs, mVisibleRegion!!.nearLeft, mPreviousVisibleRegion!!.nearRight)
    }

    private fun replaceNearLeft(currentlatlngs: ArrayList<LatLng>) {
        val latlngsToReplaceWith = ArrayList<LatLng>()
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        latlngsToReplaceWith.add(LatLng(mPreviousVisibleRegion!!.farLeft.latitude,
                mVisibleRegion!!.farLeft.longitude))
        latlngsToReplaceWith.add(mPreviousVisibleRegion!!.farRight)
        latlngsToReplaceWith.add(LatLng(mVisibleRegion!!.nearRight.latitude,
                mPreviousVisibleRegion!!.nearRight.longitude))
        // NL sits at index 1, so the three points go between FL and NR, and both ends stay FL.
        replace(currentlatlngs, mVisibleRegion!!.nearLeft, latlngsToReplaceWith)
    }

    private fun replaceNearRight(currentlatlngs: ArrayList<LatLng>) {
        val latlngsToReplaceWith = ArrayList<LatLng>()
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        latlngsToReplaceWith.add(LatLng(mVisibleRegion!!.nearLeft.latitude,
                mPreviousVisibleRegion!!.nearLeft.longitude))
        latlngsToReplaceWith.add(mPreviousVisibleRegion!!.farLeft)
        latlngsToReplaceWith.add(
                LatLng(mPreviousVisibleRegion!!.farRight.latitude,
                        mVisibleRegion!!.farRight.longitude))
        // NR sits at index 2, so the three points go between NL and FR, and the closing FL points
        // are untouched.
        replace(currentlatlngs, mVisibleRegion!!.nearRight, latlngsToReplaceWith)
    }

    private fun replaceNearValues(currentlatlngs: ArrayList<LatLng>) {
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        // Gives [FL, pFL, pFR, FR, FL]; FL is untouched, so the ring stays closed.
        replace(currentlatlngs, mVisibleRegion!!.nearLeft, mPreviousVisibleRegion!!.farLeft)
        replace(currentlatlngs, mVisibleRegion!!.nearRight, mPreviousVisibleRegion!!.farRight)
    }

    private fun replaceRight(currentlatlngs: ArrayList<LatLng>) {
        if (mPreviousVisibleRegion == null || mVisibleRegion == null) {
            return
        }
        // Gives [FL, NL, pNL, pFL, FL].
        replace(currentlatlngs, mVisibleRegion!!.nearRight, mPreviousVisibleRegion!!.nearLeft)
        replace(currentlatlngs, mVisibleRegion!!.farRight, mPreviousVisibleRegion!!.farLeft)
    }
}
