/*
 * Adds a check for whether search criteria can back a user alert, and a helper that turns a list
 * into a HashMap.
 */
package com.seltazo.core.models

import callbacks.ValueCallback

/**
 * True only when the criteria are not a development search, have no polygon, are not on show and
 * pass the province check.
 */
fun ISearchCriteriaAlertable.isValidForUserAlert(): Boolean =
    !isDevelopmentSearchType &&
            !hasSearchPolygon() &&
            !isOnShow &&
            isValidProvinceAlert


/**
 * When two elements give the same key, the later value overwrites the earlier one; an empty list
 * gives an empty map.
 */
fun <T, K, V> List<T>.toHashMap(keySelector: ValueCallback<T, K>, valueSelector: ValueCallback<T, V>): HashMap<K, V> {
    val hashMap = HashMap<K, V>()
    this.forEach { type ->
        hashMap[keySelector.invoke(type)] = valueSelector.invoke(type)
    }
    return hashMap
}
