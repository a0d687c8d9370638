/*
 * Holds a caption and three image URLs and writes them to a Parcel as four strings, which Creator
 * reads back in the same order. ImageGallery nests Image records in its own parcel through
 * writeToParcel and CREATOR.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class Image(var caption: String?, var originalUrl: String?, var imageUrl: String?, var midSizeImageUrl: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString records nulls, so any of the four fields can be null on both sides without a
        // separate flag.
        dest.writeString(caption)
        dest.writeString(originalUrl)
        dest.writeString(imageUrl)
        dest.writeString(midSizeImageUrl)
    }

    class Creator : Parcelable.Creator<Image> {

        override fun createFromParcel(parcel: Parcel) = Image(
            caption = parcel.readString(),
            originalUrl = parcel.readString(),
            imageUrl = parcel.readString(),
            midSizeImageUrl = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
