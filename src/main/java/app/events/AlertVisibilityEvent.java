package app.events;

import java.util.List;

/**
 * Carries the alerts now shown and the page they came from; the alerts are visible when there
 * are any.
 */
public class AlertVisibilityEvent {
    private final List<?> notifications;
    private final int page;

    public AlertVisibilityEvent(List<?> notifications, int page) {
        this.notifications = notifications;
        this.page = page;
    }

    public List<?> getNotifications() {
        return notifications;
    }

    public int getPage() {
        return page;
    }

    public boolean isVisible() {
        return notifications != null && !notifications.isEmpty();
    }
}
