/*
 * Runs a background sender thread that keeps track strings in the shared TracksDB under one stream
 * name and posts them in batches over HTTP. Callers hand entries to track(), where the subclass's
 * shouldFlush and shouldStore decide whether each entry is stored and whether the thread is woken.
 * The run loop sleeps on the notifier until flush() or a timeout wakes it, then internalFlush
 * reads a batch, posts it and deletes it only after a status below 300. The cross-session cookie
 * in webViewCookies goes out with every request and is replaced by the response's Set-Cookie
 * value. shutdown() stops the loop and waits for one last flush.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import android.content.Context
import android.text.TextUtils
import com.solrarel.clm.clm_android_ninja_base.utils.HttpClient
import com.solrarel.clm.clm_android_ninja_base.utils.HttpResponse
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_base.utils.Notifier
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies
import com.solrarel.clm.clm_android_ninja_hydra.utils.MultipleHydraRequestData
import java.util.Locale

abstract class BaseAsyncThread (
    protected val hydraConfig: HydraConfig,
    private val webViewCookies: WebViewCookies,
    private val trackEventsPostLimit: Int
) : Thread() {
    /**
     * Set only by shutdown() and read by the run loop; once true, the loop ends after its current
     * pass.
     */
    private var stopped = false

    protected val context: Context = hydraConfig.context

    /**
     * Shared wake-up signal: track(), flush() and shutdown() notify it, and run() waits on it
     * between passes.
     */
    val notifier = Notifier()

    val db: TracksDB = hydraConfig.tracksDB

    abstract fun getStreamName(): String?

    // A positive result forces a flush; any non-zero result wakes the sender.
    protected abstract fun shouldFlush(eventName: String, track: String?): Int

    /**
     * Consulted by track() only when the entry is neither forced nor waking the sender; the
     * subclasses shown also trim the queue here before saying yes.
     */
    protected abstract fun shouldStore(eventName: String, track: String?): Boolean

    protected open fun isConnected(): Boolean {
        return NetworkUtils.hasConnectivity(this.context)
    }

    /**
     * Sends the Cookie header only when a cross-session value exists; afterwards the stored value
     * is overwritten with whatever getSetCookieHeader returns, so the next request carries it.
     */
    protected open fun sendRequest(streamName: String, data: String): HttpResponse {
        val extraHeaders = hashMapOf<String, Any?>()
        val crossSessionId = this.webViewCookies.crossSessionLong
        if (!TextUtils.isEmpty(crossSessionId)) {
            extraHeaders["Cookie"] = crossSessionId!!
        }
        val streamUrl = StringUtils.joinUrl(
            this.hydraConfig.environment.url,
            streamName
        )
        val response = HttpClient.iPOST(
            streamUrl,
            data,
            extraHeaders,
            this.getConnectionTimeout(),
            true
        )
        this.webViewCookies.crossSessionLong = response.getSetCookieHeader()
        Logger.i("HydraHTTP", "Hydra Post Response: " + response.code)
        return response
    }

    /**
     * Passed to HttpClient.iPOST; the debug and event senders raise it to 5000.
     */
    protected open fun getConnectionTimeout(): Int {
        return 2000
    }

    /**
     * Returns true when there is nothing to send or the post succeeded. It returns false for a
     * missing stream, no connectivity, a status of 300 or more, or an exception. On false the
     * entries stay in the DB and the next pass tries again.
     */
    protected fun internalFlush(): Boolean {
        val streamName = this.getStreamName()
        if (streamName == null || streamName.isEmpty()) {
            Logger.i("NinjaBaseAsyncThread", String.format(Locale.ROOT, "Unable to flush event: stream is null or empty.", streamName))
            return false
        }
        if (!this.isConnected()) {
            Logger.i("HydraHTTP", String.format(Locale.ROOT, "Not sending to hydra stream %s because we're offline", streamName))
            return false
        }
        try {
            // The flag is cleared before the tracks are read, so a later doNotify counts toward
            // the next wait.
            this.notifier.clearFlag()
            // At most trackEventsPostLimit entries go out per pass. For example, with a limit of
            // 50 and 120 queued, this pass sends 50 and the rest wait for later passes.
            val tracks = this.db.getTracks(streamName, this.trackEventsPostLimit)
            if (tracks.size == 0) {
                return true
            }
            val data = MultipleHydraRequestData()
            for (entry in tracks) {
                data.addTrack(entry)
            }
            val httpDataString = data.getString()
            val resp = this.sendRequest(streamName, httpDataString)
            // Any code under 300 counts as delivered. A 204 removes the batch, while a 302 or 500
            // leaves it queued.
            if (resp.code < 300) {
                Logger.i("HydraHTTP", String.format(Locale.ROOT, "Sent %d tracks to hydra on stream %s", tracks.size, streamName))
                this.db.removeDoneTracks(tracks)
                return true
            }
        } catch (ex: Exception) {
            Logger.e("HydraHTTP", String.format(Locale.ROOT, "Failed sending tracks to hydra on stream %s", streamName), ex)
        }
        return false
    }

    /**
     * Only wakes the sender; the post itself happens later on this thread, not on the caller's.
     */
    fun flush() {
        this.notifier.doNotify()
    }

    /**
     * True only if the name is non-null and keeps a character above space after trimming, so "  "
     * is invalid.
     */
    fun isValid(): Boolean {
        return this.getStreamName()?.trim { it <= ' ' }?.isEmpty() == false
    }

    /**
     * Each pass waits up to the configured trigger time, or less if notified, then tries to send.
     * One more flush after the loop gives queued entries a last attempt before the thread ends.
     */
    override fun run() {
        val waitTime = this.hydraConfig.getTriggerTimeInMillis()
        while (!this.stopped) {
            this.notifier.timedWait(waitTime.toLong())
            this.internalFlush()
        }
        this.internalFlush()
    }

    /**
     * Blocks the caller until the thread has run its final flush. Interrupts are swallowed and
     * join is retried, so it never returns early. Calling it from this thread itself would wait on
     * its own join forever.
     */
    fun shutdown() {
        this.stopped = true
        this.notifier.doNotify()
        var ok = false
        while (!ok) {
            try {
                this.join()
                ok = true
            } catch (e: InterruptedException) { }
        }
    }

    /**
     * A null event name becomes "", and a null or empty track is dropped. A positive shouldFlush
     * forces doFlush. Any non-zero result or a caller flush stores the entry without asking
     * shouldStore. Example: shouldFlush -1 with flush false stores the entry with doFlush false
     * and wakes the sender. Example: 0, false and shouldStore true stores the entry and leaves it
     * for the timer.
     */
    fun track(eventName: String?, track: String?, flush: Boolean) {
        val eventName = eventName ?: ""
        if (track == null || track.isEmpty()) {
            return
        }
        val streamName = this.getStreamName()
        if (streamName == null || streamName.isEmpty()) {
            Logger.i("NinjaBaseAsyncThread", String.format(Locale.ROOT, "Unable to track event: stream is null or empty.", streamName))
            return
        }
        var doFlush = flush
        val shouldFlush = this.shouldFlush(eventName, track)
        if (shouldFlush > 0) {
            doFlush = true
        }
        if (shouldFlush != 0 || doFlush || this.shouldStore(eventName, track)) {
            // doFlush is saved with the entry, so forced entries are marked as real-time.
            this.db.addTrack(streamName, doFlush, track)
        }
        if (shouldFlush != 0 || doFlush) {
            this.notifier.doNotify()
        }
    }

    companion object
}
