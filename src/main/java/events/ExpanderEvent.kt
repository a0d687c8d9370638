package events

/**
 * Posted when an expander opens or closes.
 */
class ExpanderEvent(val isExpanded: Boolean)
