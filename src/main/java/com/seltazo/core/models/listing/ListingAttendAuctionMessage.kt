/*
 * Holds the data for a message about attending an auction on a listing and carries it across an
 * Android Parcel. The secondary constructor takes the listing type, agency name and first contact
 * from a Listing, then sets the inherited listing number and promoted type. writeToParcel and
 * CREATOR must use the same field order: type, date as a serializable, agency name, then a 0/1
 * flag that is followed by the contact only when it is 1.
 */
package com.seltazo.core.models.listing

import com.seltazo.core.models.ListingType
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.ContactPerson
import java.util.Date
import java.util.Locale

@SuppressLint("ParcelCreator")
class ListingAttendAuctionMessage(
    @ListingType
    listingType: Int,
    date: Date?,
    agencyName: String?,
    firstContactPerson: ContactPerson?
) : BaseListingMessage() {

    var listingType: @ListingType Int = listingType

    var date: Date? = date
    val agencyName: String? = agencyName
    val firstContactPerson: ContactPerson? = firstContactPerson

    constructor(listing: Listing, promotedListingType: Int, date: Date?) : this(
        listing.listingType,
        date,
        listing.agencyName,
        listing.contacts?.firstOrNull()
    ) {
        listingNumber = listing.listingNumber
        this.promotedListingType = promotedListingType
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * With a date, this shows the weekday, day of month, month name and 12-hour time with a locale
     * am/pm marker, and ends in a space; with no date it returns an empty string.
     */
    val dateString: String
        get() {
            date?.let {
                return String.format(Locale.getDefault(), MESSAGE_TIME_STRING, it)
            }
            return ""
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingType)
        dest.writeSerializable(date)
        dest.writeString(agencyName)

        // The flag tells createFromParcel whether ContactPerson data follows.
        if (firstContactPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            firstContactPerson.writeToParcel(dest, flags)
        }
    }

    companion object {
        private const val MESSAGE_TIME_STRING = "%1\$tA, %1\$te %1\$tB at %1\$tl%1\$tp "

        @JvmField
        val CREATOR: Parcelable.Creator<ListingAttendAuctionMessage> =
            object : Parcelable.Creator<ListingAttendAuctionMessage> {
                override fun createFromParcel(source: Parcel): ListingAttendAuctionMessage {
                    return ListingAttendAuctionMessage(
                        source.readInt(),
                        source.readSerializable() as Date?,
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            ContactPerson.CREATOR.createFromParcel(
                                source
                            )
                        }
                    )
                }

                override fun newArray(size: Int): Array<ListingAttendAuctionMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
