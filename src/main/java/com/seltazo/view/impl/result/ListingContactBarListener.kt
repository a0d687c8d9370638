package com.seltazo.view.impl.result

import com.seltazo.core.models.ContactPerson

/**
 * Taps on a listing's contact bar and contact cards, handled by the listing screen.
 */
interface ListingContactBarListener {
    fun onWhatsAppClicked(positionOnPage: String, contactPerson: ContactPerson?)

    fun onShowNumberClicked(isPrivate: Boolean)

    fun onCallClicked(contactNumber: String, isPrivate: Boolean, sendLead: Boolean)

    fun onSendMessageClicked(positionOnPage: String, messageText: String? = null)

    fun onEmailClicked(emailAddress: String, isPrivate: Boolean)
}
