package events

/**
 * Asks for the contact details to be shown.
 */
class ShowContactEvent
