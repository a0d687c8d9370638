/*
 * Gathers app, device and account integrity verdicts plus an error message and end time; each
 * field is a nullable var defaulting to null, so it can be filled in piecemeal.
 */
package com.seltazo.core.models.authentication

import com.seltazo.core.models.enums.AppIntegrityVerdictType
import com.seltazo.core.models.enums.DeviceIntegrityVerdictType
import com.seltazo.core.models.enums.UserAccountIntegrityVerdictType

data class IntegrityResponse(
    var appIntegrityVerdict: AppIntegrityVerdictType? = null,
    var deviceIntegrityVerdict: DeviceIntegrityVerdictType? = null,
    var userAccountVerdict: UserAccountIntegrityVerdictType? = null,
    var errorMessage: String? = null,
    var endTime: Long? = null
)
