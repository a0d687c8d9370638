/*
 * Converts a REST integrity response into the core IntegrityResponse by translating its three
 * verdict enums into the core enums of the same names and copying the error message.
 * toIntegrityResponse drives the work and calls one private mapper per verdict, while apply
 * exposes it as an RxJava Function. Each verdict mapper passes null straight through, so a missing
 * verdict stays null rather than becoming UNEVALUATED.
 */
package app.mapping

import com.seltazo.core.models.authentication.IntegrityResponse
import com.seltazo.core.models.enums.AppIntegrityVerdictType
import com.seltazo.core.models.enums.DeviceIntegrityVerdictType
import com.seltazo.core.models.enums.UserAccountIntegrityVerdictType
import io.reactivex.functions.Function

class IntegrityResponseMapper: Function<Any?, Any?> {

    private fun mapAppVerdict(
            type: com.seltazo.core.restservice.model.AppIntegrityVerdictType?
    ): AppIntegrityVerdictType? {
        if (type == null) {
            return null;
        }
        // After the null check the value is smart-cast to non-null, and this when has no else
        // branch, so it must name every constant of the REST enum; a new constant there stops
        // compilation until it is mapped here.
        return when (type) {
            com.seltazo.core.restservice.model.AppIntegrityVerdictType.UNEVALUATED -> AppIntegrityVerdictType.UNEVALUATED
            com.seltazo.core.restservice.model.AppIntegrityVerdictType.PLAYRECOGNIZED -> AppIntegrityVerdictType.PLAYRECOGNIZED
            com.seltazo.core.restservice.model.AppIntegrityVerdictType.UNRECOGNIZEDVERSION -> AppIntegrityVerdictType.UNRECOGNIZEDVERSION
        }
    }

    private fun mapDeviceVerdict(
            type: com.seltazo.core.restservice.model.DeviceIntegrityVerdictType?
    ): DeviceIntegrityVerdictType? {
        if (type == null) {
            return null
        }
        // Same exhaustive pattern as the app verdict, with null already handled above.
        return when (type) {
            com.seltazo.core.restservice.model.DeviceIntegrityVerdictType.UNEVALUATED -> DeviceIntegrityVerdictType.UNEVALUATED
            com.seltazo.core.restservice.model.DeviceIntegrityVerdictType.MEETSDEVICEINTEGRITY -> DeviceIntegrityVerdictType.MEETSDEVICEINTEGRITY
        }
    }

    private fun mapUserAccountVerdict(type: com.seltazo.core.restservice.model.UserAccountIntegrityVerdictType?  ):UserAccountIntegrityVerdictType? {
        if (type == null) {
            return null
        }
        return when (type) {

            com.seltazo.core.restservice.model.UserAccountIntegrityVerdictType.UNEVALUATED -> UserAccountIntegrityVerdictType.UNEVALUATED
            com.seltazo.core.restservice.model.UserAccountIntegrityVerdictType.LICENSED -> UserAccountIntegrityVerdictType.LICENSED
            com.seltazo.core.restservice.model.UserAccountIntegrityVerdictType.UNLICENSED -> UserAccountIntegrityVerdictType.UNLICENSED
        }
    }



    /**
     * Arguments follow the core constructor's positional order: app, device and user account
     * verdicts, then the error message copied unchanged.
     */
    fun toIntegrityResponse(integrityResponse:com.seltazo.core.restservice.model.IntegrityResponse): IntegrityResponse {
        return IntegrityResponse(
                mapAppVerdict( integrityResponse.appIntegrityVerdict),
                mapDeviceVerdict(integrityResponse.deviceIntegrityVerdict),
                mapUserAccountVerdict(integrityResponse.userAccountVerdict),
                integrityResponse.errorMessage
        )
    }

    /**
     * A stream item of any other type throws ClassCastException here.
     */
    override fun apply(o: Any?): Any {
        return toIntegrityResponse(o as com.seltazo.core.restservice.model.IntegrityResponse)
    }


}
