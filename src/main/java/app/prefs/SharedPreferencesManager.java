/*
 * Declares the contract for reading and writing one app's stored settings: account details and
 * tokens, notification and popup flags, map zoom levels and tile URL, search criteria, finance
 * rates, and the search environment, host and URL. It has no state of its own, and the order in
 * which calls are made is up to the implementation. Most values come as get/set pairs. A few are
 * flag-style calls with no argument, such as setUserResponded and setHeroRefreshPending, or
 * counters such as incrementLeads. The three default methods at the end pass straight through to
 * the search getters, so an implementation only has to supply those getters.
 */
package app.prefs;

import com.seltazo.core.models.SearchCriteria;
import com.seltazo.core.models.ZoomLevel;

import java.util.Date;
import java.util.List;

public interface SharedPreferencesManager {

	boolean hasFcmToken();
	boolean hasStoredUserDetails();
	/**
	 * Takes no value, so the count that getLeads returns can only be changed through this call.
	 */
	void incrementLeads();
	boolean isAllNotifications();
	boolean isAppUpgradePopupShown();
	boolean isEmbedUpgradeShown();
	boolean isSignInBarDismissed();
	void setAlertNotifications(boolean state);
	boolean isAlertNotifications();
	boolean isAlertUpdateNotification();
	void setAllNotifications(boolean state);
	void setAppUpgradePopupShown(boolean state);
	void setDarkMode(int mode);
	void setEmbedUpgradeShown(boolean state);
	void setEmail(String value);
	void setFavouritesLastSyncDate(Date value);
	void setFirstName(String value);
	void setFriendlyName(String value);
	/**
	 * Has no argument and is declared next to consumeHeroRefresh, which returns a boolean, so the
	 * two form a set-then-read pair.
	 */
	void setHeroRefreshPending();
	void setLastName(String value);
	void setMapCriteria(SearchCriteria criteria);
	void setName(String value);
	void setPhone(String value);
	void setSignInBarDismissed(boolean state);
	boolean shouldShowReportListingsTutorial();
	void disableReportListingsTutorial();
	boolean consumeHeroRefresh();
	Date getBondDataDate();
	float getCityZoomLevel();
	int getDarkMode();
	String getEmail();
	float getExtensionZoomLevel();
	Date getFavouritesLastSyncDate();
	String getFcmToken();
	String getFirstName();
	String getFriendlyName();
	String getHeroImageUrl();
	void clearHeroCache();
	String getJasonWebToken();
	String getLastName();
	int getLeads();
	int getLoads();
	/**
	 * Search criteria are reached through two pairs, getMapCriteria with setMapCriteria and
	 * loadSearchCriteria with saveSearchCriteria, each declared on its own.
	 */
	SearchCriteria getMapCriteria();
	SearchCriteria loadSearchCriteria();
	void saveSearchCriteria(SearchCriteria criteria);
	String getMapTileUrl();
	String getMobileNumber();
	String getName();
	String getPassword();
	String getPhone();
	Date getPopupDisplayed();
	String getPreviousUser();
	double getPrimeInterestRate();
	float getProvinceZoomLevel();
	String getRefreshJwt();
	int getSearchEnvironment();
	String getSearchHost();
	String getSearchUrl();
	float getSuburbZoomLevel();
	String getToken();
	String getUniqueUserId();
	int getUserId();
	String getUserStatus();
	String getUsername();
	String getUserIdentifier();
	double getVatPercentage();
	boolean hasUserResponded();
	void migrateLegacyPrefs();
	void saveHeroImages(List<String> urls);
	/**
	 * Zoom levels arrive here as one list and are read back one at a time through the city,
	 * extension, province and suburb getters.
	 */
	void saveZoomLevels(List<ZoomLevel> zoomLevels);
	void setBondDataDate(Date value);
	void setMapTileUrl(String url);
	void setMobileNumber(String value);
	void setPreviousUser(String value);
	void setPassword(String value);
	void setPopupDisplayed(Date value);
	void setPrimeInterestRate(double value);
	void setRefreshJwt(String jwt);
	void setSearchEnvironment(int environment);
	void setJwt(String jwt);
	void setSearchHost(String searchURL);
	void setTokenValue(String value);
	void setUniqueUserId(String uniqueUserId);
	void setUserId(int value);
	void setUserResponded();
	void setUserStatus(String value);
	void setUsername(String value);
	void setVatPercentage(double value);

	// RestEndpoint reads the environment setting under these names; PreferenceSettings stores it
	// as SearchService.environment, SearchService.host and SearchService.url.
	default int getEnvironmentType() { return getSearchEnvironment(); }

	/**
	 * Passes straight through to getSearchHost, so any override of that getter also changes this
	 * result.
	 */
	default String getCustomHost() { return getSearchHost(); }

	/**
	 * Passes straight through to getSearchUrl, with no fallback of its own.
	 */
	default String getCustomUrl() { return getSearchUrl(); }
}
