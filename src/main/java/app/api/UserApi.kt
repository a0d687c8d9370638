/*
 * Declares the user-account endpoints as a Retrofit interface, all under one versioned path
 * prefix. Each method returns an RxJava Single that emits one decoded response or an error. A
 * Single sends its request only when it is subscribed, and each subscription sends it again.
 * Several delete, comment and activation calls share the same response type.
 */
package app.api

import com.seltazo.core.restservice.model.ActiveUserRequest
import com.seltazo.core.restservice.model.AddAlertResponse
import com.seltazo.core.restservice.model.AddFavouriteResponse
import com.seltazo.core.restservice.model.Comments
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.PasswordChange
import com.seltazo.core.restservice.model.RegisterUser
import com.seltazo.core.restservice.model.ResetUserPassword
import com.seltazo.core.restservice.model.UserAlert
import com.seltazo.core.restservice.model.UserAlertsResponse
import com.seltazo.core.restservice.model.UserEnquiryDetailsResponse
import com.seltazo.core.restservice.model.UserFavouriteDetailsResponse
import com.seltazo.core.restservice.model.UserFavouritesResponse
import com.seltazo.core.restservice.model.UserPassword
import com.seltazo.core.restservice.model.UserProfileDetails
import com.seltazo.core.restservice.model.UserProfileDetailsResponse
import com.seltazo.core.restservice.model.UserResult
import com.seltazo.core.restservice.model.UserStatus
import com.seltazo.core.restservice.model.UserStatusRequest
import com.seltazo.core.restservice.model.UserUpdateResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin would otherwise give the List<UserAlert> parameter of syncAlerts the wildcard type List<?
 * extends UserAlert>. This annotation keeps the exact generic type that Retrofit reads by
 * reflection.
 */
@JvmSuppressWildcards
interface UserApi {
    /**
     * Registration is a POST with the whole RegisterUser object as the request body.
     */
    @POST("mobile/v23/users/register")
    fun registerUser(@Body registerUser: RegisterUser): Single<UserUpdateResult>

    @GET("mobile/v23/users/profile/user-details")
    fun getProfileDetails(): Single<UserProfileDetailsResponse>

    @PUT("mobile/v23/users/profile/user-details")
    fun updateProfileDetails(@Body userProfileDetails: UserProfileDetails): Single<UserResult>

    @PUT("mobile/v23/users/profile/password")
    fun updateProfilePassword(@Body userPassword: UserPassword): Single<UserUpdateResult>

    @POST("mobile/v23/users/user-alerts")
    fun addUserAlert(@Body userAlert: UserAlert): Single<AddAlertResponse>

    /**
     * Sends the full list of alerts in one request and returns the alerts response, unlike
     * addUserAlert, which posts a single alert.
     */
    @POST("mobile/v23/users/sync-alerts")
    fun syncAlerts(@Body userAlert: List<UserAlert>): Single<UserAlertsResponse>

    @PUT("mobile/v23/users/user-alerts")
    fun updateUserAlert(@Body userAlert: UserAlert): Single<GoogleAnalyticsV4>

    @POST("mobile/v23/users/favourites/{listingNumber}")
    fun addUserFavourite(@Path("listingNumber") listingNumber: String, @Query("groupId") groupId: Int? = null): Single<AddFavouriteResponse>

    @POST("mobile/v23/users/favourites/{favouriteId}/comment")
    fun addFavouriteComment(@Path("favouriteId") favouriteId: Int, @Body comments: Comments): Single<GoogleAnalyticsV4>

    @DELETE("mobile/v23/users/user-alerts/{userAlertId}")
    fun deleteUserAlert(@Path("userAlertId") userAlertId: Int): Single<GoogleAnalyticsV4>

    @DELETE("mobile/v23/users/user-alerts")
    fun deleteUserAlerts(): Single<GoogleAnalyticsV4>

    @DELETE("mobile/v23/users")
    fun deleteUser(): Single<GoogleAnalyticsV4>

    @GET("mobile/v23/users/favourites")
    fun getFavourites(): Single<UserFavouritesResponse>

    /**
     * A null page or pageSize leaves that parameter out of the URL. For example, page=2 with a
     * null pageSize sends only page=2.
     */
    @GET("mobile/v23/users/favourites/detail")
    fun getFavouriteDetails(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Single<UserFavouriteDetailsResponse>

    @GET("mobile/v23/users/enquiries/detail")
    fun getEnquiryDetails(@Query("page") page: Int?, @Query("pageSize") pageSize: Int?): Single<UserEnquiryDetailsResponse>

    /**
     * Unlike addUserFavourite, this call sends the listing number as a query parameter on the
     * collection path instead of as a path segment.
     */
    @DELETE("mobile/v23/users/favourites")
    fun removeFavourite(@Query("listingNumber") listingNumber: String, @Query("groupId") groupId: Int? = null): Single<GoogleAnalyticsV4>

    @POST("mobile/v23/users/activate")
    fun activateUser(@Body activeUserRequest: ActiveUserRequest): Single<GoogleAnalyticsV4>

    @POST("mobile/v23/users/enquiry/{enquiryId}/comment")
    fun addEnquiryComment(@Path("enquiryId") enquiryId: Int, @Body comments: Comments): Single<GoogleAnalyticsV4>

    @PUT("mobile/v23/users/reset-password")
    fun resetPassword(@Body resetUserPassword: ResetUserPassword): Single<GoogleAnalyticsV4>

    @PUT("mobile/v23/users/change-password")
    fun changePassword(@Body passwordChange: PasswordChange): Single<UserUpdateResult>

    /**
     * This lookup is a POST, so the request data travels in the body rather than in the URL.
     */
    @POST("mobile/v23/users/user-status")
    fun getUserStatus(@Body userStatusRequest: UserStatusRequest): Single<UserStatus>
}
