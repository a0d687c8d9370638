package app.interactor

import app.listeners.SearchViewCallbacks
import app.search.SearchInteractor
import java.lang.ref.WeakReference

/**
 * Keeps the screen that attached last, weakly; available while that screen is still there.
 */
class SearchInteractorImpl : SearchInteractor {
    private var callbacks: WeakReference<SearchViewCallbacks>? = null

    override val isAvailable: Boolean
        get() = callbacks?.get() != null

    override fun attach(context: WeakReference<*>, requestId: Int, callbacks: SearchViewCallbacks) {
        this.callbacks = WeakReference(callbacks)
    }

    override fun destroy() {
        callbacks = null
    }
}
