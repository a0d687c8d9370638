/*
 * Attaches a Bearer Authorization header to outgoing OkHttp requests and, as an Authenticator,
 * answers 401 responses with a retry carrying a token fetched for the failed URL. intercept runs
 * before every call; authenticate runs only after a server challenge, and returning null stops
 * retrying. The disableRetry flag turns off the second path.
 */
package network.auth

import app.data.AuthManager
import app.data.AuthenticationManager
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.net.HttpURLConnection

/**
 * This interceptor will automatically add an Authorization header
 * with the users saved auth token if it is present.
 */
class TokenAuthInterceptor(
    private val authenticationManager: AuthenticationManager,
    private val disableRetry: Boolean = false
) : Interceptor, Authenticator {

    constructor() : this(AuthManager.instance)

    constructor(disableRetry: Boolean) : this(AuthManager.instance, disableRetry)

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        val token = authenticationManager.getUserId()
        // The value from getUserId serves as the bearer token; an empty value or an existing
        // Authorization header leaves the request unchanged.
        if (token.isNotEmpty() && null == request.header("Authorization")) {
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
        }
        return chain.proceed(request)
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        if(disableRetry)
            return null;
        return when {
            response.code == HttpURLConnection.HTTP_UNAUTHORIZED -> {
                val token =
                    authenticationManager.getAccessToken(response.request.url.toString())
                // header() replaces any existing Authorization value, so the retry carries only
                // the new token; an empty token gives up.
                when {
                    token.isNotEmpty() -> {
                        response.request
                            .newBuilder()
                            .header("Authorization", "Bearer $token")
                            .build()
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
