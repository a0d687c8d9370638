/*
 * Receives notice when a search starts, succeeds or fails.
 */
package app.page;

public interface SearchCallbacks {
    void onSearchStarted();
    void onSearchSucceeded();
    void onSearchFailed();
}
