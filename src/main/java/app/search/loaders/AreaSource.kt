package app.search.loaders

/**
 * One way of placing the map: the map screens run the first source in their list whose hasAreas
 * is true.
 */
interface AreaSource {
    fun hasAreas(): Boolean

    fun run()
}
