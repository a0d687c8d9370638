/*
 * Holds a listing's banner codes (BannerType values) and a show date, and can be passed through a
 * Parcel. The list is written as a presence flag, then a count and the codes, followed by the
 * date. The private constructor reads them back in the same order.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

@SuppressLint("ParcelCreator")
class BannersModel(
        var banners: List<Int>? = null,
        var showDate: Date? = null) : Parcelable {

    //region read only fields
    val show: Boolean
        get() = banners != null && banners != null && banners!!.isNotEmpty()
    //endregion

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, [3] writes 1, 1, 3, and a null list writes just 0, before showDate is written
     * as a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(banners!!.size)
            for (value in banners!!) {
                dest.writeInt(value)
            }
        }

        dest.writeSerializable(this.showDate)
    }

    /**
     * Delegates to the default constructor first, so banners stays null when the flag read is 0.
     */
    private constructor(`in`: Parcel) : this() {
        if (`in`.readInt() != 0) {
            val bannersSize = `in`.readInt()
            val list = ArrayList<Int>(bannersSize)
            for (x in 0 until bannersSize) {
                list.add(`in`.readInt())
            }
            banners = list
        }
        this.showDate = `in`.readSerializable() as Date?
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannersModel> = object : Parcelable.Creator<BannersModel> {
            override fun createFromParcel(source: Parcel): BannersModel {
                return BannersModel(source)
            }

            override fun newArray(size: Int): Array<BannersModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
