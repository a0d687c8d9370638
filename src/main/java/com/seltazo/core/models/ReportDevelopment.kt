/*
 * Carries a report about a development across a Parcel, with an optional comment, name and
 * development id and a required email address.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class ReportDevelopment : Parcelable {

    var comment: String? = null
    var emailAddress: String
    var developmentId: Int?
    var name: String? = null

    constructor(
        comment: String? = null,
        emailAddress: String,
        developmentId: Int?,
        name: String? = null
    ) {

        this.comment = comment
        this.emailAddress = emailAddress
        this.developmentId = developmentId
        this.name = name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(comment)
        dest.writeString(emailAddress)
        // a leading flag marks whether a development id follows
        val developmentId = developmentId
        if (developmentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(developmentId)
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportDevelopment> {
            override fun createFromParcel(parcel: Parcel): ReportDevelopment {
                // Reads in write order: comment, email, then the flag int. A flag of 0 gives a
                // null id; otherwise the next int is the id, and the name comes last. Kotlin
                // evaluates the arguments left to right, which keeps this order.
                return ReportDevelopment(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReportDevelopment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
