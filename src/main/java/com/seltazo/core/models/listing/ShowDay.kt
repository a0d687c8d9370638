/*
 * Wraps an optional show date range as a Parcelable. It writes a presence flag and then delegates
 * to DateRange's own parcel methods.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.DateRange
import java.util.Date

@SuppressLint("ParcelCreator")
data class ShowDay(var showDate: DateRange?) : Parcelable {

    /**
     * Builds a range only when both the start and the end are given. If either is null, the whole
     * showDate is null, so a start without an end is dropped.
     */
    constructor(onShowStart: Date?, onShowEnd: Date?): this(
            if (onShowStart != null && onShowEnd != null) DateRange(onShowStart, onShowEnd) else null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (showDate == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                // DateRange writes its fields right after the flag 1, and DateRange.CREATOR must
                // read exactly those.
                showDate!!.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShowDay> {
        override fun createFromParcel(parcel: Parcel): ShowDay {
            return ShowDay(if (parcel.readInt() == 0) null else DateRange.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShowDay?> {
            return arrayOfNulls(size)
        }
    }
}
