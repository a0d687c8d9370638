package app.search

import app.listeners.SearchViewCallbacks
import java.lang.ref.WeakReference

/**
 * Runs a search request for a screen that attaches itself with its callbacks.
 */
interface SearchInteractor {
    val isAvailable: Boolean

    fun attach(context: WeakReference<*>, requestId: Int, callbacks: SearchViewCallbacks)

    fun destroy()
}
