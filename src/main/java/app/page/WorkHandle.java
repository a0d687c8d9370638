package app.page;

/**
 * A piece of work that can be started.
 */
public interface WorkHandle {
    void run();
}
