/*
 * Extends SearchArea with a distance and overrides the area fields through constructor properties.
 * It adds its own hash and Parcel format, and writeToParcel and the Creator must list the seven
 * fields in the same order.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * NearbySearchArea represents a location near the users search area.
 */
@SuppressLint("ParcelCreator")
class NearbySearchArea(override var areaType:Int = 0,
                       override var areaId:Int = 0,
                       override var areaName: String? = null,
                       override var parentId:Int = 0,
                       override var parentName: String? = null,
                       override var location: Coordinates? = null,
                       var distance: Double = 0.0
) : SearchArea(areaType = areaType, areaId = areaId, areaName = areaName, parentId = parentId,
        parentName = parentName, location = location) {

    override fun hashCode(): Int {
        // Scales the parent hash by 7 and adds the distance truncated to an Int; for example, a
        // parent hash of 10 and a distance of 3.9 give 73.
        return super.hashCode() * 7 + distance.toInt()
    }

    /**
     * Field order here is int, int, string, int, string, parcelable, double.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(areaType)
        dest.writeInt(areaId)
        dest.writeString(areaName)
        dest.writeInt(parentId)
        dest.writeString(parentName)
        dest.writeParcelable(location, flags)
        dest.writeDouble(distance)
    }

    class Creator : Parcelable.Creator<NearbySearchArea> {
        override fun createFromParcel(parcel: Parcel): NearbySearchArea {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order,
            // and the class's own loader resolves the Coordinates parcelable.
            return NearbySearchArea(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readParcelable<Coordinates>(NearbySearchArea::class.java.classLoader),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<NearbySearchArea?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<NearbySearchArea> = Creator()
    }
}
