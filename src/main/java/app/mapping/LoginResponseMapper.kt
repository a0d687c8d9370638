/*
 * Converts a LoginResponse into a LoginResult that holds optional user credentials, the token pair
 * and any analytics data. Credentials are built only when the response carries an id; without one
 * they stay null and the tokens are still returned.
 */
package app.mapping

import com.seltazo.core.models.authentication.LoginResult
import com.seltazo.core.models.authentication.TokenResult
import com.seltazo.core.models.authentication.UserCredentials
import com.seltazo.core.restservice.model.LoginResponse
import io.reactivex.functions.Function

class LoginResponseMapper: Function<Any, Any?> {

    fun mapLogin(loginResponse: LoginResponse): LoginResult {
        var userCredentials: UserCredentials? = null

        val id = loginResponse.id
        if (id != null) {
            userCredentials = UserCredentials(
                id,
                loginResponse.firstName,
                loginResponse.lastName,
                loginResponse.friendlyName,
                loginResponse.mobileNumber,
                loginResponse.username,
                null,
                null,
                loginResponse.userStatus
            )
        }

        // Both the access token and the refresh token are required, so a response missing either
        // throws even when user details are present.
        val tokenResult = TokenResult(loginResponse.accessToken!!, loginResponse.refreshToken!!)

        val googleAnalytics = loginResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return LoginResult(userCredentials, tokenResult, googleAnalytics)
    }

    override fun apply(o: Any): Any {
        return mapLogin(o as LoginResponse)
    }

}
