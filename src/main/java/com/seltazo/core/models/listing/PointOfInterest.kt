/*
 * Moves a named point of interest and its displayed distance across a Parcel as two strings,
 * written and read in the order name then value.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * A point of interest near a listing: its name and its distance as displayed.
 */
@SuppressLint("ParcelCreator")
data class PointOfInterest(var name: String?, var value: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Must follow name, since createFromParcel reads the two strings by position. Either
        // string may be null.
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<PointOfInterest> {
        override fun createFromParcel(parcel: Parcel): PointOfInterest {
            return PointOfInterest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PointOfInterest?> {
            return arrayOfNulls(size)
        }
    }
}
