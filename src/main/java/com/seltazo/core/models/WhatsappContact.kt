/*
 * Carries a single WhatsApp contact link and parcels it as one string.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class WhatsappContact (var whatsappContactLink: String ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(whatsappContactLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsappContact> = object : Parcelable.Creator<WhatsappContact> {
            override fun createFromParcel(`in`: Parcel) : WhatsappContact {
                // The non-null assertion throws if the parcel holds null here; writeToParcel
                // writes the non-null property, so a parcel it produced always yields a string at
                // this position.
                return WhatsappContact(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<WhatsappContact?> {
                return arrayOfNulls(size)
            }
        }
    }

}
