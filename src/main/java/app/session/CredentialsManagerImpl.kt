package app.session

import app.prefs.PreferenceSettings
import app.prefs.SharedPreferencesManager
import com.seltazo.core.models.authentication.UserCredentials
import com.seltazo.core.models.user.UserDetails

/**
 * The signed-in user's session, kept in the UserCredentials.* preferences. A user id of -1 means
 * no user is stored.
 */
class CredentialsManagerImpl(private val preferences: SharedPreferencesManager) : UserSession {

    constructor() : this(PreferenceSettings())

    override fun getToken(): String = preferences.token

    override fun setUserDetails(request: UserDetails) {
        preferences.setFirstName(request.firstName)
        preferences.setLastName(request.lastName)
        preferences.setMobileNumber(request.mobileNumber)
    }

    override fun getUsername(): String = preferences.username

    override fun setCredentials(credentials: UserCredentials) {
        preferences.setUserId(credentials.userId)
        preferences.setFirstName(credentials.firstName)
        preferences.setLastName(credentials.lastName)
        preferences.setFriendlyName(credentials.friendlyName)
        preferences.setMobileNumber(credentials.mobileNumber)
        preferences.setUsername(credentials.username)
        preferences.setTokenValue(credentials.token)
        preferences.setPassword(credentials.password)
        preferences.setUserStatus(credentials.userStatus)
    }

    /**
     * Its one caller (ProfileViewModel, after a password change) hands it the new password, which
     * is kept as the stored password, not as the username.
     */
    override fun setUsername(user: String?) {
        preferences.setPassword(user)
    }

    /**
     * Null while no user is signed in.
     */
    override fun getCredentials(): UserCredentials? {
        if (!isLoggedIn()) return null
        return UserCredentials(preferences.userId, preferences.firstName, preferences.lastName,
            preferences.friendlyName, preferences.mobileNumber, preferences.username,
            preferences.token, preferences.password, preferences.userStatus)
    }

    override fun matchesCredentials(other: UserCredentials?): Boolean = getCredentials() == other

    override fun clearSession() {
        preferences.setUserId(-1)
        preferences.setTokenValue(null)
        preferences.setPassword("")
        preferences.setUserStatus(null)
    }

    /**
     * Every setter writes straight to the preferences, so there is nothing left to save.
     */
    override fun saveSession() {
    }

    /**
     * A signed-in user is stored (sign-in stores the user; its tokens are the app's JWTs, kept apart).
     */
    override fun isLoggedIn(): Boolean = preferences.userId != -1

    /**
     * A user is stored but its token has been cleared.
     */
    override fun isSessionExpired(): Boolean = preferences.userId != -1 && preferences.token.isEmpty()

    /**
     * The password is kept only when the user chose to be remembered.
     */
    override fun isRemembered(): Boolean = preferences.password.isNotEmpty()
}
