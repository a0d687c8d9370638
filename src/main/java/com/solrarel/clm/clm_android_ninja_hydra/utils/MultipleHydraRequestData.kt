/*
 * Collects the track value of each added entry into a JSON array and serializes it as an object
 * under the key tracks. If building the string throws JSONException or runs out of memory, it
 * returns "{}".
 */
package com.solrarel.clm.clm_android_ninja_hydra.utils

import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_hydra.queue.TrackEntry

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MultipleHydraRequestData() {
    private val tracks = JSONArray()

    fun addTrack(track: TrackEntry) {
        tracks.put(track.track)
    }

    fun getString(): String {
        return try {
            JSONObject().put("tracks", tracks).toString()
        } catch (ex: JSONException) {
            Logger.e("Exception", ex.message)
            "{}"
        } catch (error: OutOfMemoryError) {
            Logger.e("OutOfMemoryError", error.message)
            "{}"
        }
    }
}
