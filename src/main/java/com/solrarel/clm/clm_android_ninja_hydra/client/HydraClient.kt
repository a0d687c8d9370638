package com.solrarel.clm.clm_android_ninja_hydra.client

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import com.solrarel.clm.clm_android_ninja_hydra.client.util.Providers
import com.solrarel.clm.clm_android_ninja_hydra.client.util.TimeProvider
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies
import com.solrarel.clm.clm_android_ninja_hydra.queue.BaseAsyncThread
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncDebugThread
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncErrorThread
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncEventThread
import com.solrarel.clm.clm_android_ninja_hydra.queue.HydraAsyncSurveyThread

/**
 * Creates one thread per stream type and sends each event to the thread of its stream.
 * Threads that are not valid are left out.
 */
class HydraClient(hydraConfig: HydraConfig) {

    private val userIdentifiers: UserIdentifiers
    private val timeProvider: TimeProvider

    var hydraEvents: HydraAsyncEventThread?
    private var debugThread: HydraAsyncDebugThread?
    private var surveyThread: HydraAsyncSurveyThread?
    private var errorThread: HydraAsyncErrorThread?

    var started: Boolean = false
        private set

    val sessionLong: String
        get() = this.userIdentifiers.getSessionLong()

    init {
        this.userIdentifiers = UserIdentifiers.getInstance()
        this.timeProvider = Providers.timeProvider
        val cookies = WebViewCookies(hydraConfig.context, hydraConfig.environment.url)
        started = false

        // All four threads share one cookies instance. A thread whose isValid is false is kept as
        // null, and its stream's events are then dropped.
        val errorThread = HydraAsyncErrorThread(hydraConfig, cookies)
        this.errorThread = if (!errorThread.isValid()) null else errorThread

        val hydraEvents = HydraAsyncEventThread(hydraConfig, cookies)
        this.hydraEvents = if (!hydraEvents.isValid()) null else hydraEvents

        val surveyThread = HydraAsyncSurveyThread(hydraConfig, cookies)
        this.surveyThread = if (!surveyThread.isValid()) null else surveyThread

        val debugThread = HydraAsyncDebugThread(hydraConfig, cookies)
        this.debugThread = if (!debugThread.isValid()) null else debugThread
    }

    /**
     * Group all event variables and send to respective thread
     * to handle it asynchronously.
     * @param type
     * @param name
     * @param event
     * @param flush
     */
    @JvmOverloads
    fun trackEvent(type: String, name: String, event: Map<String, Any?>, flush: Boolean = false) {
        // Builds the event through getFullEvent, so every call advances the session counters and
        // extends the session expiry.
        trackToStream(StreamType.EVENT, type, name, event, flush)
    }

    //for NinjaEvents
    fun trackEvent(name: String, event: NinjaEvent) {
        // The NinjaEvent is sent as given, with no session update and no new timestamp.
        sendToStream(StreamType.EVENT, name, event, false)
    }

    //for NinjaEvents with flush
    fun trackEvent(name: String, event: NinjaEvent, flush: Boolean) {
        sendToStream(StreamType.EVENT, name, event, flush)
    }

    /**
     * Unlike getFullEvent, this never calls onEventOccurred, so debug, error and survey events do
     * not advance session counters or extend the session. Type and counters are left unset.
     */
    private fun buildEvent(name: String, event: Map<String, Any?>): NinjaEvent {
        val ev = NinjaEvent()
        val timeStamp = timeProvider.getCurrentTimeInMillis()

        ev.sessionLong = userIdentifiers.getSessionLong()
        ev.session = userIdentifiers.getSession()
        ev.eventName = name

        // Null keys and values are skipped. A value that fails to resolve is logged and dropped,
        // and the rest of the event is still sent.
        for ((key, value) in event) {
            if (key != null && value != null) {
                try {
                    val rawValue = StringUtils.getValue(value)
                    ev.addPair(key, rawValue)
                } catch (e: Exception) {
                    Logger.e("NinjaInternalEvent", "Resolving $key", e)
                }
            }
        }

        ev.setTimeStamp("$timeStamp")
        return ev
    }

    /**
     * Send one event to the thread of its stream type
     * @param streamType
     * @param name
     * @param ev
     * @param flush
     */
    private fun sendToStream(streamType: StreamType, name: String, ev: NinjaEvent, flush: Boolean) {
        val thread: BaseAsyncThread?
        var tag: String? = null

        when (streamType) {
            StreamType.EVENT -> {
                thread = this.hydraEvents
                tag = "DEBUG_NINJA_LOGS-EVENT-HYDRA"
            }
            StreamType.DEBUG -> {
                thread = this.debugThread
                tag = "DEBUG_NINJA_LOGS-DEBUG-HYDRA"
            }
            StreamType.ERROR -> {
                thread = this.errorThread
                tag = "DEBUG_NINJA_LOGS-ERROR-HYDRA"
            }
            StreamType.SURVEY -> {
                thread = this.surveyThread
                tag = "DEBUG_NINJA_LOGS-SURVEY-HYDRA"
            }
            else -> return
        }

        // A null thread means that stream was invalid at construction, so the event is dropped
        // without a log line. Every branch that reaches here has assigned tag.
        if (thread != null) {
            Logger.i(tag!!, StringUtils.getEventPrettyPrint(ev)
                    + " -> streamName=" + thread.getStreamName())
            thread.track(name, ev.toString(), flush)
        }
    }

    /**
     * [StreamType] Function to defined the ninja event types e.g (Impression, listed, login, ect...).
     * Only send to stream different from Error and Survey
     * @param streamType define the stream type: Impression, Error(custom method) or Survey(custom method)
     * @param type
     * @param name
     * @param event
     * @param flush
     */
    private fun trackToStream(streamType: StreamType, type: String, name: String, event: Map<String, Any?>, flush: Boolean) {
        // Error and survey events must go through trackNonEvent, so they never pass through
        // getFullEvent and touch session counters.
        if (streamType == StreamType.ERROR
                || streamType == StreamType.SURVEY) {
            return
        }
        val ev = getFullEvent(type, name, event)
        sendToStream(streamType, name, ev, flush)
    }

    /**
     * Call this methods to send Debug, Error or Survey events
     * @param streamType
     * @param name
     * @param event
     */
    private fun trackNonEvent(streamType: StreamType, name: String, event: Map<String, Any?>) {
        // Plain events must go through trackToStream so that they update the session.
        if (streamType == StreamType.EVENT) {
            return
        }
        val ev = buildEvent(name, event)
        sendToStream(streamType, name, ev, false)
    }

    /**
     * Flushes every valid thread whether or not start has been called.
     */
    fun flush() {
        if (hydraEvents != null) {
            this.hydraEvents!!.flush()
        }
        if (errorThread != null) {
            this.errorThread!!.flush()
        }
        if (surveyThread != null) {
            this.surveyThread!!.flush()
        }
        if (debugThread != null) {
            this.debugThread!!.flush()
        }
    }

    /**
     * Function to increase all session values and saved on [PreferencesManager]
     * with the ninjaSessionRefreshed listener updated
     * @param type
     * @param name
     * @param event
     * @return filled ninjas events [NinjaEvent]
     */
    @SuppressWarnings(value = ["TimeToStringUse"])
    fun getFullEvent(type: String?, name: String,
                     event: Map<String, Any?>): NinjaEvent {
        // Public, so each call counts as an event in the session.
        val ev = NinjaEvent()
        val timeStamp = timeProvider.getCurrentTimeInMillis()

        // Must run before the session fields are read, so the event carries the updated values.
        // For example, within the session window sessionCounter goes from 3 to 4 and the event
        // carries 4. After expiry, the event carries the new session hash with sessionCounter 1.
        userIdentifiers.onEventOccurred()
        ev.sessionLong = userIdentifiers.getSessionLong()
        ev.session = userIdentifiers.getSession()
        ev.sessionLongCounter = userIdentifiers.getSessionLongCounter()
        ev.setSessionCounter(userIdentifiers.getSessionCounter())
        ev.setType(type)
        ev.eventName = name

        for ((key, value) in event) {
            if (key != null && value != null) {
                try {
                    val rawValue = StringUtils.getValue(value)
                    ev.addPair(key, rawValue)
                } catch (e: Exception) {
                    Logger.e("NinjaFullEvent", "Resolving $key", e)
                }
            }
        }

        ev.setTimeStamp(timeStamp.toString() + "")
        return ev
    }

    /**
     * Start all threads to send each type of ninjas events.
     */
    fun start() {
        // A second start is a no-op until stop resets the flag.
        if (started) {
            return
        }
        if (hydraEvents != null) {
            this.hydraEvents!!.start()
        }
        if (errorThread != null) {
            this.errorThread!!.start()
        }
        if (surveyThread != null) {
            this.surveyThread!!.start()
        }
        if (debugThread != null) {
            this.debugThread!!.start()
        }
        started = true
    }

    /**
     * Stop all threads sending ninjas events.
     */
    fun stop() {
        // Does nothing unless start ran first, so threads are never shut down before they were
        // started.
        if (!started) {
            return
        }
        if (hydraEvents != null) {
            this.hydraEvents!!.shutdown()
        }
        if (errorThread != null) {
            this.errorThread!!.shutdown()
        }
        if (surveyThread != null) {
            this.surveyThread!!.shutdown()
        }
        if (debugThread != null) {
            this.debugThread!!.shutdown()
        }
        started = false
    }

    /**
     * Handle only debug saved with the events' title.
     * @param name
     * @param event
     */
    fun trackDebug(name: String, event: MutableMap<String, Any?>) {
        trackNonEvent(StreamType.DEBUG, name, event)
    }

    /**
     * Handle only error ninjas events saved with the events' title.
     * @param name
     * @param event
     */
    fun trackError(name: String, event: Map<String, Any?>) {
        trackNonEvent(StreamType.ERROR, name, event)
    }

    /***
     * Handle only survey events with the events' title.
     * @param name
     * @param event
     */
    fun trackSurvey(name: String, event: MutableMap<String, Any?>) {
        trackNonEvent(StreamType.SURVEY, name, event)
    }

}
