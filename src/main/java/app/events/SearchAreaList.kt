/*
 * Holds the area list exactly as passed in, readable by callers but not reassignable from outside.
 */
package app.events

class SearchAreaList(searchAreas: List<*>) {
    var searchAreas: List<*>
        private set

    init {
        this.searchAreas = searchAreas
    }
}
