/*
 * Moves a named group of detail rows across an Android Parcel by writing the name, the row count,
 * then each row inline. createFromParcel reads them back in that same order.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * A named section of a listing's details with its rows.
 */
@SuppressLint("ParcelCreator")
class ListingDetailsGroup(var name: String?, var items: ArrayList<ListingDetailsItem>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The count must come before the rows because createFromParcel reads it to know how many
        // rows to rebuild. For example, two rows write 2 followed by both rows.
        dest.writeInt(items.size)
        for (item in items) {
            // Rows are written inline with no class name, so the reader must call
            // ListingDetailsItem.createFromParcel directly, as it does below.
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ListingDetailsGroup> {
        override fun createFromParcel(parcel: Parcel): ListingDetailsGroup {
            val name = parcel.readString()
            // The count is read once and the item creator is called that many times; a count of 0
            // gives an empty list.
            val items = ArrayList((0 until parcel.readInt()).map { ListingDetailsItem.createFromParcel(parcel) })
            return ListingDetailsGroup(name, items)
        }

        override fun newArray(size: Int): Array<ListingDetailsGroup?> {
            return arrayOfNulls(size)
        }
    }
}
