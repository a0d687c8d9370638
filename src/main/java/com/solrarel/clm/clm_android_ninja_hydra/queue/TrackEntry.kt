/*
 * Models one queued track row: stream name, real-time flag and track text. The three-argument
 * constructor builds a new entry with no id, and the four-argument one carries a known id.
 * contentValues turns either into a row, adding the id column only when an id was given.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue

import android.content.ContentValues

class TrackEntry {
    private var hasId: Boolean = false
    private var id: Long = 0
    var stream : String
        private set
    var realTime : Boolean = false
        private set
    var track : String
        private set

    constructor(stream: String, isRealTime: Boolean, track: String) {
        this.stream = stream
        this.realTime = isRealTime
        this.track = track
    }

    constructor(id: Long, stream: String, isRealTime: Boolean, track: String) {
        this.hasId = true
        this.id = id
        this.stream = stream
        this.realTime = isRealTime
        this.track = track
    }

    /**
     * Returns 0 for entries built without an id; hasId is the only way to tell this apart from a
     * real id of 0.
     */
    fun getId(): Long = this.id

    val contentValues: ContentValues
        get() {
            // Capacity matches the columns put below: four with an id, three without.
            var contentValues = ContentValues(if (this.hasId) 4 else 3)
            if (this.hasId) {
                contentValues.put("id", this.id)
            }

            contentValues.put("stream", this.stream)
            contentValues.put("rt", this.realTime)
            contentValues.put("track", this.track)
            return contentValues
        }
}
