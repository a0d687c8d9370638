/*
 * Holds an agency's contact and profile details with optional analytics data. It can be passed
 * between Android components as a Parcel or stored through Java serialization. writeToParcel and
 * the CREATOR's createFromParcel must handle the same fields in the same order. The nullable
 * Boolean and the nested analytics object each get an int presence flag first. The nested
 * GoogleAnalyticsV4 writes and reads its own part of the same parcel.
 */
package com.seltazo.core.models.agency

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import java.io.Serializable
import java.util.Objects

@SuppressLint("ParcelCreator")
data class Agency(var id: Int = 0,
		             var name: String? = null,
		             var phoneNumber: String? = null,
		             var emailAddress: String? = null,
		             var webSite: String? = null,
		             var aboutUs: String? = null,
		             var agencyBranding: Boolean? = null,
		             var agencyImageUrl: String? = null,
                     override var googleAnalyticsV4: GoogleAnalyticsV4? = null
) : IGoogleAnalytics, Parcelable, Serializable {

	// googleAnalyticsV4 is left out of equality and hashing
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		other as Agency
		return id == other.id &&
				name == other.name &&
				phoneNumber == other.phoneNumber &&
				emailAddress == other.emailAddress &&
				webSite == other.webSite &&
				aboutUs == other.aboutUs &&
				agencyBranding == other.agencyBranding &&
				agencyImageUrl == other.agencyImageUrl
	}

	override fun hashCode(): Int {
		return Objects.hash(id, name, phoneNumber, emailAddress, webSite, aboutUs, agencyBranding, agencyImageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(name)
		dest.writeString(phoneNumber)
		dest.writeString(emailAddress)
		dest.writeString(webSite)
		dest.writeString(aboutUs)
		// A nullable Boolean takes one or two ints: null writes a single 0, and true writes 1 then
		// 1, while false writes 1 then 0.
		if (agencyBranding == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (agencyBranding!!) 1 else 0)
		}
		dest.writeString(agencyImageUrl)

        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object's fields are appended right here, so its CREATOR must be called at
            // this same point when reading.
            googleAnalyticsV4!!.writeToParcel(dest, flags)
        }
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<Agency> = object : Parcelable.Creator<Agency> {
			override fun createFromParcel(source: Parcel): Agency {
                // Named arguments are evaluated in the order written, and that keeps the reads
                // aligned with writeToParcel. Each presence flag is read before its value, so
                // moving any of these lines would shift every later field.
                return Agency(
                    id = source.readInt(),
                    name = source.readString(),
                    phoneNumber = source.readString(),
                    emailAddress = source.readString(),
                    webSite = source.readString(),
                    aboutUs = source.readString(),
                    agencyBranding = if (source.readInt() == 0) null else source.readInt() != 0,
                    agencyImageUrl = source.readString(),
                    googleAnalyticsV4 = if (source.readInt() == 0) null else GoogleAnalyticsV4.CREATOR.createFromParcel(source)
                )
            }

			override fun newArray(size: Int): Array<Agency?> {
				return arrayOfNulls(size)
			}
		}
	}
}
