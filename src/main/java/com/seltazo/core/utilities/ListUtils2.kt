/*
 * Compares two lists as unordered collections of comparable elements.
 */
package com.seltazo.core.utilities

import java.util.Collections

object ListUtils2 {

    fun <T : Comparable<T>> areListsEqual(list1: MutableList<T>?, list2: MutableList<T>?): Boolean {
        if (list1 == null && list2 == null) {
            return true
        } else if (list1 == null && list2 != null) {
            return false
        } else if (list1 != null && list2 == null) {
            return false
        }

        // Both caller lists are sorted in place before comparing, so [3,1] and [1,3] are equal.
        Collections.sort(list1)
        Collections.sort(list2)

        return list1 == list2
    }
}
