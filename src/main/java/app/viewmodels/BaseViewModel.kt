package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.n0_2
import app.observers.ObserverFactory
import app.observers.RequestObserver
import app.observers.WeakObserverCollection
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import io.reactivex.disposables.b_2

open class BaseViewModel @JvmOverloads constructor(
        val schedulerProvider: SchedulerProvider = AppSchedulerProvider.getInstance()
) : ViewModel() {

    private val observers: WeakObserverCollection = WeakObserverCollection()
    private val disposables: ArrayList<b_2> = ArrayList()
    val loading = n0_2<Boolean>()

    /**
     * Becomes false only through onFirstLoadDone, so overrides must call super.
     */
    protected var isFirstLoad = true
        private set

    open fun onPrepare() {}

    open fun onFirstLoadDone() {
        isFirstLoad = false
    }

    open fun onReset() { }

    fun setLoading(isLoading: Boolean) {
        loading.n(isLoading)
    }

    private fun clearObservers() {
        observers.notifyObservers()
    }

    protected fun addDisposable(disposable: b_2) {
        disposables.add(disposable)
    }

    protected fun addObserver(observer: RequestObserver) {
        observers.add(observer)
    }

    /**
     * The factory runs at once, and its observer is registered before being returned.
     */
    protected fun createAndAddObserver(createObserver: ObserverFactory): RequestObserver {
        val observer = createObserver.create()
        addObserver(observer)
        return observer
    }

    /**
     * Observers are notified before f runs on each disposable.
     */
    override fun onCleared() {
        clearObservers()
        disposables.forEach(b_2::f)
    }

}
