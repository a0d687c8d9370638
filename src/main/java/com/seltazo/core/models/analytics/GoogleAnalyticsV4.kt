/*
 * Wraps an optional list of analytics events and writes it into a Parcel or reads it back, with
 * each event serialized by its own parcel code in list order. A null list and an empty list stay
 * distinct in the parcel: null writes a single 0, while empty writes 1 and then a size of 0.
 */
package com.seltazo.core.models.analytics

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

@SuppressLint("ParcelCreator")
data class GoogleAnalyticsV4(
    var events: MutableList<GoogleAnalyticsV4Event>? = null
) : Parcelable, Serializable {

    /**
     * True only for a non-null list with at least one event, so null and empty both give false.
     */
    val hasEvents: Boolean
        get() = !events.isNullOrEmpty()
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (events == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(events!!.size)
            for (event in events!!) {
                event.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GoogleAnalyticsV4> = object : Parcelable.Creator<GoogleAnalyticsV4> {
            override fun createFromParcel(source: Parcel): GoogleAnalyticsV4 {
                var list: MutableList<GoogleAnalyticsV4Event>? = null
                // Reads mirror writeToParcel: a presence flag, then the count, then that many
                // events. After a 0 flag nothing more is read, and events stays null.
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(GoogleAnalyticsV4Event.CREATOR.createFromParcel(source))
                    }
                }
                return GoogleAnalyticsV4(
                    events = list
                )
            }

            override fun newArray(size: Int): Array<GoogleAnalyticsV4?> {
                return arrayOfNulls(size)
            }
        }
    }
}
