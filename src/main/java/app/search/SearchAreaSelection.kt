/*
 * Holds a set of chosen search areas and an optional criteria object, and can be written to and
 * rebuilt from a Parcel. Every selection change goes through toggleArea, and addCriteriaItem and
 * contains delegate to it. clearCriteria appends the selection to the criteria's areas and saves
 * the criteria as a recent search, so setSearchCriteria with a non-null value must come first. The
 * area list given at construction is only carried through parceling.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.page.SearchCriteriaStore
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager

class SearchAreaSelection(private var areaSetProvider: List<SearchArea>,
                          private var localSelection: HashSet<SearchArea>,
                          private var criteria: SearchCriteria? = null) : SearchCriteriaStore, Parcelable {

    constructor() : this(ArrayList(), HashSet())

    override fun getSearchCriteria(): SearchCriteria? = criteria

    /**
     * Returns a copy, so callers cannot change the selection through it.
     */
    override fun getCriteriaItems(): ArrayList<SearchArea> = ArrayList(localSelection)

    fun isSelected(area: SearchArea): Boolean {
        return localSelection.contains(area)
    }

    /**
     * Calling this twice with the same area leaves the selection unchanged; membership follows
     * SearchArea equals and hashCode.
     */
    fun toggleArea(area: SearchArea) {
        if (isSelected(area)) {
            localSelection.remove(area)
        } else {
            localSelection.add(area)
        }
    }

    override fun addCriteriaItem(item: Any?) {
        toggleArea(item as SearchArea)
    }

    override fun contains(element: Any?) = isSelected(element as SearchArea)

    override fun setSearchCriteria(criteria: SearchCriteria?) {
        this.criteria = criteria
    }

    override fun clearCriteria() {
        // Starts from the criteria's existing areas, or a new list if it has none, then appends
        // the current selection.
        val searchAreas = (getSearchCriteria()!!.searchAreas ?: ArrayList())
        searchAreas.addAll(localSelection)

        getSearchCriteria()!!.searchAreas = searchAreas

        SearchManager.instance.saveRecentSearch(getSearchCriteria()!!, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is the contract with createFromParcel: area count and areas, selection count and
     * areas, then criteria. For two areas with one selected, that is int 2, two parcelables, int
     * 1, one parcelable, then criteria.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(areaSetProvider.size)
        this.areaSetProvider.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(localSelection.size)
        this.localSelection.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeParcelable(criteria, flags)
    }

    companion object CREATOR : Parcelable.Creator<SearchAreaSelection> {
        override fun createFromParcel(parcel: Parcel): SearchAreaSelection {
            val areasSize = parcel.readInt()
            val areas = ArrayList<SearchArea>(areasSize)

            for (x in 0 until areasSize) {
                areas.add(parcel.readParcelable(SearchAreaSelection::class.java.classLoader)!!)
            }

            val selectedAreasSize = parcel.readInt()
            val selectedAreas = HashSet<SearchArea>(selectedAreasSize)

            for (x in 0 until selectedAreasSize) {
                selectedAreas.add(parcel.readParcelable(SearchAreaSelection::class.java.classLoader)!!)
            }

            // Criteria may be null, as with the no-argument constructor.
            val criteria = parcel.readParcelable<SearchCriteria>(SearchAreaSelection::class.java.classLoader)

            return SearchAreaSelection(areas, selectedAreas, criteria)
        }

        override fun newArray(size: Int): Array<SearchAreaSelection?> {
            return arrayOfNulls(size)
        }

    }
}
