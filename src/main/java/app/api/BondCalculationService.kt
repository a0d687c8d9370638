/*
 * Downloads bond calculation data in one GET. A null lastUpdated drops that query parameter;
 * otherwise the OffsetDateTime is converted to a string for it.
 */
package app.api

import com.seltazo.core.restservice.model.BondCalculationResponse
import io.reactivex.Single
import org.threeten.bp.OffsetDateTime
import retrofit2.http.GET
import retrofit2.http.Query

interface BondCalculationService {
    @GET("mobile/v23/bond-calculation-data")
    fun getBondCalculationData(@Query("lastUpdated") lastUpdated: OffsetDateTime?): Single<BondCalculationResponse>
}
