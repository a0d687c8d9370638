package app.network;

import com.seltazo.core.models.ContactUs;
import com.seltazo.core.models.Coordinates;
import com.seltazo.core.models.LogView;
import com.seltazo.core.models.ReportDevelopment;
import com.seltazo.core.models.SavedSearch;
import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.UserFavouriteSummary;
import com.seltazo.core.models.authentication.UserRegistrationDetails;
import com.seltazo.core.models.listing.BaseListingMessage;
import com.seltazo.core.models.listing.ReportListing;
import com.seltazo.core.models.map.IListingMapPin;
import com.seltazo.core.models.map.MapBounds;
import com.seltazo.core.models.map.SearchPolygon;
import com.seltazo.core.models.user.UserDetails;

import hc.k_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Remote operations for listings, searches, favourites, accounts and logging; every method returns
 * a k_2 rather than a plain value.
 */
public interface PropertyApi {
    k_2 updateSavedSearch(SavedSearch savedSearch);

    /**
     * List and ArrayList parameters here are raw, so element types are not checked at compile
     * time; callers must pass what the implementation expects.
     */
    k_2 fetchListingsByIds(ArrayList arrayList, boolean z);

    k_2 fetchListingById(int i);

    k_2 fetchListingRange(int i, int i2);

    k_2 fetchAgent(int i);

    k_2 fetchSearchPage(SearchCriteria searchCriteria, int i, int i2);

    k_2 fetchSuburb(String str);

    k_2 fetchNearbyPins(List list, double d);

    k_2 submitContactUs(ContactUs contactUs);

    k_2 deleteListing(int i);

    k_2 submitLogin(String str, String str2);

    k_2 saveSearchCriteria(SearchCriteria searchCriteria);

    k_2 fetchUserProfile();

    k_2 fetchHomeData();

    k_2 fetchFavourites(int i, int i2);

    k_2 fetchLocationInfo(double d, double d2, double d3);

    k_2 fetchDevelopment(int i);

    k_2 fetchInPolygon(SearchPolygon searchPolygon, MapBounds mapBounds, SearchCriteria searchCriteria, float f, int i, int i2, boolean z);

    k_2 fetchSavedSearches();

    k_2 fetchNotifications();

    k_2 fetchSuggestions(String str);

    k_2 fetchByDate(Date date);

    k_2 fetchListingsBatch(List list);

    k_2 fetchFavouriteIds(List list);

    k_2 fetchPropertyType(String str);

    k_2 saveFavourite(UserFavouriteSummary userFavouriteSummary);

    k_2 fetchSummary(int i);

    k_2 fetchMessages(String str);

    k_2 updateUserDetails(UserDetails userDetails);

    /**
     * The calls taking a LogView receive it in addition to their own arguments, so callers must
     * always supply one.
     */
    k_2 sendListingMessage(BaseListingMessage baseListingMessage, LogView logView);

    /**
     * Integer parameters, unlike int, accept null, so implementations of this method, logView and
     * fetchWithFilters must handle a missing value.
     */
    k_2 fetchPriceRange(Integer num, Integer num2);

    k_2 logEnquiry(String str, int i, String str2, String str3, String str4, String str5, LogView logView);

    k_2 fetchPinDetails(IListingMapPin iListingMapPin, int i);

    k_2 fetchByTimestamp(long j);

    k_2 fetchCategories();

    k_2 fetchTrackingInfo(int i, String str);

    k_2 fetchRegion(String str);

    k_2 fetchCount(SearchCriteria searchCriteria, boolean z);

    k_2 registerUser(UserRegistrationDetails userRegistrationDetails);

    k_2 fetchConfig();

    k_2 reportListing(ReportListing reportListing);

    k_2 logView(String str, Integer num, LogView logView);

    k_2 fetchResults(SearchCriteria searchCriteria);

    k_2 fetchStatus(String str);

    k_2 fetchAll();

    k_2 fetchDetails(int i, String str);

    k_2 deleteFavourites(List list);

    k_2 fetchByCode(String str);

    k_2 fetchByName(String str);

    k_2 logPageView(int i, int i2, LogView logView);

    k_2 fetchWithKeys(String str, String str2, String str3);

    k_2 fetchLink(String str);

    k_2 fetchSearchCount(SearchCriteria searchCriteria, int i, int i2);

    k_2 logAction(String str, LogView logView);

    k_2 reportDevelopment(ReportDevelopment reportDevelopment);

    k_2 fetchRange(int i, int i2);

    k_2 fetchLatest();

    k_2 fetchByIds(List list);

    k_2 fetchFavouritesPage(ArrayList arrayList, boolean z);

    k_2 deleteFavourite(UserFavouriteSummary userFavouriteSummary);

    k_2 fetchPinInfo(IListingMapPin iListingMapPin);

    k_2 fetchShareLink(String str);

    k_2 fetchWithFilters(int i, int i2, int i3, Integer num);

    k_2 fetchTotal(SearchCriteria searchCriteria);

    k_2 fetchRecent();

    k_2 fetchByType(String str, int i);

    k_2 fetchDefaults();

    k_2 fetchSimilar(int i, int i2, SearchCriteria searchCriteria);

    k_2 fetchNearby(Coordinates coordinates, int i);

    k_2 fetchInArea(Coordinates coordinates, Coordinates coordinates2, List list, Date date);
}
