package events

/**
 * Posted when a guest taps a contact number; carries the contact.
 */
class ContactRequestEvent(val contactId: Int)
