/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header built from the fixed username
 * and password, unless the request already carries one, then forwards the request down the chain.
 */
package network.auth

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicAuthInterceptor(private val username: String, private val password: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.header("Authorization") == null) {
            val authString = Credentials.basic(username, password)
            request = request.newBuilder()
                .addHeader("Authorization", authString)
                .build()
        }
        return chain.proceed(request)
    }
}
