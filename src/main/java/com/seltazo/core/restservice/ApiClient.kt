/*
 * Builds and caches one Retrofit client per authentication type. getInstance creates an ApiClient
 * under a lock, and its init runs initialize. That step assembles an OkHttp client with logging,
 * auth and User-Agent interceptors and wraps it in Retrofit with RxJava2 and converter factories.
 * clearConnections later evicts pooled connections from every cached client.
 */
package com.seltazo.core.restservice

import android.util.Log
import androidx.collection.ArrayMap
import network.auth.BasicAuthInterceptor
import network.auth.TokenAuthInterceptor
import app.network.AuthHeader
import app.network.AuthRequestInterceptor
import com.seltazo.App
import com.seltazo.core.restservice.header.AuthType
import com.seltazo.library.http.HttpClientException
import com.seltazo.library.http.HttpSecurity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.data.VersionInfo

class ApiClient private constructor(private val configuration: ServiceConfig,
                                    private val authHeader: AuthHeader) {

    /**
     * Records the interceptor added per auth type; a second initialize call on the same instance
     * finds its type already present and throws.
     */
    private var authorizations = mutableMapOf<AuthType, Interceptor>()

    private var retrofit: Retrofit? = null

    private var gsonBuilder: GsonProvider? = null
    private var httpClient: OkHttpClient? = null

    /**
     * Relies on retrofit having been set by initialize, which init runs, so the non-null assertion
     * holds after construction.
     */
    fun <S> createService(serviceClass: Class<S>?): S {
        return retrofit!!.create(serviceClass)
    }

    init {
        initialize()
    }

    fun initialize() {
        var baseUrl: String = configuration.url

        gsonBuilder = GsonProvider()

        // Caps concurrent calls at 64 overall and 5 per host; further calls queue in the
        // dispatcher.
        val dispatcher = Dispatcher().apply {
            maxRequests = 64
            maxRequestsPerHost = 5
        }

        val clientBuilder = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
                .dispatcher(dispatcher)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)

        // A failure from HttpSecurity.setup is only logged, so the client is still built without
        // it.
        if (!configuration.isEnabled) {
            try {
                HttpSecurity.setup()
            } catch (e: HttpClientException) {
                Log.e(ApiClient::class.java.name, e.message!!)
            }
        }

        clientBuilder.addInterceptor(LoggingInterceptor())

        // Retrofit rejects a base URL whose path lacks a trailing slash, so a path ending in api
        // becomes api/.
        if (!baseUrl.endsWith("/")) baseUrl += "/"

        // Retrofit asks converter factories in the order added, so the scalars factory gets the
        // first chance at each type before the Gson one.
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder!!.gson))

        // Bearer interceptors are passed to the builder twice, through authenticator here and through addInterceptor
        // below. Basic is passed only through addInterceptor.
        val authorization: Interceptor = when (authHeader.type) {
            AuthType.Bearer -> {
                TokenAuthInterceptor().also {
                    clientBuilder.authenticator(it)
                }
            }
            AuthType.BearerWithoutReset -> {
                TokenAuthInterceptor(disableRetry = true).also {
                    clientBuilder.authenticator(it)
                }
            }
            // Basic auth assumes the header is an AuthRequestInterceptor; any other AuthHeader
            // with type Basic throws ClassCastException here.
            AuthType.Basic -> (authHeader as AuthRequestInterceptor).let {
                BasicAuthInterceptor(it.username, it.password)
            }
        }

        if (authorizations.containsKey(authHeader.type))
            throw RuntimeException("auth type " + authHeader.type + " already in api authorizations")
        else {
            authorizations[authHeader.type] = authorization
            clientBuilder.addInterceptor(authorization)
        }

        // As a network interceptor, this sets the header on each request that actually goes over
        // the wire, including redirects and retries.
        clientBuilder.addNetworkInterceptor(UserAgentInterceptor(
                packageName = App.getContext().packageName,
                versionDetails = VersionInfo.getInstance().getVersionDetails(App.getContext())))

        httpClient = clientBuilder.build()
        retrofit = builder.client(httpClient!!).build()
    }

    companion object {
        private val clients = ArrayMap<AuthType, ApiClient>()
        private val lock = Any()
        /**
         * Caches by auth type only, so a later call with a different configuration for an existing
         * type returns the earlier client unchanged.
         */
        fun getInstance(configuration: ServiceConfig?, authHeader: AuthHeader): ApiClient {
            if (configuration == null) throw IllegalArgumentException("IRestServiceConfiguration is required to create APIClient class")
            return synchronized(lock) {
                var instance = clients[authHeader.type]
                if (instance == null) {
                    instance = ApiClient(configuration, authHeader)
                    clients.put(authHeader.type, instance)
                }
                instance!!
            }
        }

        fun clearConnections() {
            // Runs on the IO dispatcher and copies the client list under the lock, so eviction
            // happens without holding it.
            CoroutineScope(Dispatchers.IO).launch {
                for (apiClient in synchronized(lock) { clients.values.toList() }) {
                    apiClient.httpClient?.connectionPool?.evictAll()
                }
            }
        }
    }
}
