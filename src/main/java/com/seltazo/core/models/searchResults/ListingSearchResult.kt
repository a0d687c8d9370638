/*
 * Holds one listing in a search result list as a mutable model that can travel through an Android
 * Parcel. Derived getters build an address string, a search type, a contact type and a grouped
 * flag from the constructor properties. setListingDescription fills listingDescription on demand.
 * writeToParcel and the nested Creator must handle fields in the same order. Each nullable number
 * or nested model there is preceded by an int marker, 0 for null and 1 for present, which the
 * reader checks before reading the value. The companion CREATOR is the instance Android uses to
 * rebuild the object.
 */
package com.seltazo.core.models.searchResults

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.BannersModel
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.TextFormatter

@SuppressLint("ParcelCreator")
open class ListingSearchResult(

        open var listingNumber: String,
        var listingType: Int,
        var propertyType: PropertyType?,
        var status: Int,
        var price: String?,
        var isPrivateListing: Boolean,
        var imageUrl: String?,
        var brandingImageUrl: String?,
        var bedrooms: Float?,
        var bathrooms: Float?,
        var garages: Float?,
        var suburbName: String?,
        var suburbId: Int,
        var streetAddress: String?,
        var listingNumbers: ArrayList<String>?,
        var groupedAgencyCount: Int?,
        var groupId: Int?,
        var isOffPortal: Boolean,
        var isPremiumListing: Boolean,
        var size: Measurement?,
        var coordinates: Coordinates?,
        var cityName: String?,
        var banners: BannersModel?,
        var badges: BadgesModel?,
        var agencyLogoType: Int,
        var rentalTermDescription: String?,
        var parkingSpaces: Float?,
        var promotedListingId: Int?,
        var showSponsored: Boolean,
        override var googleAnalyticsV4: GoogleAnalyticsV4? = null
        ) : BaseSearchResult(), IGoogleAnalytics {

    /**
     * Stays null until setListingDescription runs. It is not written to the parcel, so a parcelled
     * copy starts with null again.
     */
    var listingDescription: String? = null
    /**
     * The three strip image URLs are not written to the parcel either; FeaturedListingSearchResult
     * fills them from its thumbs list.
     */
    var stripImage1Url: String? = null
    var stripImage2Url: String? = null
    var stripImage3Url: String? = null


    /**
     * Joins with bare commas and no spaces, and Kotlin string concatenation turns a null part into
     * the text "null". For example, "A", "B" and null give "A,B,null".
     */
    val fullAddress: String
        get() = streetAddress + "," + suburbName + "," + cityName

    /**
     * Returns the same list object as listingNumbers, so changes to it also change this listing.
     */
    val groupedListingNumbers: ArrayList<String>?
        get() = listingNumbers

    /**
     * A listingType of 1 maps to 1, and every other value, such as 0 or 2, maps to 2.
     */
    override val searchType: Int
        get() = if (listingType == 1) 1 else 2

    /**
     * Traced for a house with bedrooms 3f: the result is formatFloat(3f), then " Bedroom ", the
     * short description and finally " in ". With no property type and no short description, the
     * builder stays empty, so " in " is skipped and the result is an empty string.
     */
    fun setListingDescription() {
        val sb = StringBuilder()
        appendDescriptionPropertyType(sb)
        if (sb.isNotEmpty()) sb.append(" in ")
        listingDescription = sb.toString()
    }

    private fun appendDescriptionPropertyType(sb: StringBuilder) {
        // The mutable properties are copied into locals because Kotlin cannot smart-cast a var
        // property after a null check.
        val propertyType = this.propertyType
        if (propertyType != null && (propertyType.isHouse || propertyType.isApartment || propertyType.isTownhouse)) {
            val bedrooms = this.bedrooms
            // A bedroom count of zero is left out, as is a null one. Other property types skip the
            // bedroom count entirely but still get their short description.
            if (bedrooms != null && bedrooms != 0f) {
                sb.append(TextFormatter.formatFloat(bedrooms))
                sb.append(" Bedroom ")
            }
        }
        val shortDescription = propertyType?.shortDescription
        if (shortDescription != null) sb.append(shortDescription)
    }

    /**
     * Zero declares that the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun hasImage(): Boolean {
        return !TextFormatter.isBlank(imageUrl)
    }

    /**
     * A non-private listing gives 0. A private listing gives 2 when listingType is 1 and 1 for any
     * other type.
     */
    val contactsType: Int
        get() = if (isPrivateListing)
            if (listingType == 1) {
                2
            } else {
                1
            }
        else 0

    /**
     * Only objects whose runtime class is exactly ListingSearchResult can match, so subclass
     * instances are never equal to one. A match needs either the same listingNumber or at least
     * one shared entry in the two listingNumbers lists. For example, ["x","y"] and ["y"] match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass == ListingSearchResult::class.java) {
            val listingSearchResult: ListingSearchResult? = other as? ListingSearchResult
            if ((listingSearchResult!!.listingNumber == listingNumber)) return true
            // The overlap check runs only when both lists are non-null and non-empty; otherwise
            // differing numbers mean not equal.
            if (listingNumbers != null && listingNumbers!!.size > 0 && listingSearchResult.listingNumbers != null && listingSearchResult.listingNumbers!!.size > 0) {
                for (listingNumber2 in listingNumbers!!) {
                    if (listingSearchResult.listingNumbers!!.contains(listingNumber2)) return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Returns only the listing number, so logs and string joins show nothing else.
     */
    override fun toString(): String {
        return listingNumber
    }


    open val isFeaturedListing: Boolean
        get() = false

    val isGroupedListing: Boolean
        get() = !CollectionUtils.isNullOrEmpty(listingNumbers)

    /**
     * This getter and isIsPremiumListing only return the backing property, offering method-style
     * accessors.
     */
    fun getIsPrivateListing(): Boolean {
        return isPrivateListing
    }

    fun isIsPremiumListing(): Boolean {
        return isPremiumListing
    }

    /**
     * Overwrites all three group fields, including with nulls, so passing null clears an existing
     * group.
     */
    fun setGroupInfo(groupId: Int?, groupedAgencyCount: Int?, groupedListingNumbers: ArrayList<String>?) {
        this.groupId = groupId
        this.groupedAgencyCount = groupedAgencyCount
        listingNumbers = groupedListingNumbers
    }

    /**
     * Unlike setGroupInfo, a null argument is ignored and the current list is kept.
     */
    fun setGroupedListingNumbers(groupedListingNumbers: ArrayList<String>?) {
        if (groupedListingNumbers != null) this.listingNumbers = groupedListingNumbers
    }

    /**
     * Every write here must stay in the same position and use the same null-marker scheme as
     * createFromParcel, or later fields will be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingNumber)
        dest.writeInt(listingType)
        // The 0/1 marker lets the reader know whether to read a PropertyType. The same pattern
        // repeats for every nullable number and nested model below.
        if (propertyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            propertyType!!.writeToParcel(dest, flags)
        }
        dest.writeInt(status)
        dest.writeString(price)
        dest.writeInt(if (isPrivateListing) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(brandingImageUrl)
        if (bedrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bedrooms!!)
        }
        if (bathrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bathrooms!!)
        }
        if (garages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(garages!!)
        }
        dest.writeString(suburbName)
        dest.writeInt(suburbId)
        dest.writeString(streetAddress)
        // writeStringList records a null list itself, and createStringArrayList reads it back as
        // null, so no marker is needed.
        dest.writeStringList(listingNumbers)
        if (groupedAgencyCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupedAgencyCount!!)
        }
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupId!!)
        }
        dest.writeInt(if (isOffPortal) 1 else 0)
        dest.writeInt(if (isPremiumListing) 1 else 0)
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            size!!.writeToParcel(dest, flags)
        }
        // writeParcelable stores the class name along with the object and copes with null on its
        // own, unlike the marker-based fields.
        dest.writeParcelable(coordinates, flags)
        dest.writeString(cityName)
        if (banners == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banners!!.writeToParcel(dest, flags)
        }
        if (badges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badges!!.writeToParcel(dest, flags)
        }
        dest.writeInt(agencyLogoType)
        dest.writeString(rentalTermDescription)
        if (parkingSpaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(parkingSpaces!!)
        }
        if (promotedListingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotedListingId!!)
        }
        dest.writeInt(if (showSponsored) 1 else 0)
        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAnalyticsV4!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them and always builds a plain
     * ListingSearchResult.
     */
    class Creator : Parcelable.Creator<ListingSearchResult> {
        override fun createFromParcel(`in`: Parcel): ListingSearchResult {
            // writeToParcel always writes a non-null listingNumber, so the read string is asserted
            // non-null.
            val listingNumber = `in`.readString()!!
            val listingType = `in`.readInt()
            val propertyType: PropertyType?
            propertyType = if (`in`.readInt() == 0) null else PropertyType.CREATOR.createFromParcel(`in`)
            val status = `in`.readInt()
            val price = `in`.readString()
            val isPrivateListing = `in`.readInt() != 0
            val imageUrl = `in`.readString()
            val brandingImageUrl = `in`.readString()
            var bedrooms: Float? = null
            if (`in`.readInt() != 0) {
                bedrooms = `in`.readFloat()
            }
            var bathrooms: Float? = null
            if (`in`.readInt() != 0) {
                bathrooms = `in`.readFloat()
            }
            var garages: Float? = null
            if (`in`.readInt() != 0) {
                garages = `in`.readFloat()
            }
            val suburbName = `in`.readString()
            val suburbId = `in`.readInt()
            val streetAddress = `in`.readString()
            val listingNumbers = `in`.createStringArrayList()

            var groupedAgencyCount: Int? = null
            if (`in`.readInt() != 0) {
                groupedAgencyCount = `in`.readInt()
            }
            var groupId: Int? = null
            if (`in`.readInt() != 0) {
                groupId = `in`.readInt()
            }
            val isOffPortal = `in`.readInt() != 0
            val isPremiumListing = `in`.readInt() != 0
            var size: Measurement? = null
            if (`in`.readInt() != 0) {
                size = Measurement.CREATOR.createFromParcel(`in`)
            }
            // ListingSearchResult's class loader is used to resolve the Coordinates class name
            // written by writeParcelable.
            val coordinates = `in`.readParcelable<Coordinates>(ListingSearchResult::class.java.classLoader)
            val cityName = `in`.readString()
            var banners: BannersModel? = null
            if (`in`.readInt() != 0) {
                banners = BannersModel.CREATOR.createFromParcel(`in`)
            }
            var badges: BadgesModel? = null
            if (`in`.readInt() != 0) {
                badges = BadgesModel.CREATOR.createFromParcel(`in`)
            }
            val agencyLogoType = `in`.readInt()
            val rentalTermDescription = `in`.readString()
            var parkingSpaces: Float? = null
            if (`in`.readInt() != 0) {
                parkingSpaces = `in`.readFloat()
            }
            var promotedListingId: Int? = null
            if (`in`.readInt() != 0) {
                promotedListingId = `in`.readInt()
            }
            val showSponsored = `in`.readInt() != 0
            var googleAnalyticsV4: GoogleAnalyticsV4? = null
            if (`in`.readInt() != 0) {
                googleAnalyticsV4 = GoogleAnalyticsV4.CREATOR.createFromParcel(`in`)
            }
            // Arguments are positional and must follow the primary constructor's order.
            // googleAnalyticsV4 is passed explicitly even though it has a default.
            return ListingSearchResult(listingNumber, listingType, propertyType, status, price, isPrivateListing, imageUrl
                    , brandingImageUrl, bedrooms, bathrooms, garages, suburbName,
                    suburbId, streetAddress, listingNumbers, groupedAgencyCount,
                    groupId, isOffPortal, isPremiumListing, size, coordinates,
                    cityName, banners, badges, agencyLogoType,
                    rentalTermDescription, parkingSpaces, promotedListingId,
                    showSponsored, googleAnalyticsV4)
        }

        /**
         * Android uses this to allocate typed arrays when unparcelling lists or arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<ListingSearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ListingSearchResult> = ListingSearchResult.Creator()
    }
}
