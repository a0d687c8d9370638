package app.events;

/**
 * Posted when the drawn map polygon is removed; cleared tells whether it is gone.
 */
public class ClearPolygonEvent {
    private final boolean cleared;

    public ClearPolygonEvent(boolean cleared) {
        this.cleared = cleared;
    }

    public boolean isCleared() {
        return cleared;
    }
}
