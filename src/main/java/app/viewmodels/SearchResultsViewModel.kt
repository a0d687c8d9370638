/*
 * Runs paged property searches. search sends development-type criteria down one path and all other
 * criteria down the listing path. Each path fetches a page from the repository at the current
 * start index, updates the shared PageDetails in doOnNext, and hands the response to an inner
 * observer that builds the result list and posts a ListResult. getOrCreateResultLiveData must be
 * called before search, hasResult or publishResults, because those use resultLiveData with !!.
 * Paging moves through moveToNextPage, moveToPreviousPage and setStartIndex, while resetSearch
 * rewinds the pager and drops the cached premium ids before searching again.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.config.RemoteConfigProvider
import app.config.RemoteConfigSource
import app.account.ListResult
import app.observers.BaseObserver
import app.page.AnalyticsTracker
import app.page.ListingPageState
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider

import com.seltazo.core.adapters.viewHolders.DevelopmentTileView
import com.seltazo.core.models.DevelopmentResults
import com.seltazo.core.models.ListingResults
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.BaseSearchResult
import com.seltazo.core.models.searchResults.DFPSearchResult
import com.seltazo.core.models.searchResults.MessageSearchResult
import com.seltazo.core.models.searchResults.PremiumListingId
import com.seltazo.core.models.searchResults.PremiumListingSearchResult
import com.seltazo.core.utilities.TextFormatter

import io.reactivex.Observable

class SearchResultsViewModel(
    private val searchRepository: SearchRepository,
    private val appConfig: RemoteConfigSource,
    var searchCriteria: SearchCriteria,
    private val analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance,
    schedulerProvider: SchedulerProvider = AppSchedulerProvider.getInstance()
) : BaseViewModel(schedulerProvider) {

    /**
     * Nullable so onCleared can drop it; a fresh instance is then created on the next
     * getOrCreateResultLiveData call.
     */
    private var resultLiveData: MutableLiveData<ListResult>? = null
    var isLoaded = false
        private set
    /**
     * Cached from the first listing response after a reset and indexed by page number minus one;
     * only resetSearch clears it.
     */
    private var premiumListingIds: List<PremiumListingId>? = null
    /**
     * Holds the URL of the latest listing response; it becomes null after a listing error or any
     * development response.
     */
    var listingSearchUrl: String? = null
    private var currentPageDetails: PageDetails = PageDetails()

    // Only PageDetails instances replace the current paging state.
    var pageDetails: ListingPageState
        get() = currentPageDetails
        set(value) {
            if (value is PageDetails) {
                currentPageDetails = value
            }
        }

    @JvmOverloads
    constructor(searchCriteria: SearchCriteria = SearchCriteria(1)) : this(ListingRepository(), RemoteConfigProvider.obtain(), searchCriteria)

    /**
     * Calls cancel on the ListResult currently held, if there is one; both resetSearch and
     * onCleared use it.
     */
    private fun cancelPendingResult() {
        if (resultLiveData?.value != null) {
            resultLiveData?.value?.cancel()
        }
    }

    /**
     * Page 1 maps to index 0 and page 3 to index 2; with 4 cached ids, page 5 returns null, as
     * does an empty or missing list.
     */
    private fun findPremiumListingForPage(): PremiumListingId? {
        val pageNumber = currentPageDetails.currentPage
        if (premiumListingIds != null && premiumListingIds!!.isNotEmpty() && pageNumber <= premiumListingIds!!.size) {
            return premiumListingIds!![pageNumber - 1]
        }
        return null
    }

    private fun loadDevelopments(criteria: SearchCriteria) {
        // The observer captures the page number when the request is made, so the posted ListResult
        // carries the page that was requested even if paging moves before the response arrives.
        val observer = DevelopmentResultsObserver(currentPageDetails.currentPage)
        addObserver(observer)
        fetchDevelopments(criteria)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(observer)
    }

    private fun loadListings(criteria: SearchCriteria) {
        val observer = ListingResultsObserver(currentPageDetails.currentPage)
        addObserver(observer)
        fetchListings(criteria)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(observer)
    }

    private fun fetchDevelopments(criteria: SearchCriteria): Observable<DevelopmentResults> {
        // The doOnNext step updates PageDetails before the observer receives the response, so
        // paging totals are current while the result list is built.
        return searchRepository.fetchSearchPage(criteria, currentPageDetails.startIndex, DEV_PAGE_SIZE).cast(DevelopmentResults::class.java)
            .observeOn(schedulerProvider.mainThread())
            .doOnNext { results -> applyDevelopmentResults(this, results) }
    }

    private fun fetchListings(criteria: SearchCriteria): Observable<ListingResults> {
        // For non-agency searches this sets the premium listing on the caller's criteria object
        // itself, choosing the id for the current page.
        if (!criteria.hasAgencyId()) {
            criteria.premiumListingId = findPremiumListingForPage()
        }
        // Listing pages go through fetchSearchCount and request LISTING_PAGE_SIZE items starting
        // at the current start index.
        return searchRepository.fetchSearchCount(criteria, currentPageDetails.startIndex, LISTING_PAGE_SIZE).cast(ListingResults::class.java)
            .observeOn(schedulerProvider.mainThread())
            .doOnNext { results -> applyListingResults(this, results) }
    }

    fun markLoaded() {
        isLoaded = true
    }

    fun publishResults(results: List<BaseSearchResult>?) {
        // Does nothing when the LiveData holds no ListResult yet.
        resultLiveData!!.value?.setResults(results)
    }

    // Ad slots move down by one for every premium or message result on the first page.
    fun insertAdvertisements(currentPage: Int, searchResults: MutableList<BaseSearchResult>) {
        // With 20 results on page 2, the first ad goes in at 3, giving 21 items; the second then
        // goes in at 10, counting the first ad; the third is appended at the end. Each ad is added
        // only when its remote-config identifier is not blank.
        var alternateAddIndex = 3
        var alternateAdTwoIndex = 10
        if (currentPage == 1) {
            for (cnt in searchResults.indices) {
                val result = searchResults[cnt]
                if (result is PremiumListingSearchResult || result is MessageSearchResult) {
                    ++alternateAddIndex
                    ++alternateAdTwoIndex
                }
            }
        }
        // Page 0 and page 1 both use campaign 1.
        var adCampaign = currentPage
        if (currentPage == 0) {
            ++adCampaign
        }
        val criteria = searchCriteria
        val isDevelopment = criteria.isDevelopmentSearchType()
        // The size is checked against the list as it stands, so a 9-item list takes the first ad,
        // grows to 10 and then also takes the second.
        if (searchResults.size >= alternateAddIndex) {
            val identifier = if (isDevelopment) appConfig.developmentSearchResultsAdSlot4 else appConfig.searchResultsAdSlot4
            if (!TextFormatter.isBlank(identifier)) {
                searchResults.add(alternateAddIndex, DFPSearchResult(identifier, adCampaign, 1))
            }
        }
        if (searchResults.size >= alternateAdTwoIndex) {
            val identifier = if (isDevelopment) appConfig.developmentSearchResultsAdSlot11 else appConfig.searchResultsAdSlot11
            if (!TextFormatter.isBlank(identifier)) {
                searchResults.add(alternateAdTwoIndex, DFPSearchResult(identifier, adCampaign, 2))
            }
        }
        if (!searchResults.isEmpty()) {
            val identifier = if (isDevelopment) appConfig.developmentSearchResultsAdSlot21 else appConfig.searchResultsAdSlot21
            if (!TextFormatter.isBlank(identifier)) {
                searchResults.add(DFPSearchResult(identifier, adCampaign, 3))
            }
        }
    }

    fun moveToPreviousPage(): Boolean {
        return currentPageDetails.decreaseStartIndex()
    }

    fun getOrCreateResultLiveData(): LiveData<ListResult> {
        if (resultLiveData == null) {
            resultLiveData = MutableLiveData<ListResult>()
        }
        return resultLiveData!!
    }

    fun hasResult(): Boolean {
        return resultLiveData!!.value != null
    }

    fun moveToNextPage(): Boolean {
        return currentPageDetails.increaseStartIndex()
    }

    fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Cancels before nulling so the held ListResult is reached while it is still referenced.
     */
    override fun onCleared() {
        super.onCleared()
        cancelPendingResult()
        resultLiveData = null
    }

    fun search(searchCriteria: SearchCriteria = this.searchCriteria) {
        // Loading is set to true even when the criteria are empty; in that case null is posted
        // with postValue and no request is made.
        setLoading(true)
        if (searchCriteria.hasAny()) {
            if (searchCriteria.isDevelopmentSearchType()) {
                loadDevelopments(searchCriteria)
            } else {
                loadListings(searchCriteria)
            }
        } else {
            resultLiveData!!.postValue(null)
        }
    }

    fun resetSearch() {
        // The pager is rewound and the premium ids are cleared before search, so the next listing
        // response can cache them again.
        currentPageDetails.resetPager()
        premiumListingIds = null
        cancelPendingResult()
        search()
    }

    fun clearListingNumber() {
        currentPageDetails.listingNumber = null
    }

    fun setStartIndex(startIndex: Int) {
        currentPageDetails.startIndex = startIndex
    }

    private inner class ListingResultsObserver(private val pageNumber: Int) :
        BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("SearchResults", "results_suburb")) {
        /**
         * Reassigned in onResultReceived; it stays empty when there are zero results, so
         * onPostComplete then posts an empty page.
         */
        private var results: MutableList<BaseSearchResult> = ArrayList()

        public override fun handleError(throwable: Throwable) {
            resultLiveData?.value = ListResult(throwable)
            listingSearchUrl = null
        }

        override fun onPostComplete() {
            resultLiveData?.value = ListResult(pageNumber, results)
        }

        override fun onResultReceived() {
            var listingResults = result as ListingResults?
            if (listingResults != null && listingResults.totalResults > 0) {
                // Later pages keep the ids from the first response and do not overwrite them.
                if (premiumListingIds == null) {
                    premiumListingIds = listingResults.premiumListingIds
                }
                results = ArrayList()
                // The list is built in this order: premium listing, premium development, regular
                // listings, showcased development, then ads for non-agency searches.
                val premiumListing = listingResults.premiumListing
                if (premiumListing != null) {
                    results.add(premiumListing)
                }
                val premiumDevelopment = listingResults.premiumDevelopment
                if (premiumDevelopment != null) {
                    results.add(premiumDevelopment)
                }

                results.addAll(listingResults.listingResults)

                val showcasedDevelopment = listingResults.showcasedDevelopment
                if (showcasedDevelopment != null) {
                    results.add(showcasedDevelopment)
                }
                val criteria = searchCriteria
                if (!criteria.hasAgencyId()) {
                    insertAdvertisements(pageNumber, results)
                }
                DevelopmentTileView.ListingSelection.instance.setSelection(false, 0)
            }
            // The search URL is taken from any response, including one with zero results.
            listingResults = result as ListingResults?
            listingSearchUrl = listingResults?.listingSearchUrl
        }

        override fun postErrorEvent(throwable: Throwable) {
            // The error ListResult is posted before the base class handles the event.
            resultLiveData!!.value = ListResult(throwable)
            super.postErrorEvent(throwable)
        }
    }

    private inner class DevelopmentResultsObserver(private val pageNumber: Int) :
        BaseObserver(analyticsLogger = analyticsLogger, requestInfo = Screen("SearchResults", "results_suburb")) {
        private val results: MutableList<BaseSearchResult> = ArrayList()

        public override fun handleError(throwable: Throwable) {
            resultLiveData?.value = ListResult(throwable)
        }

        override fun onPostComplete() {
            resultLiveData?.value = ListResult(pageNumber, results)
        }

        override fun onResultReceived() {
            // The result is cast as non-null, unlike the listing observer's nullable cast.
            val devResults = result as DevelopmentResults
            if (devResults.totalDevelopments > 0) {
                results.addAll(devResults.developmentResults)
                insertAdvertisements(pageNumber, results)
            }
            listingSearchUrl = null
        }
    }

    companion object {
        private const val LISTING_PAGE_SIZE = 20
        private const val DEV_PAGE_SIZE = 20
        private fun applyDevelopmentResults(viewModel: SearchResultsViewModel, results: DevelopmentResults) {
            viewModel.currentPageDetails.updatePageDetails(results)
        }

        /**
         * Listing responses also record the showcased development total, which development
         * responses do not set.
         */
        private fun applyListingResults(viewModel: SearchResultsViewModel, listingResults: ListingResults) {
            viewModel.currentPageDetails.updatePageDetails(listingResults)
            viewModel.currentPageDetails.totalShowcasedDevelopments = listingResults.totalDevelopments
        }
    }
}
