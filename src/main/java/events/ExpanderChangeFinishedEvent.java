package events;

/**
 * Posted when an expander has finished opening or closing.
 */
public class ExpanderChangeFinishedEvent {
    private final boolean expanded;

    public ExpanderChangeFinishedEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
