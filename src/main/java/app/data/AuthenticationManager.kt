/*
 * Declares sign-in calls that return a LoginResult directly rather than through Rx; only
 * requestRefresh returns an Observable.
 */
package app.data

import com.seltazo.core.models.authentication.LoginCredentials
import com.seltazo.core.models.authentication.LoginResult
import com.seltazo.core.models.authentication.OAuthLoginCredentials
import io.reactivex.Observable

/**
 * Sign-in and the API's access tokens; AuthManager is the implementation.
 */
interface AuthenticationManager {
    fun getUserId(): String

    fun requestRefresh(url: String): Observable<*>

    /**
     * Takes the caller's class name and returns a non-null String.
     */
    fun getAccessToken(callingClass: String): String

    /**
     * The credentials may be null.
     */
    fun login(credentials: LoginCredentials?): LoginResult

    fun logout()

    fun loginWithOAuth(credentials: OAuthLoginCredentials?): LoginResult
}
