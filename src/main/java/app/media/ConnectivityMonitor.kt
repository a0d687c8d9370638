/*
 * Watches the device's default network and reports availability and loss to every Listener in
 * listeners, posting each report to the main thread. register creates and registers a new
 * NetworkCallback. unregister removes that callback, empties listeners and drops the stored
 * callback, so listeners must be added again after a later register.
 */
package app.media

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

internal class ConnectivityMonitor(private val context: Context) {

    private var listener: Listener? = null

    interface Listener {
        fun onAvailable()
        fun onLost()
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    val listeners = mutableListOf<Listener>()

    /**
     * Does nothing if register was never called or unregister has already run, because
     * networkCallback is then null.
     */
    fun unregister() {
        networkCallback?.let {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
            listeners.clear()
            networkCallback = null
            this.listener = null
        }
    }

    fun register() {
        registerCallback(context)
    }

    @Suppress("DEPRECATION")
    private fun registerCallback(context: Context) {
        networkCallback = object : ConnectivityManager.NetworkCallback() {

            // Network callbacks are not delivered on the main thread, so posting through this
            // handler makes the listeners run there.
            private val handler = Handler(Looper.getMainLooper())

            override fun onAvailable(network: Network) {
                handler.post {
                    listeners.forEach { it.onAvailable() }
                }
            }

            override fun onLost(network: Network) {
                handler.post {
                    listeners.forEach { it.onLost() }
                }
            }
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
    }
}
