/*
 * Sends the error stream and stores every entry, even one with an empty event name. It wakes the
 * sender without forcing a flush while online once the no-argument db.size() reaches the trigger
 * size. Trimming is also triggered by that count, but the amount comes from this stream's own
 * size.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies

internal class HydraAsyncErrorThread(
    hydraConfig: HydraConfig,
    webViewCookies: WebViewCookies
) :
    BaseAsyncThread(hydraConfig, webViewCookies, trackEventPostLimit) {
    private var streamName: String? = hydraConfig.getStreamName(StreamType.ERROR)

    override fun getStreamName(): String? = this.streamName

    /**
     * Returns only 0 or -1, so error entries are never marked real-time and the event name is
     * ignored.
     */
    override fun shouldFlush(eventName: String, track: String?): Int {
        if (!NetworkUtils.hasConnectivity(this.context)) {
            return 0
        }
        return if (this.db.size() >= this.hydraConfig.getTriggerQueue()) {
            -1
        } else {
            0
        }
    }

    override fun shouldStore(eventName: String, track: String?): Boolean {
        val streamName = this.streamName ?: return false
        // The +1 frees one extra slot for the incoming entry. For example, with a maximum of 100
        // and this stream at 102, it passes 3 to rotateEldest.
        if (this.db.size() > this.hydraConfig.getMaxQueue()) {
            this.db.rotateEldest(streamName, this.db.size(streamName) - this.hydraConfig.getMaxQueue() + 1)
        }
        return true
    }

    companion object {
        private val trackEventPostLimit = DefaultValues.TRACK_EVENT_POST_LIMIT
    }
}
