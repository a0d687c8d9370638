/*
 * Groups Images under a name, together with a floor plan start index and a primary floor plan
 * image, and offers checks on how many images there are. writeToParcel writes the image list as a
 * presence flag, a count and then each Image, followed by the name; the index and the primary
 * image each get a presence flag. Creator reads these in exactly that order, and it rebuilds the
 * nested images through Image.CREATOR.
 */
package com.seltazo.core.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class ImageGallery(
    var images: ArrayList<Image>?,
    var name: String?,
    var floorPlanStartIndex: Int?,
    var primaryFloorPlanImage: Image?

) : Parcelable {

    /**
     * Starts with an empty mutable list so addImage can append to it; a gallery built with null
     * images never keeps added images.
     */
    constructor(name: String, floorPlanStartIndex: Int?) : this(ArrayList(), name, floorPlanStartIndex, null)

    fun addImage(caption: String?, originalUrl: String?, imageUrl: String?, midSizeImageUrl: String?)
    {
        addImage(Image(caption, originalUrl, imageUrl, midSizeImageUrl))
    }

    fun addImage(imageModel: Image)
    {
        // When images is null, the image is dropped without any error.
        if (images != null) {
            images!!.add(imageModel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun hasImages(): Boolean {
        return !(images == null || images!!.isEmpty())
    }

    /**
     * Three or more images return true, so exactly three counts.
     */
    fun hasMinimumOfThreeImages(): Boolean {
        return images != null && images!!.size >= 3
    }

    /**
     * Strictly greater than nine, so ten images return true and nine return false.
     */
    fun hasMoreThanNineImages(): Boolean {
        return images != null && images!!.size > 9
    }

    fun hasNonFloorPlanImages(): Boolean {
        // Null is treated as 0, so null and 0 both return false and 4 returns true; the images
        // list itself is not checked.
        return 0 != (floorPlanStartIndex ?: 0)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, two images write 1, then 2, then two Image records, while a null list
        // writes only 0.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            for (image in images!!) {
                image.writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)

        if (floorPlanStartIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(floorPlanStartIndex!!)
        }

        if (primaryFloorPlanImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            primaryFloorPlanImage!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ImageGallery> {

        /**
         * The arguments are evaluated left to right, so the block reads the flag, the count and
         * the images before the name, as writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = ImageGallery(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val result = ArrayList<Image>(size)
                for (i in 0 until size) {
                    result.add(Image.CREATOR.createFromParcel(parcel))
                }
                result
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageGallery?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageGallery> = Creator()
    }
}
