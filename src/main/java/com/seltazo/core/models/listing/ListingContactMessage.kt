/*
 * Holds the data for a message about contacting a listing's advertiser: a title, listing type,
 * number of contacts, agency name and first contact. The listing-based constructor builds the
 * title from suburb and city and counts the contacts, then sets three inherited fields. The
 * primary constructor's values reach the properties through the init block at the end. Parcel
 * writing and CREATOR follow one fixed order: title, type, count, agency, then flagged contact.
 */
package com.seltazo.core.models.listing

import com.seltazo.core.models.ListingType
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.ContactPerson

@SuppressLint("ParcelCreator")
class ListingContactMessage(
    listingTitle: String?,
    var listingType: @ListingType Int,
    contactCount: Int,
    agencyName: String?,
    firstContactPerson: ContactPerson?
) : BaseListingMessage() {
    /*          VALUES           */
    var listingTitle: String? = listingTitle
    /**
     * The 0 here is replaced in the init block, because property initializers and init blocks run
     * in declaration order.
     */
    var contactCount = 0
    val agencyName: String?
    var firstContactPerson: ContactPerson?

    constructor(listing: Listing, promotedListingType: Int) : this(
        String.format("%1\$s, %2\$s", listing.suburb, listing.city),
        listing.listingType,
        if (listing.contacts !=null) listing.contacts?.size ?: 0 else 0,
        listing.agencyName,
        listing.contacts?.firstOrNull()
    ) {
        isPrivateListing = listing.isPrivateListing
        listingNumber = listing.listingNumber
        this.promotedListingType = promotedListingType
    }

    @ListingType
    private fun readListingType(listingType: Int): Int {
        return when (listingType) {
            1 -> ListingContactsType.LANDLORD
            2 -> ListingContactsType.SELLER
            else -> throw RuntimeException("Unexpected value")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        /*     VALUES     */
        dest.writeString(listingTitle)
        dest.writeInt(listingType)
        dest.writeInt(contactCount)
        dest.writeString(agencyName)

        // The flag lets the reader skip the ContactPerson when none was written.
        if (firstContactPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            firstContactPerson!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingContactMessage> =
            object : Parcelable.Creator<ListingContactMessage> {
                override fun createFromParcel(source: Parcel): ListingContactMessage {
                    // Reads the fields in writeToParcel's order, with the two readInt calls giving
                    // listing type and then contact count.
                    return ListingContactMessage(
                        source.readString(),
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else ContactPerson.CREATOR.createFromParcel(
                            source
                        )
                    )
                }

                override fun newArray(size: Int): Array<ListingContactMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /*          CONSTRUCTORS           */
    init {
        // Copies the constructor parameters into the properties declared above without
        // initializers.
        this.contactCount = contactCount
        this.agencyName = agencyName
        this.firstContactPerson = firstContactPerson
    }
}
