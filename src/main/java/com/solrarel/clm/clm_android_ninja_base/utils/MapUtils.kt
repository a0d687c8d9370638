/*
 * Copies a map but drops entries whose key is null, which a map from Java code can hold despite
 * the non-null key type.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

class MapUtils {
	companion object {
		fun <V> filterOutNullKeys(nonFilteredMap: Map<String, V>): Map<String, V> {
			val nonNullKeys = nonFilteredMap.entries
				.mapNotNull { (key, value) ->
					key?.let { it to value }
				}
				.toMap()
			return nonNullKeys
		}
	}
}
