/*
 * Parses the tracking section of a JSON configuration into lists of event and parameter names plus
 * queue and timing thresholds. The base CustomConfiguration holds the JSON as config, and the init
 * block runs each loader once. Each numeric field keeps its DefaultValues value when its key is
 * absent.
 */
package com.solrarel.clm.clm_android_ninja_hydra.config

import com.solrarel.clm.clm_android_ninja_base.config.CustomConfiguration
import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class HydraConfiguration @Throws(JSONException::class) constructor(value: JSONObject?) : CustomConfiguration(value) {

    var triggeredEvents: MutableList<String>? = ArrayList()
        private set
    var knownParams: MutableList<String>? = ArrayList()
        private set
    var eventsWithReferrer: MutableList<String>? = ArrayList()
        private set

    var triggerTime = DefaultValues.TRIGGER_TIME
        private set

    var triggerQueueSize = DefaultValues.TRIGGER_QUEUE_SIZE
        private set

    var maxQueueSize = DefaultValues.MAX_QUEUE_SIZE
        private set

    /**
     * With a null config nothing is loaded, so the lists stay empty and the numbers stay at their
     * defaults.
     */
    init {
        if (config != null) {
            loadEventsWithReferrer()
            loadTriggerQueueSize()
            loadMaxQueueSize()
            loadKnownParams()
            loadTriggeredEvents()
            loadTriggerTime()
        }
    }

    private fun loadTriggeredEvents() {
        config?.apply {
            eventsWithReferrer = JsonUtils.getArrayForKey(this, "eventsWithReferrer")
        }
    }

    private fun loadKnownParams() {
        config?.apply {
            knownParams = JsonUtils.getArrayForKey(this, "knownParameters")
        }
    }

    /**
     * The org.json getInt call throws JSONException when the key is present but its value cannot
     * be read as an int, and that exception propagates out of the constructor.
     */
    private fun loadMaxQueueSize() {
        this.config?.apply {
            if (this.has("max_queue_size")) {
                maxQueueSize = getInt("max_queue_size")
            }
        }
    }

    private fun loadTriggerQueueSize() {
        this.config?.apply {
            if (this.has("trigger_queue_size")) {
                triggerQueueSize = getInt("trigger_queue_size")
            }
        }
    }

    private fun loadTriggerTime() {
        this.config?.apply {
            if (this.has("trigger_time")) {
                triggerTime = getInt("trigger_time")
            }
        }
    }

    private fun loadEventsWithReferrer() {
        config?.apply {
            triggeredEvents = JsonUtils.getArrayForKey(this, "triggeredEvents")
        }
    }

    /**
     * Prints streamName, errorStreamName and _params from the base class alongside the values
     * loaded here.
     */
    override fun toString(): String {
        return "HydraConfiguration{" +
                "triggeredEvents=" + triggeredEvents +
                ", knownParams=" + knownParams +
                ", eventsWithReferrer=" + eventsWithReferrer +
                ", triggerTime=" + triggerTime +
                ", triggerQueueSize=" + triggerQueueSize +
                ", maxQueueSize=" + maxQueueSize +
                ", streamName='" + streamName +
                '\''.toString() +
                ", errorStreamName='" + errorStreamName +
                '\''.toString() +
                ", params=" + _params +
                '}'.toString()
    }
}
