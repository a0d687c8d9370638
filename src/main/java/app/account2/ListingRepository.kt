/*
 * Wraps a PropertyApi REST client as a SearchRepository, and most methods forward their arguments
 * to it and return its untyped Observable unchanged. A few calls do extra work first. Enquiry,
 * listing-message and filtered fetches bump a lead counter in SharedPreferencesManager, and
 * sendListingMessage also records the listing view in the local DalService. Logging requests carry
 * a LogView from buildLogView or buildLogViewForUser, which prefer the logged-in session's user id
 * over the caller's. fetchByName enriches each listing through attachSearchAreas, which makes a
 * blocking count request. The one-line overrides at the end map further interface names onto these
 * methods.
 */
package app.account2

import app.adapters.SearchItem
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.LogView
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ListingNotAvailable
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.SearchPolygon
import com.seltazo.core.models.user.UserDetails
import com.seltazo.core.restservice.PropertyRestService
import com.seltazo.core.utilities.TextUtils2
import app.data.AppSessionObserver
import app.localstore.DalService
import app.localstore.LocalDataSource
import app.network.PropertyApi
import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Each dependency has a default, so callers may pass their own. A repository built with defaults
 * creates its own PropertyRestService, PreferenceSettings and LocalDataSource rather than sharing
 * them.
 */
class ListingRepository(private val mRestServiceManager: PropertyApi = PropertyRestService(), private val mSharedPreferencesManager: SharedPreferencesManager = PreferenceSettings(), private val dalService: DalService = LocalDataSource()) :
    SearchRepository {
    override fun fetchListingsByIds(aliasIds: ArrayList<*>, showPromoted: Boolean): Observable<*> {
        return mRestServiceManager.fetchListingsByIds(aliasIds, showPromoted)
    }

    override fun fetchListingRange(listingId: Int, offset: Int): Observable<*> {
        return mRestServiceManager.fetchListingRange(listingId, offset)
    }

    fun fetchPropertyType(url: String): Observable<*> {
        return mRestServiceManager.fetchPropertyType(url)
    }

    override fun fetchSearchPage(searchCriteria: SearchCriteria, rowsPerPage: Int, showAllImages: Int): Observable<*> {
        return mRestServiceManager.fetchSearchPage(searchCriteria, rowsPerPage, showAllImages)
    }

    override fun fetchSuburb(fcmToken: String): Observable<*> {
        return mRestServiceManager.fetchSuburb(fcmToken)
    }

    override fun fetchNearbyPins(requests: List<*>, distance: Double): Observable<*> {
        return mRestServiceManager.fetchNearbyPins(requests, distance)
    }

    override fun submitContactUs(contactUs: ContactUs): Observable<*> {
        return mRestServiceManager.submitContactUs(contactUs)
    }

    fun fetchSuggestions(searchString: String): Observable<*> {
        return mRestServiceManager.fetchSuggestions(searchString)
    }

    fun fetchMessages(searchString: String): Observable<*> {
        return mRestServiceManager.fetchMessages(searchString)
    }

    override fun fetchUserProfile(): Observable<*> {
        return mRestServiceManager.fetchUserProfile()
    }

    /**
     * The LogView carries the given user id, report type and promoted type, with
     * developmentLeadContext left at 0. A reportType of 6 leaves shouldLog unset.
     */
    override fun logAction(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int): Observable<*> {
        return mRestServiceManager.logAction(listingNumber, buildLogView(userId, reportType, promotedListingType))
    }

    override fun logEnquiry(listingNumber: String, enquiryType: Int, message: String, contactName: String?, contactEmail: String?, contactNumber: String?, userId: Int, promotedListingType: Int): Observable<*> {
        // The counter rises as soon as this method is called, before the returned Observable is
        // subscribed, so it counts even if the request later fails or is never run.
        mSharedPreferencesManager.incrementLeads()
        // Here the LogView always has shouldLog true and report type 0. userId applies only when
        // no session user is logged in and it is above 0.
        return mRestServiceManager.logEnquiry(listingNumber, enquiryType, message, contactName, contactEmail, contactNumber, buildLogViewForUser(promotedListingType, userId))

    }

    override fun fetchInPolygon(polygon: SearchPolygon?, bounds: MapBounds, searchCriteria: SearchCriteria, propertyIndex: Float, fixedPrimaryCount: Int, fixedRentalCount: Int, showSales: Boolean): Observable<*> {
        return mRestServiceManager.fetchInPolygon(polygon, bounds, searchCriteria, propertyIndex, fixedPrimaryCount, fixedRentalCount, showSales)
    }

    override fun sendListingMessage(listingContactMessage: BaseListingMessage): Observable<*> {
        // buildLogView is called with no user id, so only a logged-in session fills userId here.
        val logView = buildLogView()
        if (!TextUtils2.isNullOrEmpty(listingContactMessage.listingNumber)) {
            // The view is stored locally at call time, independent of whether the send request
            // succeeds.
            dalService.recordListingView(listingContactMessage.listingNumber!!)
        }
        if (listingContactMessage is DevelopmentContactMessage) {
            // Replaces the 0 context set by buildLogView. Other message types keep 0.
            logView.developmentLeadContext = listingContactMessage.developmentType
        }

        // Set after the LogView is built because the promoted type comes from the message rather
        // than a parameter.
        logView.promotedListingType = listingContactMessage.promotedListingType
        mSharedPreferencesManager.incrementLeads()
        return mRestServiceManager.sendListingMessage(listingContactMessage, logView)

    }

    override fun fetchLocationInfo(lattitude: Double, longitude: Double, radius: Double): Observable<*> {
        return mRestServiceManager.fetchLocationInfo(lattitude, longitude, radius)
    }

    override fun fetchSearchArea(parentId: Int, parentIdType: Int): Observable<*> {
        // The area type picks the endpoint: 1 and 9 go to fetchAgent, 3 to fetchListingById, and 5
        // to fetchDevelopment. Any other value, for example 2, throws while this method runs
        // instead of returning an Observable that errors.
        when (parentIdType) {
            1, 9 -> return mRestServiceManager.fetchAgent(parentId)
            3 -> return mRestServiceManager.fetchListingById(parentId)
            5 -> return mRestServiceManager.fetchDevelopment(parentId)
            else -> throw TypeNotPresentException(parentIdType.toString(), Throwable("Area type not supported in fetch SearchArea by id"))
        }
    }

    override fun logView(listingNumber: String, additionalRow1: Int?, actionType: Int): Observable<*> {
        // actionType goes into the LogView's promotedListingType, and no user id is passed. Only a
        // logged-in session supplies userId.
        return mRestServiceManager.logView(listingNumber, additionalRow1, buildLogViewForUser(actionType))
    }

    override fun logPageView(serverEvent: Int, clientEvent: Int, userId: Int): Observable<*> {
        // clientEvent is sent as its own argument and also becomes the LogView's
        // developmentLeadContext through createLogView.
        return mRestServiceManager.logPageView(serverEvent, clientEvent, createLogView(userId, clientEvent))

    }

    override fun fetchSummary(listingId: Int): Observable<*> {
        return mRestServiceManager.fetchSummary(listingId)
    }

    override fun updateUserDetails(userDetails: UserDetails): Observable<*> {
        return mRestServiceManager.updateUserDetails(userDetails)
    }


    override fun fetchPinDetails(listingMapPin: IListingMapPin, cachedSearchExpiry: Int): Observable<*> {
        return mRestServiceManager.fetchPinDetails(listingMapPin, cachedSearchExpiry)
    }

    override fun fetchRegion(fcmToken: String): Observable<*> {
        return mRestServiceManager.fetchRegion(fcmToken)
    }

    override fun reportListing(reportListing: ReportListing): Observable<*> {
        return mRestServiceManager.reportListing(reportListing)
    }

    override fun fetchResults(mSearchCriteria: SearchCriteria): Observable<*> {
        return mRestServiceManager.fetchResults(mSearchCriteria)
    }

    override fun fetchAll(): Observable<*> {
        return mRestServiceManager.fetchAll()
    }

    override fun deleteFavourites(requests: List<*>): Observable<*> {
        return mRestServiceManager.deleteFavourites(requests)
    }

    override fun fetchByName(listingNumber: String): Observable<*> {
        val listingObservable = mRestServiceManager.fetchByName(listingNumber)

        // Each emitted item is cast to ListingNotAvailable, so any other type fails the stream
        // inside map. The blocking count in attachSearchAreas runs on whichever thread delivers
        // the item.
        return listingObservable
                .map { listing ->
                    attachSearchAreas(listing as ListingNotAvailable)
                }
    }

    /**
     * Asks for counts on the listing's own suburb alone and keeps only the matching areas that
     * have listings. Example: if the response holds the suburb with count 4, the same suburb with
     * count 0 and another area with count 9, only the first is kept.
     */
    private fun attachSearchAreas(listing: ListingNotAvailable): ListingNotAvailable {
        val strippedSearchArea: MutableList<SearchArea> = ArrayList()
        // Only 2 is kept as is; any other listing type, such as 0 or 3, becomes 1 for the count
        // query.
        val listingType = if (listing.listingType == 2) 2 else 1
        val searchAreas: MutableList<SearchArea> = ArrayList()
        searchAreas.add((SearchArea(listing.suburbId, listing.suburb, 1)))
        val criteria = SearchCriteria(listingType)
        criteria.searchAreas = searchAreas

        // Blocks until the counts for the listing's suburb have been fetched
        val response = mRestServiceManager.fetchCount(criteria, true).blockingFirst() as ResponseWithGoogleAnalytics<*>
        // An unchecked cast of the response value. A null or empty list leaves the listing with an
        // empty searchAreas list, never null.
        val areas = response.value as List<SearchArea>?
        if (!areas.isNullOrEmpty()) {
            areas.forEach {
                if ((it.areaId == listing.suburbId) && it.propertyCount > 0) {
                    strippedSearchArea.add(it)
                }
            }
        }
        // The listing passed in is changed in place and the same object is returned to map.
        listing.searchAreas = strippedSearchArea
        return listing
    }

    override fun fetchWithKeys(currentPassword: String, newPassword: String, repeatNewPassword: String): Observable<*> {
        return mRestServiceManager.fetchWithKeys(currentPassword, newPassword, repeatNewPassword)
    }

    override fun fetchSearchCount(searchCriteria: SearchCriteria, mTotalCount: Int, status: Int): Observable<*> {
        return mRestServiceManager.fetchSearchCount(searchCriteria, mTotalCount, status)
    }

    override fun reportDevelopment(reportListing: ReportDevelopment): Observable<*> {
        return mRestServiceManager.reportDevelopment(reportListing)
    }

    override fun fetchFavouritesPage(groupListingNumbers: ArrayList<*>, globalAreaModels: Boolean): Observable<*> {
        return mRestServiceManager.fetchFavouritesPage(groupListingNumbers, globalAreaModels)
    }

    override fun fetchPinInfo(listingMapPin: IListingMapPin): Observable<*> {
        return mRestServiceManager.fetchPinInfo(listingMapPin)
    }

    override fun fetchWithFilters(mSearchType: Int, mSearchFilters: Int, mFetchType: Int, pageSize: Int?): Observable<*> {
        // Like enquiries and listing messages, this fetch counts as a lead when called.
        mSharedPreferencesManager.incrementLeads()
        return mRestServiceManager.fetchWithFilters(mSearchType, mSearchFilters, mFetchType, pageSize)
    }

    override fun fetchTotal(criteria: SearchCriteria): Observable<*> {
        return mRestServiceManager.fetchTotal(criteria)
    }

    override fun fetchByType(listingNumber: String, dev_id: Int): Observable<*> {
        return mRestServiceManager.fetchByType(listingNumber, dev_id)
    }

    override fun fetchSimilar(globalAreaId: Int, listingType: Int, criteria: SearchCriteria): Observable<*> {
        return mRestServiceManager.fetchSimilar(globalAreaId, listingType, criteria)
    }

    override fun fetchNearby(coordinates: Coordinates, propertyType: Int): Observable<*> {
        return mRestServiceManager.fetchNearby(coordinates, propertyType)
    }

    /**
     * Passes 0 as the report type, so shouldLog is always true here, and 0 as the promoted type.
     */
    private fun createLogView(userId: Int, developmentLeadContext: Int): LogView {
        return buildLogView(userId, 0, 0, developmentLeadContext)
    }


    /**
     * Builds the LogView shared by logAction, logPageView and sendListingMessage. A logged-in
     * session's user id always wins over the userId argument. Otherwise userId is used only when
     * above 0, so 0 or -1 leave the LogView's default.
     */
    private fun buildLogView(userId: Int = 0, reportType: Int = 0, promotedListingType: Int = 0, developmentLeadContext: Int = 0): LogView {
        val logView = LogView()
        // Report type 6 is sent without logging
        if (reportType != 6) {
            logView.shouldLog = true
        }

        logView.logListingViewsReportType = reportType
        val session = AppSessionObserver.getInstance()

        logView.promotedListingType = promotedListingType
        logView.developmentLeadContext = developmentLeadContext

        if (session.eventTracker.isLoggedIn()) {
            // Relies on a logged-in session always having credentials, and throws if
            // getCredentials returns null.
            logView.userId = session.eventTracker.getCredentials()!!.userId
        } else if (userId > 0) {
            logView.userId = userId
        }
        return logView
    }

    /**
     * Unlike buildLogView, this always sets shouldLog and report type 0 and never sets a
     * development context. A null or non-positive userId leaves the default user id when no one is
     * logged in.
     */
    private fun buildLogViewForUser(promotedListingType: Int, userId: Int? = null): LogView {
        val logView = LogView()
        logView.shouldLog = true
        logView.logListingViewsReportType = 0
        val session = AppSessionObserver.getInstance()
        logView.promotedListingType = promotedListingType

        return if (session.eventTracker.isLoggedIn()) {
            logView.userId = session.eventTracker.getCredentials()!!.userId
            logView
        } else {
            if (userId != null && userId > 0) {
                logView.userId = userId
            }
            logView
        }
    }


    override fun getGroupedListings(ids: ArrayList<*>, batchRequest: Boolean): Observable<*> = fetchFavouritesPage(ids, batchRequest)

    override fun fetchPinDetails(listingMapPin: IListingMapPin): Observable<*> = fetchPinInfo(listingMapPin)

    override fun getPinDetails(listingMapPin: IListingMapPin, searchType: Int): Observable<*> = fetchPinDetails(listingMapPin, searchType)

    override fun getListing(listingId: Int): Observable<*> = fetchSummary(listingId)

    override fun getListing(listingNumber: String): Observable<*> = fetchByName(listingNumber)

    override fun getListingByNumber(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int): Observable<*> =
        logAction(listingNumber, userId, reportType, promotedListingType)

    override fun getListingsByRegion(developmentId: Int, developmentType: Int, userId: Int): Observable<*> =
        logPageView(developmentId, developmentType, userId)

    override fun sendMessage(message: BaseListingMessage): Observable<*> = sendListingMessage(message)

    override fun sendContactUs(contactUs: ContactUs): Observable<*> = submitContactUs(contactUs)

    override fun searchDevelopments(criteria: SearchCriteria, startIndex: Int, pageSize: Int): Observable<*> =
        fetchSearchPage(criteria, startIndex, pageSize)

    override fun searchDevelopments(searchText: String, developmentType: Int): Observable<*> = fetchByType(searchText, developmentType)

    override fun searchListings(criteria: SearchCriteria, startIndex: Int, pageSize: Int): Observable<*> =
        fetchSearchCount(criteria, startIndex, pageSize)

    override fun getListingCount(criteria: SearchCriteria): Observable<*> = fetchTotal(criteria)

    override fun getNearbySearches(center: Coordinates, searchType: Int): Observable<*> = fetchNearby(center, searchType)

    override val heroImages: Observable<*>
        get() = fetchUserProfile()

    override val searchResults: Observable<*>
        get() = fetchUserProfile()

    override fun getMapPins(gridSize: Int?, bounds: MapBounds, searchCriteria: SearchCriteria, mapZoom: Float, defaultZoom: Int, clusterZoom: Int, prioritizeInView: Boolean): Observable<*> =
        fetchInPolygon(null, bounds, searchCriteria, mapZoom, defaultZoom, clusterZoom, prioritizeInView)

    override fun getPolygons(areaRequests: List<*>, zoomLevel: Double): Observable<*> = fetchNearbyPins(areaRequests, zoomLevel)

    override fun searchByPolygon(searchPolygon: SearchPolygon?, mapBounds: MapBounds, searchCriteria: SearchCriteria, zoom: Float, defaultZoom: Int, clusterZoom: Int, search: Boolean): Observable<*> =
        fetchInPolygon(searchPolygon, mapBounds, searchCriteria, zoom, defaultZoom, clusterZoom, search)

    override fun getArea(areaId: Int, areaType: Int): Observable<*> = fetchSearchArea(areaId, areaType)

    override fun getSearchArea(areaId: Int, areaType: Int): Observable<*> = fetchSearchArea(areaId, areaType)

    /**
     * The list is copied into a new ArrayList because fetchListingsByIds takes an ArrayList.
     */
    override fun getAreaIds(ids: List<Int>, showPromoted: Boolean): Observable<*> = fetchListingsByIds(ArrayList(ids), showPromoted)

    override fun getSearchAreas(areaIds: List<Int>, showPromoted: Boolean): Observable<*> = fetchListingsByIds(ArrayList(areaIds), showPromoted)

    override fun getAreaInformation(requests: List<*>): Observable<*> = deleteFavourites(requests)

    override fun getNearbyAreaInformation(latitude: Double, longitude: Double, radius: Double): Observable<*> =
        fetchLocationInfo(latitude, longitude, radius)

    override fun getAreaInformationForArea(areaId: Int, mapAreaType: Int): Observable<*> = fetchListingRange(areaId, mapAreaType)

    override fun getAreas(page: Int, pageSize: Int, criteria: SearchCriteria): Observable<*> = fetchSimilar(page, pageSize, criteria)

    override fun getCriteriaAreas(criteria: SearchCriteria): Observable<*> = fetchResults(criteria)

    override fun getFavourite(listingNumber: String): Observable<*> = fetchByName(listingNumber)

    override fun toggleFavourite(listingNumber: String, fromPage: Int, searchPosition: Int, totalListings: Int): Observable<*> =
        logAction(listingNumber, fromPage, searchPosition, totalListings)

    override fun loadUserSettings(): Observable<*> = mRestServiceManager.fetchProfileDetails()

    override fun updateProfileDetails(userDetails: UserDetails): Observable<*> = updateUserDetails(userDetails)

    override fun updatePassword(password: String, newPassword: String, confirmedPassword: String): Observable<*> =
        fetchWithKeys(password, newPassword, confirmedPassword)

    /**
     * The cast to a typed Observable is unchecked because of generic erasure. An item of another
     * type fails only where a subscriber uses it as ResponseWithGoogleAnalytics.
     */
    override fun fetchByNumber(listingNumber: String, filter: Int?, mode: Int): Observable<ResponseWithGoogleAnalytics<*>?> =
        logView(listingNumber, filter, mode) as Observable<ResponseWithGoogleAnalytics<*>?>

    override fun fetchListing(listingNumber: String, enquiryType: Int, message: String, contactName: String?, contactEmail: String?, contactNumber: String?, userId: Int, promotedListingType: Int): Observable<ResponseWithGoogleAnalytics<*>?> =
        logEnquiry(listingNumber, enquiryType, message, contactName, contactEmail, contactNumber, userId, promotedListingType) as Observable<ResponseWithGoogleAnalytics<*>?>

    override fun fetchListingById(developmentId: Int, searchViewType: Int, filterModePrice: Int, pageSize: Int?): Observable<ResponseWithGoogleAnalytics<*>?> =
        fetchWithFilters(developmentId, searchViewType, filterModePrice, pageSize) as Observable<ResponseWithGoogleAnalytics<*>?>

    override fun getSavedSearches2(fcmToken: String): Observable<*> = fetchSuburb(fcmToken)

    override fun getSavedSearchesFromServer2(fcmToken: String): Observable<*> = fetchRegion(fcmToken)

    /**
     * Calls the REST client directly, with no LogView or lead counting.
     */
    fun fetchListings(listingNumbers: List<String>): Observable<*> = mRestServiceManager.fetchByIds(listingNumbers)

    fun searchSuggestions(query: String): Observable<ResponseWithGoogleAnalytics<List<SearchItem>>> =
        fetchMessages(query) as Observable<ResponseWithGoogleAnalytics<List<SearchItem>>>

    fun searchAlternateSuggestions(query: String): Observable<ResponseWithGoogleAnalytics<List<SearchItem>>> =
        fetchSuggestions(query) as Observable<ResponseWithGoogleAnalytics<List<SearchItem>>>
}
