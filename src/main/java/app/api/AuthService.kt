/*
 * Declares the sign-in endpoints: OAuth, app and user login all yield a LoginResponse, a refresh
 * call posts a refresh request for new token data, and an integrity check posts its own request
 * body. Each call is a cold Single, so nothing is sent until subscription.
 */
package app.api

import com.seltazo.core.restservice.model.IntegrityRequest
import com.seltazo.core.restservice.model.IntegrityResponse
import com.seltazo.core.restservice.model.LoginOAuthRequest
import com.seltazo.core.restservice.model.LoginResponse
import com.seltazo.core.restservice.model.LoginUserRequest
import com.seltazo.core.restservice.model.RefreshTokenRequest
import com.seltazo.core.restservice.model.RefreshTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthService {
    @POST("mobile/v23/auth/login-oauth")
    fun loginOAuth(@Body loginOAuthRequest: LoginOAuthRequest): Single<LoginResponse>

    @POST("mobile/v23/auth/refresh-token")
    fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Single<RefreshTokenResponse>

    /**
     * Identifies the caller only through two headers and posts no body; the Int context id is sent
     * as its decimal string.
     */
    @POST("mobile/v23/auth/login-app")
    fun loginApp(
        @Header("P24-UIContextId") p24UIContextId: Int,
        @Header("P24-UniqueUserId") p24UniqueUserId: String
    ): Single<LoginResponse>

    @POST("mobile/v23/auth/login-user")
    fun loginUser(@Body loginUserRequest: LoginUserRequest): Single<LoginResponse>

    @POST("mobile/v23/auth/integrity")
    fun checkIntegrity(@Body integrityRequest: IntegrityRequest): Single<IntegrityResponse>
}
