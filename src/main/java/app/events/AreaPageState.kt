/*
 * Holds a page number with its own copy of an area list, made by toList at construction.
 */
package app.events

class AreaPageState(areas: List<*>, @JvmField var page: Int) {
    @JvmField
    var areas: List<*>?

    init {
        this.areas = areas.toList()
    }
}
