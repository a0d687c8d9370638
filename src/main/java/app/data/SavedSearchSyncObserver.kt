package app.data

import app.logging.AppLogger
import app.observers.BaseObserver

/** Observes the saved-search sync and logs any error. */
class SavedSearchSyncObserver : BaseObserver() {
    override fun onPostComplete() = Unit

    /**
     * Stream errors are logged here rather than reaching the caller.
     */
    override fun handleError(exception: Throwable) {
        AppLogger.getInstance().logException(exception)
    }
}
