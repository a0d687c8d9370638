package app.interactor

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.listeners.SearchViewCallbacks
import app.search.SearchInteractor
import com.seltazo.service.ServiceWorker
import com.seltazo.service.SyncStatusReceiver
import java.lang.ref.WeakReference

/**
 * Keeps the screen that attached last, weakly; available while that screen is still there. The
 * attached screen follows the initialization-data sync (ServiceWorker's status broadcasts): it shows
 * progress while the sync runs, is reset when it is done and shown the error when it fails.
 */
class SearchInteractorImpl : SearchInteractor {
    private var callbacks: WeakReference<SearchViewCallbacks>? = null
    private var broadcasts: LocalBroadcastManager? = null
    private val receiver = SyncStatusReceiver()

    override val isAvailable: Boolean
        get() = callbacks?.get() != null

    override fun attach(context: WeakReference<*>, requestId: Int, callbacks: SearchViewCallbacks) {
        this.callbacks = WeakReference(callbacks)
        val screen = context.get() as? Context ?: return
        receiver.setListener { status, error ->
            val attached = this.callbacks?.get()
            when (status) {
                ServiceWorker.STATUS_DONE -> { stopListening(); attached?.reset() }
                ServiceWorker.STATUS_ERROR -> { stopListening(); attached?.showError(error) }
                else -> attached?.showProgress()
            }
        }
        stopListening()
        broadcasts = LocalBroadcastManager.getInstance(screen.applicationContext).also {
            it.registerReceiver(receiver, IntentFilter(ServiceWorker.BROADCAST))
        }
        callbacks.showProgress()
    }

    private fun stopListening() {
        broadcasts?.unregisterReceiver(receiver)
        broadcasts = null
    }

    override fun destroy() {
        stopListening()
        callbacks = null
    }
}
