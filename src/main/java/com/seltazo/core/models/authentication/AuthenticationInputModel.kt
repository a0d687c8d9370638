/*
 * Carries the email, password and token used for authentication and makes them Parcelable so they
 * can travel in a Bundle.
 */
package com.seltazo.core.models.authentication

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.utilities.TextFormatter

@SuppressLint("ParcelCreator")
data class AuthenticationInputModel(
    var email: String? = null,
    var password: String? = null,
    var token: String? = null
) : Parcelable {

    /**
     * Deep-link state depends only on token being non-blank by TextFormatter; email and password
     * play no part.
     */
    fun getIsDeepLink() = !TextFormatter.isBlank(token)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(token)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AuthenticationInputModel> {
        /**
         * Reads the fields in the same order writeToParcel writes them; changing either order
         * would swap values between fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            AuthenticationInputModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AuthenticationInputModel?> = arrayOfNulls(size)
    }
}
