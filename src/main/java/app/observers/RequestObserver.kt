package app.observers

import io.reactivex.disposables.Disposable

/**
 * An observer of one request, kept by a view model so the request can be stopped.
 */
interface RequestObserver : io.reactivex.Observer<Any>, Disposable {

    /**
     * Called when the owner is cleared.
     */
    fun onDispose()

    fun cancel() = dispose()
}
