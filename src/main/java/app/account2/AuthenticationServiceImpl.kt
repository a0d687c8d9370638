/*
 * Sends each sign-in and token request through AuthService and turns the reply into the app's
 * result models. service() builds the AuthService for each call from the same ServiceConfig, which
 * by default is the endpoint read from the stored preferences. Each method makes one request and
 * maps its reply through a mapper: LoginResponseMapper for the three logins, RefreshTokenMapper
 * for the refresh and IntegrityResponseMapper for requestRefresh. It then converts the result with
 * toObservable.
 */
package app.account2

import app.api.AuthService
import app.mapping.IntegrityResponseMapper
import app.mapping.LoginResponseMapper
import app.mapping.RefreshTokenMapper
import app.network.AuthHeader
import app.prefs.PreferenceSettings
import com.seltazo.core.models.authentication.LoginResult
import com.seltazo.core.models.authentication.TokenResult
import com.seltazo.core.restservice.ApiClient
import com.seltazo.core.restservice.RestEndpoint
import com.seltazo.core.restservice.ServiceConfig
import com.seltazo.core.restservice.header.AuthType
import com.seltazo.core.restservice.model.IntegrityRequest
import com.seltazo.core.restservice.model.LoginOAuthRequest
import com.seltazo.core.restservice.model.LoginUserRequest
import com.seltazo.core.restservice.model.OAuthRequestType
import com.seltazo.core.restservice.model.RefreshTokenRequest
import io.reactivex.Observable

/**
 * Calls AuthService on a client that sends the stored token but never refreshes it on a 401, so a
 * failed refresh does not start another one.
 */
class AuthenticationServiceImpl(
    private val configuration: ServiceConfig = RestEndpoint.fromPreferences(PreferenceSettings())
) : AuthenticationService {

    /**
     * Runs on every request, and each run asks ApiClient.getInstance for a client with this
     * configuration and a BearerWithoutReset header.
     */
    private fun service(): AuthService =
        ApiClient.getInstance(configuration, object : AuthHeader {
            override val type = AuthType.BearerWithoutReset
        }).createService(AuthService::class.java)

    override fun login(username: String, password: String, uniqueUserId: String): Observable<LoginResult> =
        service().loginUser(LoginUserRequest(username, password)).map { LoginResponseMapper().mapLogin(it) }.toObservable()

    /**
     * Sends the configuration's version with the device id rather than user credentials.
     */
    override fun loginWithDevice(uniqueUserId: String): Observable<LoginResult> =
        service().loginApp(configuration.version, uniqueUserId).map { LoginResponseMapper().mapLogin(it) }.toObservable()

    // Google is the only OAuthType the app has
    override fun loginWithOAuth(oAuthType: Int, uniqueUserId: String, accessToken: String?): Observable<LoginResult> =
        service().loginOAuth(LoginOAuthRequest(OAuthRequestType.Google, accessToken)).map { LoginResponseMapper().mapLogin(it) }.toObservable()

    /**
     * The request carries only the refresh token.
     */
    override fun refreshToken(uniqueUserId: String, refreshToken: String, oldAccessToken: String?): Observable<TokenResult> =
        service().refreshToken(RefreshTokenRequest(refreshToken)).map { RefreshTokenMapper().convert(it) }.toObservable()

    /**
     * Sends an empty IntegrityRequest and passes the mapper instance straight to map as the
     * mapping function.
     */
    override fun requestRefresh(url: String): Observable<*> =
        service().checkIntegrity(IntegrityRequest()).map(IntegrityResponseMapper()).toObservable()
}
