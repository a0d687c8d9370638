package app.events

/**
 * Posted when the grouped listings screen is backed out of.
 */
class GroupedBackEvent
