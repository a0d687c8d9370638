/*
 * Declares two kinds of account call: requests returned as untyped Observables, and direct reads
 * and writes of the stored session, such as the name, token and settings flags.
 */
package app.account2

import com.seltazo.core.models.authentication.UserCredentials
import com.seltazo.core.models.authentication.UserRegistrationDetails
import io.reactivex.Observable

/**
 * The signed-in user's account and session; AccountRepository serves it.
 */
interface UserRepository {
    /**
     * Both credentials may be null.
     */
    fun login(username: String?, password: String?): Observable<*>
    fun fetchProfile(link: String?): Observable<*>
    fun getUserName(): String
    fun refreshSession(code: String?): Observable<*>
    fun saveSession(name: String?, email: String?, mobile: String?)
    /**
     * Null when there is no token, while the user name and phone reads return non-null Strings.
     */
    fun getAccessToken(): String?
    fun resetPassword(email: String?): Observable<*>
    fun getPhone(): String
    fun saveUserCredentials(userCredentials: UserCredentials)
    fun fetchRange(lowerBound: Int?, upperBound: Int?): Observable<*>
    fun isLoggedIn(): Boolean
    fun fetchConfig(): Observable<*>
    fun register(details: UserRegistrationDetails?): Observable<*>
    fun fetchCurrentUser(): Observable<*>
    fun setRememberMe(value: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun isRememberMe(): Boolean
    fun logout()

    // The names the view models and screens call; each is one of the members above.
    fun fetchUser(): String
    /**
     * Overloads fetchProfile(link) and returns a nullable String directly.
     */
    fun fetchProfile(): String?
    fun fetchAgent(): String
    fun fetchPreferences(): String
    fun getName(): String
    fun getEmail(): String?
    fun getMobileNumber(): String
    fun getSearchToken(): String
    fun saveUserDetails(name: String?, email: String?, mobile: String?)
    /**
     * getEnquiries, getUserEnquiries and fetchPage all take a page and a page size.
     */
    fun getEnquiries(page: Int, pageSize: Int): Observable<*>
    fun getUserEnquiries(page: Int, pageSize: Int): Observable<*>
    fun fetchPage(pageNo: Int, pageSize: Int): Observable<*>
    fun setPushNotifications(enabled: Boolean)
    fun setEmailNotifications(enabled: Boolean)
    fun deleteAccount(): Observable<*>
}
