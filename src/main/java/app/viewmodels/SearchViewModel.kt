/*
 * Turns search interactor and expiry checker callbacks into LiveData streams, several of which
 * carry only a signal resource. runSearch fetches the user profile and stores the returned list as
 * hero images. refreshIntegrity installs a process-wide RxJava error handler once, pushes the dark
 * mode preference to remote config and requests an integrity token. Either outcome of the token
 * request leads to an observer built by ExpiryChecker from this view model. The companion sorts
 * undeliverable RxJava errors: network and interruption errors are ignored, programming and
 * illegal state errors go to the thread's uncaught exception handler, and anything else is logged.
 */
package app.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.ExpiryChecker
import app.account2.GeneralRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.config.RemoteConfigProvider
import app.interactor.SearchInteractorImpl
import app.listeners.SearchViewCallbacks
import app.logging.AppLogger
import app.network.IntegrityTokenProvider
import app.observers.RequestInfoResourceObserver
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import resources.Resource
import resources.SuccessResource
import app.search.SearchInteractor
import app.util.scheduler.AppSchedulerProvider
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketException

class SearchViewModel : BaseViewModel, SearchViewCallbacks, ExpiryChecker.ExpiryCallback {

    private val messages = MutableLiveData<String?>()
    private val results = MutableLiveData<Resource>()
    private val errors = MutableLiveData<Resource>()
    /**
     * Only hideKeyboard writes this stream; it is exposed as loadingData.
     */
    private val loading2 = MutableLiveData<Resource>()
    private val status = MutableLiveData<Resource>()
    private val sharedPreferencesManager: SharedPreferencesManager
    private val searchRepository: SearchRepository
    /**
     * Declared var but assigned only in the constructor.
     */
    private var interactor: SearchInteractor
    private val generalRepository: GeneralRepository

    val isAvailable: Boolean
        get() = interactor.isAvailable

    /**
     * Both this and searchWithContext forward to interactor.attach with this view model as the
     * callbacks object.
     */
    override fun onAttached(context: WeakReference<*>, requestId: Int) {
        interactor.attach(context, requestId, this)
    }

    override fun onExpiryValid() {
        results.value = SuccessResource.create()
    }

    /**
     * Expiry failures and interactor errors both end up in the messages stream through showError.
     */
    override fun onExpiryFailed() {
        showError(App.getString(app.ids.R.string.expiry_check_failed))
    }

    /**
     * showProgress and onFirstLoadDone both push the same signal into the errors stream.
     */
    override fun showProgress() {
        errors.setValue(SuccessResource.create())
    }

    override fun onFirstLoadDone() {
        errors.setValue(SuccessResource.create())
        super.onFirstLoadDone()
    }

    fun searchWithContext(context: WeakReference<*>, requestId: Int) {
        interactor.attach(context, requestId, this)
    }

    fun runSearch() {
        searchRepository
            .fetchUserProfile()
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe(createAndAddObserver {
                // A new SearchCallback is built for each runSearch call.
                createSearchCallback()
            })
    }

    fun getMessages(): MutableLiveData<String?> {
        return messages
    }

    fun getResults(): MutableLiveData<Resource> {
        return results
    }

    override fun showError(message: String) {
        messages.value = message
    }

    val searchCriteria: SearchCriteria?
        get() = generalRepository.getLastSearch()

    fun getErrors(): MutableLiveData<Resource> {
        return errors
    }

    val loadingData: MutableLiveData<Resource>
        get() = loading2

    fun getStatus(): MutableLiveData<Resource> {
        return status
    }

    fun refreshIntegrity() {
        initUndeliverableHandler()
        // The dark mode preference is applied before the token request starts.
        RemoteConfigProvider.obtain().setNightMode(sharedPreferencesManager.darkMode)
        IntegrityTokenProvider.instance.requestToken({ verdict ->
            this.onIntegrityVerdictSuccess(
                verdict
            )
        }) { error: Throwable ->
            this.onIntegrityVerdictFailure(
                error
            )
        }
    }

    override fun onCleared() {
        // The interactor is destroyed before the base class clears its own state.
        interactor.destroy()
        super.onCleared()
    }

    override fun reset() {
        status.setValue(SuccessResource.create())
    }

    override fun hideKeyboard() {
        // postValue may be called from any thread and delivers on the main thread later; the other
        // streams use setValue, which must run on the main thread.
        loading2.postValue(SuccessResource.create())
    }

    fun resetPreferences() {
        // Clears both upgrade prompt flags, so the prompts count as not yet shown.
        sharedPreferencesManager.setAppUpgradePopupShown(false)
        sharedPreferencesManager.setEmbedUpgradeShown(false)
    }

    constructor() : this(
        PreferenceSettings(),
        ListingRepository(),
        SearchInteractorImpl(),
        SearchRepositoryImpl()
    )

    constructor(
        sharedPreferencesManager: SharedPreferencesManager,
        searchRepository: SearchRepository,
        interactor: SearchInteractor, generalRepository: GeneralRepository
    ) {
        this.sharedPreferencesManager = sharedPreferencesManager
        this.searchRepository = searchRepository
        this.interactor = interactor
        this.generalRepository = generalRepository
    }

    private fun createSearchCallback(): SearchCallback {
        return SearchCallback()
    }

    private inner class SearchCallback : RequestInfoResourceObserver() {
        override fun onPostComplete() {
            // The result is cast to List<String> before saving; a null result saves nothing.
            if (result != null) sharedPreferencesManager.saveHeroImages(result as List<String>)
        }

        override fun handleError(e: Throwable) {
            // Errors are only logged; no stream is updated.
            AppLogger.instance.logException(e)
        }
    }

    //region Handling undeliverable error
    /**
     * Initialize a global error handler to the RxJavaPlugins to prevent unhandled exception.
     */
    private fun initUndeliverableHandler() {
        // Check if global error handler is already set or not.
        // Set global error handler for undeliverable errors only once.
        if (RxJavaPlugins.getErrorHandler() != null) {
            // A handler set anywhere else in the process also stops this one from being installed,
            // so an existing handler is never replaced.
            return
        }
        // Build a global fallback error handler to handle any undeliverable error.
        // Undeliverable exceptions are those thrown by the upstream that cannot be delivered to the downstream.
        // It calls only companion functions, so it keeps no reference to a cleared view model.
        RxJavaPlugins.setErrorHandler { error -> handleUndeliverable(error) }
    }

    /**
     * Success and failure pass the same kind of builder; the token provider and the error values
     * are not read.
     */
    private fun onIntegrityVerdictSuccess(it: com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider) {
        createAndAddObserver { buildEventTracker() }
    }

    private fun onIntegrityVerdictFailure(it: Throwable) {
        createAndAddObserver { buildFailureTracker() }
    }

    private fun buildEventTracker(): app.observers.RequestObserver {
        val expiryChecker = ExpiryChecker.getInstance()
        // Passes this view model, which implements ExpiryChecker.ExpiryCallback.
        return expiryChecker.createViewModel(this)
    }

    private fun buildFailureTracker(): app.observers.RequestObserver {
        val expiryChecker = ExpiryChecker.getInstance()

        return expiryChecker.createViewModel(this)
    }

    companion object {
        /**
         * Checks run in a fixed order after unwrapping. For example, an UndeliverableException
         * wrapping a SocketException is unwrapped, matches the network check and is ignored. One
         * wrapping a NullPointerException reaches the current thread's uncaught exception handler.
         */
        private fun handleUndeliverable(error: Throwable) {
            val undeliverableException = unwrapUndeliverable(error)

            if (isNetworkError(undeliverableException)) {
                // Networking errors need no action.
                return
            } else if (isInterruption(undeliverableException)) {
                // Thread interruptions need no action.
                return
            } else if (isProgrammingError(undeliverableException)) {
                // Pass this exception to the thread's UncaughtExceptionHandler.
                forwardUncaughtError(undeliverableException)
            } else if (isIllegalState(undeliverableException)) {
                // Report this exception to the thread's UncaughtExceptionHandler.
                reportUncaughtError(undeliverableException)
            } else {
                Log.e(
                    SearchViewModel::class.java.getName(),
                    "Undeliverable exception received, not sure what to do",
                    undeliverableException
                )
            }
        }

        /**
         * Called when there is a programming error for example a NullPointerException.
         *
         * @param error the Throwable to be dispatched to the current Thread's UncaughtExceptionHandler
         */
        private fun forwardUncaughtError(error: Throwable) {
            // If the thread has no handler, the safe call drops the error silently.
            Thread.currentThread().uncaughtExceptionHandler
                ?.uncaughtException(Thread.currentThread(), error)
        }

        /**
         * Called when the undeliverable error is an [IllegalStateException].
         */
        private fun reportUncaughtError(error: Throwable) {
            Thread.currentThread().uncaughtExceptionHandler
                ?.uncaughtException(Thread.currentThread(), error)
        }

        /**
         * IllegalStateException is checked separately but gets the same treatment, through
         * reportUncaughtError.
         */
        private fun isProgrammingError(error: Throwable): Boolean {
            return error is NullPointerException ||
                    error is IllegalArgumentException
        }

        private fun isInterruption(error: Throwable): Boolean {
            return error is InterruptedException
        }

        private fun isNetworkError(error: Throwable): Boolean {
            return error is IOException || error is SocketException
        }

        private fun isIllegalState(error: Throwable): Boolean {
            return error is IllegalStateException
        }

        private fun unwrapUndeliverable(error: Throwable): Throwable {
            var undeliverableException = error
            // Only one level is unwrapped; an UndeliverableException with a null cause is returned
            // as is and falls through to the log branch.
            if (undeliverableException is UndeliverableException) {
                // Unwrap an UndeliverableException and handle the underlying cause
                if (undeliverableException.cause != null) {
                    undeliverableException = undeliverableException.cause!!
                }
            }
            return undeliverableException
        }
    }
    //endregion
}
