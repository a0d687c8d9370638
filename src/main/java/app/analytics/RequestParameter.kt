/*
 * Pairs a parameter name with its values. The multi-valued flag is false unless the constructor
 * taking multiVal sets it.
 */
package app.analytics

class RequestParameter(val name: String?, val values: List<String>) {
    private var multiValued: Boolean = false

    // Null entries are skipped
    constructor(name: String?, vararg values: String?) : this(name, values.filterNotNull())
    constructor(name: String?, multiVal: Boolean, vararg values: String?) : this(name, *values) {
        this.multiValued = multiVal
    }
}
