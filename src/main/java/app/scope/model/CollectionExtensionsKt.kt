package app.scope.model

fun <T : Any> MutableCollection<T>.addIfNotNull (
    value : T?
) {
    if (value != null) {
        add(value)
    }
}

/**
 * Sizes 0 and 1 return new read-only lists. Larger lists return this same list, so later changes
 * to it stay visible to whoever holds the result.
 */
inline fun <T> ArrayList<T>.compactList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> listOf(single())
    else -> {
        //Trim the backing array to the current size to save memory.
        trimToSize()
        this
    }
}

fun <T> Iterable<T>.associateWithIndex() : Map<T, Int> {
    val map = LinkedHashMap<T, Int>()
    // A duplicate value keeps its first position but the index of its last occurrence: [a, b, a]
    // gives {a=2, b=1}.
    withIndex().forEach {
        map.put(it.value, it.index)
    }
    return map
}

//Return non-expanded hash map for given size
fun <K, V> newHashMapSized(expectedSize: Int): HashMap<K, V> = HashMap(expectedSize.expectedCapacity())

//Return non-expanded hash set for given size
fun <T> newHashSetSized(expectedSize: Int): HashSet<T> = HashSet<T>(expectedSize.expectedCapacity())

//Return non-expanded linked set for given size
fun <T> newLinkedHashSetSized(expectedSize: Int): LinkedHashSet<T> = LinkedHashSet(expectedSize.expectedCapacity())

//Expected capacity to avoid collection expansion.
private fun Int.expectedCapacity(): Int = when {
    // With the default 0.75 load factor, 6 gives 6 + 2 + 1 = 9, and 9 * 0.75 = 6.75, so six
    // entries fit without a resize.
    this < 3 -> 3
    else -> this + this/3 + 1
}
