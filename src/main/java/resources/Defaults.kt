package resources

/**
 * Default values for parcelled options that arrive without one.
 */
object Defaults {
    const val VALUE: Int = 0
}
