/*
 * Holds a user's profile, login token, password and status in an open class annotated with @Keep,
 * with equality written by hand. equals and hashCode both cover the same nine fields, so two
 * instances that compare equal also produce the same hash. That keeps instances usable as keys in
 * hash-based collections.
 */
package com.seltazo.core.models.authentication

import androidx.annotation.Keep
import kotlin.jvm.internal.Intrinsics

@Keep
open class UserCredentials(
    val userId: Int,
    var firstName: String?,
    var lastName: String?,
    var friendlyName: String?,
    var mobileNumber: String?,
    var username: String?,
    val token: String?,
    var password: String?,
    @UserStatus
    var userStatus: String?) {
    /**
     * Builds a placeholder with userId set to -1 and all eight other fields set to null.
     */
    constructor(): this(-1, null, null, null, null, null, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCredentials) return false
        // Compares the ids as boxed Longs. Equal Ints always give equal Longs, so this check
        // matches plain Int equality.
        if (!Intrinsics.areEqual(userId.toLong(), other.userId.toLong())) return false
        if (!Intrinsics.areEqual(firstName, other.firstName)) return false
        if (!Intrinsics.areEqual(lastName, other.lastName)) return false
        if (!Intrinsics.areEqual(friendlyName, other.friendlyName)) return false
        if (!Intrinsics.areEqual(mobileNumber, other.mobileNumber)) return false
        if (!Intrinsics.areEqual(username, other.username)) return false
        if (!Intrinsics.areEqual(userStatus, other.userStatus)) return false
        if (!Intrinsics.areEqual(token, other.token)) return false
        return Intrinsics.areEqual(password, other.password)
    }

    /**
     * Folds the fields together with a multiplier of 31, starting from userId, and a null field
     * adds 0. For example, userId 1 with all other fields null gives 31^8, which wraps to
     * -1807454463 as an Int.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        return result
    }
}
