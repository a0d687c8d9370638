/*
 * Fetches startup data, hero images, and whether the app version has expired.
 */
package app.api

import com.seltazo.core.restservice.model.AppExpired
import com.seltazo.core.restservice.model.HeroImages
import com.seltazo.core.restservice.model.InitializationData
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface InitializationService {
    @GET("mobile/v23/initialization-data")
    fun getInitializationData(): Single<InitializationData>

    /**
     * As in AuthService.loginApp, the caller is identified only through the P24-UIContextId and
     * P24-UniqueUserId headers, and the Int header is sent as its decimal string.
     */
    @GET("mobile/v23/app-version-expired")
    fun getAppVersionExpired(
        @Header("P24-UIContextId") p24UIContextId: Int,
        @Header("P24-UniqueUserId") p24UniqueUserId: String
    ): Single<AppExpired>

    @GET("mobile/v23/all-home-page-hero-images")
    fun getHeroImages(): Single<HeroImages>
}
