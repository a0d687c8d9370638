/*
 * Holds the data shown in a listing's map info window and sends it through a Parcel. The primary
 * constructor takes the erf size as a Measurement, while the secondary one wraps a raw Double
 * together with the unit. The no-argument constructor builds a placeholder. writeToParcel and
 * Creator.createFromParcel share one fixed field order, and erfSize is preceded by a presence
 * flag. isFavourited is looked up on each access and is not parceled.
 */
package com.seltazo.core.models.map

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.seltazo.core.models.Measurement
import app.data.FavouritesManager

@SuppressLint("ParcelCreator")
class ListingMapInfoWindowDetail(
    var listingNumber: String? = null,
    var price: String? = null,
    var rentalTermDescrption: String? = null,
    var bedrooms: Double = 0.0,
    var bathrooms: Double = 0.0,
    var erfSize: Measurement? = null,
    suburbName: String?,
    thumbnailUrl: String?,
    var suburbId: Int = 0,
    var unit: String? = null,
    var latLng: LatLng? = null,
    var isPlaceHolder: Boolean = false,
    var description: String? = null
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
     * Placeholder: every field is null or zero and isPlaceHolder is true.
     */
    constructor() : this(null, null, null, 0.0, 0.0, null, null, null, 0, null, null, true, null)

    /**
     * Takes latLng before unit, unlike the primary constructor, so callers must follow this order.
     * It builds erfSize as Measurement(erfSize, unit, 1) and also keeps unit in its own field;
     * isPlaceHolder stays false.
     */
    constructor(listingNumber: String?,
                        price: String?,
                        rentalTerm: String?,
                        bedRooms: Double,
                        bathrooms: Double,
                        erfSize: Double,
                        suburb: String?,
                        thumbnailUrl: String?,
                        suburbId: Int,
                        latLng: LatLng?,
                        unit: String?,
                        description: String?) : this(
        listingNumber = listingNumber,
        price = price,
        rentalTermDescrption = rentalTerm,
        bedrooms = bedRooms,
        bathrooms = bathrooms,
        erfSize = Measurement(erfSize, unit, 1),
        suburbName = suburb,
        thumbnailUrl = thumbnailUrl,
        suburbId = suburbId,
        unit = unit,
        latLng = latLng,
        description = description)


    override fun describeContents(): Int {
        return 0
    }


    /**
     * Asks FavouritesManager on every read, using listingNumber.
     */
    val isFavourited: Boolean
        get() = FavouritesManager.instance.containsListing(listingNumber)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingNumber)
        dest.writeString(price)
        dest.writeString(rentalTermDescrption)
        dest.writeDouble(bedrooms)
        dest.writeDouble(bathrooms)
        // The flag tells the reader whether Measurement data follows: null writes 0, otherwise 1
        // followed by the Measurement's own fields.
        if (erfSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            erfSize!!.writeToParcel(dest, flags)
        }
        dest.writeString(suburbName)
        dest.writeString(thumbnailUrl)
        dest.writeInt(suburbId)
        dest.writeString(unit)
        // Written as a Parcelable and read back with this class's class loader.
        dest.writeParcelable(latLng, flags)
        // Stored as 1 or 0 and restored as true for any non-zero value.
        dest.writeInt(if (isPlaceHolder) 1 else 0)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingMapInfoWindowDetail> = Creator()
    }

    class Creator : Parcelable.Creator<ListingMapInfoWindowDetail> {
        override fun createFromParcel(parcel: Parcel): ListingMapInfoWindowDetail {
            // Arguments follow the write order by position. They resolve to the primary
            // constructor because erfSize arrives as a Measurement? rather than a Double. A 0
            // erfSize flag leaves erfSize null.
            return ListingMapInfoWindowDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt().takeIf { it != 0 }?.let { Measurement.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(ListingMapInfoWindowDetail::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ListingMapInfoWindowDetail?> {
            return arrayOfNulls(size)
        }
    }

}
