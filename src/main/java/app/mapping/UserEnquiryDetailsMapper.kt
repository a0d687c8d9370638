/*
 * Converts the REST UserEnquiryDetailsResponse into the core model of the same name, pairing each
 * enquiry with a listing summary from a ListingSummariesMapper. Fully qualified names keep the two
 * types apart. Entries missing either part are dropped rather than failing the whole response.
 */
package app.mapping

import com.seltazo.core.models.UserEnquiry
import com.seltazo.core.models.UserEnquiryDetail
import com.seltazo.core.models.UserEnquiryDetailsResponse
import io.reactivex.functions.Function

class UserEnquiryDetailsMapper : Function<Any, Any?> {

    /**
     * One ListingSummariesMapper is created per instance and reused for every entry.
     */
    private val searchResultMapper = ListingSummariesMapper()

    override fun apply(userEnquiries: Any): Any {
        val apiUserEnquiries = userEnquiries as com.seltazo.core.restservice.model.UserEnquiryDetailsResponse

        return apiUserEnquiries.toUserEnquiryDetails()
    }

    fun com.seltazo.core.restservice.model.UserEnquiryDetailsResponse.toUserEnquiryDetails(): UserEnquiryDetailsResponse {
        val enquiryDetails = ArrayList<UserEnquiryDetail>()

        this.userEnquiries?.let { dtoList ->
            for (dto in dtoList) {
                dto.let {
                    // Both halves are needed to build a UserEnquiryDetail, so an entry with only
                    // one of them is skipped. A null enquiry list yields an empty result.
                    if (dto.enquiry != null && dto.listing != null) {
                        enquiryDetails.add(
                            UserEnquiryDetail(
                                dto.enquiry!!.toUserEnquiry(),
                                searchResultMapper.toListingResult(dto.listing!!)
                            )
                        )
                    }
                }
            }
        }

        // totalCount is copied from the response, not recomputed, so it can differ from the number
        // of entries kept.
        return UserEnquiryDetailsResponse(
            enquiryDetails,
            this.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) },
            this.totalCount
        )
    }

    private fun com.seltazo.core.restservice.model.UserEnquiry.toUserEnquiry(): UserEnquiry =
        UserEnquiry(
            this.id,
            ModelConverter.toDate(this.date),
            this.listingNumber,
            this.groupId,
            this.comments
        )
}
