/*
 * Turns a ListingResponse into the core Listing model for use as an RxJava Function. apply casts
 * its input, and toListing reads each field of the nested listing into a local, passing codes to
 * ModelCodeMapper, other conversions to ModelConverter and nested lists to the helpers below. The
 * image gallery is built in a fixed order: kept photos first, then kept floor plans, then the
 * primary floor plan choice, which depends on both. The companion helpers for points of interest
 * and sold prices need no instance. Several source fields must be non-null, and any missing one
 * makes the whole mapping throw rather than return a partial Listing.
 */
package app.mapping

import com.seltazo.core.models.ContactNumber
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Image
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.WhatsappContact
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingDetailsGroup
import com.seltazo.core.models.listing.ListingDetailsItem
import com.seltazo.core.models.listing.PointOfInterest
import com.seltazo.core.models.listing.PointOfInterestCategory
import com.seltazo.core.models.listing.SoldPricesItem
import com.seltazo.core.restservice.model.AgentWhatsappContact
import com.seltazo.core.restservice.model.ListingContact
import com.seltazo.core.restservice.model.ListingDetailsCategory
import com.seltazo.core.restservice.model.ListingImage
import com.seltazo.core.restservice.model.ListingResponse
import com.seltazo.core.restservice.model.PointOfInterestItem
import com.seltazo.core.restservice.model.PointsOfInterestCategory
import io.reactivex.functions.Function

class ListingMapper : Function<Any, Any?> {

    /**
     * The input must be a ListingResponse; any other type makes the cast throw.
     */
    override fun apply(listingApiResponse: Any): Listing =
        toListing(listingApiResponse as ListingResponse)

    /**
     * Collects every value first and hands them to Listing at the end. A null nested listing, size
     * type, contact id, contact number type, points-of-interest list or item list, sold-prices
     * list, or sold-price year or month throws.
     */
    fun toListing(listingResponse: ListingResponse): Listing {
        val apiListing = listingResponse.listing!!

        // propertyType may be null, and it is used again below when the badges are built.
        val propertyType: PropertyType? = PropertyType.getFromId(apiListing.propertyTypeId)

        val listingNumber = apiListing.listingNumber

        val listingType = ModelCodeMapper.listingTypeCode(
            apiListing.listingType
        )

        // The status code is derived from the raw status value together with the on-show,
        // repossessed and auction flags.
        val status = ModelCodeMapper.statusCode(
            apiListing.status.value,
            apiListing.onShow,
            apiListing.repossessed,
            apiListing.auction
        )

        val listingUrl = apiListing.listingUrl

        val price = apiListing.price

        val displayPrice = apiListing.displayPrice

        val bathrooms = apiListing.bathrooms
        val bedrooms = apiListing.bedrooms
        val garages = apiListing.garages

        // sizeType must be present; its value is passed along with the raw property size.
        val size = ModelConverter.toMeasurement(
            apiListing.propertySize,
            apiListing.sizeType!!.value
        )

        val descriptionHeader = apiListing.descriptionHeader

        // A single line break becomes two, while an existing pair first becomes four and then
        // collapses back to two, so blank lines already present are not widened.
        val description = normalizeDescription(apiListing.description)

        val streetAddress = apiListing.streetAddress

        val suburbName = apiListing.suburbName
        val cityName = apiListing.cityName
        val provinceName = apiListing.provinceName

        val suburbId = apiListing.suburbId
        val cityId = apiListing.cityId
        val provinceId = apiListing.provinceId


        val showSchedule = ModelConverter.toShowDays(apiListing.showDays)

        // A null details list gives an empty list rather than null.
        val detailsGroups = toDetailsGroups(apiListing.details)

        val contacts = toContactPersons(apiListing.contacts)

        val agencyName = apiListing.agencyName
        val agencyImageUrl = apiListing.agencyImageUrl
        val privateListing = apiListing.isPrivateListing

        val imageGallery: ImageGallery = buildImageGallery(
            apiListing.photos,
            apiListing.floorPlans
        )

        // location may be null and is passed through as is.
        val location: Coordinates? = ModelConverter.toCoordinates(apiListing.geographicLocation)

        // Unlike details and contacts, a null points-of-interest list is not tolerated: the
        // companion helper dereferences it with !! and throws.
        val pointOfInterestCategories = toPointOfInterestCategories(apiListing.pointsOfInterest)

        // Each of these three is assigned exactly once in the branch below. A missing media block
        // gives empty strings, while a present one passes each ID through, possibly null.
        val eyeSpy360TourId: String?
        val youTubeVideoTourId: String?
        val matterportSpaceId: String?

        if (apiListing.listingMedia != null) {
            eyeSpy360TourId = apiListing.listingMedia!!.eyeSpy360Id
            youTubeVideoTourId = apiListing.listingMedia!!.youTubeVideoTourId
            matterportSpaceId = apiListing.listingMedia!!.matterportSpaceId
        } else {
            eyeSpy360TourId = ""
            youTubeVideoTourId = ""
            matterportSpaceId = ""
        }

        val bannersModel = ModelConverter.toBannersModel(apiListing.banners)
        // Badges depend on the property type resolved above, so that lookup must come first.
        val badgesModel: BadgesModel? =
            ModelConverter.toBadgesModel(apiListing.badges, propertyType)

        val listingKeyFeaturesLeft =
            ModelConverter.toListingKeyFeatures(apiListing.keyFeaturesLeft)
        val listingKeyFeaturesRight =
            ModelConverter.toListingKeyFeatures(apiListing.keyFeaturesRight)

        val parkingSpaces = apiListing.parkingSpaces
        val sourceReference = apiListing.sourceReference
        val auctionDate = ModelConverter.toDate(apiListing.auctionDate)
        val auctionVenue = apiListing.auctionVenue
        val agencyId = apiListing.agencyId
        val suburbTrendsUrl = apiListing.suburbTrendsUrl
        // A null sold-prices list throws here, as with points of interest.
        val soldPrices = toSoldPrices(apiListing.soldPrices)
        val soldPricesSuburbSearchUrl = apiListing.soldPriceSuburbUrl

        // A fresh GoogleAnalyticsMapper converts the analytics only when present; otherwise the
        // value is null.
        val googleAnalytics =
            listingResponse.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        // The arguments are positional, so their order decides which Listing parameter each one
        // fills. Note that the tour IDs go YouTube, Matterport, EyeSpy360, which is not the order
        // in which they were read.
        return Listing(
            listingNumber,
            listingType,
            status,
            listingUrl,
            propertyType,
            price,
            displayPrice,
            bathrooms,
            bedrooms,
            garages,
            size,
            descriptionHeader,
            description,
            streetAddress,
            suburbName,
            cityName,
            provinceName,
            suburbId,
            cityId,
            provinceId,
            showSchedule,
            detailsGroups,
            contacts,
            agencyName,
            agencyImageUrl,
            privateListing,
            imageGallery,
            location,
            pointOfInterestCategories,
            youTubeVideoTourId,
            matterportSpaceId,
            eyeSpy360TourId,
            bannersModel,
            badgesModel,
            listingKeyFeaturesLeft,
            listingKeyFeaturesRight,
            parkingSpaces,
            sourceReference,
            auctionDate,
            auctionVenue,
            agencyId,
            suburbTrendsUrl,
            soldPrices,
            soldPricesSuburbSearchUrl,
            googleAnalytics
        )
    }

    // Doubles every line break, then collapses runs of four line breaks back to two.
    fun normalizeDescription(rawDescription: String?): String? =
        rawDescription?.replace("\n", "\n\n")
            ?.replace("\n\n\n\n", "\n\n")

    /**
     * A null category list gives an empty list, and the category order is kept.
     */
    private fun toDetailsGroups(ListingDetailsCategories: List<ListingDetailsCategory>?): ArrayList<ListingDetailsGroup> =
        ArrayList<ListingDetailsGroup>().apply {
            ListingDetailsCategories?.let { categoryList ->
                for (category in categoryList) {
                    add(toDetailsGroup(category))
                }
            }
        }

    /**
     * A category with no items still yields a group, with an empty item list.
     */
    private fun toDetailsGroup(category: ListingDetailsCategory): ListingDetailsGroup {

        return ListingDetailsGroup(
            category.name,
            ArrayList<ListingDetailsItem>().apply {
                category.categoryItems?.let { items ->
                    for (item in items) {
                        add(toDetailsItem(item))
                    }
                }
            }
        )
    }

    /**
     * Fully qualified names separate the REST ListingDetailsItem from the core model that has the
     * same simple name.
     */
    private fun toDetailsItem(item: com.seltazo.core.restservice.model.ListingDetailsItem): com.seltazo.core.models.listing.ListingDetailsItem =
        com.seltazo.core.models.listing.ListingDetailsItem(item.name, item.propertyValues)

    /**
     * A null contacts list gives an empty list.
     */
    private fun toContactPersons(contacts: List<ListingContact>?): ArrayList<ContactPerson> =
        ArrayList<ContactPerson>().apply {
            contacts?.let {
                for (contact in it) {
                    add(toContactPerson(contact))
                }
            }
        }

    /**
     * contact.id must be non-null. The third argument is always null here, and the numbers and
     * WhatsApp details are mapped by the helpers below.
     */
    private fun toContactPerson(contact: ListingContact): ContactPerson =
        ContactPerson(
            contact.id!!,
            contact.name,
            null,
            toContactNumbers(contact.contactNumbers),
            contact.upperCropPhotoUrl,
            contact.isPrivateContact,
            contact.contactType,
            toWhatsappContact(contact.agentWhatsappContact)
        )

    /**
     * Returns null when the contact has no WhatsApp details.
     */
    private fun toWhatsappContact(whatsappContact: AgentWhatsappContact?): WhatsappContact? =
        whatsappContact?.let {
            WhatsappContact(it.whatsappContactLink)
        }

    /**
     * A null number list gives an empty list.
     */
    private fun toContactNumbers(numbers: List<com.seltazo.core.restservice.model.ContactNumber>?): ArrayList<ContactNumber> =
        ArrayList<ContactNumber>().apply {
            numbers?.let {
                for (number in it) {
                    add(toContactNumber(number))
                }
            }
        }

    /**
     * numberType must be non-null; only its value is passed to ModelCodeMapper.
     */
    private fun toContactNumber(number: com.seltazo.core.restservice.model.ContactNumber): ContactNumber =
        ContactNumber(
            number.internationalNumber,
            number.displayNumber,
            ModelCodeMapper.contactNumberTypeCode(number.numberType!!.value)
        )

    /**
     * The order matters. Photos are added before floor plans, so floorPlanStartIndex, taken from
     * the image count, lands past the photos. The primary floor plan is chosen last, from the
     * first kept floor plan.
     */
    private fun buildImageGallery(
        photos: List<ListingImage>?,
        floorPlans: List<ListingImage>?
    ): ImageGallery {
        val imageGallery = ImageGallery("", null)

        addPhotos(imageGallery, photos)

        val startImage: Image? = addFloorPlanImages(imageGallery, floorPlans)

        applyPrimaryFloorPlan(imageGallery, startImage, photos)

        return imageGallery
    }

    /**
     * A photo is skipped when its identifier is null or flagged not found, so only entries whose
     * isNotFound is exactly false reach the gallery.
     */
    private fun addPhotos(imageGallery: ImageGallery, photos: List<ListingImage>?) {
        photos?.let { images ->
            if (images.isNotEmpty()) {
                for (image in images) {
                    if (image.imageIdentifier?.isNotFound == false) {
                        imageGallery.addImage(
                            image.caption,
                            image.originalUrl,
                            image.imageUrl,
                            image.midSizeImageUrl
                        )
                    }
                }
            }
        }
    }

    private fun addFloorPlanImages(
        imageGallery: ImageGallery,
        floorPlans: List<ListingImage>?
    ): Image? {

        // Holds the first kept floor plan, which is returned so the caller can decide on the
        // primary floor plan.
        var startImage: Image? = null

        floorPlans?.let { images ->
            if (images.isNotEmpty()) {
                for (image in images) {
                    if (image.imageIdentifier?.isNotFound == false) {
                        // While it is still null, this is set to the gallery's image count before
                        // the first kept floor plan is added; for example, with 5 kept photos it
                        // becomes 5. The gallery's images list must be non-null here.
                        if (imageGallery.floorPlanStartIndex == null) {
                            imageGallery.floorPlanStartIndex = imageGallery.images!!.size
                        }

                        val galleryImage = Image(
                            image.caption,
                            image.originalUrl,
                            image.imageUrl,
                            image.midSizeImageUrl
                        )

                        // Only the first kept floor plan is remembered; later ones are just added.
                        if (startImage == null) {
                            startImage = galleryImage
                        }

                        imageGallery.addImage(galleryImage)
                    }
                }
            }
        }
        // Null when no floor plan passed the identifier check.
        return startImage
    }

    // The first floor plan becomes the primary one only when there are enough photos.
    private fun applyPrimaryFloorPlan(
        imageGallery: ImageGallery,
        startImage: Image?,
        photos: List<ListingImage>?
    ) {
        // The threshold counts the raw photos list, including photos that addPhotos skipped. For
        // example, 8 photos with 2 not found still qualify, while 7 photos never do. With no kept
        // floor plan, or a null photo list, nothing changes.
        startImage?.let { currentStartImage ->
            photos?.let { validPhotos ->
                if (validPhotos.isNotEmpty() && validPhotos.size >= MIN_PHOTO_SIZE_FOR_FLOOR_PLAN) {
                    imageGallery.primaryFloorPlanImage = currentStartImage
                }
            }
        }
    }

    /**
     * These helpers are callable without a ListingMapper instance.
     */
    companion object Converters {

        /**
         * categories must be non-null; the order is kept.
         */
        fun toPointOfInterestCategories(categories: List<PointsOfInterestCategory>?): ArrayList<PointOfInterestCategory> =
            ArrayList<PointOfInterestCategory>().apply {
                for (category in categories!!) {
                    add(toPointOfInterestCategory(category))
                }
            }

        private fun toPointOfInterestCategory(category: PointsOfInterestCategory): PointOfInterestCategory =
            PointOfInterestCategory(
                category.id, category.name,
                toPointOfInterests(category.pointsOfInterestItems)
            )

        /**
         * The item list must be non-null, or the mapping throws.
         */
        private fun toPointOfInterests(pointOfInterests: List<PointOfInterestItem>?): List<PointOfInterest> =
            ArrayList<PointOfInterest>().apply {
                for (poi in pointOfInterests!!) {
                    add(toPointOfInterest(poi))
                }
            }

        private fun toPointOfInterest(poi: PointOfInterestItem): PointOfInterest =
            PointOfInterest(poi.name, poi.distance)

        /**
         * soldPrices must be non-null; the order is kept.
         */
        fun toSoldPrices(soldPrices: List<com.seltazo.core.restservice.model.SoldPricesItem>?): List<SoldPricesItem> =
            ArrayList<SoldPricesItem>().apply {
                for (soldPrice in soldPrices!!) {
                    add(
                        toSoldPricesItem(soldPrice)
                    )
                }
            }

        /**
         * year and month must be non-null; the price, url and street fields are passed as is.
         */
        private fun toSoldPricesItem(soldPricesItem: com.seltazo.core.restservice.model.SoldPricesItem) =
            SoldPricesItem(
                soldPricesItem.year!!,
                soldPricesItem.month!!,
                soldPricesItem.price,
                soldPricesItem.url,
                soldPricesItem.streetNumber,
                soldPricesItem.streetName,
            )

        /**
         * Compared with >= against the raw photo count in applyPrimaryFloorPlan.
         */
        private const val MIN_PHOTO_SIZE_FOR_FLOOR_PLAN = 8
    }
}
