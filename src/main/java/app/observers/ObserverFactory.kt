package app.observers

/**
 * Builds a request observer for BaseViewModel.createAndAddObserver.
 */
fun interface ObserverFactory {
    fun create(): RequestObserver
}
