/*
 * Carries the outcome of a mapping: either a tracked event name with its parameters, or a flag
 * alone. The flag-only constructor leaves name null and params empty, and the name constructor
 * always sets track to true.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers

class TrackingInfo {
    private var track: Boolean
    val name: String?
    val params: Map<String, Any?>

    constructor(track: Boolean) {
        this.track = track
        params = HashMap()
        name = null
    }

    constructor(name: String?, params: Map<String, Any?>) {
        this.track = true
        this.params = params
        this.name = name
    }

    fun shouldTrack(): Boolean {
        return track
    }

    override fun toString(): String {
        return ("TrackingInfo{"
                + "name='" + name + '\''
                + ", params=" + params
                + ", shouldTrack=" + track
                + '}')
    }
}
