/*
 * Parcelable address with geolocation flags and optional coordinates. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, since a Parcel reads values back in the
 * sequence they were written.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Address(
        val address: String,
        val hasGeolocation: Boolean,
        val isStreetAddressAvailable: Boolean,
        val location: Coordinates?,
        val subTypeDescription: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Booleans are written as 1 or 0, and the reader treats any nonzero Int as true.
        dest.writeInt(if (hasGeolocation) 1 else 0)
        dest.writeInt(if (isStreetAddressAvailable) 1 else 0)
        dest.writeParcelable(location, flags)
        dest.writeString(subTypeDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        /**
         * The !! throws if the first string read is null; address is non-null, so a parcel written
         * by writeToParcel carries it.
         */
        override fun createFromParcel(parcel: Parcel): Address = Address(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Address::class.java.classLoader),
                parcel.readString())

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
