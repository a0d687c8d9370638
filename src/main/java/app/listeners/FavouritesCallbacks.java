package app.listeners;

/**
 * The saved-properties screen as its list adapter takes it; the adapter reaches the screen itself
 * through it.
 */
public interface FavouritesCallbacks {
}
