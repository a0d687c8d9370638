package util.cache

class LruCache<K : Any, V : Any>(
    initialCapacity: Int,
    loadFactor: Float
) {
    // Access order, so iteration runs from least to most recently used
    private val map: LinkedHashMap<K, V> = LinkedHashMap(
        initialCapacity,
        loadFactor,
        true
    )

    /**
     * Reading a key also moves it to most recently used.
     */
    fun get(key: K): V? = map[key]

    /**
     * This is a live view backed by the map.
     */
    fun getEntries(): Set<Map.Entry<K, V>> = map.entries

    fun isEmpty(): Boolean = map.isEmpty()

    operator fun set(key: K, value: V): V? = map.put(key, value)

    fun remove(key: K): V? = map.remove(key)
}
