/*
 * Reads and writes app and user settings as key-value entries in AppPrefs' shared preferences,
 * mostly through one getter and one setter per key. Most getters pass AppPrefs.getPreference
 * either a fixed default or a RemoteConfigProvider value. Most setters open an editor and call
 * apply(), and nullable setters either skip the write or store an empty string. The search, share
 * and API URLs come from the stored search environment number, combined with resource strings,
 * remote config or a saved host. A hero image URL cache, a refresh flag and a counter lock sit in
 * the companion object, so every instance shares them within the process.
 */
package app.prefs

import android.util.Log
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import app.logging.AppLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.seltazo.App
import com.seltazo.AppPrefs
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.ZoomLevel
import com.seltazo.core.models.devtools.SearchServiceEnvironment
import com.seltazo.core.utilities.AesCipher
import com.seltazo.core.utilities.JsonKeyFormatter
import com.seltazo.core.utilities.TextFormatter
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Stores app and user settings in the shared preferences.
 */
class PreferenceSettings: SharedPreferencesManager {

  /**
   * The companion holds state shared by every PreferenceSettings instance in the process, so a
   * cache or flag set through one instance is seen by all the others.
   */
  companion object {
    /**
     * Guards the read-then-write in incrementLeads and incrementLoads. Both counters share this
     * one lock, and only those two methods take it.
     */
    private val lock = Any()
    /**
     * Hero image URL chosen by pickHeroImage. Null means nothing has been picked yet or no usable
     * list was stored, so getHeroImageUrl keeps retrying until a pick succeeds.
     */
    private var cachedHeroImage: String? = null
    /**
     * One-shot flag set by setHeroRefreshPending and cleared by consumeHeroRefresh. It lives only
     * in memory and is never written to preferences, so it starts as false again in a new process.
     */
    private var heroRefreshPending = false
  }

  /**
   * Picks one URL at random from the JSON string array stored under HERO_IMAGES. It returns null
   * when the entry is empty, when the array has no elements, or when the text is not valid JSON,
   * in which case the error is logged. Each call may return a different URL, which is why
   * getHeroImageUrl caches the result.
   */
  private fun pickHeroImage(): String? {
    val gson = Gson()
    val imagesJson = AppPrefs.getPreference("HERO_IMAGES", "", String::class.java)
    if (imagesJson.isNotEmpty()) {
      try {
        val urls = gson.fromJson(imagesJson, Array<String>::class.java).toList()
        if (urls.isNotEmpty()) {
          return urls.random()
        }
      } catch (ex: JsonSyntaxException) {
        Log.e(PreferenceSettings::class.java.name, "Unable to deserialize hero image URLs - $ex")
      }
    }
    return null
  }

  fun clearCalendarAllowed() {
    AppPrefs.removePreference("CALENDER_ALLOWED")
  }

  fun clearFavouritesLastSyncDate() {
    AppPrefs.removePreference("Favourites.lastSyncDate")
  }

  // region Public Methods
  fun getApiUrl(): String {
    return getSearchHostUrl().replace("api.", "www.", false)
  }

  // The listing views ask for the image host under this name.
  fun imageBaseUrl(): String = getApiUrl()

  /**
   * Uses the same SearchService.environment number that the URL builders below switch on, which is
   * 0 when nothing is stored.
   */
  fun getEnvironmentName() = SearchServiceEnvironment.getEnvironmentName(getSearchEnvironment())

  fun getSearchBaseUrl(): String {
    val searchEnvironment = AppPrefs.sharedPreferences.getInt("SearchService.environment", 0)

    if (searchEnvironment != 0) {
      when (searchEnvironment) {
        2    -> {
          return RemoteConfigProvider.obtain().shareUrl.replace("www.listings.example", "preview-b.example", false)
        }

        else -> {
          return RemoteConfigProvider.obtain().shareUrl.replace("www.listings.example", "preview-a.example", false)
        }
      }
    } else {
      return RemoteConfigProvider.obtain().shareUrl
    }
  }

  fun getSearchHostUrl(): String {
    var searchEnvironment = AppPrefs.sharedPreferences.getInt("SearchService.environment", 0)

    val host: String
    if (searchEnvironment != 0) {
      when (searchEnvironment) {
        1    -> host = App.getInstance().resources.getString(ResourceIds.search_service_stage_url)
        2    -> host = App.getInstance().resources.getString(ResourceIds.search_service_production_url)
        else -> host = getSearchHost()
      }
    } else {
      host = RemoteConfigProvider.obtain().companyName
    }
    return String.format(Locale.getDefault(), "https://%s", host)
  }

  /**
   * An empty token counts as no token, and that includes the empty string setFcmToken stores for
   * null.
   */
  override fun hasFcmToken(): Boolean = getFcmToken().isNotEmpty()
  /**
   * True if any of the uppercase keys that migrateLegacyPrefs copies still holds a value: a
   * non-empty string, or a USERID other than -1. It never reads the UserCredentials.* keys, so the
   * result does not depend on what they hold.
   */
  override fun hasStoredUserDetails(): Boolean {
    return AppPrefs.getPreference("FIRSTNAME", "", String::class.java).length >
      0 ||
      AppPrefs.getPreference("FRIENDLYNAME", "", String::class.java).length >
      0 ||
      AppPrefs.getPreference("LASTNAME", "", String::class.java).length >
      0 ||
      AppPrefs.getPreference("MOBILENUMBER", "", String::class.java).length >
      0 ||
      AppPrefs.getPreference("AUTHTOKEN", "", String::class.java).length >
      0 ||
      AppPrefs.getPreference("USERID", -1, Int::class.javaPrimitiveType) != -1 ||
      AppPrefs.getPreference("USERNAME", "", String::class.java).length > 0
  }

  /**
   * Reading, adding one and writing all happen under the shared lock, so two threads in this
   * process cannot both read the same old value and lose an increment. apply() updates the
   * in-memory preferences at once, so the next read inside the lock sees the new count. For
   * example, a stored 4 becomes 5.
   */
  override fun incrementLeads() {
    synchronized(lock) {
      val count = getLeads() + 1
      val editor = AppPrefs.sharedPreferences.edit()
      editor.putInt("AppFeedBack.leads", count)
      editor.apply()
    }
  }

  /**
   * Same locked read-increment-write as incrementLeads, applied to AppFeedBack.loads. The count is
   * 0 when nothing is stored, so the first call stores 1.
   */
  fun incrementLoads() {
    synchronized(lock) {
      val count = getLoads() + 1
      val editor = AppPrefs.sharedPreferences.edit()
      editor.putInt("AppFeedBack.loads", count)
      editor.apply()
    }
  }

  // A start of the app counts as a load for the feedback prompt rules.
  fun onAppStarted() = incrementLoads()

  /**
   * The remote config fetch settings the search screen applies on start: at most one fetch per
   * 12 hours, as RemoteConfigProvider sets up.
   */
  fun getConfigSettings(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
    .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
    .build()

  /**
   * Notification and upgrade flags read as false until their setters store a value.
   */
  override fun isAllNotifications(): Boolean = AppPrefs.getPreference("Settings.AllNotifications", false, Boolean::class.javaPrimitiveType)
  override fun isAppUpgradePopupShown(): Boolean = AppPrefs.getPreference("AppUpgrade.Popup.Shown", false, Boolean::class.javaPrimitiveType)
  override fun isEmbedUpgradeShown(): Boolean = AppPrefs.getPreference("AppUpgrade.Embed.Shown", false, Boolean::class.javaPrimitiveType)
  override fun isSignInBarDismissed(): Boolean = AppPrefs.getPreference("SignInBar.dismissed", false, Boolean::class.javaPrimitiveType)
  /**
   * Writes only the alert flag. It is independent of the all-notifications flag, and neither
   * setter changes the other.
   */
  override fun setAlertNotifications(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("Settings.AlertNotifications", state)
    editor.apply()
  }

  override fun isAlertNotifications(): Boolean = AppPrefs.getPreference("Settings.AlertNotifications", false, Boolean::class.javaPrimitiveType)
  /**
   * Shares its key string with setAlertUpdateNotification below, so both must keep exactly the
   * same spelling or the flag will never read back.
   */
  override fun isAlertUpdateNotification(): Boolean = AppPrefs.getPreference("AppFeedBack.AlertUpdateNotifcation", false, Boolean::class.javaPrimitiveType)
  /**
   * The map legend is shown by default: this returns true until setMapLegend stores false.
   */
  fun isMapLegendEnabled(): Boolean = AppPrefs.getPreference("MAP.LEGEND", true, Boolean::class.javaPrimitiveType)
  fun setAlertUpdateNotification(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("AppFeedBack.AlertUpdateNotifcation", state)
    editor.apply()
  }

  override fun setAllNotifications(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("Settings.AllNotifications", state)
    editor.apply()
  }

  override fun setAppUpgradePopupShown(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("AppUpgrade.Popup.Shown", state)
    editor.apply()
  }

  /**
   * Writes the mode and pushes it to RemoteConfigProvider.setNightMode only when it differs from
   * getDarkMode, whose default is remote config themeMode. So while nothing is stored, a mode
   * equal to that default is not saved, and calling again with the same mode does nothing.
   */
  override fun setDarkMode(mode: Int) {


    if (getDarkMode() != mode) {
      val editor = AppPrefs.sharedPreferences.edit()
      editor.putInt("DARK_MODE_KEY", mode)
      editor.apply()

      RemoteConfigProvider.obtain().setNightMode(mode)
    }
  }

  override fun setEmbedUpgradeShown(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("AppUpgrade.Embed.Shown", state)
    editor.apply()
  }

  /**
   * A null value leaves the stored email unchanged; only non-null values are written. Most other
   * nullable setters in this class follow the same rule.
   */
  override fun setEmail(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("EMail", value)
      editor.apply()
    }
  }

  /**
   * Dates are stored as epoch milliseconds. A null date leaves the previous sync date in place;
   * clearFavouritesLastSyncDate is the way to remove it.
   */
  override fun setFavouritesLastSyncDate(value: Date?) {
    val longValue = value?.time
    val editor = AppPrefs.sharedPreferences.edit()
    if (longValue != null) {
      editor.putLong("Favourites.lastSyncDate", longValue)
      editor.apply()
    }
  }

  /**
   * Unlike most string setters here, this stores null as an empty string, which makes hasFcmToken
   * return false.
   */
  fun setFcmToken(token: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (token != null) {
      editor.putString("FCM_TOKEN", token)
    } else {
      editor.putString("FCM_TOKEN", "")
    }

    editor.apply()
  }

  override fun setFirstName(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("UserCredentials.firstName", value)
      editor.apply()
    }
  }

  override fun setFriendlyName(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("UserCredentials.friendlyName", value)
      editor.apply()
    }
  }

  /**
   * Only sets the in-memory companion flag; nothing is written to preferences.
   */
  override fun setHeroRefreshPending() {
    heroRefreshPending = true
  }

  override fun setLastName(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("UserCredentials.lastName", value)
      editor.apply()
    }
  }

  /**
   * Gson writes a null criteria as the text null, so json is never null here and a null criteria
   * overwrites the stored one.
   */
  override fun setMapCriteria(criteria: SearchCriteria?) {
    val json = Gson().toJson(criteria)
    val editor = AppPrefs.sharedPreferences.edit()
    if (json != null) {
      editor.putString("Map.Criteria", json)
      editor.apply()
    }
  }

  fun setMapLegend(value: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("MAP.LEGEND", value)
    editor.apply()
  }

  override fun setName(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("Name", value)
      editor.apply()
    }
  }

  override fun setPhone(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("Phone", value)
      editor.apply()
    }
  }

  override fun setSignInBarDismissed(state: Boolean) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("SignInBar.dismissed", state)
    editor.apply()
  }

  override fun shouldShowReportListingsTutorial(): Boolean = AppPrefs.getPreference("Tutorials.ShowReportListingsTutorial", true, Boolean::class.javaPrimitiveType)

  override fun disableReportListingsTutorial() {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("Tutorials.ShowReportListingsTutorial", false)
    editor.apply()
  }

  /**
   * Returns true at most once per setHeroRefreshPending call. The flag is cleared on the first
   * read, so later calls return false until it is set again.
   */
  override fun consumeHeroRefresh(): Boolean {
    if (heroRefreshPending) {
      heroRefreshPending = false
      return true
    }
    return false
  }

  /**
   * A stored 0, which is also the default when the key is missing, reads back as null, and so does
   * any negative value.
   */
  override fun getBondDataDate(): Date? {
    val longValue = AppPrefs.getPreference("Bond.DataDate", 0L, Long::class.javaPrimitiveType)
    return if (longValue > 0) {
      Date(longValue)
    } else {
      null
    }
  }

  /**
   * Zoom levels fall back to remote config defaults until saveZoomLevels stores a value for that
   * area type.
   */
  override fun getCityZoomLevel(): Float = AppPrefs.getPreference("CITY_ZOOM_LEVEL", RemoteConfigProvider.obtain().searchRadiusScale, Float::class.javaPrimitiveType)
  override fun getDarkMode(): Int = AppPrefs.getPreference("DARK_MODE_KEY", RemoteConfigProvider.obtain().themeMode, Int::class.javaPrimitiveType)
  override fun getEmail(): String = AppPrefs.getPreference("EMail", "", String::class.java)
  override fun getExtensionZoomLevel(): Float = AppPrefs.getPreference("EXTENSION_ZOOM_LEVEL", RemoteConfigProvider.obtain().defaultExtensionZoomLevel, Float::class.javaPrimitiveType)

  override fun getFavouritesLastSyncDate(): Date? {
    val longValue = AppPrefs.getPreference("Favourites.lastSyncDate", 0L, Long::class.javaPrimitiveType)
    return if (longValue > 0) {
      Date(longValue)
    } else {
      null
    }
  }

  override fun getFcmToken(): String = AppPrefs.getPreference("FCM_TOKEN", "", String::class.java)
  override fun getFirstName(): String = AppPrefs.getPreference("UserCredentials.firstName", "", String::class.java)
  override fun getFriendlyName(): String = AppPrefs.getPreference("UserCredentials.friendlyName", "", String::class.java)
  /**
   * Picks lazily and caches the result in the companion, so every instance returns the same URL
   * until clearHeroCache or saveHeroImages resets it. If the pick gives null, the next call tries
   * again.
   */
  override fun getHeroImageUrl(): String? {
    if (cachedHeroImage == null) {
      cachedHeroImage = pickHeroImage()
    }
    return cachedHeroImage
  }

  override fun clearHeroCache() {
    cachedHeroImage = null
  }

  override fun getJasonWebToken(): String = AppPrefs.getPreference("JASON_WEB_TOKEN", "", String::class.java)
  /**
   * The search screens' current criteria, kept like the map's under its own key; null until saved.
   */
  override fun loadSearchCriteria(): SearchCriteria? {
    val json = AppPrefs.getPreference("Search.Criteria", "", String::class.java)
    // An empty entry yields null. Unlike getMapCriteria, the text is parsed without reformatting,
    // and a JsonSyntaxException is not caught here, so it reaches the caller.
    return if (json.isEmpty()) null else Gson().fromJson(json, SearchCriteria::class.java)
  }

  override fun saveSearchCriteria(criteria: SearchCriteria?) {
    // A null criteria is saved as the text null. That text is not empty, so loadSearchCriteria
    // parses it, and Gson returns null for it.
    AppPrefs.sharedPreferences.edit().putString("Search.Criteria", Gson().toJson(criteria)).apply()
  }

  override fun getLastName(): String = AppPrefs.getPreference("UserCredentials.lastName", "", String::class.java)
  override fun getLeads(): Int = AppPrefs.getPreference("AppFeedBack.leads", 0, Int::class.javaPrimitiveType)
  override fun getLoads(): Int = AppPrefs.getPreference("AppFeedBack.loads", 0, Int::class.javaPrimitiveType)
  /**
   * The stored text goes through JsonKeyFormatter.quoteMemberNames before Gson parses it. A
   * JsonSyntaxException is logged, and null is returned.
   */
  override fun getMapCriteria(): SearchCriteria? {
    val json = AppPrefs.getPreference("Map.Criteria", "", String::class.java)
    try {
      val formatted = JsonKeyFormatter.quoteMemberNames(json)
      return Gson().fromJson(formatted, SearchCriteria::class.java)
    } catch (ex: JsonSyntaxException) {
      Log.e(PreferenceSettings::class.java.name, "Unable to deserialize map search criteria - $ex")
    }
    return null
  }

  override fun getMapTileUrl(): String = AppPrefs.getPreference("Maps.TileUrl", "", String::class.java)
  override fun getMobileNumber(): String = AppPrefs.getPreference("UserCredentials.mobileNumber", "", String::class.java)
  override fun getName(): String = AppPrefs.getPreference("Name", "", String::class.java)
  /**
   * The password is kept in the form setPassword stores it, encrypted with AesCipher. A blank
   * entry returns "" without decrypting, and any decryption exception is logged and also gives "".
   */
  override fun getPassword(): String {
    val password = AppPrefs.getPreference("UserCredentials.password", "", String::class.java)
    if (!TextFormatter.isBlank(password)) {
      try {
        return AesCipher.decryptString(password)
      } catch (ex: Exception) {
        AppLogger.getInstance().logException(ex)
      }
    }
    return ""
  }

  override fun getPhone(): String = AppPrefs.getPreference("Phone", "", String::class.java)
  override fun getPopupDisplayed(): Date? {
    val longValue = AppPrefs.getPreference("AppFeedBack.popupDisplayed", 0L, Long::class.javaPrimitiveType)
    return if (longValue > 0) {
      Date(longValue)
    } else {
      null
    }
  }

  override fun getPreviousUser(): String = AppPrefs.getPreference("UserCredentials.previousUser", "", String::class.java)
  /**
   * Returns -1.0 when nothing is stored under this key; getVatPercentage uses the same default.
   */
  override fun getPrimeInterestRate(): Double = AppPrefs.getPreference("Bond.PrimeInterestRate", -1.0, Double::class.javaPrimitiveType)

  override fun getProvinceZoomLevel(): Float = AppPrefs.getPreference("PROVINCE_ZOOM_LEVEL", RemoteConfigProvider.obtain().defaultProvinceZoomLevel, Float::class.javaPrimitiveType)
  override fun getRefreshJwt(): String {
    return AppPrefs.getPreference("REFRESH_JASON_WEB_TOKEN", "", String::class.java)
  }

  override fun getSearchEnvironment(): Int {
    return AppPrefs.getPreference("SearchService.environment", 0, Int::class.javaPrimitiveType)
  }

  /**
   * This default host is used by getSearchHostUrl for environment numbers other than 0, 1 and 2
   * until setSearchHost stores one.
   */
  override fun getSearchHost(): String = AppPrefs.getPreference("SearchService.host", "api.localhost.example", String::class.java)
  /**
   * Reads a key of its own; none of the URL builders in this class read it.
   */
  override fun getSearchUrl(): String {
    return AppPrefs.getPreference("SearchService.url", "api.localhost.example", String::class.java)
  }

  override fun getSuburbZoomLevel(): Float {
    return AppPrefs.getPreference("SUBURB_ZOOM_LEVEL", RemoteConfigProvider.obtain().defaultSuburbZoomLevel, Float::class.javaPrimitiveType)
  }

  override fun getToken(): String = AppPrefs.getPreference("UserCredentials.token", "", String::class.java)
  override fun getUniqueUserId(): String = AppPrefs.getPreference("UniqueUserId", "", String::class.java)
  override fun getUserId(): Int = AppPrefs.getPreference("UserCredentials.userId", -1, Int::class.javaPrimitiveType)
  override fun getUserStatus(): String = AppPrefs.getPreference("UserCredentials.userStatus", "", String::class.java)
  override fun getUsername(): String = AppPrefs.getPreference("UserCredentials.username", "", String::class.java)
  override fun getVatPercentage(): Double = AppPrefs.getPreference("Vat.Percentage", -1.0, Double::class.javaPrimitiveType)
  override fun getUserIdentifier(): String {
    return AppPrefs.getPreference("User.UserIdentifier", "", String::class.java)
  }

  override fun hasUserResponded(): Boolean = AppPrefs.getPreference("AppFeedBack.userResponded", false, Boolean::class.javaPrimitiveType)
  /**
   * Copies each value from its uppercase key to the current key when it is not blank. It then
   * removes the uppercase key whether or not anything was copied. The first and last names are
   * both read before Name is built from them.
   */
  override fun migrateLegacyPrefs() {
    val firstName = AppPrefs.getPreference("FIRSTNAME", "", String::class.java)
    if (!TextFormatter.isBlank(firstName)) {
      setFirstName(firstName)
    }
    AppPrefs.removePreference("FIRSTNAME")

    val lastName = AppPrefs.getPreference("LASTNAME", "", String::class.java)
    if (!TextFormatter.isBlank(lastName)) {
      setLastName(lastName)
    }
    AppPrefs.removePreference("LASTNAME")

    // Update full name if anything is updated
    if (!TextFormatter.isBlank(firstName) || !TextFormatter.isBlank(lastName)) {
      // Joins both parts and trims spaces and control characters from each end. For example, a
      // first name with a blank last name gives "first " trimmed to "first", with no trailing
      // space.
      setName(String.format("%s %s", firstName, lastName).trim { it <= ' ' })
    }

    val friendlyName = AppPrefs.getPreference("FRIENDLYNAME", "", String::class.java)
    if (!TextFormatter.isBlank(friendlyName)) {
      setFriendlyName(friendlyName)
    }
    AppPrefs.removePreference("FRIENDLYNAME")

    val mobileNumber = AppPrefs.getPreference("MOBILENUMBER", "", String::class.java)
    if (!TextFormatter.isBlank(mobileNumber)) {
      // The mobile number is written to both UserCredentials.mobileNumber and Phone.
      setMobileNumber(mobileNumber)
      setPhone(mobileNumber)
    }
    AppPrefs.removePreference("MOBILENUMBER")

    val token = AppPrefs.getPreference("AUTHTOKEN", "", String::class.java)
    if (!TextFormatter.isBlank(token)) {
      setTokenValue(token)
    }
    AppPrefs.removePreference("AUTHTOKEN")

    val userId = AppPrefs.getPreference("USERID", -1, Int::class.javaPrimitiveType)
    // -1 is the not-set value, so only a real id is copied.
    if (userId != -1) {
      setUserId(userId)
    }
    AppPrefs.removePreference("USERID")

    val username = AppPrefs.getPreference("USERNAME", "", String::class.java)
    if (!TextFormatter.isBlank(username)) {
      // The username is also saved as the email.
      setUsername(username)
      setEmail(username)
    }
    AppPrefs.removePreference("USERNAME")
  }

  /**
   * Clears the cached pick first, so the next getHeroImageUrl chooses from the new list instead of
   * returning a URL from the old one.
   */
  override fun saveHeroImages(urls: List<String>) {
    clearHeroCache()
    val json = Gson().toJson(urls)
    val editor = AppPrefs.sharedPreferences.edit()
    if (json != null) {
      editor.putString("HERO_IMAGES", json)
      editor.apply()
    }
  }

  /**
   * Stores each level's upper bound under the key for its area type: 5 province, 3 city, 1 suburb,
   * 9 extension; other types are skipped. When two entries share a type, the later one wins. For
   * example, areaType 3 with upper bound 12.5 makes getCityZoomLevel return 12.5.
   */
  override fun saveZoomLevels(zoomLevels: MutableList<ZoomLevel>) {
    for (level in zoomLevels) {
      val preferenceKey: String
      when (level.areaType) {
        // Province
        5 -> preferenceKey = "PROVINCE_ZOOM_LEVEL"
        // City
        3    -> preferenceKey = "CITY_ZOOM_LEVEL"
        // Suburb
        1    -> preferenceKey = "SUBURB_ZOOM_LEVEL"
        // Extension
        9    -> preferenceKey = "EXTENSION_ZOOM_LEVEL"
        else    -> continue
      }
      val editor = AppPrefs.sharedPreferences.edit()
      editor.putFloat(preferenceKey, level.zoomLevelUpperBound)
      editor.apply()
    }
  }

  override fun setBondDataDate(value: Date?) {
    val longValue = value?.time
    val editor = AppPrefs.sharedPreferences.edit()
    if (longValue != null) {
      editor.putLong("Bond.DataDate", longValue)
      editor.apply()
    }
  }

  override fun setMapTileUrl(url: String?) {
    if (url != null) {
      val editor = AppPrefs.sharedPreferences.edit()
      editor.putString("Maps.TileUrl", url)
      editor.apply()
    }
  }

  /**
   * A null value becomes an empty string, which clears the stored number rather than keeping it;
   * setPreviousUser and setTokenValue below do the same.
   */
  override fun setMobileNumber(value: String?) {
    val mobileNumber = value ?: ""
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("UserCredentials.mobileNumber", mobileNumber)
    editor.apply()
  }

  override fun setPreviousUser(value: String?) {
    val previousUser = value ?: ""
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("UserCredentials.previousUser", previousUser)
    editor.apply()
  }

  /**
   * A null value throws at value!!. Like an encryption failure, that is caught and logged, so
   * nothing is stored and the old password stays.
   */
  override fun setPassword(value: String?) {
    try {
      val encrypted = AesCipher.encryptString(value!!)
      val editor = AppPrefs.sharedPreferences.edit()
      if (encrypted != null) {
        editor.putString("UserCredentials.password", encrypted)
        editor.apply()
      }
    } catch (ex: Exception) {
      AppLogger.getInstance().logException(ex)
    }

  }

  /**
   * A null date returns early and keeps the stored one.
   */
  override fun setPopupDisplayed(value: Date?) {
    if (value == null) return
    val longValue = value.time
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putLong("AppFeedBack.popupDisplayed", longValue)
    editor.apply()
  }

  /**
   * Stores the value as a long holding its IEEE 754 bit pattern; for example, 1.0 is stored as
   * 0x3FF0000000000000.
   */
  override fun setPrimeInterestRate(value: Double) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putLong("Bond.PrimeInterestRate", value.toRawBits())
    editor.apply()
  }

  override fun setRefreshJwt(jwt: String) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("REFRESH_JASON_WEB_TOKEN", jwt)
    editor.apply()
  }

  /**
   * The number saved here drives getSearchHostUrl, getSearchBaseUrl, getApiUrl and
   * getEnvironmentName.
   */
  override fun setSearchEnvironment(environment: Int) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putInt("SearchService.environment", environment)
    editor.apply()
  }

  override fun setJwt(jwt: String) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("JASON_WEB_TOKEN", jwt)
    editor.apply()
  }

  override fun setSearchHost(searchURL: String) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("SearchService.host", searchURL)
    editor.apply()
  }

  override fun setTokenValue(value: String?) {
    val token = value ?: ""
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putString("UserCredentials.token", token)
    editor.apply()
  }

  override fun setUniqueUserId(uniqueUserId: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (uniqueUserId != null) {
      editor.putString("UniqueUserId", uniqueUserId)
      editor.apply()
    }
  }

  override fun setUserId(value: Int) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putInt("UserCredentials.userId", value)
    editor.apply()
  }

  /**
   * Only ever stores true; no method in this class sets the flag back to false.
   */
  override fun setUserResponded() {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putBoolean("AppFeedBack.userResponded", true)
    editor.apply()
  }

  override fun setUserStatus(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("UserCredentials.userStatus", value)
      editor.apply()
    }
  }

  override fun setUsername(value: String?) {
    val editor = AppPrefs.sharedPreferences.edit()
    if (value != null) {
      editor.putString("UserCredentials.username", value)
      editor.apply()
    }
  }

  /**
   * Uses the same raw bit-pattern storage as setPrimeInterestRate.
   */
  override fun setVatPercentage(value: Double) {
    val editor = AppPrefs.sharedPreferences.edit()
    editor.putLong("Vat.Percentage", value.toRawBits())
    editor.apply()
  }

  // endregion
}
