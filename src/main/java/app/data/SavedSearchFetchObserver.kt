package app.data

import app.observers.BaseObserver

/** Observes the fetch of saved searches; completion needs no handling. */
class SavedSearchFetchObserver : BaseObserver() {
    /**
     * Completion is ignored; errors go to BaseObserver's handling.
     */
    override fun onPostComplete() = Unit
}
