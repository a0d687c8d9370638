/*
 * Copies the access and refresh tokens from a refresh response into a TokenResult; if either token
 * is null the non-null assertion throws a NullPointerException.
 */
package app.mapping

import com.seltazo.core.models.authentication.TokenResult
import com.seltazo.core.restservice.model.RefreshTokenResponse
import io.reactivex.functions.Function

internal class RefreshTokenMapper : Function<RefreshTokenResponse, TokenResult> {

    fun convert(tokenResponse: RefreshTokenResponse): TokenResult {
        return TokenResult(tokenResponse.accessToken!!, tokenResponse.refreshToken!!)
    }

    override fun apply(tokenResponse: RefreshTokenResponse) = convert(tokenResponse)
}
