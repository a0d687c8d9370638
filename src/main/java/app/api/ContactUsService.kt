/*
 * Posts a contact-us form as the serialized request body and emits the single ContactUsResponse,
 * or an error, once subscribed.
 */
package app.api

import com.seltazo.core.restservice.model.ContactUsRequest
import com.seltazo.core.restservice.model.ContactUsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactUsService {
    @POST("mobile/v23/general/contact-us")
    fun contactUs(@Body contactUsRequest: ContactUsRequest): Single<ContactUsResponse>
}
