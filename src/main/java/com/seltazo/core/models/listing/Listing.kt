/*
 * Holds one property listing as a mutable model that can be passed through an Android Parcel, and
 * derives display values from its raw fields. Construction runs the init block, which fills the
 * address line, the favourite flag and the media list; none of these three are written to the
 * parcel, so they are rebuilt whenever a listing is read back. writeToParcel and
 * Creator.createFromParcel must stay in exactly the same field order, using the same 0/1 presence
 * markers and size prefixes. The getters combine fields with remote configuration and listing
 * status to decide share links, contacts, show days and the media actions offered.
 */
package com.seltazo.core.models.listing

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.config.RemoteConfigProvider
import app.data.FavouritesManager
import app.prefs.PreferenceSettings
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.utilities.TextFormatter
import java.util.Date
import java.util.Locale

/**
 * The Creator is supplied by hand through the companion CREATOR field, so the lint check that
 * looks for a generated creator is suppressed.
 */
@SuppressLint("ParcelCreator")
class Listing(override var listingNumber: String?,
              override var listingType: Int,
              var listingStatus: Int,
              private var url: String?,
              override var propertyType: PropertyType?,
              var price: Double,
              var displayPrice: String?,
              var bathrooms: Float?,
              var bedrooms: Float?,
              var garages: Float?,
              var size: Measurement?,
              var descriptionHeader: String?,
              var description: String?,
              var streetAddress: String?,
              override var suburb: String?,
              override var city: String?,
              override var province: String?,
              override var suburbId: Int,
              override var cityId: Int,
              override var provinceId: Int,
              var showDays: java.util.ArrayList<ShowDay>?,
              var details: java.util.ArrayList<ListingDetailsGroup>?,
              var contacts: java.util.ArrayList<ContactPerson>?,
              var agencyName: String?,
              var agencyLogoUrl: String?,
              var isPrivateListing: Boolean,
              var images: ImageGallery?,
              var geographicLocation: Coordinates?,
              var pointOfInterestCategories: java.util.ArrayList<PointOfInterestCategory>?,
              var youTubeVideoTourId: String?,
              var matterportSpaceId: String? = null,
              var eyeSpy360Id: String? = null,
              var banners: BannersModel?,
              var badges: BadgesModel?,
              var keyFeaturesLeft: ArrayList<ListingKeyFeatureModel>?,
              var keyFeaturesRight: ArrayList<ListingKeyFeatureModel>?,
              override var parkingSpaces: Float?,
              var sourceRef: String?,
              var auctionDate: Date? = null,
              var auctionVenue: String? = null,
              var agencyId: Int,
              var suburbTrendsUrl: String?,
              var soldPrices: List<SoldPricesItem>?,
              var soldPricesSuburbUrl: String?,
              override var googleAnalyticsV4: GoogleAnalyticsV4?
) : BaseListing(listingNumber, listingType, propertyType, displayPrice, suburb, city, province, suburbId, cityId, provinceId, parkingSpaces), Parcelable, IGoogleAnalytics {

    // Filled only by the init block from the YouTube tour id, and never written to the parcel.
    var media: ArrayList<ListingMedia> = ArrayList()
    // Stays null unless the street address is non-blank when the listing is constructed.
    var address: String? = null
    // Captured from FavouritesManager during construction, so it does not follow later changes
    // there unless something assigns it.
    var isFavourited: Boolean = false

    // With no share URL configured, this returns the stored url. With one configured, a non-null
    // sourceRef plus the agency-ref setting formats the share URL with sourceRef. Otherwise the
    // second flavor formats the search base URL with listingNumber. Any remaining case also falls
    // back to url.
    fun getUrl(): String? {

        val remoteConfigProvider = RemoteConfigProvider

        // Only build a share link when a share URL is configured
        if (!TextFormatter.isBlank(remoteConfigProvider.obtain().shareUrl)) {

            // A non-null but empty sourceRef still takes this branch, because only null is checked
            // here.
            if (this.sourceRef != null && remoteConfigProvider.obtain().isAgencyRefUsed) {
                return String.format(remoteConfigProvider.obtain().shareUrl, this.sourceRef)
            } else if (remoteConfigProvider.obtain().isFlavorTwo) {
                return String.format(PreferenceSettings().getSearchBaseUrl(), listingNumber)
            }
        }

        return url
    }

    init {
        if (!TextFormatter.isBlank(this.streetAddress)) {
            // Positional arguments put the street before the suburb, so "12 Oak Rd" and
            // "Greenside" give "12 Oak Rd, Greenside".
            address = String.format(Locale.getDefault(), Listing.ADDRESS_FORMAT, streetAddress, suburb)
        }

        // Runs on every construction, including unparcelling, so a restored listing re-reads its
        // favourite state rather than carrying it in the parcel.
        isFavourited = FavouritesManager.instance.containsListing(listingNumber)

        //Add the youTube tour (if there's any)
        if (!TextFormatter.isBlank(this.youTubeVideoTourId)) {
            // Media type 1 marks this YouTube entry, and getMediaActions later maps it to action
            // 2.
            media.add(ListingMedia(1, this.youTubeVideoTourId))
        }
        if (!TextFormatter.isBlank(this.matterportSpaceId)) {
            this.matterportSpaceId = this.matterportSpaceId
        }
        if (!TextFormatter.isBlank(this.eyeSpy360Id)) {
            this.eyeSpy360Id = this.eyeSpy360Id
        }
    }

    // Treats a null list and an empty list alike, so callers can skip the loop in both cases.
    private fun hasContacts(): Boolean {
        return !(contacts == null || contacts!!.isEmpty())
    }

    // Returns the first contact in list order that has any contact number. It returns null when
    // the list is null or empty, or when no contact has a number.
    val contact: ContactPerson?
        get() {
            if (this.hasContacts()) {
                // An empty list gives the range 0..-1, which runs no iterations.
                for (i in 0..(contacts?.size ?: 0) - 1) {
                    val contact = contacts?.get(i)

                    // A contact is usable once it has any contact number
                    if (contact != null && contact.hasAnyContactNumber()) {
                        return contact
                    }
                }
            }

            return null
        }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A listing that is not private gives 0. A private listing gives 2 when listingType is 1, and
    // 1 for any other type.
    val contactsType: Int
        get() = when {
            !this.isPrivateListing -> 0
            this.listingType == 1 -> 2
            else -> 1
        }

    // Joins the parts with commas and no spaces, for example "5 Elm St,Greenside,Durban". It drops
    // the street part when the street is null or empty.
    val fullAddress: String
        get() {
            if (streetAddress != null) {
                if (streetAddress!!.isNotEmpty()) {
                    return "$streetAddress," + "$suburb," + city
                }
            }
            return "$suburb,$city"
        }

    // Returns the same list instance as media, not a copy, so changes through either name show in
    // both.
    val listingMedia: ArrayList<ListingMedia>
        get() = media

    /**
     * Gets a list of available media actions
     *
     * @return a list of IDs relating to available actions
     */
    fun getMediaActions(): ArrayList<Int> {
        // IDs are appended in a fixed order: images, then per-media entries, then 360 tours, then
        // map. Callers therefore see that order.
        val actions = ArrayList<Int>()
        // images
        if(images?.images != null && images?.images?.isNotEmpty() == true) {
            // Both image actions require a non-null, non-empty image list. Action 6 also requires
            // a non-floor-plan image, and action 7 requires a known floor-plan start index.
            if (this.images?.hasNonFloorPlanImages() == true) {
                actions.add(6)
            }
            if(this.images?.floorPlanStartIndex != null) {
                actions.add(7)
            }
        }
        // video and tours
        for (media in this.listingMedia) {
            // One ID is added per media item, so two items of type 1 would add 2 twice. Items
            // whose type is neither 1 nor 0 add nothing.
            if (media.mediaType == 1) {
                actions.add(2)
            }
            if (media.mediaType == 0) {
                actions.add(3)
            }
        }
        // Check if we have any of the 360 tours
        if (!TextFormatter.isBlank(this.matterportSpaceId) ||
            !TextFormatter.isBlank(this.eyeSpy360Id)) {
            // Added once even when both the Matterport and EyeSpy360 ids are present.
            actions.add(1)
        }
        // map
        if (hasAnyLocation()) {
            actions.add(4)
        }

        return actions
    }

    val onShowDays: ArrayList<ShowDay>?
        get() = if (this.listingStatus == 4) {
            this.showDays
        } else null

    // sourceRef wins when it is non-null. Otherwise listingNumber is used, and the empty string
    // when both are null.
    val sourceRefOrListingNumber: String
        get() = this.sourceRef ?: this.listingNumber ?: ""

    fun hasAnyLocation(): Boolean {
        // True when there are coordinates or a non-blank street address. This gates map action 4
        // in getMediaActions.
        return hasGeographicLocation() || hasStreetAddress()
    }

    fun hasAuction(): Boolean {
        // Needs both a date and a non-blank venue. A date alone is not treated as an auction.
        return (auctionDate != null) && !TextFormatter.isBlank(auctionVenue)
    }

    fun hasGeographicLocation(): Boolean {
        return geographicLocation != null
    }

    // Used by hasAnyLocation, so a blank street address does not count as a location.
    fun hasStreetAddress(): Boolean {
        return !TextFormatter.isBlank(streetAddress)
    }

    fun isPOA(): Boolean {
        // Any price of zero or below, such as 0.0 or -1.0, counts as price on application.
        return this.price <= 0
    }

    // Every nullable value is preceded by an int marker, 0 for null and 1 for present. Lists also
    // write their size before the items. createFromParcel reads in this same sequence, so any
    // field that is added, removed or reordered here must change there in the same position.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listingNumber)
        dest.writeInt(listingType)
        dest.writeInt(listingStatus)
        dest.writeString(url)
        if (propertyType == null) {
            // The marker lets the reader skip PropertyType.CREATOR entirely when there is no
            // property type.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            propertyType!!.writeToParcel(dest, flags)
        }
        dest.writeDouble(price)
        dest.writeString(displayPrice)
        if (bathrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bathrooms!!)
        }
        if (bedrooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(bedrooms!!)
        }
        if (garages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(garages!!)
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            size!!.writeToParcel(dest, flags)
        }
        dest.writeString(descriptionHeader)
        dest.writeString(description)
        dest.writeString(streetAddress)
        dest.writeString(suburb)
        dest.writeString(city)
        dest.writeString(province)
        dest.writeInt(suburbId)
        dest.writeInt(cityId)
        dest.writeInt(provinceId)
        if (showDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the items so the reader knows how many ShowDay entries
            // to consume.
            dest.writeInt(showDays!!.size)
            for (showDay in showDays!!) {
                showDay.writeToParcel(dest, flags)
            }
        }
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details!!.size)
            for (detailsGroup in details!!) {
                detailsGroup.writeToParcel(dest, flags)
            }
        }
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contacts!!.size)
            for (contact in contacts!!) {
                contact.writeToParcel(dest, flags)
            }
        }
        dest.writeString(agencyName)
        dest.writeString(agencyLogoUrl)
        dest.writeInt((if (isPrivateListing) 1 else 0))
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images!!.writeToParcel(dest, flags)
        }
        // writeParcelable records null itself, so no presence marker is written; the reader uses
        // readParcelable to match.
        dest.writeParcelable(geographicLocation, flags)
        if (pointOfInterestCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointOfInterestCategories!!.size)
            for (poiCategory in pointOfInterestCategories!!) {
                poiCategory.writeToParcel(dest, flags)
            }
        }
        // The tour ids are written as raw strings; media is not parcelled because init rebuilds it
        // from youTubeVideoTourId.
        dest.writeString(youTubeVideoTourId)
        dest.writeString(matterportSpaceId)
        dest.writeString(eyeSpy360Id)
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
        if (keyFeaturesLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(keyFeaturesLeft!!.size)
            for (keyFeature in keyFeaturesLeft!!) {
                keyFeature.writeToParcel(dest, flags)
            }
        }
        if (keyFeaturesRight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(keyFeaturesRight!!.size)
            for (keyFeature in keyFeaturesRight!!) {
                keyFeature.writeToParcel(dest, flags)
            }
        }

        // parkingSpaces is written here, after the key features, in the position its constructor
        // argument takes when read back.
        if (parkingSpaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(parkingSpaces!!)
        }

        dest.writeString(sourceRef)
        // A null auctionDate is handled by writeSerializable, and readSerializable returns null
        // for it.
        dest.writeSerializable(auctionDate)
        dest.writeString(auctionVenue)
        dest.writeInt(this.agencyId)
        dest.writeString(this.suburbTrendsUrl)
        if (soldPrices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(soldPrices!!.size)

            for (soldPricesItem in soldPrices!!) {
                soldPricesItem.writeToParcel(dest, flags)
            }
        }

        dest.writeString(this.soldPricesSuburbUrl)

        // googleAnalyticsV4 is the last value in the parcel, matching the final constructor
        // argument the reader consumes.
        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAnalyticsV4!!.writeToParcel(dest, flags)
        }
    }

    // Kotlin evaluates constructor arguments left to right, and that order is what makes the
    // sequential parcel reads line up with the constructor parameters.
    class Creator: Parcelable.Creator<Listing> {
        override fun createFromParcel(parcel: Parcel): Listing {
            // Arguments are passed by position, including the ones that have defaults
            // (matterportSpaceId, eyeSpy360Id, auctionDate, auctionVenue). Adding or moving a
            // constructor parameter therefore shifts every later read.
            return Listing(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else PropertyType.CREATOR.createFromParcel(parcel)),
                    parcel.readDouble(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else parcel.readFloat()),
                    (if (parcel.readInt() == 0) null else parcel.readFloat()),
                    (if (parcel.readInt() == 0) null else parcel.readFloat()),
                    (if (parcel.readInt() == 0) null else Measurement.CREATOR.createFromParcel(parcel)),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(), parcel.readInt(),
                    parcel.readInt(),
                    (if (parcel.readInt() == 0) null else {
                        // The size read here sets the range. A size of 0 gives 0..-1, so the
                        // result is an empty list, not null; null is signalled only by the marker
                        // read before it.
                        java.util.ArrayList((0..parcel.readInt()-1).map {
                            ShowDay.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    (if (parcel.readInt() == 0) null else {
                        java.util.ArrayList((0..parcel.readInt()-1).map {
                            ListingDetailsGroup.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    (if (parcel.readInt() == 0) null else {
                        java.util.ArrayList((0..parcel.readInt()-1).map {
                            ContactPerson.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    parcel.readString(),
                    parcel.readString(),
                    (parcel.readInt() != 0),
                    (if (parcel.readInt() == 0) null else ImageGallery.CREATOR.createFromParcel(parcel)),
                    parcel.readParcelable(Listing::class.java.classLoader),
                    (if (parcel.readInt() == 0) null else {
                        java.util.ArrayList((0..parcel.readInt()-1).map {
                            PointOfInterestCategory.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else BannersModel.CREATOR.createFromParcel(parcel)),
                    (if (parcel.readInt() == 0) null else BadgesModel.CREATOR.createFromParcel(parcel)),
                    (if (parcel.readInt() == 0) null else {
                        // Left and right key features use the same marker and size layout, read
                        // back in the order they were written.
                        java.util.ArrayList((0..parcel.readInt() - 1).map {
                            ListingKeyFeatureModel.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    (if (parcel.readInt() == 0) null else {
                        java.util.ArrayList((0..parcel.readInt() - 1).map {
                            ListingKeyFeatureModel.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    (if (parcel.readInt() == 0) null else parcel.readFloat()),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else {
                        java.util.ArrayList((0..parcel.readInt() - 1).map {
                            SoldPricesItem.CREATOR.createFromParcel(parcel)
                        })
                    }),
                    parcel.readString(),
                    (if (parcel.readInt() == 0) null else GoogleAnalyticsV4.CREATOR.createFromParcel(parcel))
            )
        }

        /**
         * Supplies a typed array of nulls for the framework to fill when it unparcels arrays of
         * listings.
         */
        override fun newArray(size: Int): Array<Listing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Positional format arguments: %1$s is the street address and %2$s is the suburb.
         */
        private const val ADDRESS_FORMAT = "%1\$s, %2\$s"

        @JvmField val CREATOR: Parcelable.Creator<Listing> = Listing.Creator()
    }
}
