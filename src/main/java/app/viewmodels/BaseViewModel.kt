/*
 * Base ViewModel that collects request observers and Rx disposables registered by subclasses and
 * releases both when the ViewModel is cleared. Subclasses register observers through
 * createAndAddObserver or addObserver and subscriptions through addDisposable; onCleared then
 * calls notifyObservers on the observer collection and disposes every stored disposable. It also
 * exposes a loading LiveData and a first-load flag that only onFirstLoadDone clears.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.observers.ObserverFactory
import app.observers.RequestObserver
import app.observers.WeakObserverCollection
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import io.reactivex.disposables.Disposable

open class BaseViewModel @JvmOverloads constructor(
        val schedulerProvider: SchedulerProvider = AppSchedulerProvider.getInstance()
) : ViewModel() {

    private val observers: WeakObserverCollection = WeakObserverCollection()
    private val disposables: ArrayList<Disposable> = ArrayList()
    val loading = MutableLiveData<Boolean>()

    protected var isFirstLoad = true
        private set

    open fun onPrepare() {}

    open fun onFirstLoadDone() {
        isFirstLoad = false
    }

    open fun onReset() { }

    open fun refresh() { }

    fun setLoading(isLoading: Boolean) {
        // LiveData.setValue must run on the main thread; background callers would need postValue.
        loading.setValue(isLoading)
    }

    private fun clearObservers() {
        observers.notifyObservers()
    }

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun addObserver(observer: RequestObserver) {
        observers.add(observer)
    }

    protected fun createAndAddObserver(createObserver: ObserverFactory): RequestObserver {
        val observer = createObserver.create()
        addObserver(observer)
        return observer
    }

    override fun onCleared() {
        clearObservers()
        disposables.forEach(Disposable::dispose)
    }

}
