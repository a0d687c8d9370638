/*
 * View callbacks for a search screen: reset, attach with a weakly held context and request ID,
 * progress, errors and keyboard hiding.
 */
package app.listeners;

import java.lang.ref.WeakReference;

public interface SearchViewCallbacks {
    void reset();

    void onAttached(WeakReference context, int requestId);

    void showProgress();

    void showError(String message);

    void hideKeyboard();
}
