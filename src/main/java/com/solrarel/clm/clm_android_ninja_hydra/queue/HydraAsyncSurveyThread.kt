/*
 * Sends the survey stream with the default timeout and stores every entry regardless of event
 * name. It wakes the sender without forcing a flush while online once the no-argument db.size()
 * reaches the trigger size. Trimming is checked against that count but sized from this stream's
 * own count.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils
import com.solrarel.clm.clm_android_ninja_hydra.config.DefaultValues
import com.solrarel.clm.clm_android_ninja_hydra.config.HydraConfig
import com.solrarel.clm.clm_android_ninja_hydra.config.StreamType
import com.solrarel.clm.clm_android_ninja_hydra.cookies.WebViewCookies

class HydraAsyncSurveyThread(hydraConfig: HydraConfig, webViewCookies: WebViewCookies) :
    BaseAsyncThread(hydraConfig, webViewCookies, trackEventPostLimit) {
    private var name: String? = hydraConfig.getStreamName(StreamType.SURVEY)

    override fun getStreamName(): String? {
        return this.name
    }

    /**
     * Returns only 0 or -1, so survey entries are never marked real-time.
     */
    override fun shouldFlush(eventName: String, track: String?): Int {
        if (!NetworkUtils.hasConnectivity(this.context)) {
            return 0
        }
        return if (db.size() >= this.hydraConfig.getTriggerQueue()) {
            -1
        } else {
            0
        }
    }

    override fun shouldStore(eventName: String, track: String?): Boolean {
        val streamName = this.name ?: return false
        // The +1 leaves room for the entry about to be added. For example, with a maximum of 50
        // and this stream at 51, it passes 2 to rotateEldest.
        if (db.size() > this.hydraConfig.getMaxQueue()) {
            this.db.rotateEldest(streamName, db.size(streamName) - this.hydraConfig.getMaxQueue() + 1)
        }
        return true
    }

    companion object {
        private val trackEventPostLimit = DefaultValues.TRACK_EVENT_POST_LIMIT
    }
}
