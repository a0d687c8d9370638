/*
 * Two calls that show or hide whatever implements this.
 */
package app.listeners;

public interface VisibilityControl {
    void show();

    void hide();
}
