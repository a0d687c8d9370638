/*
 * Holds one contact's details and flattens them to and from an Android Parcel. writeToParcel
 * writes the scalar fields in a fixed order, the number list as a count followed by each entry,
 * and the WhatsApp contact behind a 1/0 presence flag. CREATOR reads the same sequence back, so
 * the two must change together, field for field.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.utilities.TextFormatter
import java.util.Locale

@SuppressLint("ParcelCreator")
class ContactPerson(
    var contactId: Int,
    var name: String?,
    var emailAddress: String?,
    var contactNumbers: List<ContactNumber>,
    var upperCropPhotoUrl: String?,
    var isPrivate: Boolean,
    var contactType: String?,
    var whatsappContact: WhatsappContact?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun hasAnyContactNumber() = contactNumbers.any()

    fun hasImageUrl() = !TextFormatter.isBlank(upperCropPhotoUrl)

    fun hasEmailAddress() = !TextFormatter.isBlank(emailAddress)

    /**
     * Lowercases contactType with the default locale and uses "an " only for "agent"; e.g. "Agent"
     * gives "an agent" and "Buyer" gives "a buyer".
     */
    fun contactTypeWithIndefiniteArticle(): String {
        val contactTypeLower = contactType?.lowercase(Locale.getDefault())
        val articlePrefix = when (contactTypeLower) {
            "agent" -> "an "
            else -> "a "
        }

        return "$articlePrefix$contactTypeLower"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(contactId)
            writeString(name)
            writeString(emailAddress)
            // The size goes first so createFromParcel knows how many ContactNumber entries to read
            // back; each entry then writes itself into the same parcel.
            writeInt(contactNumbers.size)
            contactNumbers.forEach { it.writeToParcel(this, flags) }
            writeString(upperCropPhotoUrl)
            writeInt(if (isPrivate) 1 else 0)
            writeString(contactType)
            // A 0/1 marker comes before the optional WhatsApp contact so the reader can tell
            // whether any data for it follows.
            if (whatsappContact == null) {
                writeInt(0)
            } else {
                writeInt(1)
                whatsappContact?.writeToParcel(this, flags) // Only write if whatsappContact is non-null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactPerson> = object : Parcelable.Creator<ContactPerson> {
            // Reads must match writeToParcel's order exactly; named arguments are evaluated in the
            // order they are written here, which keeps them aligned.
            override fun createFromParcel(source: Parcel): ContactPerson = with(source) {
                ContactPerson(
                    contactId = readInt(),
                    name = readString(),
                    emailAddress = readString(),
                    contactNumbers = let {
                        // A zero count reads back as an empty mutable list.
                        val listSize = readInt()
                        val list = mutableListOf<ContactNumber>()
                        for (i in 0 until listSize) {
                            list.add(ContactNumber.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    upperCropPhotoUrl = readString(),
                    isPrivate = readInt() != 0,
                    contactType = readString(),
                    whatsappContact = if (readInt() == 0) {
                        null
                    } else {
                        WhatsappContact.CREATOR.createFromParcel(source)
                    }
                )
            }

            override fun newArray(size: Int): Array<ContactPerson?> {
                return arrayOfNulls(size)
            }
        }
    }

}
