/*
 * Sends the debug stream with a 5000 timeout and stores only events that have a name. Before
 * storing, it trims the queue once it grows past the maximum. It wakes the sender without forcing
 * a flush once the stream's own queue reaches the trigger size while online.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies

class HydraAsyncDebugThread(hydraConfig: HydraConfig, webViewCookies: WebViewCookies) :
    BaseAsyncThread(hydraConfig, webViewCookies, trackEventPostLimit) {
    companion object {
        private val trackEventPostLimit = DefaultValues.TRACK_EVENT_POST_LIMIT
    }

    private var name: String? = hydraConfig.getStreamName(StreamType.DEBUG)

    override fun getStreamName(): String? {
        return this.name
    }

    override fun getConnectionTimeout(): Int {
        return 5000
    }

    /**
     * Never returns 1, so debug entries are never marked real-time. For example, with a trigger
     * size of 10 and 10 queued while online, it returns -1 and wakes the sender.
     */
    override fun shouldFlush(eventName: String, track: String?): Int {
        val streamName = this.name ?: return 0
        if (NetworkUtils.hasConnectivity(this.context) && eventName.isNotEmpty() &&
            this.db.size(streamName) >= this.hydraConfig.getTriggerQueue()
        ) {
            return -1
        }
        return 0
    }

    override fun shouldStore(eventName: String, track: String?): Boolean {
        val streamName = this.name ?: return false
        if (eventName.isEmpty()) {
            return false
        }
        // The excess over the maximum goes to rotateEldest. For example, with a maximum of 100 and
        // 103 queued, it passes 3, and this entry is then added on top.
        if (this.db.size(streamName) > this.hydraConfig.getMaxQueue()) {
            this.db.rotateEldest(streamName, this.db.size(streamName) - this.hydraConfig.getMaxQueue())
        }
        return true
    }
}
