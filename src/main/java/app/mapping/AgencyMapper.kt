/*
 * Converts an AgencyResponse into the core Agency model as an RxJava Function, so apply accepts
 * Any and casts it. The nested agency and its id must be non-null, or the mapping throws.
 */
package app.mapping

import com.seltazo.core.models.agency.Agency
import com.seltazo.core.restservice.model.AgencyResponse
import io.reactivex.functions.Function

class AgencyMapper : Function<Any?, Any?> {
    override fun apply(agencyResponse: Any?): Agency =
        (agencyResponse as AgencyResponse).toAgency()

    fun AgencyResponse.toAgency(): Agency {
        val agency = this.agency!!
        // Only the international form of the phone number is kept, and it is null when there is no
        // phone number. Analytics are converted by a fresh GoogleAnalyticsMapper only when the
        // response carries them.
        return Agency(
            agency.id!!,
            agency.name,
            agency.phoneNumber?.internationalNumber,
            null,
            agency.webSite,
            agency.aboutUs,
            agency.agencyBranding,
            agency.agencyImageUrl,
            googleAnalyticsV4 = this.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        )
    }
}
