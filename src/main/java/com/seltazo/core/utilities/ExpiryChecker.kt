/*
 * Keeps one shared ApplicationExpired value and refreshes it by fetching the current user through
 * a UserRepository. createViewModel subscribes an ExpiryFetchTask to that fetch, which runs on the
 * io scheduler and delivers on the main thread. On completion the task writes the observer's
 * result into the shared field and then reports success to the callback. On error it only reports
 * failure. getInstance hands out one lazily built instance that uses the default
 * AccountRepository.
 */
package com.seltazo.core.utilities

import app.account2.AccountRepository
import app.account2.UserRepository
import app.observers.BaseObserver
import app.observers.RequestObserver
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.core.models.ApplicationExpired

class ExpiryChecker(
        private var userRepository: UserRepository = AccountRepository()
) : ExpiredApplicationStore {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the first getInstance call from any thread
         * builds the single instance and later calls reuse it.
         */
        private val instanceLazy: Lazy<ExpiryChecker> = lazy {
            ExpiryChecker()
        }

        fun getInstance(): ExpiredApplicationStore {
            return instanceLazy.value
        }
    }

    private var expiredApplication: ApplicationExpired? = null

    override fun getExpiredApplication() = expiredApplication

    override fun setExpiredApplication(expiredApplication: ApplicationExpired?) {
        this.expiredApplication = expiredApplication
    }

    /**
     * Callback for expiry result.
     */
    interface ExpiryCallback {
        fun onExpiryValid()
        fun onExpiryFailed()
    }

    /**
     * Returns the observer at once while the fetch runs asynchronously, so the callback fires
     * later on the main thread, not before this method returns.
     */
    override fun createViewModel(callback: ExpiryCallback): RequestObserver {
        return (ExpiryFetchTask(callback)).also {
            userRepository.fetchCurrentUser()
                    .subscribeOn(AppSchedulerProvider.getInstance().io())
                    .observeOn(AppSchedulerProvider.getInstance().mainThread())
                    .subscribe(it)
        }
    }

    private inner class ExpiryFetchTask constructor(
            private val callback: ExpiryCallback
    ) : BaseObserver() {

        override fun onPostComplete() {
            // The stored value is replaced before onExpiryValid runs, so the callback can already
            // read it through getExpiredApplication; a null result clears it.
            expiredApplication = result as ApplicationExpired?
            callback.onExpiryValid()
        }

        /**
         * The stored value is left as it was, so a failed fetch keeps the previous value.
         */
        override fun onError(e: Throwable) {
            callback.onExpiryFailed()
        }

    }
}
