/*
 * Immutable boolean holder; the private constructor means outside code can only build one through
 * ofTrue or ofFalse.
 */
package app.events

class BooleanFlag private constructor(val value: Boolean) {

    companion object {
        fun ofFalse(): BooleanFlag {
            return BooleanFlag(false)
        }
        fun ofTrue(): BooleanFlag {
            return BooleanFlag(true)
        }
    }
}
