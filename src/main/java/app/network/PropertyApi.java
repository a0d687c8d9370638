/*
 * Declares the program's remote calls as one stateless interface, where callers get results by
 * subscribing to the RxJava 2 Observable each call returns. Those Observables are raw, so the
 * compiler never checks what they emit. Subscribers cast items to the type they expect, and a
 * mismatch surfaces only at runtime as a ClassCastException.
 */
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Remote operations for listings, searches, favourites, accounts and logging; every method returns
 * an Observable rather than a plain value.
 */
public interface PropertyApi {
    Observable updateSavedSearch(SavedSearch savedSearch);

    /**
     * Demands an ArrayList rather than any List, so callers holding another List implementation
     * must copy it first. The element type is not declared.
     */
    Observable fetchListingsByIds(ArrayList arrayList, boolean z);

    Observable fetchListingById(int i);

    /**
     * Two int arguments of the same type, so passing them in the wrong order still compiles.
     */
    Observable fetchListingRange(int i, int i2);

    Observable fetchAgent(int i);

    Observable fetchSearchPage(SearchCriteria searchCriteria, int i, int i2);

    Observable fetchSuburb(String str);

    Observable fetchNearbyPins(List list, double d);

    Observable submitContactUs(ContactUs contactUs);

    Observable deleteListing(int i);

    Observable submitLogin(String str, String str2);

    Observable saveSearchCriteria(SearchCriteria searchCriteria);

    Observable fetchUserProfile();

    Observable fetchHomeData();

    Observable fetchFavourites(int i, int i2);

    /**
     * Three doubles in a row; the compiler cannot catch them being passed out of order.
     */
    Observable fetchLocationInfo(double d, double d2, double d3);

    Observable fetchDevelopment(int i);

    /**
     * The widest request here: a polygon, map bounds and criteria, then a float, two ints and a
     * boolean, in that order. Swapping the two ints compiles silently.
     */
    Observable fetchInPolygon(SearchPolygon searchPolygon, MapBounds mapBounds, SearchCriteria searchCriteria, float f, int i, int i2, boolean z);

    Observable fetchSavedSearches();

    Observable fetchNotifications();

    Observable fetchSuggestions(String str);

    Observable fetchByDate(Date date);

    Observable fetchListingsBatch(List list);

    Observable fetchFavouriteIds(List list);

    Observable fetchPropertyType(String str);

    Observable saveFavourite(UserFavouriteSummary userFavouriteSummary);

    /** The same request as saveFavourite, answered as its AddFavouriteResult. */
    Observable addFavourite(UserFavouriteSummary userFavouriteSummary);

    Observable fetchSummary(int i);

    Observable fetchMessages(String str);

    Observable updateUserDetails(UserDetails userDetails);

    /**
     * sendListingMessage, logEnquiry, logView, logPageView and logAction all take a LogView as
     * their last argument.
     */
    Observable sendListingMessage(BaseListingMessage baseListingMessage, LogView logView);

    /**
     * Boxed Integer parameters accept null, unlike int. Unboxing a null here would throw
     * NullPointerException.
     */
    Observable fetchPriceRange(Integer num, Integer num2);

    /**
     * Five String parameters around one int. Arguments are checked only by type, so strings
     * swapped between positions compile unnoticed.
     */
    Observable logEnquiry(String str, int i, String str2, String str3, String str4, String str5, LogView logView);

    Observable fetchPinDetails(IListingMapPin iListingMapPin, int i);

    /**
     * Takes a plain long where fetchByDate takes a Date; the signature does not fix the unit.
     */
    Observable fetchByTimestamp(long j);

    Observable fetchCategories();

    Observable fetchTrackingInfo(int i, String str);

    Observable fetchRegion(String str);

    Observable fetchCount(SearchCriteria searchCriteria, boolean z);

    Observable registerUser(UserRegistrationDetails userRegistrationDetails);

    Observable fetchConfig();

    Observable reportListing(ReportListing reportListing);

    /**
     * Its Integer argument may be null, unlike the ints taken by logPageView.
     */
    Observable logView(String str, Integer num, LogView logView);

    Observable fetchResults(SearchCriteria searchCriteria);

    Observable fetchStatus(String str);

    Observable fetchAll();

    Observable fetchDetails(int i, String str);

    Observable deleteFavourites(List list);

    Observable fetchByCode(String str);

    Observable fetchByName(String str);

    Observable logPageView(int i, int i2, LogView logView);

    Observable fetchWithKeys(String str, String str2, String str3);

    Observable fetchLink(String str);

    Observable fetchSearchCount(SearchCriteria searchCriteria, int i, int i2);

    Observable logAction(String str, LogView logView);

    Observable reportDevelopment(ReportDevelopment reportDevelopment);

    Observable fetchRange(int i, int i2);

    Observable fetchLatest();

    Observable fetchByIds(List list);

    /**
     * Like fetchListingsByIds, this requires an ArrayList plus a boolean.
     */
    Observable fetchFavouritesPage(ArrayList arrayList, boolean z);

    /**
     * Takes the same UserFavouriteSummary type that saveFavourite and addFavourite take.
     */
    Observable deleteFavourite(UserFavouriteSummary userFavouriteSummary);

    Observable fetchPinInfo(IListingMapPin iListingMapPin);

    Observable fetchShareLink(String str);

    /**
     * Three ints followed by an Integer, so only the last argument can be null.
     */
    Observable fetchWithFilters(int i, int i2, int i3, Integer num);

    Observable fetchTotal(SearchCriteria searchCriteria);

    Observable fetchRecent();

    Observable fetchByType(String str, int i);

    Observable fetchDefaults();

    Observable fetchSimilar(int i, int i2, SearchCriteria searchCriteria);

    Observable fetchNearby(Coordinates coordinates, int i);

    /**
     * Two Coordinates of the same type, so swapping them compiles; the raw List and the Date
     * follow them.
     */
    Observable fetchInArea(Coordinates coordinates, Coordinates coordinates2, List list, Date date);

    Observable fetchProfileDetails();

    Observable deleteUser();
}
