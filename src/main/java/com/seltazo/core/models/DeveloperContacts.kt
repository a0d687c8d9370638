/*
 * Carries a developer's name, logo URL, contact people, phone number and WhatsApp details through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Each nullable nested value is preceded by an int flag, 0 for null and 1 for present,
 * which tells the reader whether nested data follows.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DeveloperContacts(val developerName: String?,
                             val developerLogoUrl: String?,
                             val contacts: MutableList<ContactPerson>?,
                             val contactNumber: String?,
                             val allowWhatsApp: Boolean = false,
                             val whatsAppContact: WhatsappContact?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(developerName)
        dest.writeString(developerLogoUrl)
        // The flag goes before the size so that null and empty stay distinct: a null list writes
        // just 0, while an empty list writes 1 and then a count of 0.
        if (contacts === null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contacts.size)
            // Each person writes its fields inline, one after another. The reader rebuilds them
            // with ContactPerson.CREATOR in the same order, looping as many times as the count
            // written above.
            contacts.forEach { contactPerson ->
                contactPerson.writeToParcel(dest, flags)
            }
        }
        dest.writeString(contactNumber)
        // The boolean is stored as an int; the reader treats any nonzero value as true.
        dest.writeInt(if (allowWhatsApp) 1 else 0)
        if (whatsAppContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            whatsAppContact.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeveloperContacts> {
        override fun createFromParcel(parcel: Parcel): DeveloperContacts {
            val developerName = parcel.readString()
            val developerLogoUrl = parcel.readString()
            val contacts : MutableList<ContactPerson>?
            if(parcel.readInt() == 0) {
                contacts = null
            } else {
                val count = parcel.readInt()
                contacts = ArrayList<ContactPerson>(count)
                for( i in 0 until count){
                    contacts.add(ContactPerson.CREATOR.createFromParcel(parcel))
                }
            }
            val contactNumber = parcel.readString()
            val allowWhatsApp = parcel.readInt() != 0
            val whatsappContact : WhatsappContact?
            if(parcel.readInt() == 0) {
                whatsappContact = null
            } else {
                whatsappContact = WhatsappContact.CREATOR.createFromParcel(parcel)
            }
            return DeveloperContacts(developerName,
                    developerLogoUrl,
                    contacts,
                    contactNumber,
                    allowWhatsApp,
                    whatsappContact)
        }

        override fun newArray(size: Int): Array<DeveloperContacts?> {
            return arrayOfNulls(size)
        }
    }
}
