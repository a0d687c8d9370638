package app.page;

/**
 * Keeps the saved searches of this device's push registration in step with the server.
 */
public interface PushDeviceManager {
    boolean isLoggedIn();

    void syncSavedSearches();

    void fetchSavedSearches();
}
