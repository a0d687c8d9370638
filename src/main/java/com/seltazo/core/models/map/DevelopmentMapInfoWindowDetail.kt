/*
 * Holds the display data for a development's map info window and passes it between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the same fields in the same
 * order. The nullable suburbId is sent as a presence flag followed by its value. The no-argument
 * constructor yields an empty placeholder instance.
 */
package com.seltazo.core.models.map

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class DevelopmentMapInfoWindowDetail(
    var developmentId: Int = 0,
    thumbnailUrl: String? = null,
    var description: String? = null,
    var priceFromDescription: String? = null,
    var priceToDescription: String? = null,
    suburbName: String? = null,
    var suburbId: Int? = null,
    var isPlaceHolder: Boolean = false
) : MapInfoWindowDetail(thumbnailUrl, suburbName), Parcelable {

    /**
     * Redeclared so the values handed to the superclass constructor are also stored here; the init
     * block assigns them.
     */
    override var thumbnailUrl: String?
    override var suburbName: String?

    init {
        this.thumbnailUrl = thumbnailUrl
        this.suburbName = suburbName
    }

    /**
     * Placeholder: every field is zero or null and isPlaceHolder is true.
     */
    constructor() : this(0, null, null, null, null, null, null, true)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(developmentId)
        dest.writeString(thumbnailUrl)
        dest.writeString(description)
        dest.writeString(priceFromDescription)
        dest.writeString(priceToDescription)
        dest.writeString(suburbName)
        // A null id writes a single 0. Otherwise the block writes 1 and then yields suburbId, so
        // id 42 goes out as 1 followed by 42.
        dest.writeInt(if (suburbId == null) 0 else {
            dest.writeInt(1)
            suburbId!!
        })
        dest.writeInt(if (isPlaceHolder) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentMapInfoWindowDetail> = Creator()
    }

    class Creator : Parcelable.Creator<DevelopmentMapInfoWindowDetail> {
        override fun createFromParcel(parcel: Parcel): DevelopmentMapInfoWindowDetail {
            // Reads fields in write order. suburbId is read only when its flag is non-zero, so a 0
            // flag gives null.
            return DevelopmentMapInfoWindowDetail(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
                    .takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DevelopmentMapInfoWindowDetail?> {
            return arrayOfNulls(size)
        }
    }
}
