/*
 * Declares the listing, development, map-area, favourite, profile and logging requests as Rx
 * Observables. Nearly all of them emit an untyped value, so each caller casts what it receives, as
 * ListingDetailViewModel does with SearchPageResults. Three requests emit a nullable
 * ResponseWithGoogleAnalytics instead. Several members of the second group have the same parameter
 * shapes as members of the first.
 */
package app.account2

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.SearchPolygon
import com.seltazo.core.models.user.UserDetails
import io.reactivex.Observable
import java.util.ArrayList

/**
 * Listing, development and area requests; ListingRepository serves it.
 */
interface SearchRepository {
    /**
     * Takes untyped ids and a showPromoted flag.
     */
    fun fetchListingsByIds(aliasIds: ArrayList<*>, showPromoted: Boolean): Observable<*>
    fun fetchListingRange(listingId: Int, offset: Int): Observable<*>
    /**
     * showAllImages is an Int, not a Boolean.
     */
    fun fetchSearchPage(searchCriteria: SearchCriteria, rowsPerPage: Int, showAllImages: Int): Observable<*>
    fun fetchSuburb(fcmToken: String): Observable<*>
    fun fetchNearbyPins(requests: List<*>, distance: Double): Observable<*>
    fun submitContactUs(contactUs: ContactUs): Observable<*>
    fun fetchUserProfile(): Observable<*>
    /**
     * These two logging requests send the listing number together with the user id and promoted
     * listing type. logEnquiry also sends the message and the optional contact name, email and
     * number.
     */
    fun logAction(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int): Observable<*>
    fun logEnquiry(listingNumber: String, enquiryType: Int, message: String, contactName: String?, contactEmail: String?, contactNumber: String?, userId: Int, promotedListingType: Int): Observable<*>
    /**
     * The polygon may be null, but the bounds and criteria are required.
     */
    fun fetchInPolygon(polygon: SearchPolygon?, bounds: MapBounds, searchCriteria: SearchCriteria, propertyIndex: Float, fixedPrimaryCount: Int, fixedRentalCount: Int, showSales: Boolean): Observable<*>
    fun sendListingMessage(listingContactMessage: BaseListingMessage): Observable<*>
    fun fetchLocationInfo(lattitude: Double, longitude: Double, radius: Double): Observable<*>
    fun fetchSearchArea(parentId: Int, parentIdType: Int): Observable<*>
    fun logView(listingNumber: String, additionalRow1: Int?, actionType: Int): Observable<*>
    fun logPageView(serverEvent: Int, clientEvent: Int, userId: Int): Observable<*>
    fun fetchSummary(listingId: Int): Observable<*>
    fun updateUserDetails(userDetails: UserDetails): Observable<*>
    /**
     * Takes a cached-search expiry; the one-argument overload below leaves it out.
     */
    fun fetchPinDetails(listingMapPin: IListingMapPin, cachedSearchExpiry: Int): Observable<*>
    fun fetchRegion(fcmToken: String): Observable<*>
    fun reportListing(reportListing: ReportListing): Observable<*>
    fun fetchResults(mSearchCriteria: SearchCriteria): Observable<*>
    fun fetchAll(): Observable<*>
    /**
     * Takes a list of requests rather than listing numbers.
     */
    fun deleteFavourites(requests: List<*>): Observable<*>
    fun fetchByName(listingNumber: String): Observable<*>
    /**
     * Takes the current password, the new one and its repeat, the same three strings that
     * updatePassword takes.
     */
    fun fetchWithKeys(currentPassword: String, newPassword: String, repeatNewPassword: String): Observable<*>
    /**
     * ListingDetailViewModel calls this with the criteria, pageDetails.startIndex and 20, and
     * casts the result to SearchPageResults.
     */
    fun fetchSearchCount(searchCriteria: SearchCriteria, mTotalCount: Int, status: Int): Observable<*>
    fun reportDevelopment(reportListing: ReportDevelopment): Observable<*>
    fun fetchFavouritesPage(groupListingNumbers: ArrayList<*>, globalAreaModels: Boolean): Observable<*>
    fun fetchPinInfo(listingMapPin: IListingMapPin): Observable<*>
    fun fetchWithFilters(mSearchType: Int, mSearchFilters: Int, mFetchType: Int, pageSize: Int?): Observable<*>
    fun fetchTotal(criteria: SearchCriteria): Observable<*>
    fun fetchByType(listingNumber: String, dev_id: Int): Observable<*>
    fun fetchSimilar(globalAreaId: Int, listingType: Int, criteria: SearchCriteria): Observable<*>
    fun fetchNearby(coordinates: Coordinates, propertyType: Int): Observable<*>

    // The names the view models call; each is one of the requests above.
    fun getGroupedListings(ids: ArrayList<*>, batchRequest: Boolean): Observable<*>
    /**
     * Takes the same pin as fetchPinDetails above but without the expiry; getPinDetails takes a
     * search type instead.
     */
    fun fetchPinDetails(listingMapPin: IListingMapPin): Observable<*>
    fun getPinDetails(listingMapPin: IListingMapPin, searchType: Int): Observable<*>
    /**
     * Overloaded by id (Int) and by number (String).
     */
    fun getListing(listingId: Int): Observable<*>
    fun getListing(listingNumber: String): Observable<*>
    fun getListingByNumber(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int): Observable<*>
    fun getListingsByRegion(developmentId: Int, developmentType: Int, userId: Int): Observable<*>
    fun sendMessage(message: BaseListingMessage): Observable<*>
    fun sendContactUs(contactUs: ContactUs): Observable<*>
    /**
     * Overloaded: one form takes criteria with a start index and page size, the other takes text
     * with a development type.
     */
    fun searchDevelopments(criteria: SearchCriteria, startIndex: Int, pageSize: Int): Observable<*>
    fun searchDevelopments(searchText: String, developmentType: Int): Observable<*>
    fun searchListings(criteria: SearchCriteria, startIndex: Int, pageSize: Int): Observable<*>
    fun getListingCount(criteria: SearchCriteria): Observable<*>
    fun getNearbySearches(center: Coordinates, searchType: Int): Observable<*>
    /**
     * These are read as properties rather than called.
     */
    val heroImages: Observable<*>
    val searchResults: Observable<*>
    /**
     * gridSize may be null, and the zoom values are passed as given.
     */
    fun getMapPins(gridSize: Int?, bounds: MapBounds, searchCriteria: SearchCriteria, mapZoom: Float, defaultZoom: Int, clusterZoom: Int, prioritizeInView: Boolean): Observable<*>
    fun getPolygons(areaRequests: List<*>, zoomLevel: Double): Observable<*>
    /**
     * Has the same parameter types, in the same order, as fetchInPolygon.
     */
    fun searchByPolygon(searchPolygon: SearchPolygon?, mapBounds: MapBounds, searchCriteria: SearchCriteria, zoom: Float, defaultZoom: Int, clusterZoom: Int, search: Boolean): Observable<*>
    /**
     * getArea and getSearchArea take the same two Ints, and getAreaIds and getSearchAreas also
     * share one shape.
     */
    fun getArea(areaId: Int, areaType: Int): Observable<*>
    fun getSearchArea(areaId: Int, areaType: Int): Observable<*>
    fun getAreaIds(ids: List<Int>, showPromoted: Boolean): Observable<*>
    fun getSearchAreas(areaIds: List<Int>, showPromoted: Boolean): Observable<*>
    fun getAreaInformation(requests: List<*>): Observable<*>
    /**
     * Takes the same three Doubles as fetchLocationInfo.
     */
    fun getNearbyAreaInformation(latitude: Double, longitude: Double, radius: Double): Observable<*>
    fun getAreaInformationForArea(areaId: Int, mapAreaType: Int): Observable<*>
    fun getAreas(page: Int, pageSize: Int, criteria: SearchCriteria): Observable<*>
    fun getCriteriaAreas(criteria: SearchCriteria): Observable<*>
    fun getFavourite(listingNumber: String): Observable<*>
    /**
     * Takes the page, position and total count the toggle came from, along with the listing
     * number.
     */
    fun toggleFavourite(listingNumber: String, fromPage: Int, searchPosition: Int, totalListings: Int): Observable<*>
    fun loadUserSettings(): Observable<*>
    fun updateProfileDetails(userDetails: UserDetails): Observable<*>
    fun updatePassword(password: String, newPassword: String, confirmedPassword: String): Observable<*>
    /**
     * These three emit a nullable ResponseWithGoogleAnalytics instead of an untyped value.
     */
    fun fetchByNumber(listingNumber: String, filter: Int?, mode: Int): Observable<ResponseWithGoogleAnalytics<*>?>
    /**
     * Has the same parameters as logEnquiry.
     */
    fun fetchListing(listingNumber: String, enquiryType: Int, message: String, contactName: String?, contactEmail: String?, contactNumber: String?, userId: Int, promotedListingType: Int): Observable<ResponseWithGoogleAnalytics<*>?>
    fun fetchListingById(developmentId: Int, searchViewType: Int, filterModePrice: Int, pageSize: Int?): Observable<ResponseWithGoogleAnalytics<*>?>
    /**
     * Both take an FCM token, as fetchSuburb and fetchRegion do.
     */
    fun getSavedSearches2(fcmToken: String): Observable<*>
    fun getSavedSearchesFromServer2(fcmToken: String): Observable<*>
}
