/*
 * Wraps a SearchArea that may be null, for use in search lists. It gives the area a display name,
 * a type label, an ordering by display name and an equality based on the wrapped area.
 */
package app.adapters

import android.text.TextUtils
import com.seltazo.App
import com.seltazo.core.models.SearchArea
import app.ids.R
import app.logging.AppLogger

/**
 * The search area item. Holds a search area instance.
 * @param searchArea the SearchArea object
 */
class SearchAreaItem(val searchArea: SearchArea?) : SearchItem(), Comparable<SearchAreaItem> {
    /**
     * Items with the same display name return 0 even if their area ids differ, because the
     * fallback compares names alone.
     */
    override fun compareTo(other: SearchAreaItem): Int {
        if (displayName() == other.displayName() && searchArea?.areaId == other.searchArea?.areaId)
            return 0

        return displayName().compareTo(other.displayName())
    }

    fun displayName(): String {
        // For example, areaName "Leeds" with parentName "Yorkshire" gives "Leeds, Yorkshire". A
        // null areaName gives the no_area text whatever the parent is.
        var simpleName = searchArea?.areaName

        if (simpleName != null) {
            if (!TextUtils.isEmpty(searchArea?.parentName)) {
                simpleName += ", ${searchArea?.parentName}"
            }

            return simpleName
        }

        return App.getStringRes(R.string.no_area)
    }

    fun areaName(): String {
        return searchArea?.areaName ?: App.getStringRes(R.string.no_area)
    }

    fun typeLabel(): String {
        // A null area returns an empty label without logging; an unmatched areaType logs an
        // exception and also returns an empty label.
        searchArea ?: return ""

        return when (searchArea.areaType) {
            1 -> if (searchArea.isExtension) App.getStringRes(R.string.street) else App.getStringRes(R.string.advanced)
            3 -> App.getStringRes(R.string.area)
            5 -> App.getStringRes(R.string.lat_long)
            7 -> App.getStringRes(R.string.locality)
            9 -> App.getStringRes(R.string.street)
            else -> {
                AppLogger.instance.logException(Exception("Unknown AreaType - ${searchArea.areaType}"))
                ""
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Items with a null area fall back to SearchItem's equality, and hashCode follows the same
        // split so that equal items hash alike.
        if (searchArea != null) {
            if (other == null) return false
            if (other === this) return true
            return (other is SearchAreaItem)
                    && (searchArea == other.searchArea)
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return searchArea?.hashCode() ?: super.hashCode()
    }
}
