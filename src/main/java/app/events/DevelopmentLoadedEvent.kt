package app.events

/**
 * Posted when a development has loaded; carries its listing number.
 */
class DevelopmentLoadedEvent(val listingNumber: String?)
