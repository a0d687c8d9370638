/*
 * Holds a user's report against a listing and passes it between Android components as a
 * Parcelable. The four strings are written in declaration order, then a presence flag with the
 * reporter type's enum name, then the grouped listing numbers. createFromParcel reads the same
 * sequence, so any change to one side needs the same change to the other.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.restservice.model.enums.ReporterTypeEnum

@SuppressLint("ParcelCreator")
class ReportListing(var comment: String? = null,
                    var emailAddress: String? = null,
                    var listingNumber: String?,
                    var name: String? = null,
                    var reporterType: ReporterTypeEnum? = null,
                    var groupedListingNumbers: List<String>?) : Parcelable {


    /**
     * Backing field for reportListingReason, marked with ReportListingReasonType and starting at
     * Other.
     */
    @ReportListingReasonType
    private var mReportListingReason: Int = ReportListingReasonType.Other

    var reportListingReason: Int
        get() = mReportListingReason
        set(reportListingReason) {
            mReportListingReason = reportListingReason
        }

    /**
     * Builds a report from a listing number alone, with every other constructor field set to null.
     */
    constructor(listingNumber: String?) :
            this(null,
                    null,
                    listingNumber,
                    null,
                    null,
                    null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(comment)
            writeString(emailAddress)
            writeString(listingNumber)
            writeString(name)

            // The enum is stored by its name after a flag of 1, so valueOf on the read side needs
            // that constant to still exist. A null type writes only the flag 0.
            if (reporterType == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeString(reporterType!!.name)
            }

            // writeStringList accepts a null list, and createStringArrayList on the read side
            // returns null for it.
            writeStringList(groupedListingNumbers)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportListing> {
        override fun createFromParcel(parcel: Parcel): ReportListing {
            return ReportListing(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ReporterTypeEnum.valueOf(parcel.readString()!!),
                    parcel.createStringArrayList()
            )

        }

        override fun newArray(size: Int): Array<ReportListing?> {
            return arrayOfNulls(size)
        }
    }
}
