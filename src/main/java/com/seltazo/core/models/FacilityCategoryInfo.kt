/*
 * Holds a heading, a list of facility names and two display flags, and sends them through an
 * Android Parcel. The booleans travel as ints, 1 or 0, and are read back as true for any non-zero
 * value. Creator reads the heading, the list and then the two flags in the same order
 * writeToParcel writes them. As a data class, its equality covers all four fields.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FacilityCategoryInfo(val heading: String,
                                val facilities: List<String>,
                                val expand: Boolean,
                                val addSeparator: Boolean): Parcelable
{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeStringList(facilities)
        dest.writeInt(if (expand) 1 else 0)
        dest.writeInt(if (addSeparator) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FacilityCategoryInfo> {
        override fun createFromParcel(parcel: Parcel): FacilityCategoryInfo {
            return FacilityCategoryInfo(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FacilityCategoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FacilityCategoryInfo> = Creator()
    }
}
