/*
 * Registers or removes a device's FCM token.
 */
package app.api

import com.seltazo.core.restservice.model.PushDeviceType
import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface UserDeviceService {
    /**
     * The call returns a Completable, so any response body is ignored and only success or failure
     * is reported; the token is a required query parameter on both calls.
     */
    @DELETE("mobile/v23/user-devices/fcm-device")
    fun unregisterFcmDevice(@Query("fcmToken") fcmToken: String): Completable

    /**
     * type and legacyOneSignalDeviceId are optional and are left out when null.
     */
    @POST("mobile/v23/user-devices/fcm-device")
    fun registerFcmDevice(
        @Query("fcmToken") fcmToken: String,
        @Query("type") type: PushDeviceType?,
        @Query("legacyOneSignalDeviceId") legacyOneSignalDeviceId: String?
    ): Completable
}
