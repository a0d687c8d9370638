/*
 * Carries a category's id, name and optional list of points of interest between Android components
 * as a Parcelable. writeToParcel writes the id, the name, a presence flag, a count and then each
 * item in turn. CREATOR.createFromParcel reads them back in exactly that order and hands each item
 * to PointOfInterest's own parcel methods, so the writer and the reader must change together.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PointOfInterestCategory(var id: Int,
                                   var name: String?,
                                   var pointsOfInterest: List<PointOfInterest>?
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            // A null list writes only the flag 0. Otherwise it writes 1, the size and then each
            // item, so two items give 1, 2 and their fields, and an empty list gives 1, 0.
            if (pointsOfInterest == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pointsOfInterest!!.size)
                for (pointOfInterest in pointsOfInterest!!) {
                    pointOfInterest.writeToParcel(dest, flags)
                }
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<PointOfInterestCategory> {
        override fun createFromParcel(parcel: Parcel): PointOfInterestCategory {

            val id = parcel.readInt()
            val name = parcel.readString()
            // An empty list is read back as an empty list, not null, because its flag is 1.
            val pois = if (parcel.readInt() != 0) {
                val numberOfItems = parcel.readInt()
                val array = ArrayList<PointOfInterest>(numberOfItems)
                for (i in 0 until numberOfItems) {
                    array.add(PointOfInterest.createFromParcel(parcel))
                }
                array
            }
            else {
                null
            }

            return PointOfInterestCategory(id, name, pois)
        }

        override fun newArray(size: Int): Array<PointOfInterestCategory?> {
            return arrayOfNulls(size)
        }
    }
}
