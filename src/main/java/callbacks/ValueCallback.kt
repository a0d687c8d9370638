package callbacks

/**
 * Turns a value into another, e.g. an element into its key.
 */
fun interface ValueCallback<T, R> {
    fun invoke(value: T): R
}
