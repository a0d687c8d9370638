/*
 * Bundles a development's listing number, listing URL, suburb and name so they can be passed
 * between Android components in a Parcel.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DevelopmentShareInfo(
        val listingNumber: String?,
        val listingUrl: String?,
        val suburb: String?,
        val developmentName: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingNumber)
        dest.writeString(listingUrl)
        dest.writeString(suburb)
        dest.writeString(developmentName)
    }

    companion object CREATOR : Parcelable.Creator<DevelopmentShareInfo> {
        /**
         * The four readString calls depend on position. They must run in writeToParcel's order:
         * listing number, URL, suburb, name. Any of them may return null.
         */
        override fun createFromParcel(parcel: Parcel) = DevelopmentShareInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<DevelopmentShareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
