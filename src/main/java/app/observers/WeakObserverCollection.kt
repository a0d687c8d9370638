/*
 * Holds weak references to request observers, so registering does not keep them alive, and
 * disposes all live ones at once through notifyObservers.
 */
package app.observers

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class WeakObserverCollection {
    private val tag = WeakObserverCollection::class.java.name

    private val observers = CopyOnWriteArrayList<WeakReference<RequestObserver?>>()

    /**
     * Removing inside the loop is allowed because CopyOnWriteArrayList iterates over a snapshot.
     */
    private fun purgeCleared() {
        synchronized(observers) {
            for (reference in observers) {
                if (reference.get() == null) {
                    observers.remove(reference)
                }
            }
        }
    }

    fun add(observer: RequestObserver?) {
        purgeCleared()
        observers.add(WeakReference(observer))
    }

    fun notifyObservers() {
        synchronized(observers) {
            for (observerRef in observers) {
                val observer = observerRef.get()
                observer?.onDispose()
            }
            // Clearing afterwards means each registration is notified at most once.
            observers.clear()
        }
    }
}
