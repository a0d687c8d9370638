package com.seltazo.core.models.authentication

import kotlin.jvm.internal.Intrinsics as EqualsHelper

data class UserRegistrationDetails(
    val emailAddress: CharSequence,
    val password: CharSequence) {

    /**
     * Compares both fields through EqualsHelper. hashCode stays the data-class default over the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRegistrationDetails) return false
        if (!EqualsHelper.areEqual(emailAddress, other.emailAddress)) return false
        return EqualsHelper.areEqual(password, other.password)
    }
}
