/*
 * Holds a user's account details as an Android Parcelable, carrying optional analytics data. A
 * UserDetails is written field by field in writeToParcel, and Creator reads the fields back in the
 * same order. Equality and hashing use only the name, mobile number and verification method.
 */
package com.seltazo.core.models.user

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import java.util.Objects

/**
 * Model class holding a user's account details.
 */
@SuppressLint("ParcelCreator")
class UserDetails constructor(
        var firstName: String? = null,
        var lastName: String? = null,
        var mobileNumber: String? = null,
        @TwoStepVerificationMethod
        var twoStepVerificationMethod: Int = TwoStepVerificationMethod.Unconfigured,
        var isHasPassword: Boolean = false,
        override var googleAnalyticsV4: GoogleAnalyticsV4?) : Parcelable, IGoogleAnalytics {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The exact class must match, so a subclass instance never equals a UserDetails; isHasPassword
     * and googleAnalyticsV4 are ignored, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other != null && UserDetails::class.java == other.javaClass) {
            val that = other as UserDetails
            (firstName == that.firstName
                    && lastName == that.lastName && mobileNumber == that.mobileNumber) &&
                    twoStepVerificationMethod == that.twoStepVerificationMethod
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(firstName, lastName, mobileNumber, twoStepVerificationMethod)
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel exactly, or every
     * later field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(mobileNumber)
        dest.writeInt(twoStepVerificationMethod)
        dest.writeInt(if (isHasPassword) 1 else 0)
        val googleAnalyticsV4 = this.googleAnalyticsV4
        // A 0 or 1 flag marks whether analytics data follows, so a null googleAnalyticsV4 writes
        // nothing further and the reader knows not to parse it.
        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAnalyticsV4.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            // The Kotlin argument order fixes the read order: three strings, the method code, the
            // password flag as nonzero int, then the analytics presence flag.
            return UserDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else GoogleAnalyticsV4.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetails> = Creator()
    }
}
