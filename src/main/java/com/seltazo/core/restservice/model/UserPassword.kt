/*
 * Carries a password change request: the current password plus the new one entered twice, each
 * sent under its JSON key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every construction must pass all three values, even if they are null.
 */
data class UserPassword (
    @SerializedName("currentPassword")
    var currentPassword: String?,
    @SerializedName("newPassword")
    var newPassword: String?,
    @SerializedName("repeatNewPassword")
    var repeatNewPassword: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}
