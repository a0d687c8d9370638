/*
 * Base data for a listing: its number, type, property type, price text, location names and ids,
 * and parking. It can build a default SearchCriteria and can be passed through a Parcel. Its
 * fields are open so subclasses can override them. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order, with presence flags before the nullable propertyType and
 * parkingSpaces.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchCriteria

@SuppressLint("ParcelCreator")
open class BaseListing(open var listingNumber: String?,
                  @FeaturedListingTypeEnum open var listingType: Int,
                  open var propertyType: PropertyType?,
                  var priceString: String?,
                  open var suburb: String?,
                  open var city: String?,
                  open var province: String?,
                  open var suburbId: Int,
                  open var cityId: Int,
                  open var provinceId: Int,
                  open var parkingSpaces: Float?) : Parcelable {

    //region Computed Properties

    open fun getSearchCriteriaForListing(): SearchCriteria {
        // Any listingType other than 2 maps to region 1. For example, type 0 gives 1 and type 2
        // gives 2.
        val region = if (listingType != 2) 1 else 2
        return SearchCriteria(region)
    }

    //endregion

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order createFromParcel reads them. The non-null ints are written
     * directly, and nullable objects get a 1/0 flag first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.listingNumber)
        dest.writeInt(this.listingType)
        if (this.propertyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.propertyType!!.writeToParcel(dest, flags)
        }
        dest.writeString(this.priceString)
        dest.writeString(this.suburb)
        dest.writeString(this.city)
        dest.writeString(this.province)
        dest.writeInt(this.suburbId)
        dest.writeInt(this.cityId)
        dest.writeInt(this.provinceId)

        // A null parkingSpaces writes only 0. A value such as 2.0 writes 1 and then 2.0.
        if (this.parkingSpaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.parkingSpaces!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseListing> = object : Parcelable.Creator<BaseListing> {
            // Always builds a plain BaseListing. Left-to-right argument evaluation keeps reads
            // aligned with the write order, and each 0 flag yields null without reading a value.
            override fun createFromParcel(source: Parcel): BaseListing {
                return BaseListing(source.readString(),source.readInt(),
                        if (source.readInt() == 0) null else PropertyType.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readFloat()
                    )
            }

            override fun newArray(size: Int): Array<BaseListing?> {
                return arrayOfNulls(size)
            }
        }
    }

}
