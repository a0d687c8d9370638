/*
 * Turns search criteria and a page number into the params list, appending in a fixed order:
 * listing type, property types, page, price min and max, then province, city, suburb and alias.
 * Nothing is added until buildParams runs, and each further run appends another full set. Empty
 * lists and missing prices become "Any".
 */
package app.analytics

import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import java.text.NumberFormat

class SearchParamsBuilder(
    private val criteria: SearchCriteria,
    private val pageNumber: Int) {

    val params: MutableList<RequestParameter> = arrayListOf()
    /**
     * One shared list is reused by every parameter that falls back to "Any".
     */
    private val anyOnly = arrayListOf("Any")

    fun buildParams() {
        addListingType(criteria.searchType)
        addPropertyTypes(criteria.propertyTypes)
        addPageNumber(pageNumber)
        addPriceRange(criteria.priceFrom, criteria.priceTo)
        addSearchAreas(criteria.searchAreas)
    }

    private fun addListingType(type: Int) {
        val listingType = when (type) {
            // Only searchType 2 gives "to rent", and any other value gives "for sale".
            2 -> "to rent"
            else -> "for sale"
        }
        params.add(RequestParameter("listingtype", true, listingType))
    }

    private fun addPageNumber(page: Int) {
        params.add(RequestParameter("pageNumber", true, page.toString()))
    }

    private fun addPriceRange(priceFrom: Double?, priceTo: Double?) {
        // Bounds use the default locale's currency format, e.g. 1500.0 becomes "$1,500.00" under a
        // US locale.
        val fromValue = priceFrom?.let { NumberFormat.getCurrencyInstance().format(it) } ?: "Any"
        val toValue = priceTo?.let { NumberFormat.getCurrencyInstance().format(it) } ?: "Any"
        params.add(RequestParameter("pricemin", true, fromValue))
        params.add(RequestParameter("pricemax", true, toValue))
    }

    private fun addPropertyTypes(list: List<PropertyType>?) {
        val types = mutableListOf<String>()
        list?.forEach {
            // Property types without a name are skipped.
            it.name?.let { name ->
                types.add(name)
            }
        }
        params.add(RequestParameter("propertyType", if (types.size == 0) anyOnly else types))
    }

    private fun addSearchAreas(list: List<SearchArea>?) {
        val provinces = mutableListOf<String>()
        val cities = mutableListOf<String>()
        val suburbs = mutableListOf<String>()
        val aliases = mutableListOf<String>()
        // Areas with a null or empty name are skipped along with their parent, and area types not
        // listed below add nothing. Type 3 also adds its non-empty parent to provinces, and types
        // 1 and 9 add theirs to cities. Duplicates are not removed, so two cities under one
        // province list that province twice.
        list?.forEach { area ->
            area.areaName?.takeIf { it.isNotEmpty() }?.let { areaName ->
                when (area.areaType) {
                    5 -> provinces.add(areaName)
                    3 -> {
                        area.parentName?.takeIf { it != "" }?.let { provinces.add(it) }
                        cities.add(areaName)
                    }
                    1, 9 -> {
                        area.parentName?.takeIf { it != "" }?.let { cities.add(it) }
                        suburbs.add(areaName)
                    }
                    7 -> aliases.add(areaName)
                }
            }
        }
        params.add(RequestParameter("P24Province", if (provinces.size == 0) anyOnly else provinces))
        params.add(RequestParameter("P24City", if (cities.size == 0) anyOnly else cities))
        params.add(RequestParameter("P24Suburb", if (suburbs.size == 0) anyOnly else suburbs))
        params.add(RequestParameter("P24Alias", if (aliases.size == 0) anyOnly else aliases))
    }
}
