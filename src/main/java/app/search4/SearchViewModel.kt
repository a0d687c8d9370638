/*
 * Keeps the search screen's state: the current criteria, a recent-search list loaded from the
 * general repository, and nearby lookups through the search repository. The criteria must be set
 * with setSearchType or setCriteria before it is loaded, searched or read. Nearby searches run
 * through SearchTask, which fills a fresh criteria object. SearchTask reports the outcome through
 * validCriteria, noResultsMessage, errorMessage and the busy and success states.
 */
package app.search4

import androidx.lifecycle.MutableLiveData
import app.R
import app.account2.GeneralRepository
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.events.ThrowableHolder
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import org.greenrobot.eventbus.EventBus
import resources.Resource
import resources.SuccessResource

class SearchViewModel(private val mGeneralRepository : GeneralRepository, private val mSearchRepository : SearchRepository) : BaseViewModel() {

    constructor() : this(SearchRepositoryImpl(), ListingRepository())

    /**
     * Because this is lateinit, reading it before either setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var criteria : SearchCriteria
    val searchResults : MutableLiveData<List<SearchCriteria>> = MutableLiveData()
    val criteriaLive : MutableLiveData<SearchCriteria> = MutableLiveData()

    val emptyMessage : MutableLiveData<Int> = MutableLiveData()
    val loadingState : MutableLiveData<Resource> = MutableLiveData()
    val validCriteria : MutableLiveData<SearchCriteria> = MutableLiveData()
    val successState : MutableLiveData<Resource> = MutableLiveData()
    val busyState : MutableLiveData<Resource> = MutableLiveData()
    val errorMessage : MutableLiveData<Resource> = MutableLiveData()
    val noResultsMessage : MutableLiveData<Resource> = MutableLiveData()

    companion object {
        // This is read once, when the companion is initialised, so later remote config changes are
        // not picked up.
        val defaultSearchRadius : Float = RemoteConfigProvider.obtain().searchRadius
    }

    private fun loadSearchResults(){
        try {
            // This blocks the calling thread until the repository answers. Any failure, including
            // a failed cast, is posted on the default EventBus as a DatabaseException.
            val results = mGeneralRepository.getSuburbs(criteria.searchType).blockingGet() as List<SearchCriteria>

            if (results.isNotEmpty()){
                criteria = results.first()
                criteriaLive.setValue(criteria)
                // The first result becomes the current criteria and the rest form the list.
                // Results A, B and C give criteria A and the list [B, C]. A single result leaves
                // the list null.
                searchResults.setValue(if(results.size > 1) results.subList(1, results.size) else null)
            } else {
                criteriaLive.setValue(criteria)
                emptyMessage.setValue(R.string.no_recent_searches)
                searchResults.setValue(null)
            }
            // This catches the single-result case, which also needs the empty message.
            if(searchResults.getValue().isNullOrEmpty()){
                emptyMessage.setValue(R.string.no_recent_searches)
                searchResults.setValue(null)
            }
        }catch (e : Exception){
            EventBus.getDefault().post(ThrowableHolder(DatabaseException(e.message)))
        }
    }

    override fun onFirstLoadDone() {
        // isFirstLoad is read before super.onFirstLoadDone() runs. The first call only posts
        // loadingState, and results load on later calls.
        if(isFirstLoad)
            loadingState.setValue(SuccessResource.create())
        else
            loadSearchResults()
        super.onFirstLoadDone()
    }

    fun getCriteria() : SearchCriteria = criteria

    fun setSearchType(searchType: Int) {
        criteria = SearchCriteria(searchType)
    }

    fun refreshSearchResults() {
        loadSearchResults()
    }

    fun searchNearby(centerCoordinates: Coordinates?){
        // A null centre throws here. The task gets a new criteria holding only the current search
        // type, so no other field of criteria is carried into the result.
        mSearchRepository.fetchNearby(centerCoordinates!!, criteria.searchType)
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .subscribe(createAndAddObserver { SearchTask(SearchCriteria(criteria.searchType)) })
    }

    fun setCriteria(searchCriteria: SearchCriteria){
        criteria = searchCriteria
        criteriaLive.setValue(criteria)
    }

    private inner class SearchTask(private val searchCriteria: SearchCriteria) : BaseObserver(
        reportErrors = false,
        requestInfo = Screen("Search", "home")
    ) {
        override fun onStart() {
            super.onStart()
            successState.setValue(SuccessResource.create())
        }

        override fun onResultReceived() {
            searchCriteria.searchPolygon = null
            // A null response or a null value yields an empty list.
            searchCriteria.searchAreas = (result as ResponseWithGoogleAnalytics<List<SearchArea>>?)?.value?.toMutableList() ?: mutableListOf()
        }

        override fun handleError(e: Throwable) {
            busyState.setValue(SuccessResource.create())
            errorMessage.setValue(Resource.success(R.string.error_search_location))
        }

        override fun onPostComplete() {
            // With no areas, the default radius is posted truncated to an Int, so 2.9 becomes 2.
            // busyState is posted in both cases, and on error too.
            if(searchCriteria.searchAreas != null && searchCriteria.searchAreas!!.isNotEmpty())
                validCriteria.setValue(searchCriteria)
            else
                noResultsMessage.setValue(Resource.success(defaultSearchRadius.toInt()))
            busyState.setValue(SuccessResource.create())
        }
    }

}
