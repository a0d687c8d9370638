/*
 * Carries a unit's price, room counts, listing number and measurement through an Android Parcel.
 * Each nullable number or nested object is written as an int flag, 0 for null and 1 for present,
 * followed by the value only when it is present. Creator reads a flag before each value in exactly
 * the write order, so reordering either side shifts every later read. Measurement is nested by
 * calling its own writeToParcel and Measurement.CREATOR.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class DevelopmentUnit(
    var price: Double?,
    var bedrooms: Double?,
    var bathrooms: Double?,
    var garages: Double?,
    var listingNumber: String?,
    var measurement: Measurement?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a price of 250000.0 writes 1 and then 250000.0, while a null price writes
        // only 0.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price!!)
        }

        if (bedrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(bedrooms!!)
        }

        if (bathrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(bathrooms!!)
        }

        if (garages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(garages!!)
        }
        // No flag is needed here, because writeString itself records a null string and readString
        // returns it as null.
        dest.writeString(listingNumber)


        if (measurement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            measurement!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DevelopmentUnit> {

        /**
         * Named arguments are evaluated in the order written, so each flag readInt runs just
         * before its readDouble, matching the write sequence.
         */
        override fun createFromParcel(parcel: Parcel) = DevelopmentUnit(
            price = if (parcel.readInt() == 0) null else parcel.readDouble(),
            bedrooms = if (parcel.readInt() == 0) null else parcel.readDouble(),
            bathrooms = if (parcel.readInt() == 0) null else parcel.readDouble(),
            garages = if (parcel.readInt() == 0) null else parcel.readDouble(),
            listingNumber = parcel.readString(),
            measurement = if (parcel.readInt() == 0) null else Measurement.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int) = arrayOfNulls<DevelopmentUnit?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentUnit> = Creator()
    }
}
