/*
 * Describes the zoom range assigned to one area type, storing both bounds as floats that default
 * to 0. It parcels the type and two bounds in a fixed order that CREATOR reads back through the
 * Float constructor, and compares and hashes on all three values.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

@SuppressLint("ParcelCreator")
class ZoomLevel : Parcelable {
    var areaType = 0
    var zoomLevelLowerBound = 0f
    var zoomLevelUpperBound = 0f

    constructor(areaType: Int, zoomLevelLowerBound: Double?, zoomLevelUpperBound: Double?) {
        this.areaType = areaType
        // A null bound keeps the 0f default, and a Double is narrowed to Float, so values beyond
        // float precision are rounded.
        if (zoomLevelLowerBound != null) this.zoomLevelLowerBound = zoomLevelLowerBound.toFloat()
        if (zoomLevelUpperBound != null) this.zoomLevelUpperBound = zoomLevelUpperBound.toFloat()
    }

    constructor(areaType: Int, zoomLevelLowerBound: Float = 0f, zoomLevelUpperBound: Float = 0f) {
        this.areaType = areaType
        this.zoomLevelLowerBound = zoomLevelLowerBound
        this.zoomLevelUpperBound = zoomLevelUpperBound
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance never equals an object of any subclass.
        if (other == null || javaClass != other.javaClass) return false
        val zoomLevel = other as ZoomLevel
        // Bounds are compared with exact float equality, with no tolerance.
        return areaType == zoomLevel.areaType &&
                zoomLevelLowerBound == zoomLevel.zoomLevelLowerBound &&
                zoomLevelUpperBound == zoomLevel.zoomLevelUpperBound
    }

    override fun hashCode(): Int {
        return Objects.hash(areaType, zoomLevelLowerBound, zoomLevelUpperBound)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(areaType)
        dest.writeFloat(zoomLevelLowerBound)
        dest.writeFloat(zoomLevelUpperBound)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZoomLevel> = object : Parcelable.Creator<ZoomLevel> {
            override fun createFromParcel(`in`: Parcel) : ZoomLevel {
                // readFloat returns Float, which selects the Float constructor and matches the
                // write order int, float, float.
                return ZoomLevel(`in`.readInt(), `in`.readFloat(), `in`.readFloat())
            }

            override fun newArray(size: Int): Array<ZoomLevel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
