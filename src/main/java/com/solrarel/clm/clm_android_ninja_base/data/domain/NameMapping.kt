/*
 * Read-only wrapper over a map from tracker key to name; getNameByTracker returns null for a key
 * absent from the map, which containsNameByTracker reports as false.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain

class NameMapping(mappingsByTracker: Map<String, String>) {
    private val mappingsByTracker: Map<String, String>

    init {
        this.mappingsByTracker = mappingsByTracker
    }

    fun containsNameByTracker(key: String): Boolean {
        return mappingsByTracker.containsKey(key)
    }

    fun getNameByTracker(key: String): String? {
        return mappingsByTracker[key]
    }

    override fun toString(): String {
        return "NameMapping{" +
                "mappingsByTracker=" + mappingsByTracker +
                '}'
    }
}
