/*
 * Holds one tracking event as a mutable map of named parameters. The setters for session,
 * counters, event name, type and timestamp store their field and also copy the value into the map
 * under a short key such as s, c or eN, so toString can turn the map into a URL query string.
 * getAllParams and getInternalParams rebuild those keys from the fields, while the typed getters
 * parse values back out of the map.
 */
package com.solrarel.clm.clm_android_ninja_base.listener

import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class NinjaEvent {
    val params: MutableMap<String, Any?> = HashMap()
    var sessionLongCounter: Long? = null
        set(sessionLongCounter) {
            field = sessionLongCounter
            params["cl"] = sessionLongCounter
        }
    var session: String = "N/A"
        set(session) {
            field = session
            params["s"] = session
        }
    var counter: Long? = null
        private set
    var sessionLong: String = "N/A"
        set(sessionLong) {
            field = sessionLong
            params["sl"] = sessionLong
        }
    var eventName: String = "N/A"
        set(eventName) {
            field = eventName
            params["eN"] = eventName
        }
    private var timestamp: String = "N/A"
    var resultsetType: String? = null
        private set

    /**
     * Replaces the whole map, including keys written by the setters. The backing fields keep their
     * values, so getAllParams still restores them but toString does not.
     */
    fun setParams(params: Map<String, Any?>) {
        this.params.clear()
        this.params.putAll(params)
    }

    fun addPair(key: String, value: String?) {
        params[key] = value
    }

    fun setSessionCounter(counter: Long?) {
        this.counter = counter
        params["c"] = counter
    }

    /**
     * Needs a numeric timestamp from setTimeStamp first, because the default N/A makes toLong
     * throw NumberFormatException.
     */
    fun getTimestamp(): Long {
        return timestamp.toLong()
    }

    fun getAllParams(): Map<String, Any?>? {
        // Field values are put after the copy, so they win over the same key in params, and null
        // fields still appear as keys with null values.
        val allParams = HashMap(params)
        allParams.putAll(getInternalParams())
        return allParams
    }

    fun getInternalParams(): Map<String, Any?> {
        val nonDefaults = HashMap<String, Any?>()
        nonDefaults["sl"] = sessionLong
        nonDefaults["s"] = session
        nonDefaults["c"] = counter
        nonDefaults["cl"] = sessionLongCounter
        nonDefaults["tN"] = resultsetType
        nonDefaults["eN"] = eventName
        nonDefaults["t"] = timestamp
        return nonDefaults
    }

    fun setTimeStamp(timestamp: String) {
        this.timestamp = timestamp
        params["t"] = timestamp
    }

    fun getType(): String? {
        return resultsetType
    }

    fun setType(type: String?) {
        resultsetType = type
        params["tN"] = type
    }

    override fun toString(): String {
        var parameters = ""
        try {
            // Null values are skipped; each other value is converted by StringUtils.getValue,
            // URL-encoded as UTF-8 and appended as key=value&, so the result ends in an ampersand
            // that removeLast strips. Pair order follows HashMap iteration.
            for ((key, value) in params) {
                if (value != null) {
                    parameters += "$key=${URLEncoder.encode(StringUtils.getValue(value), "UTF-8")}&"
                }
            }
        } catch (e: UnsupportedEncodingException) {
            Logger.e(e)
        }
        return removeLast(parameters)
    }

    fun getNonDefaults(): Map<String, Any?> {
        val nonDefaults = HashMap<String, Any?>()
        nonDefaults["tN"] = resultsetType
        nonDefaults["eN"] = eventName
        return nonDefaults
    }

    fun removeLast(string: String): String {
        return when {
            string.endsWith("&") -> string.substring(0, string.length - 1)
            else -> string
        }
    }

    val adId: String
        get() = when {
            params.containsKey("adId") -> StringUtils.getValue(params["adId"])
            else -> ""
        }

    val cl1Id: Int?
        get() = when {
            // toInt throws NumberFormatException when the stored value's text is not an integer.
            // This getter and the other id getters return null when the key is absent, while cl3Id
            // returns 0.
            params.containsKey("cL1Id") -> StringUtils.getValue(params["cL1Id"]).toInt()
            else -> null
        }

    val cl2Id: Int?
        get() = when {
            params.containsKey("cL2Id") -> StringUtils.getValue(params["cL2Id"]).toInt()
            else -> null
        }

    val cityId: Int?
        get() = when {
            params.containsKey("cityId") -> StringUtils.getValue(params["cityId"]).toInt()
            else -> null
        }

    val countryCode: String
        get() = when {
            params.containsKey("cC") -> StringUtils.getValue(params["cC"])
            else -> ""
        }

    val cl3Id: Int
        get() = when {
            params.containsKey("cL3Id") -> StringUtils.getValue(params["cL3Id"]).toInt()
            else -> 0
        }

    val cl4Id: Int?
        get() = when {
            params.containsKey("cL4Id") -> StringUtils.getValue(params["cL4Id"]).toInt()
            else -> null
        }

    val regionId: Int?
        get() = when {
            params.containsKey("regionId") -> StringUtils.getValue(params["regionId"]).toInt()
            else -> null
        }

    val searchString: String
        get() = when {
            params.containsKey("searchString") -> StringUtils.getValue(params["searchString"])
            else -> ""
        }

    companion object
}
