package com.seltazo.core.models.authentication

import kotlin.jvm.internal.Intrinsics

data class UserRegistrationDetails(
    val emailAddress: CharSequence,
    val password: CharSequence) {

    /**
     * Compares both fields through Intrinsics.areEqual. hashCode stays the data-class default over the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRegistrationDetails) return false
        if (!Intrinsics.areEqual(emailAddress, other.emailAddress)) return false
        return Intrinsics.areEqual(password, other.password)
    }
}
