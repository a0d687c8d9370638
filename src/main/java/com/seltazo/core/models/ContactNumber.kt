/*
 * Parcelable contact number with an optional display form and an Int type. Its fields are mutable
 * vars, and parcel writing and reading use the same order: number, displayNumber, then type.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class ContactNumber(
        var number: String?,
        var displayNumber: String? = null,
        var contactNumberType: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(displayNumber)
        dest.writeInt(contactNumberType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactNumber> {
        /**
         * The strings may come back null, which matches the nullable fields.
         */
        override fun createFromParcel(parcel: Parcel): ContactNumber = ContactNumber(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<ContactNumber?> = arrayOfNulls(size)
    }

}
