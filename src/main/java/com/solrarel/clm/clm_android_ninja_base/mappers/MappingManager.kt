/*
 * Translates an event name and its parameters into a tracker's naming, using a map of NameMapping
 * entries keyed by source name. getTrackingInfo renames each parameter with getMappedName, uses
 * resolveParamValue to decide whether to keep it, and then maps the event name in mapTrackingInfo.
 * When no mapping applies, the tracker's default policy decides. One shared instance is reached
 * through the companion, and the map starts empty until setMappings supplies one.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers

import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker

class MappingManager {
    private var mappings: Map<String, NameMapping> = HashMap()

    private fun defaultTrackingInfo(tracker: Tracker, newName: String, newParams: Map<String, Any?>): TrackingInfo {
        return when {
            tracker.shouldTrackEventByDefault() -> TrackingInfo(newName, newParams)
            else -> TrackingInfo(false)
        }
    }

    /**
     * Returns the mapped name when the tracker has an entry, otherwise a Boolean from
     * shouldAddParamByDefault. getTrackingInfo looks only at whether the result is a false
     * Boolean, not at the name itself.
     */
    private fun resolveParamValue(tracker: Tracker, paramName: String): Any? {
        val trackerKey = tracker.keyForMapping
        return when {
            mappings.containsKey(paramName) -> {
                val mapping = mappings[paramName]
                when {
                    (mapping != null) && mapping.containsNameByTracker(trackerKey) -> {
                        mapping.getNameByTracker(trackerKey)
                    }
                    else -> when {
                        tracker.shouldAddParamByDefault() -> true
                        else -> false
                    }
                }
            }
            else -> when {
                tracker.shouldAddParamByDefault() -> true
                else -> false
            }
        }
    }

    /**
     * Uses the mapped event name when one exists for the tracker key. Otherwise
     * defaultTrackingInfo either tracks the original name or returns a drop result with empty
     * parameters.
     */
    private fun mapTrackingInfo(tracker: Tracker, name: String, mappedParameters: Map<String, Any?>): TrackingInfo {
        return when {
            mappings.containsKey(name) -> {
                val mapping = mappings[name]
                when (mapping) {
                    null -> defaultTrackingInfo(tracker, name, mappedParameters)
                    else -> {
                        val mappedName = mapping.getNameByTracker(tracker.keyForMapping)
                        when (mappedName) {
                            null -> defaultTrackingInfo(tracker, name, mappedParameters)
                            else -> TrackingInfo(mappedName, mappedParameters)
                        }
                    }
                }
            }
            else -> defaultTrackingInfo(tracker, name, mappedParameters)
        }
    }

    fun getMappedName(trackerKey: String, name: String): String {
        return when {
            mappings.containsKey(name) -> {
                val mapping = mappings[name]
                when {
                    (mapping != null) && mapping.containsNameByTracker(trackerKey) -> {
                        val varName = mapping.getNameByTracker(trackerKey)
                        if (varName != null) varName else name
                    }
                    else -> name
                }
            }
            else -> name
        }
    }

    @Throws(Exception::class)
    fun getTrackingInfo(trackedEventType: String?, tracker: Tracker, name: String, params: Map<String, Any?>): TrackingInfo {
        val mappedParameters = HashMap<String, Any?>()
        // A param adId whose mapping gives ad_id for this tracker is stored as ad_id. An unmapped
        // key is kept under its own name only if shouldAddParamByDefault is true. When two keys
        // map to the same name, the later one in iteration order overwrites the earlier one.
        for ((key1, value) in params) {
            val paramName = getMappedName(tracker.keyForMapping, key1)
            val paramValue = resolveParamValue(tracker, key1)
            when (paramValue) {
                is Boolean -> when (paramValue) {
                    true ->                          // Add the value with the mapped name
                        mappedParameters[paramName] = value
                    else ->                          // Don't track this param -> skip it
                        continue
                }
                else -> mappedParameters[paramName] = value
            }
        }
        return mapTrackingInfo(tracker, name, mappedParameters)
    }

    fun setMappings(mappings: Map<String, NameMapping>) {
        this.mappings = mappings
    }

    companion object {
        private var instance: MappingManager? = null

        @JvmStatic
        fun getInstance(): MappingManager {
            // Creates the instance lazily on the first call; setInstance replaces it for all later
            // calls.
            if (instance == null) {
                instance = MappingManager()
            }
            return instance!!
        }

        @JvmStatic
        fun setInstance(mockInstance: MappingManager) {
            instance = mockInstance
        }
    }
}
