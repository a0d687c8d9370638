/*
 * Holds the data for a message about attending a show day on a listing, with a start and end time,
 * and carries it across an Android Parcel. The secondary constructor takes the type, agency name
 * and first contact from a Listing and sets hasStreetAddress from whether its address is present.
 * It also sets three inherited fields. The parcel layout is type, flagged DateRange, address flag,
 * agency name, then flagged contact, and CREATOR reads it back in that exact order.
 */
package com.seltazo.core.models.listing

import com.seltazo.core.models.ListingType
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.DateRange
import java.util.Locale

@SuppressLint("ParcelCreator")
class ListingAttendShowDayMessage(
    @ListingType
    listingType: Int,
    date: DateRange?,
    hasStreetAddress: Boolean = false,
    agencyName: String?,
    firstContactPerson: ContactPerson?
) : BaseListingMessage() {

    var listingType: @ListingType Int = listingType
    var date: DateRange? = date
    var hasStreetAddress: Boolean = hasStreetAddress
    val agencyName: String? = agencyName
    val firstContactPerson: ContactPerson? = firstContactPerson

    constructor(listing: Listing, promotedListingType: Int, dateRange: DateRange?) : this(
        listing.listingType,
        dateRange,
        listing.address != null,
        listing.agencyName,
        listing.contacts?.firstOrNull()
    ) {
        isPrivateListing = listing.isPrivateListing
        listingNumber = listing.listingNumber
        this.promotedListingType = promotedListingType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Argument 1 (fromDate) gives the weekday, day, month and start time, and argument 2 (toDate)
     * gives only the end time. Unlike the auction message, a null date is not checked before
     * formatting.
     */
    val dateString: String
        get() = String.format(
            Locale.getDefault(),
            MESSAGE_TIME_STRING,
            date?.fromDate,
            date?.toDate
        )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingType)
        // Writes 1 and then the range, or only 0 when the date is null.
        date?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (hasStreetAddress) 1 else 0)
        dest.writeString(agencyName)

        if (firstContactPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            firstContactPerson.writeToParcel(dest, flags)
        }
    }

    companion object {
        private const val MESSAGE_TIME_STRING = "%1\$tA, %1\$te %1\$tB from %1\$tl%1\$tp - %2\$tl%2\$tp"

        @JvmField
        val CREATOR: Parcelable.Creator<ListingAttendShowDayMessage> =
            object : Parcelable.Creator<ListingAttendShowDayMessage> {
                override fun createFromParcel(source: Parcel): ListingAttendShowDayMessage {
                    return ListingAttendShowDayMessage(
                        source.readInt(),
                        if (source.readInt() == 0) null else DateRange.CREATOR.createFromParcel(source),
                        source.readInt() != 0,
                        source.readString(),
                        if (source.readInt() == 0) null else ContactPerson.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int): Array<ListingAttendShowDayMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
