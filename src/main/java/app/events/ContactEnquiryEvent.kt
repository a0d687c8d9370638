package app.events

/**
 * Posted when a number is tapped without a ready SIM; carries the contact.
 */
class ContactEnquiryEvent(val contactId: Int)
