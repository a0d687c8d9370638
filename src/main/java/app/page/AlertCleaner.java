package app.page;

/**
 * Drops the alert ids of the locally saved searches.
 */
public interface AlertCleaner {
    void clearAllAlertIds();
}
