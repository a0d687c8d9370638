package events

/**
 * Posted by ExpanderHelper when a section has been expanded (true) or collapsed (false).
 */
class ExpanderChangeFinishedEvent(private val expanded: Boolean) {

    fun isExpanded(): Boolean = expanded
}
