/*
 * Holds the runtime tracking configuration built from a client config: stream names per stream
 * type, de-duplicated event and parameter lists, and queue and timing thresholds. Callers fill it
 * through the setters, then query it with getStreamName, isEventTriggering,
 * shouldTrackWithReferrer and the getters. Liveview state is not stored here and is read from
 * PreferencesManager on each call. Numeric settings start from DefaultValues and the debug stream
 * has a fixed default, while the other stream names stay empty until set.
 */
package com.solrarel.clm.clm_android_ninja_hydra.config

import android.content.Context
import android.text.TextUtils
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Env
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import com.solrarel.clm.clm_android_ninja_hydra.queue.TracksDB

class HydraConfig(clientConfig: ClientConfig) {
    private var streamName = ""

    private var errorStreamName = ""

    private var surveyStreamName = ""
    
    /**
     * This is the only stream name with a non-empty default, and no setter here changes it.
     */
    private var debugStreamName = NINJA_DEBUG_STREAM_NAME

    private val triggeredEvents: MutableList<String>  = ArrayList()
    val knownParams: MutableList<String> = ArrayList()
    private val eventsWithReferrer: MutableList<String> = ArrayList()
    val context: Context = clientConfig.context
    val environment: Env = clientConfig.environment
    @JvmField
    val tracksDB = TracksDB(context)

    private var triggerTime = DefaultValues.TRIGGER_TIME
    private var triggerQueueSize = DefaultValues.TRIGGER_QUEUE_SIZE
    private var maxQueueSize = DefaultValues.MAX_QUEUE_SIZE
    @JvmField
    var shouldApplyConsent = DefaultValues.SHOULD_APPLY_CONSENT
    @JvmField
    var hydraParams: Map<String, String> = HashMap()

    @Throws(Exception::class)
    fun addTriggeredEvents(triggeredEvents: List<String>) {
        // Replaces the previous set rather than appending; empty names and repeats are dropped, so
        // ["a", "", "a"] leaves just ["a"].
        this.triggeredEvents.clear()
        for (triggeredEvent in triggeredEvents) {
            if (!TextUtils.isEmpty(triggeredEvent) && !this.triggeredEvents.contains(triggeredEvent)) {
                this.triggeredEvents.add(triggeredEvent)
            }
        }
    }

    fun getLiveviewId(): String {
        return PreferencesManager.getLiveviewId()
    }

    fun getMaxQueue(): Int {
        return maxQueueSize
    }

    /**
     * Each StreamType maps to its own field; the setters store names lowercased, so "EU-Events"
     * comes back as "eu-events".
     */
    fun getStreamName(streamType: StreamType): String? {
        if (streamType == StreamType.EVENT)
            return streamName
        else if (streamType == StreamType.ERROR)
            return errorStreamName
        else if (streamType == StreamType.SURVEY)
            return surveyStreamName
        else if (streamType == StreamType.DEBUG)
            return debugStreamName
        return null
    }

    fun getTriggerQueue(): Int {
        return triggerQueueSize
    }

    /**
     * The value is stored in seconds, so the default 30 gives 30000 ms.
     */
    fun getTriggerTimeInMillis(): Int {
        return triggerTime * 1000
    }

    /**
     * Exact, case-sensitive match against the list set by addTriggeredEvents.
     */
    fun isEventTriggering(eventName: String): Boolean {
        return triggeredEvents.contains(eventName)
    }

    fun isLiveviewOn(): Boolean {
        return PreferencesManager.isLiveviewOn
    }

    fun setErrorStreamName(errorStreamName: String) {
        this.errorStreamName = errorStreamName.lowercase()
    }

    fun setKnownParams(params: List<String>) {
        knownParams.clear()
        for (param in params) {
            if (!TextUtils.isEmpty(param) && !knownParams.contains(param)) {
                knownParams.add(param)
            }
        }
    }

    /**
     * Unlike setKnownParams, this keeps earlier entries and only appends new non-empty names, so
     * repeated calls accumulate.
     */
    fun setEventsWithReferrer(events: List<String>) {
        for (event in events) {
            if (!TextUtils.isEmpty(event) && !eventsWithReferrer.contains(event)) {
                eventsWithReferrer.add(event)
            }
        }
    }

    fun setMaxQueueSize(maxQueueSize: Int) {
        this.maxQueueSize = maxQueueSize
    }

    fun setStreamName(streamName: String) {
        this.streamName = streamName.lowercase()
    }

    fun setSurveyStreamName(surveyStreamName: String) {
        this.surveyStreamName = surveyStreamName.lowercase()
    }

    fun setTriggerQueueSize(triggerQueueSize: Int) {
        this.triggerQueueSize = triggerQueueSize
    }

    fun setTriggerTime(triggerTime: Int) {
        this.triggerTime = triggerTime
    }

    fun shouldTrackWithReferrer(eventName: String): Boolean {
        return eventsWithReferrer.contains(eventName)
    }

    companion object {
        const val NINJA_DEBUG_STREAM_NAME = "eu-ninja-debug"
    }
}
