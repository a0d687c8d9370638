/*
 * Models a property development as a search-result entry and converts it to and from a Parcel by
 * hand. writeToParcel lays the fields out in a fixed order. Each nullable price, flag or list is
 * preceded by a 0/1 presence int, and each list is also preceded by its size. The Creator reads
 * everything back in the same order. Identity rests on developmentId alone: equals, hashCode and
 * toString all use it. The protected constructor builds a new instance from another instance's
 * field values.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.Price
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
open class DevelopmentSearchResult(
    var developmentId: Int,
    var developmentName: String?,
    var imageUrl: String?,
    var numberOfApartments: Int,
    var numberOfHouses: Int,
    var numberOfPlots: Int,
    var numberOfTownhouses: Int,
    var priceFrom: Price?,
    var priceTo: Price?,
    val noTransferCost: Boolean?,
    var subTypes: List<Int>?,
    val badges: List<Int>?,
    var suburbName: String?,
    var coordinates: Coordinates?,
    var developmentLogo: String? = null,
    var developmentUnits: List<DevelopmentUnit>?,
    var totalListings: Int,
    var developerBrandingLogoUrl: String?,
    var developmentLogoUrl: String?,
    override var googleAnalyticsV4: GoogleAnalyticsV4?
): BaseSearchResult(), Parcelable, IGoogleAnalytics
{

    override val searchType: Int get() {
        return DEVELOPMENT_TYPE
    }

    // This is an exact class check, so a subclass instance never equals a plain
    // DevelopmentSearchResult, even with the same developmentId.
    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass == DevelopmentSearchResult::class.java) {
            (other as? DevelopmentSearchResult)?.developmentId == developmentId
        } else {
            false
        }
    }

    // Consistent with equals, which compares only developmentId.
    override fun hashCode(): Int {
        return developmentId
    }

    override fun toString(): String {
        return "$developmentId"
    }

    // Passes each field of result to the primary constructor in declaration order, including
    // googleAnalyticsV4.
    protected constructor(result: DevelopmentSearchResult) : this(
        result.developmentId,
        result.developmentName,
        result.imageUrl,
        result.numberOfApartments,
        result.numberOfHouses,
        result.numberOfPlots,
        result.numberOfTownhouses,
        result.priceFrom,
        result.priceTo,
        result.noTransferCost,
        result.subTypes,
        result.badges,
        result.suburbName,
        result.coordinates,
        result.developmentLogo,
        result.developmentUnits,
        result.totalListings,
        result.developerBrandingLogoUrl,
        result.developmentLogoUrl,
        result.googleAnalyticsV4
    )

    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format. Any change must be mirrored in
    // Creator.createFromParcel, or every later field is read from the wrong position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(developmentId)
        dest.writeString(developmentName)
        dest.writeString(imageUrl)
        dest.writeInt(numberOfApartments)
        dest.writeInt(numberOfHouses)
        dest.writeInt(numberOfPlots)
        dest.writeInt(numberOfTownhouses)
        // Copied to a local so the smart cast to non-null holds for a mutable property.
        val priceFrom = this.priceFrom
        if (priceFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceFrom.writeToParcel(dest, flags)
        }
        val priceTo = this.priceTo
        if (priceTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceTo.writeToParcel(dest, flags)
        }
        // noTransferCost is a val, so it smart-casts without a local copy. It is written as up to
        // two ints: null gives 0, false gives 1, 0, and true gives 1, 1.
        if (noTransferCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (noTransferCost) 1 else 0)
        }
        // For example, subTypes [2, 5] writes 1, 2, 2, 5. An empty list writes 1, 0, and null
        // writes 0.
        val subTypes = this.subTypes
        if (subTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subTypes.size)
            for (subType in subTypes) {
                dest.writeInt(subType)
            }
        }
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(badges.size)
            for (badge in badges) {
                dest.writeInt(badge)
            }
        }
        dest.writeString(suburbName)
        // writeParcelable records the class name along with the data, so reading it back needs a
        // class loader.
        dest.writeParcelable(coordinates, flags)
        // writeString accepts null, so this field needs no presence int even though it defaults to
        // null.
        dest.writeString(developmentLogo)
        val developmentUnits = this.developmentUnits
        if (developmentUnits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(developmentUnits.size)
            for (unit in developmentUnits) {
                // Each unit writes itself inline, and the reader relies on the preceding size to
                // know how many to read.
                unit.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(totalListings)
        dest.writeString(developerBrandingLogoUrl)
        dest.writeString(developmentLogoUrl)
        val googleAnalyticsV4 = this.googleAnalyticsV4
        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAnalyticsV4.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DevelopmentSearchResult> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each read below consumes the
         * parcel in writeToParcel's order. Every presence int is read before deciding whether to
         * read the value after it.
         */
        override fun createFromParcel(source: Parcel): DevelopmentSearchResult {
            return DevelopmentSearchResult(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(
                    source
                ) as Price,
                if (source.readInt() == 0) null else parcelableCreator<Price>().createFromParcel(
                    source
                ) as Price,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else {
                        // Sized from the count written before the subtype ids, and the loop reads
                        // exactly that many ints.
                        val length = source.readInt()
                        val typeIds = ArrayList<Int>(length)
                         for (i in 0 until length) {
                             typeIds.add(source.readInt())
                         }
                        typeIds
                     },
                if (source.readInt() == 0) null else {
                    // Same layout as subtypes: a count, then that many badge ints.
                    val length = source.readInt()
                        val badges = ArrayList<Int>(length)
                    for (i in 0 until length) {
                        badges.add(source.readInt())
                    }
                    badges
                 },
                source.readString(),
                source.readParcelable(DevelopmentSearchResult::class.java.classLoader),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // Each unit is rebuilt by DevelopmentUnit.CREATOR, which is called as many
                    // times as the stored size.
                    val length = source.readInt()
                    val units = ArrayList<DevelopmentUnit>(length)
                    for (i in 0 until length) {
                        units.add(DevelopmentUnit.CREATOR.createFromParcel(source))
                    }
                    units },
                source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else GoogleAnalyticsV4.CREATOR.createFromParcel(source)
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<DevelopmentSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevelopmentSearchResult> = Creator()
    }
}
