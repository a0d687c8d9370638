/*
 * Carries a development's contact details as a listing message and moves them across a Parcel. The
 * secondary constructor derives every field from a Development. writeToParcel and
 * Creator.createFromParcel must keep the same field order, with the WhatsApp contact written after
 * a 0/1 presence flag.
 */
package com.seltazo.core.models.development

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.WhatsappContact
import com.seltazo.core.models.listing.BaseListingMessage

@SuppressLint("ParcelCreator")
class DevelopmentContactMessage(
    var contactCount: Int,
    var developerId: Int,
    var title: String?,
    var developmentType: Int,
    var developerName: String?,
    var whatsAppContactLink: WhatsappContact?
) : BaseListingMessage() {

    /**
     * A null contact list counts as 0 contacts. The title is built by position, so name A, suburb
     * B and city C give "A in B, C", and a null part prints as "null".
     */
    constructor(development: Development) : this(
        development.contacts?.size ?: 0,
        development.developmentId,
        String.format(
            "%1\$s in %2\$s, %3\$s",
            development.name,
            development.suburb,
            development.city
        ),
        development.developmentType,
        development.developerName,
        development.whatsAppContact
    ) {
        listingNumber = development.listingNumber
        promotedListingType = 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contactCount)
        dest.writeInt(developerId)
        dest.writeString(title)
        dest.writeInt(developmentType)
        dest.writeString(developerName)
        // The reader checks this flag to decide whether to call WhatsappContact.CREATOR, so the
        // flag and the contact must stay in step.
        dest.writeInt(if (whatsAppContactLink == null) 0 else 1)
        if (whatsAppContactLink != null) {
            whatsAppContactLink!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DevelopmentContactMessage> {
        override fun createFromParcel(parcel: Parcel): DevelopmentContactMessage {
            // Arguments are evaluated left to right, so they consume the parcel in the order
            // writeToParcel wrote it.
            return DevelopmentContactMessage(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else WhatsappContact.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<DevelopmentContactMessage?> {
            return arrayOfNulls<DevelopmentContactMessage>(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentContactMessage> = Creator()
    }
}
