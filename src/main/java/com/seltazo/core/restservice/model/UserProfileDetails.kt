/*
 * Holds a user's editable profile fields, each nullable and defaulting to null, so a partial JSON
 * object still maps.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserProfileDetails (
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("mobileNumber")
    var mobileNumber: String? = null,
    @SerializedName("twoStepVerificationMethod")
    var twoStepVerificationMethod: TwoStepVerificationMethodType? = null,
    @SerializedName("hasPassword")
    var hasPassword: Boolean? = null,
    @SerializedName("profilePictureBase64")
    var profilePictureBase64: String? = null,
    @SerializedName("profilePictureName")
    var profilePictureName: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
