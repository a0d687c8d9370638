package app.account2

import com.seltazo.core.models.authentication.UserCredentials
import com.seltazo.core.models.authentication.UserRegistrationDetails
import io.reactivex.Observable

/**
 * The signed-in user's account and session; AccountRepository serves it.
 */
interface UserRepository {
    fun login(username: String?, password: String?): Observable<*>
    fun fetchProfile(link: String?): Observable<*>
    fun getUserName(): String
    fun refreshSession(code: String?): Observable<*>
    fun saveSession(name: String?, email: String?, mobile: String?)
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
}
