package com.seltazo.view.impl.result

import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.WhatsappContact

/**
 * The sticky contact bar under a listing (ListingBottomContactBarView), driven by the listing
 * screens.
 */
interface ListingContactBar {
    fun setContact(contact: ContactPerson?, callButtonText: String?, messageButtonText: String?)

    fun setContactDetails(
        contactNumber: String?,
        callButtonText: String?,
        messageButtonText: String?,
        allowWhatsApp: Boolean,
        whatsappContact: WhatsappContact?
    )

    fun setListingContactBarListener(listener: ListingContactBarListener?)

    fun setVisible(visible: Boolean)
}
