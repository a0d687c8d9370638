/*
 * Declares the sign-in and token calls as Rx Observables. Each emits a typed result except
 * requestRefresh, whose Observable<*> leaves the emitted type to the caller.
 * AuthenticationServiceImpl implements it.
 */
package app.account2

import com.seltazo.core.models.authentication.LoginResult
import com.seltazo.core.models.authentication.TokenResult
import io.reactivex.Observable

/**
 * The auth endpoints AuthManager signs in and refreshes tokens through.
 */
interface AuthenticationService {
    fun login(username: String, password: String, uniqueUserId: String): Observable<LoginResult>
    fun loginWithDevice(uniqueUserId: String): Observable<LoginResult>
    fun loginWithOAuth(oAuthType: Int, uniqueUserId: String, accessToken: String?): Observable<LoginResult>
    /**
     * Takes the refresh token together with the old access token, which may be null.
     */
    fun refreshToken(uniqueUserId: String, refreshToken: String, oldAccessToken: String?): Observable<TokenResult>
    fun requestRefresh(url: String): Observable<*>
}
