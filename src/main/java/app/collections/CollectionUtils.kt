/*
 * Merges collections into insertion-ordered sets, and filters null entries and the global scope
 * out of a scope iterable.
 */
@file:JvmName("CollectionUtils")

package app.collections

import app.scope.model.ScopeList
import scope.Scope

fun mergeCollections(
    existing: Collection<Any?>?,
    collection: Collection<Any?>
): Collection<*>? {
    // An empty collection returns existing unchanged, even when existing is null.
    if (collection.isEmpty()) {
        return existing
    }
    if (existing == null) {
        return collection
    }
    // An existing LinkedHashSet is changed in place and returned. Any other collection is copied
    // into a new set, which drops duplicates and keeps first-seen order.
    if (existing is LinkedHashSet<*>) {
        (existing as LinkedHashSet<Any?>).addAll(collection)
        return existing
    }
    val combined = LinkedHashSet(existing)
    combined.addAll(collection)
    return combined
}

fun filterScopes(scopes: Iterable<Scope?>): ScopeList {
    val list = ScopeList()
    for (scope in scopes) {
        if (scope != null && scope !== Scope.GlobalScope) {
            list.add(scope)
        }
    }
    return list
}
