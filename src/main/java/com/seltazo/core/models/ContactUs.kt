/*
 * Carries the fields of a contact-us message and round-trips them through a Parcel. The name,
 * number and department are required constructor arguments, and the rest default to null. Every
 * field is written and read as a string in one fixed order, so writeToParcel and CREATOR must
 * change together.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.enums.ContactUsDepartment

@SuppressLint("ParcelCreator")
class ContactUs(
    var name: String?,
    var contactNumber: String?,
    var department: ContactUsDepartment,
    var email: String? = null,
    var message: String? = null,
    var location: String? = null,
    var company: String? = null,
    var deviceInfo: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(contactNumber)
            // The department is stored by its enum constant name, which is never null because
            // department is non-nullable.
            writeString(department.name)
            writeString(email)
            writeString(message)
            writeString(location)
            writeString(company)
            writeString(deviceInfo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUs> = object : Parcelable.Creator<ContactUs> {
            override fun createFromParcel(source: Parcel): ContactUs = with(source) {
                ContactUs(
                    name = readString(),
                    contactNumber = readString(),
                    department = ContactUsDepartment.valueOf(readString()!!),
                    email = readString(),
                    message = readString(),
                    location = readString(),
                    company = readString(),
                    deviceInfo = readString()
                )
            }

            override fun newArray(size: Int): Array<ContactUs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
