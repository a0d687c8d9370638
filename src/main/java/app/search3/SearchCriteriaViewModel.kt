/*
 * Holds the search being edited and applies changes to it: search type switches, developer and
 * development additions or removals from page events, and area changes. Each change is saved as a
 * recent search through SearchManager and posted to LiveData that the screen observes.
 * setSearchCriteria must be called before any getter or change method reads searchCriteria. The
 * class also checks the expiry state and shows the upgrade warning at most once, guarded by a
 * stored preference flag.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import app.events.AreaPageState
import app.events.AreaSearchParams
import app.events.AreaSearchState
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import resources.Resource
import resources.SuccessResource
import app.viewmodels.BaseViewModel
import com.seltazo.App
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.ExpiryChecker
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider

class SearchCriteriaViewModel(private val sharedPreferencesManager: SharedPreferencesManager) :
    BaseViewModel() {
    private val loadingState = MutableLiveData<Any>()
    private val areaSelectionChanged = MutableLiveData<Any>()
    /**
     * Assigned only through setSearchCriteria, which updateSearchCriteria and
     * replaceSearchCriteria call.
     */
    private lateinit var searchCriteria: SearchCriteria

    constructor() : this(PreferenceSettings())

    override fun onFirstLoadDone() {
        this.loadingState.setValue(SuccessResource.create())
        super.onFirstLoadDone()
    }

    /**
     * With no expiry info, nothing happens. An expired app goes to the navigator's expiry
     * handling. An app that is only marked to expire posts daysToExpire once, then sets the
     * preference so later calls skip the warning.
     */
    fun checkApplicationExpiry() {
        val app = ExpiryChecker.getInstance().expiredApplication
        if (app != null) {
            if (app.isExpired) {
                NavigatorProvider.getNavigator().onApplicationExpired(App.instance)
            } else if (app.expire && !this.sharedPreferencesManager.isAppUpgradePopupShown) {
                expiryWarning.setValue(Resource.success(app.daysToExpire))
                this.sharedPreferencesManager.isAppUpgradePopupShown = true
            }

        }
    }

    private val expiryWarning = MutableLiveData<Any>()

    fun getAreaSelectionChanged(): MutableLiveData<Any> {
        return areaSelectionChanged
    }

    fun getLoadingState(): MutableLiveData<Any> {
        return loadingState
    }

    fun getSearchCriteria(): SearchCriteria {
        return searchCriteria
    }


    fun getExpiryWarning(): MutableLiveData<Any> {
        return expiryWarning
    }

    private val developerChanged = MutableLiveData<Any>()

    fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        setSearchCriteria(searchCriteria)
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    fun getDeveloperChanged(): MutableLiveData<Any> {
        return developerChanged
    }

    fun replaceSearchCriteria(searchCriteria: SearchCriteria) {
        setSearchCriteria(searchCriteria)
    }

    /**
     * Does nothing when the type is unchanged. Otherwise the criteria are copied for the new type,
     * and the copy is adjusted before saving. Switching to 3 clears bedrooms and bathrooms.
     */
    fun changeSearchType(type: Int) {
        if (this.getSearchCriteria().searchType != type) {
            val newCriteria = SearchManager.instance.copyCriteria(getSearchCriteria(), type)

            setSearchCriteria(newCriteria)

            // Developments and developers only apply to search type 3
            if (type != 3) {
                getSearchCriteria().clearDevelopments()
                getSearchCriteria().clearDevelopers()
            }

            if (type == 3) {
                searchCriteria.bathrooms = null
                searchCriteria.bedrooms = null
            }

            SearchManager.instance.saveRecentSearch(getSearchCriteria(), true)
        }
    }

    /**
     * Replaces the current criteria with a clone of the event's criteria. Page 1 adds the event's
     * developers, and any other page removes them; the result is saved and developerChanged gets
     * true.
     */
    fun changeDeveloper(event: AreaSearchState) {
        setSearchCriteria(event.searchCriteria.clone() as SearchCriteria)

        if (event.page == 1) {
            getSearchCriteria().addDeveloper(event.areas as List<DeveloperSummary>)
        } else {
            getSearchCriteria().removeDeveloper(event.areas as List<DeveloperSummary>)
        }

        SearchManager.instance.saveRecentSearch(getSearchCriteria(), true)
        developerChanged.setValue(true)
    }

    /**
     * Follows the same flow as changeDeveloper for developments, and also posts to
     * developerChanged.
     */
    fun changeDevelopment(event: AreaSearchParams) {
        setSearchCriteria(event.searchCriteria.clone() as SearchCriteria)

        if (event.page == 1) {
            getSearchCriteria().addDevelopment(event.areas as List<DevelopmentSummary>)
        } else {
            getSearchCriteria().removeDevelopment(event.areas as List<DevelopmentSummary>)
        }

        SearchManager.instance.saveRecentSearch(getSearchCriteria(), true)
        developerChanged.setValue(true)
    }

    /**
     * Edits the current criteria in place, without cloning. Page 1 adds the areas and any other
     * page deletes them. A null or empty list changes nothing and posts nothing.
     */
    fun changeSearchAreas(event: AreaPageState) {
        if (!CollectionUtils.isNullOrEmpty(event.areas)) {

            if (event.page == 1) {
                getSearchCriteria().addSearchAreas(event.areas as List<SearchArea>)
            } else {
                getSearchCriteria().deleteSearchAreas(event.areas as List<SearchArea>)
            }

            SearchManager.instance.saveRecentSearch(getSearchCriteria(), true)
            areaSelectionChanged.setValue(Triple(event.areas, event.page, true))
        }
    }
}
