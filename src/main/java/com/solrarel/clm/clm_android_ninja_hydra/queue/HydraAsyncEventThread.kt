/*
 * Sends the event stream with a 5000 timeout and stores only named events. shouldFlush is the only
 * one shown that can return 1: an event the config marks as triggering forces a real-time flush
 * while online. Otherwise a full queue only wakes the sender. Before storing, the queue is trimmed
 * once it passes the maximum.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies

class HydraAsyncEventThread(hydraConfig: HydraConfig, webViewCookies: WebViewCookies) :
    BaseAsyncThread(hydraConfig, webViewCookies, trackEventPostLimit) {
    private var name: String? = hydraConfig.getStreamName(StreamType.EVENT)

    override fun getStreamName(): String? {
        return this.name
    }

    override fun getConnectionTimeout(): Int {
        return 5000
    }

    /**
     * Order matters: the triggering check comes first, so a triggering event returns 1 even when
     * the queue is also at the trigger size. With no connectivity or an empty name, the result is
     * always 0.
     */
    override fun shouldFlush(eventName: String, track: String?): Int {
        val streamName = this.name ?: return 0
        if (NetworkUtils.hasConnectivity(this.context) && eventName.isNotEmpty()) {
            if (this.hydraConfig.isEventTriggering(eventName)) {
                return 1
            } else if (db.size(streamName) >= this.hydraConfig.getTriggerQueue()) {
                return -1
            }
        }
        return 0
    }

    override fun shouldStore(eventName: String, track: String?): Boolean {
        val streamName = this.name ?: return false
        if (eventName.isEmpty()) {
            return false
        }
        // Trims by the excess only. For example, with a maximum of 100 and 104 queued, it passes
        // 4, so the queue is back at 100 before this entry is added.
        if (db.size(streamName) > this.hydraConfig.getMaxQueue()) {
            db.rotateEldest(streamName, db.size(streamName) - this.hydraConfig.getMaxQueue())
        }
        return true
    }

    companion object {
        private val trackEventPostLimit = DefaultValues.TRACK_EVENT_POST_LIMIT
    }
}
