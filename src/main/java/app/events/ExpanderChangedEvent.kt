package app.events

/**
 * Posted when the search filter expander opens or closes.
 */
class ExpanderChangedEvent(val isExpanded: Boolean)
