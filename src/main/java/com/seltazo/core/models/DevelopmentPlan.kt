/*
 * Wraps a development.DevelopmentPlan together with two display flags (expand and separator) and
 * the development's name, address and listing number, so all of it can travel in a Parcel. The
 * nested plan is written first and read first through its own CREATOR. The two flags and three
 * strings then follow in the same order on both sides.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DevelopmentPlan(val developmentPlan: com.seltazo.core.models.development.DevelopmentPlan,
                           val shouldExpand: Boolean,
                           val addSeparator: Boolean,
                           val developmentName: String?,
                           var address: String?,
                           var listingNumber: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested plan writes its fields inline, and everything after it is read from the point
        // where the plan's reader stops. Changing the plan's layout therefore shifts every field
        // below.
        developmentPlan.writeToParcel(dest, flags)
        dest.writeInt(if(shouldExpand) 1 else 0)
        dest.writeInt(if(addSeparator) 1 else 0)
        dest.writeString(developmentName)
        dest.writeString(address)
        dest.writeString(listingNumber)
    }

    companion object CREATOR : Parcelable.Creator<DevelopmentPlan> {
        override fun createFromParcel(parcel: Parcel): DevelopmentPlan {
            val developmentPlan = com.seltazo.core.models.development.DevelopmentPlan.CREATOR.createFromParcel(parcel)
            val shouldExpand = parcel.readInt() != 0
            // The read order mirrors writeToParcel: the expand flag comes first and the separator
            // second. Swapping these reads would silently swap the two values.
            val addSeperater = parcel.readInt() != 0
            val developmentName = parcel.readString()
            val address = parcel.readString()
            val listingNumber = parcel.readString()
            return DevelopmentPlan(developmentPlan, shouldExpand, addSeperater,developmentName, address, listingNumber)
        }

        override fun newArray(size: Int): Array<DevelopmentPlan?> {
            return arrayOfNulls(size)
        }
    }
}
