package events

/**
 * Posted when a listing contact has been viewed; carries the contact.
 */
class ContactViewedEvent(val contactId: String?)
