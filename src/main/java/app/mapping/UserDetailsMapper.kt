/*
 * Maps a UserProfileDetailsResponse to the core UserDetails model as an RxJava Function. The
 * nested profile must be non-null, and analytics are converted only when present.
 */
package app.mapping

import com.seltazo.core.models.user.UserDetails
import com.seltazo.core.restservice.model.UserProfileDetailsResponse
import io.reactivex.functions.Function

class UserDetailsMapper : Function<Any?, Any?> {

    override fun apply(userDetails: Any?): Any? =
        (userDetails as UserProfileDetailsResponse).toUserDetails()

    fun UserProfileDetailsResponse.toUserDetails(): UserDetails {
        val userProfileDetails = this.userProfileDetails!!
        // A null hasPassword is passed as true, so an unknown state counts as having a password.
        return UserDetails(
            userProfileDetails.firstName,
            userProfileDetails.lastName,
            userProfileDetails.mobileNumber,
            ModelCodeMapper.twoStepMethodCode(userProfileDetails.twoStepVerificationMethod),
            userProfileDetails.hasPassword ?: true,
            googleAnalyticsV4 = this.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        )
    }
}
