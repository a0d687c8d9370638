package app.account2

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
    fun fetchListingsByIds(aliasIds: ArrayList<*>, showPromoted: Boolean): Observable<*>
    fun fetchListingRange(listingId: Int, offset: Int): Observable<*>
    fun fetchSearchPage(searchCriteria: SearchCriteria, rowsPerPage: Int, showAllImages: Int): Observable<*>
    fun fetchSuburb(fcmToken: String): Observable<*>
    fun fetchNearbyPins(requests: List<*>, distance: Double): Observable<*>
    fun submitContactUs(contactUs: ContactUs): Observable<*>
    fun fetchUserProfile(): Observable<*>
    fun logAction(listingNumber: String, userId: Int, reportType: Int, promotedListingType: Int): Observable<*>
    fun logEnquiry(listingNumber: String, enquiryType: Int, message: String, contactName: String?, contactEmail: String?, contactNumber: String?, userId: Int, promotedListingType: Int): Observable<*>
    fun fetchInPolygon(polygon: SearchPolygon?, bounds: MapBounds, searchCriteria: SearchCriteria, propertyIndex: Float, fixedPrimaryCount: Int, fixedRentalCount: Int, showSales: Boolean): Observable<*>
    fun sendListingMessage(listingContactMessage: BaseListingMessage): Observable<*>
    fun fetchLocationInfo(lattitude: Double, longitude: Double, radius: Double): Observable<*>
    fun fetchSearchArea(parentId: Int, parentIdType: Int): Observable<*>
    fun logView(listingNumber: String, additionalRow1: Int?, actionType: Int): Observable<*>
    fun logPageView(serverEvent: Int, clientEvent: Int, userId: Int): Observable<*>
    fun fetchSummary(listingId: Int): Observable<*>
    fun updateUserDetails(userDetails: UserDetails): Observable<*>
    fun fetchPinDetails(listingMapPin: IListingMapPin, cachedSearchExpiry: Int): Observable<*>
    fun fetchRegion(fcmToken: String): Observable<*>
    fun reportListing(reportListing: ReportListing): Observable<*>
    fun fetchResults(mSearchCriteria: SearchCriteria): Observable<*>
    fun fetchAll(): Observable<*>
    fun deleteFavourites(requests: List<*>): Observable<*>
    fun fetchByName(listingNumber: String): Observable<*>
    fun fetchWithKeys(currentPassword: String, newPassword: String, repeatNewPassword: String): Observable<*>
    fun fetchSearchCount(searchCriteria: SearchCriteria, mTotalCount: Int, status: Int): Observable<*>
    fun reportDevelopment(reportListing: ReportDevelopment): Observable<*>
    fun fetchFavouritesPage(groupListingNumbers: ArrayList<*>, globalAreaModels: Boolean): Observable<*>
    fun fetchPinInfo(listingMapPin: IListingMapPin): Observable<*>
    fun fetchWithFilters(mSearchType: Int, mSearchFilters: Int, mFetchType: Int, pageSize: Int?): Observable<*>
    fun fetchTotal(criteria: SearchCriteria): Observable<*>
    fun fetchByType(listingNumber: String, dev_id: Int): Observable<*>
    fun fetchSimilar(globalAreaId: Int, listingType: Int, criteria: SearchCriteria): Observable<*>
    fun fetchNearby(coordinates: Coordinates, propertyType: Int): Observable<*>
}
