/*
 * Carries one named analytics event with an optional map of string parameters, and writes it into
 * a Parcel or reads it back. The parcel layout is the name, then a 0 for a null map, or a 1
 * followed by the entry count and each key with its value. createFromParcel reads these in the
 * same order. Entries are rebuilt in a LinkedHashMap, so the map that is read back keeps the order
 * in which entries were written.
 */
package com.seltazo.core.models.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.LinkedHashMap

@SuppressLint("ParcelCreator")
data class GoogleAnalyticsV4Event(
    var name: String? = null,
    var parameters: Map<String, String>? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (parameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parameters!!.size)
            for ((key, value) in parameters!!) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoogleAnalyticsV4Event> = object : Parcelable.Creator<GoogleAnalyticsV4Event> {
            override fun createFromParcel(source: Parcel): GoogleAnalyticsV4Event {
                return GoogleAnalyticsV4Event(
                    name = source.readString(),
                    parameters = if (source.readInt() == 0) {
                        null
                    } else {
                        val parametersSize = source.readInt()
                        val rtn = LinkedHashMap<String?, String?>(parametersSize)
                        for (i in 0 until parametersSize) {
                            // Kotlin evaluates the index before the assigned value, so the first
                            // readString is the key and the second is the value, matching the
                            // write order.
                            rtn[source.readString()] = source.readString()
                        }
                        @Suppress("UNCHECKED_CAST")
                        (rtn as Map<String, String>)
                    }
                )
            }

            override fun newArray(size: Int): Array<GoogleAnalyticsV4Event?> {
                return arrayOfNulls(size)
            }
        }
    }
}
