/*
 * Abstract base for a message sent about a listing: the sender's details, the message text and
 * flags such as private or WhatsApp lead. Every field has a default, so subclasses can start empty
 * and fill fields in later. They must also supply the Parcelable methods.
 */
package com.seltazo.core.models.listing

import android.os.Parcelable

abstract class BaseListingMessage(var isPrivateListing: Boolean = false,
                                  var promotedListingType: Int = 0,
                                  var listingNumber: String? = null,
                                  var name: String? = null,
                                  var emailAddress: String? = null,
                                  var mobileNumber: String? = null,
                                  var message: String? = null,
                                  var isWhatsAppLead: Boolean = false) : Parcelable {

    /**
     * Sets only the listing number and promoted type on top of the defaults, so the contact fields
     * and message start as null and both flags start as false.
     */
    protected constructor(listingNumber: String?,
                          promotedListingType: Int) : this() {

        this.listingNumber = listingNumber
        this.promotedListingType = promotedListingType
    }

}
