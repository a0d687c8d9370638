/*
 * Writes a detail row's label and value list to a Parcel and reads them back positionally, name
 * first. ListingDetailsGroup calls both sides once for each of its rows.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a listing's details: a label and its values.
 */
@SuppressLint("ParcelCreator")
data class ListingDetailsItem(var name: String?, var propertyValues: List<String>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Android writes a null list as a marker, which createStringArrayList turns back into
        // null, so a missing list survives the round trip.
        dest.writeStringList(propertyValues)
    }

    companion object CREATOR : Parcelable.Creator<ListingDetailsItem> {
        override fun createFromParcel(parcel: Parcel): ListingDetailsItem {
            return ListingDetailsItem(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ListingDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
