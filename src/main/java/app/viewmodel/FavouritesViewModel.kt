/*
 * Shows the user's saved favourites one page at a time and exposes each UI state as its own
 * LiveData signal. A refresh clears the pager and reloads its result ids from the saved-listing
 * manager. A logged-out user goes straight to a page load, while a logged-in user first fetches
 * all favourites and then loads a page. Each page request runs on the io scheduler and delivers on
 * the main thread to a page observer. The observer attaches group info to each listing, realigns
 * the pager's start index and then publishes either the items or an empty-page outcome.
 */
package app.viewmodel

import app.analytics.Screen
import app.analytics.EventTrackerGroup
import androidx.lifecycle.MutableLiveData
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.searchResults.ListingSearchResult
import app.data.FavouritesManager
import app.localstore.DalService
import app.localstore.LocalDataSource
import app.observers.BaseObserver
import app.page.AnalyticsTracker
import app.page.SavedListings
import app.prefs.PreferenceSettings
import app.account2.FavouritesRepository
import app.account2.FavouritesRepositoryImpl
import resources.DelegatingResource
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.viewmodels.BaseViewModel

class FavouritesViewModel(private var credentialsManager: UserSession, private var mSchedulerProvider: SchedulerProvider, private var mFavouritesRepository: FavouritesRepository,
                          private val dalService: DalService, private var mAnalyticsLogger: AnalyticsTracker, private var mFavouriteListingManager: SavedListings) : BaseViewModel() {
    /**
     * Cleared by previous() and by every pager reset; next() does nothing while it is true.
     */
    private var loadingPage = false
    var pageDetails = PageDetails()
        private set
    val emptyState = MutableLiveData<Any>()
    val refreshingState = MutableLiveData<Any>()
    val noFavouritesState = MutableLiveData<Any>()
    val loadingState = MutableLiveData<Any>()
    val searchTrigger = MutableLiveData<Any>()
    val favouriteItems = MutableLiveData<List<UserFavouriteDetail>>()
    val errorState = MutableLiveData<Any>()
    val searchQuery = MutableLiveData<String>()
    val removeErrorState = MutableLiveData<Any>()
    val pageLoadingState = MutableLiveData<Any>()
    val pageChangedState = MutableLiveData<Any>()

    /**
     * Builds the default collaborators here, so a caller can pass test doubles through the main
     * constructor instead.
     */
    constructor() : this(
        CredentialsManagerImpl(PreferenceSettings()),
        AppSchedulerProvider.getInstance(),
        FavouritesRepositoryImpl(),
        LocalDataSource(),
        EventTrackerGroup.instance,
        FavouritesManager.instance
    )

    /**
     * Runs a full refresh only on the first load and defers to the base class after it.
     */
    override fun onFirstLoadDone() {
        if (isFirstLoad) {
            refreshFavourites()
        }
        super.onFirstLoadDone()
    }

    fun next() {
        if (loadingPage) return
        pageDetails.increaseStartIndex()
        loadFavourites()
    }

    /**
     * Clears the loading flag before stepping back, so that a later next() is not blocked.
     */
    fun previous() {
        loadingPage = false
        pageDetails.decreaseStartIndex()
        loadFavourites()
    }

    /**
     * The page number is captured when the observer is created, so the result is tied to the page
     * requested even if pageDetails moves on before it arrives.
     */
    fun loadFavourites() {
        loadingState.value = SuccessResource.create()
        mFavouritesRepository.getPage(pageDetails.currentPage, Companion.ITEMS_PER_PAGE)
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(createAndAddObserver { FavouritesPageObserver(pageDetails.currentPage) })
    }

    /**
     * A null or empty query only signals the empty state; no paging happens.
     */
    fun search(s: String?) {
        if (s == null || s.isEmpty()) {
            emptyState.value = SuccessResource.create()
            return
        }
        searchQuery.value = s
        next()
        // On a 0 result, reports either an empty single page or a page change
        searchTrigger.setValue(
            DelegatingResource.create { i ->
                if (i == 0) {
                    // Anything other than page 1 of 1 counts as a page change; for example, page 2
                    // of 3 signals pageChangedState, while page 1 of 1 signals emptyState.
                    if (pageDetails.currentPage != 1 || pageDetails.totalPages != 1) {
                        pageChangedState.setValue(SuccessResource.create())
                    } else {
                        emptyState.setValue(SuccessResource.create())
                    }
                }
            }
        )
    }

    fun refreshFavourites() {
        refreshingState.value = SuccessResource.create()
        resetPagerAndResults()
        // A logged-out user loads a page at once, while a logged-in user first syncs all
        // favourites and then loads a page.
        if (!credentialsManager.isLoggedIn) {
            loadFavourites()
        } else {
            loadRemoteFavourites()
        }
    }

    fun resetPagerAndResults() {
        pageDetails.resetPager()
        loadingPage = false
        // Requires getSelectedIds() to return a non-null androidx ArraySet; a null throws at the
        // !! and any other set type fails the cast.
        pageDetails.setResults(mFavouriteListingManager.getSelectedIds()!! as androidx.collection.ArraySet<String>)
    }

    fun loadRemoteFavourites() {
        loadingState.value = SuccessResource.create()
        // The loading signal has already been posted by the time this check runs, so a logged-out
        // call posts the signal but sends no request.
        if (!credentialsManager.isLoggedIn) return
        val refreshFavouritesObserver = RefreshFavouritesObserver()
        addObserver(refreshFavouritesObserver)
        mFavouritesRepository.getAllFavourites()
            .subscribeOn(mSchedulerProvider.io())
            .observeOn(mSchedulerProvider.mainThread())
            .subscribe(refreshFavouritesObserver)
    }

    private inner class FavouritesPageObserver(private val page: Int) : BaseObserver(
        analyticsLogger = mAnalyticsLogger, requestInfo = Screen("SavedProperties", "myproperty24_userfavourites_viewfavourites")
    ) {
        override fun onResultReceived() {
            val result = result as ResponseWithGoogleAnalytics<List<UserFavouriteDetail>>?
            if (result?.value != null) {
                for (favouriteDetail: UserFavouriteDetail in result!!.value!!) {
                    attachGroupInfo(favouriteDetail.listing)
                }
            }
            // Keeps the start index in line with the page that was loaded
            pageDetails.startIndex = (page - 1) * ITEMS_PER_PAGE
        }

        override fun onPostComplete() {
            val result = result as ResponseWithGoogleAnalytics<List<UserFavouriteDetail>>?
            pageLoadingState.value = SuccessResource.create()
            // An empty or missing result on the first page means the user has no favourites. On a
            // later page the pager is reset from that start index instead.
            if (result?.value == null || result?.value!!.isEmpty()) {
                if (pageDetails.startIndex == 0) {
                    noFavouritesState.value = SuccessResource.create()
                } else {
                    pageDetails.resetPagerOnRemoveFavourite(pageDetails.startIndex)
                }
            } else {
                favouriteItems.value = result?.value!!
            }
        }

        public override fun handleError(e: Throwable) {
            errorState.value = SuccessResource.create()
        }

        // Attaches the favourite group's id, size and listing numbers to the listing
        private fun attachGroupInfo(result: ListingSearchResult?) {
            // Throws if the listing is null; an empty group leaves the listing unchanged.
            val favouriteGroup: List<UserFavouriteSummary> = dalService.getFavouriteGroup(result!!.listingNumber)
            if (favouriteGroup.isEmpty()) return

            val groupedIds: ArrayList<String> = ArrayList<String>()
            for (summary: UserFavouriteSummary in favouriteGroup) groupedIds.add(summary.listingNumber)
            // The group id is taken from the first summary, and the size and id list cover every
            // summary in the group.
            result.setGroupInfo(
                favouriteGroup.get(0).groupId,
                favouriteGroup.size,
                groupedIds
            )
        }
    }

    private inner class RefreshFavouritesObserver : BaseObserver(
        analyticsLogger = mAnalyticsLogger, requestInfo = Screen("SavedProperties", "myproperty24_userfavourites_viewfavourites")
    ) {
        /**
         * After the full fetch completes, the pager is reset and a page is loaded, so the view
         * reflects the synced favourites.
         */
        override fun onPostComplete() {
            resetPagerAndResults()
            loadFavourites()
        }

        override fun handleError(e: Throwable) {
            removeErrorState.value = SuccessResource.create()
        }
    }

    companion object {
        private const val ITEMS_PER_PAGE = 20
    }
}
