/*
 * Converts a list of REST areas with property counts into core SearchArea objects, one for one and
 * in input order. The RxJava apply entry point casts its input to a list of SearchAreaWithCount
 * and delegates.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.restservice.model.SearchAreaWithCount
import io.reactivex.functions.Function

class SearchAreaListMapper : Function<Any?, Any?> {
    fun toSearchAreas(searchAreaWithCounts: List<SearchAreaWithCount>): List<SearchArea> {
        val searchAreas = mutableListOf<SearchArea>()
        // This destructures by position, skipping the eighth component. It requires areaType, id
        // and isExtension to be non-null for each element; one null fails the whole list.
        for ((propertyCount, name, id, parentId, parentName, areaType, location, _, isExtension) in searchAreaWithCounts) {
            val searchArea = SearchArea(
                areaType = ModelCodeMapper.areaTypeCode(areaType!!),
                areaId = id!!,
                areaName = name,
                parentId = parentId ?: 0,
                parentName = parentName,
                location = ModelConverter.toCoordinates(location),
                propertyCount = propertyCount,
                isExtension = isExtension!!
            )
            searchAreas.add(searchArea)
        }
        return searchAreas
    }

    override fun apply(source: Any?): Any = toSearchAreas(source as List<SearchAreaWithCount>)
}
