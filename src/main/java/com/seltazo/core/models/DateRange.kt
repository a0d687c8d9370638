/*
 * Holds a start date and an optional end date and parcels both through Java serialization. CREATOR
 * reads them back in the same order and casts each result to Date.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
data class DateRange(
    val fromDate: Date,
    val toDate: Date?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(fromDate)
            // A null toDate is written as a null serializable and read back as null through the
            // nullable cast.
            writeSerializable(toDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = object : Parcelable.Creator<DateRange> {
            override fun createFromParcel(source: Parcel): DateRange = with(source) {
                DateRange(
                    fromDate = readSerializable() as Date,
                    toDate = readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<DateRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
