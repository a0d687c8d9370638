/*
 * Holds a listing's badge codes (BadgeType values) together with an availability date and a
 * property type. It can be passed through a Parcel. writeToParcel and the private constructor must
 * keep the same field order. The order is: badge flag, count and values, then the date, then the
 * property type flag and body.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.PropertyType
import java.util.Date

@SuppressLint("ParcelCreator")
class BadgesModel(
        var badges: List<Int>? = null,
        var dateAvailable: Date? = null,
        var propertyType: PropertyType? = null) : Parcelable {

    //region read only fields
    val show: Boolean
        get() = badges != null && badges != null && badges!!.isNotEmpty()
    //endregion

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list writes only 0. Otherwise it writes 1, then the size, then each code. For
     * example, [1, 4] writes 1, 2, 1, 4. propertyType delegates to its own writeToParcel after a
     * presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges!!.size)
            for (value in badges!!) {
                dest.writeInt(value)
            }
        }

        dest.writeSerializable(this.dateAvailable)
        if (this.propertyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.propertyType!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Starts from the all-null defaults and fills only what the flags say is present, so a 0 flag
     * leaves badges or propertyType null.
     */
    private constructor(`in`: Parcel) : this() {
        if (`in`.readInt() != 0) {
            val badgesSize = `in`.readInt()
            val list = ArrayList<Int>(badgesSize)
            for (x in 0 until badgesSize) {
                list.add(`in`.readInt())
            }
            badges = list
        }
        this.dateAvailable = `in`.readSerializable() as Date?
        if (`in`.readInt() != 0) {
            // Reads propertyType through PropertyType's CREATOR, which must consume exactly what
            // its writeToParcel wrote for the later reads to stay aligned.
            this.propertyType = PropertyType.CREATOR.createFromParcel(`in`)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgesModel> = object : Parcelable.Creator<BadgesModel> {
            override fun createFromParcel(source: Parcel): BadgesModel {
                return BadgesModel(source)
            }

            override fun newArray(size: Int): Array<BadgesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
