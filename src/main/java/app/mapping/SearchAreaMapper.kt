/*
 * Converts a single REST search area into a core SearchArea, choosing a constructor by area type.
 * The RxJava apply entry point casts its input and delegates.
 */
package app.mapping

import com.seltazo.core.models.SearchArea
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.SearchArea as RestSearchArea
import io.reactivex.functions.Function

class SearchAreaMapper : Function<Any?, Any?> {
    fun toSearchArea(searchArea: RestSearchArea): SearchArea {
        // Place areas use the short constructor with only id, name and type, so they need no
        // parent or count. Every other type requires non-null parentId, propertyCount and
        // isExtension, or it throws.
        if (searchArea.areaType == AreaType.Place) {
            return SearchArea(id = searchArea.id!!, name = searchArea.name, type = ModelConverter.toAreaCode(searchArea.areaType))
        } else {
            return SearchArea(
                    areaType = ModelConverter.toAreaCode(searchArea.areaType),
                    areaId = searchArea.id!!,
                    areaName = searchArea.name,
                    parentId = searchArea.parentId!!,
                    parentName = searchArea.parentName,
                    location = ModelConverter.toCoordinates(searchArea.location),
                    propertyCount = searchArea.propertyCount!!,
                    isExtension = searchArea.isExtension!!
            )
        }
    }

    override fun apply(source: Any?): Any = toSearchArea(source as RestSearchArea)
}
