package app.prefs;

import com.seltazo.core.models.SearchCriteria;

import java.util.Date;
import java.util.List;

/**
 * Contract for stored settings and session state. Defaults, storage and the scope of each clear
 * method are defined by the implementing class.
 */
public interface SharedPreferencesManager {

	boolean isFirstRun();

	void setFirstRun(boolean firstRun);

	void setSearchCriteria(SearchCriteria searchCriteria);

	SearchCriteria getSearchCriteria();

	void setSortOrder(String sortOrder);

	String getSortOrder();

	/**
	 * Raw List, so the compiler does not check element types. Callers and the implementation must
	 * agree on them.
	 */
	void setRecentSearches(List recentSearches);

	/**
	 * Also a raw List. There is no matching getter in this interface.
	 */
	void setSavedSearches(List searches);

	void setSessionKey(String sessionKey);
	
	String getSessionKey();

	void setLoggedIn(boolean isLoggedIn);

	boolean isLoggedIn();

	void setLastLogin(Date lastLogin);
	
	Date getLastLogin();
	
	void setLastSync(Date lastSync);
	
	Date getLastSync();

	String getName();

	String getEmail();

	int getSearchCount();

	void setSearchCount(int count);

	void setEmail(String email);

	String getLastName();

	void setFirstName(String firstName);

	public void setLanguage(String language);

	void clearSearchCriteria();

	String getLanguage();
	
	String getCountry();

	void setMapMode(boolean mapMode);

	boolean isMapMode();

	String getCity();

	int getPageNumber();

	void setPageNumber(int pageNumber);
	
	void setCity(String city);

	String getSuburb();
	
	void clearSearchFilters();

	void setSuburb(String suburb);

	/**
	 * Only the second getter names a unit. Check the implementation before using one in place of
	 * the other.
	 */
	float getSearchRadius();

	float getSearchRadiusKm();

	/**
	 * Broader than the narrower clear methods. Which keys survive depends on the implementation.
	 */
	void clearAll();

	double getLatitude();

	void setLatitude(double latitude);

	void setSearchName(String suggestionName);
    String getSearchName();

	void setDeviceId(String deviceId);
	
	String getDeviceId();
	
	double getLongitude();

	void setLongitude(double longitude);

    String getPostalCode();

    void setPostalCode(String postalCode);

    void setSubscribed(boolean isSubscribed);

	boolean isSubscribed();

	void setAutoLogin(boolean isAutoLogin);

    boolean isAutoLogin();

    float getZoom();

	boolean isDeveloper();

	float getMapZoom();

	void setExpiryDate(Date expiryDate);

	Date getExpiryDate();

	boolean isTrialActive();

    int getSearchType();

	void setSearchType(int searchType);

    String getBranch();

    void setBranch(String branch);

    String getSearchText();

    void setSearchText(String searchText);

    int getPageSize();

	void setUserId(String userId);

	String getUserId();

    String getPropertyType();

    void setPropertyType(String type);

    void clearLocation();

	void clearSavedSearches();

	void setRegion(String region);

	String getRegion();

	String getAddress();

	void setAddress(String address);

	void clearToken();

	String getToken();

	void setToken(String token);

	boolean isSearchSaved();

    String getRegionName();

	boolean isNotificationsEnabled();

	boolean isDevelopmentMode();

	int getListingCount();

	boolean hasPrompted();
}
