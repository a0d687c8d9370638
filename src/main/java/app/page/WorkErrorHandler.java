package app.page;

/**
 * Receives the errors of background work.
 */
public interface WorkErrorHandler {
}
