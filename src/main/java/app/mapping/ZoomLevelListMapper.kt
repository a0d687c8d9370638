/*
 * Converts rest zoom levels to core zoom levels in order. Each area type is translated through
 * ModelCodeMapper.areaTypeCode, while the zoom level and radius are copied unchanged.
 */
package app.mapping

import io.reactivex.functions.Function
import com.seltazo.core.restservice.model.ZoomLevel
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.models.ZoomLevel as CoreZoomLevel

class ZoomLevelListMapper: Function<List<ZoomLevel>, List<CoreZoomLevel>> {

    override fun apply(zoomLevels: List<ZoomLevel>): List<CoreZoomLevel> {
        return this.toZoomLevels(zoomLevels)
    }

    fun toZoomLevels(zoomLevels: List<ZoomLevel>): List<CoreZoomLevel> {
        val list = mutableListOf<CoreZoomLevel>()
        // Null or empty input returns an empty list.
        if (!CollectionUtils.isNullOrEmpty(zoomLevels)) {
            // Destructures the first three components of each level; areaType must be non-null.
            for ((areaType, zoomLevel, levelRadius) in zoomLevels) {
                list.add(CoreZoomLevel(ModelCodeMapper.areaTypeCode(areaType!!), zoomLevel, levelRadius))
            }
        }
        return list
    }
}
