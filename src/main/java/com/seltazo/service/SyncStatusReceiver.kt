/*
 * Relays sync status broadcasts to one replaceable listener through an inner StatusNotifier.
 * onReceive ignores intents without EXTRA_STATUS. It turns a null or empty status into
 * STATUS_ERROR with a failure message, and passes any other status on with an empty message.
 */
package com.seltazo.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SyncStatusReceiver : BroadcastReceiver() {

    private val notifier = StatusNotifier()

    fun interface StatusListener {
        fun onStatusChanged(status: String, error: String)
    }

    inner class StatusNotifier {
        private var listener: StatusListener? = null

        fun notifyStatus(status: String, message: String) {
            listener?.onStatusChanged(status, message)
        }

        /**
         * This replaces any earlier listener. Passing null stops delivery, since notifyStatus
         * skips a null listener.
         */
        fun setListener(newListener: StatusListener?) {
            listener = newListener
        }
    }

    fun setListener(listener: StatusListener?) {
        notifier.setListener(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra(ServiceWorker.EXTRA_STATUS)) {
            val status = intent.getStringExtra(ServiceWorker.EXTRA_STATUS)

            if (status.isNullOrEmpty()) {
                notifier.notifyStatus(ServiceWorker.STATUS_ERROR, "Syncing Failed ")
            } else {
                notifier.notifyStatus(status, "")
            }
        }
    }
}
