/*
 * Thin wrappers over android.os.Bundle that copy, nest, remove or store string-list entries;
 * requireBundle returns its argument unchanged.
 */
package app.state

import android.os.Bundle

fun requireBundle(source: Bundle): Bundle =
    source

fun merge(target: Bundle, source: Bundle) {
    target.putAll(source)
}

fun putBundle(target: Bundle, key: String, value: Bundle) {
    target.putBundle(key, value)
}

fun putStringList(target: Bundle, key: String, value: List<String>) {
    target.putStringArrayList(key, toArrayList(value))
}

fun removeKey(target: Bundle, key: String) {
    target.remove(key)
}
