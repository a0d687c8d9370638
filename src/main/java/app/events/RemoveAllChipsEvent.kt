package app.events

/**
 * Posted when every area chip is removed.
 */
class RemoveAllChipsEvent
