/*
 * Maps a REST DevelopmentResponse into a Development domain model, either through a direct call to
 * map or as an RxJava Function through apply. map first groups the gallery images by plan id, so
 * each plan built by toDevelopmentPlans gets only its own images. It then tallies counts per
 * property type and picks sale prices over rental prices. Contacts, facilities, units and
 * galleries go to private helpers, and the constructor's agency id is copied into every
 * Development built. Several fields are asserted non-null with !!, so a response missing them
 * throws instead of giving a partial model.
 */
package app.mapping

import androidx.collection.SparseArrayCompat
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.Price
import com.seltazo.core.models.WhatsappContact
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.development.DevelopmentFacilityCategory
import com.seltazo.core.models.development.DevelopmentPlan
import com.seltazo.core.restservice.model.DevelopmentContactModel
import com.seltazo.core.restservice.model.DevelopmentFacilityCategoryModel
import com.seltazo.core.restservice.model.DevelopmentGalleryImageModel
import com.seltazo.core.restservice.model.DevelopmentKnownPropertyType
import com.seltazo.core.restservice.model.DevelopmentPlanModel
import com.seltazo.core.restservice.model.DevelopmentPropertyType
import com.seltazo.core.restservice.model.DevelopmentResponse
import com.seltazo.core.restservice.model.DevelopmentUnitModel
import com.seltazo.core.restservice.model.DevelopmentWhatsAppContact
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.isEmptyText
import io.reactivex.functions.Function
import java.util.ArrayList

/**
 * agencyId is supplied once per mapper instance and copied into each Development that map returns.
 */
class DevelopmentMapper(private var agencyId: Int) : Function<Any, Any?> {
    // 0 = commercial, 1 = residential, 2 = mixed or unknown
    fun propertyTypeCode(developmentPropertyType: DevelopmentPropertyType?): Int {
        if (developmentPropertyType == null)
            return 2

        // For example, Residential gives 1 and Commercial gives 0. Any enum value not listed falls
        // to the else branch, the same as null.
        return when (developmentPropertyType) {
            DevelopmentPropertyType.Mixed -> 2
            DevelopmentPropertyType.Commercial -> 0
            DevelopmentPropertyType.Residential -> 1
            else -> 2
        }
    }

    /**
     * Builds one DevelopmentUnit per response, keeping their order, and null input gives an empty
     * list. Each response must carry a sizeType, because its value is asserted non-null and passed
     * with propertySize to ModelConverter.toMeasurement.
     */
    private fun toDevelopmentUnits(developmentUnitResponses: List<DevelopmentUnitModel>?): List<DevelopmentUnit> {
        val units = ArrayList<DevelopmentUnit>()
        if (developmentUnitResponses != null) {
            for (response in developmentUnitResponses) {
                val measurement = ModelConverter.toMeasurement(response.propertySize, response.sizeType!!.value)
                units.add(DevelopmentUnit(response.price, response.bedrooms,
                        response.bathrooms, response.parkingSpaces, response.listingNumber, measurement))
            }
        }
        return units
    }

    /**
     * Returns null only when the category model itself is null. A null or empty facilities list
     * becomes an empty list, so a returned category never holds a null facility list.
     */
    private fun toFacilityCategory(developmentFacilityCategoryResponse: DevelopmentFacilityCategoryModel?): DevelopmentFacilityCategory? {
        if (developmentFacilityCategoryResponse != null) {
            val facilities = ArrayList<String>()
            if (developmentFacilityCategoryResponse.facilities?.isNotEmpty() == true)
                facilities.addAll(developmentFacilityCategoryResponse.facilities!!)
            return DevelopmentFacilityCategory(developmentFacilityCategoryResponse.categoryName, facilities)
        }
        return null
    }

    /**
     * Null input gives an empty list, and null entries are dropped because toFacilityCategory
     * returns null for them.
     */
    private fun toFacilityCategories(developmentFacilityCategoryResponse: ArrayList<DevelopmentFacilityCategoryModel>?): ArrayList<DevelopmentFacilityCategory> {
        val facilityCategories = ArrayList<DevelopmentFacilityCategory>()
        if (developmentFacilityCategoryResponse != null) {
            for (response in developmentFacilityCategoryResponse) {
                val facilityCategory = toFacilityCategory(response)
                if (facilityCategory != null) {
                    facilityCategories.add(facilityCategory)
                }
            }
        }
        return facilityCategories
    }

    /**
     * Always returns a gallery, which stays empty when the images are null or empty. Each image
     * adds its name, category and description, with null passed as the fourth argument.
     */
    private fun toImageGallery(developmentImages: ArrayList<DevelopmentGalleryImageModel>?): ImageGallery {
        val imageGallery = ImageGallery("", null)
        if (developmentImages != null && developmentImages.size > 0) {
            for (developmentImage in developmentImages) {
                imageGallery.addImage(developmentImage.name, developmentImage.category, developmentImage.description, null)
            }
        }
        return imageGallery
    }

    /**
     * numberType must be non-null, and its value is turned into a code by
     * ModelCodeMapper.contactNumberTypeCode.
     */
    private fun toContactNumber(response: com.seltazo.core.restservice.model.ContactNumber): com.seltazo.core.models.ContactNumber {
        return com.seltazo.core.models.ContactNumber(response.internationalNumber,
                response.displayNumber,
                ModelCodeMapper.contactNumberTypeCode(response.numberType!!.value))
    }

    private fun toWhatsappContact(contact: DevelopmentWhatsAppContact?): WhatsappContact? {
        // A null contact gives null; otherwise only the link is carried over.
        return contact?.let { WhatsappContact(it.whatsappContactLink) }
    }

    /**
     * A null list gives an empty list, and numbers keep their order.
     */
    private fun toContactNumbers(numberList: List<com.seltazo.core.restservice.model.ContactNumber>?): ArrayList<com.seltazo.core.models.ContactNumber> {
        val contactPersonNumbers = ArrayList<com.seltazo.core.models.ContactNumber>()
        if (numberList != null) {
            for (number in numberList) {
                contactPersonNumbers.add(toContactNumber(number))
            }
        }
        return contactPersonNumbers
    }

    private fun toContactPerson(developmentContactResponse: DevelopmentContactModel?): ContactPerson? {

        // A non-null model returns a ContactPerson at once. contactNumber is asserted non-null, so
        // a contact without a number list throws. The last four constructor arguments are fixed as
        // null, false, null and null.
        developmentContactResponse?.let {
            return ContactPerson(it.id,
                    it.name,
                    it.emailAddress,
                    toContactNumbers(it.contactNumber!!),
                    null,
                    false,
                    null,
                    null)}

    return null}

    /**
     * Null input gives an empty list, and null entries are skipped because toContactPerson returns
     * null for them.
     */
    private fun toContactPersons(developmentContactResponses: java.util.ArrayList<DevelopmentContactModel>?): java.util.ArrayList<ContactPerson> {
        val contactPersons = ArrayList<ContactPerson>()
        if (developmentContactResponses != null) {
            for (response in developmentContactResponses) {
                val contactPerson = toContactPerson(response)
                if (contactPerson != null) {
                    contactPersons.add(contactPerson)
                }
            }
        }
        return contactPersons
    }

    /**
     * Returns null only for a null plan model; every other field falls back to a default or passes
     * through.
     */
    private fun toDevelopmentPlan(developmentPlanResponse: DevelopmentPlanModel?, developmentImages: ArrayList<DevelopmentGalleryImageModel>?): DevelopmentPlan? {
        if (developmentPlanResponse != null) {
            // Sale price wins over rental. For example, if purchasePriceFrom is null and
            // rentalPriceFrom is set, the rental price is used; if both are null, the result is
            // Price.ZERO. Whichever price is used, its matching description must be non-null or
            // the !! throws.
            val purchasePriceFrom =
                    if (developmentPlanResponse.purchasePriceFrom != null)
                        Price(developmentPlanResponse.purchasePriceFrom!!,
                                developmentPlanResponse.purchasePriceFromDescription!!)
                    else if (developmentPlanResponse.rentalPriceFrom != null)
                        Price(developmentPlanResponse.rentalPriceFrom!!,
                                developmentPlanResponse.rentalPriceFromDescription!!)
                    else
                        Price.ZERO

            // Chosen separately from purchasePriceFrom, so a plan can end up with a sale lower
            // bound and a rental upper bound.
            val purchasePriceTo =
                    if (developmentPlanResponse.purchasePriceTo != null)
                        Price(developmentPlanResponse.purchasePriceTo!!,
                                developmentPlanResponse.purchasePriceToDescription!!)
                    else if (developmentPlanResponse.rentalPriceTo != null)
                        Price(developmentPlanResponse.rentalPriceTo!!,
                                developmentPlanResponse.rentalPriceToDescription!!)
                    else
                        Price.ZERO

            // Bathrooms become a Float, 0f when missing. Bedrooms and garages default to 0, while
            // floors, sizes, name and property type pass through as they are, nulls included.
            val numberBathrooms =
                    if (developmentPlanResponse.numberBathrooms != null)
                        developmentPlanResponse.numberBathrooms!!.toFloat()
                    else
                        0f
            val bedrooms = developmentPlanResponse.numberBedrooms ?: 0
            val description = developmentPlanResponse.description
            val numberFloors = developmentPlanResponse.numberFloors
            val numberGarages = developmentPlanResponse.numberGarages ?: 0
            val planId = developmentPlanResponse.id
            // Always non-null here, and empty when the plan had no images.
            val imageGallery = toImageGallery(developmentImages)
            val name = developmentPlanResponse.name
            val planSizeFrom = developmentPlanResponse.planSizeFrom
            val planSizeTo = developmentPlanResponse.planSizeTo
            val plotSizeFrom = developmentPlanResponse.plotSizeFrom
            val plotSizeTo = developmentPlanResponse.plotSizeTo
            val propertyType = developmentPlanResponse.propertyType

            return DevelopmentPlan(numberBathrooms, bedrooms, description,
                    numberFloors, numberGarages, planId, imageGallery,
                    name, planSizeFrom, planSizeTo, plotSizeFrom,
                    plotSizeTo, purchasePriceFrom, purchasePriceTo,
                    propertyType)
        }
        return null
    }

    /**
     * Looks up each plan's images by its id in the map built in map(). A plan with no entry gets
     * null, which toImageGallery turns into an empty gallery.
     */
    private fun toDevelopmentPlans(developmentPlanResponses: ArrayList<DevelopmentPlanModel>?,
                                   developmentPlanImages: SparseArrayCompat<ArrayList<DevelopmentGalleryImageModel>>): ArrayList<DevelopmentPlan> {
        val developmentPlans = ArrayList<DevelopmentPlan>()

        if (developmentPlanResponses != null) {
            for (response in developmentPlanResponses) {
                val developmentImages = developmentPlanImages.get(response.id)
                val developmentPlan = toDevelopmentPlan(response, developmentImages)
                if (developmentPlan != null) {
                    developmentPlans.add(developmentPlan)
                }
            }
        }
        return developmentPlans
    }

    /**
     * Any argument that is not a DevelopmentResponse throws ClassCastException.
     */
    override fun apply(o: Any): Any? {
        return map(o as DevelopmentResponse)
    }

    /**
     * development is asserted non-null, so a response without it throws at its first use below.
     */
    fun map(developmentModelResponse: DevelopmentResponse): Development {
        // Maps plan id to that plan's images. It must be filled before the plans are mapped,
        // because toDevelopmentPlans only reads from it.
        val developmentPlanImages = SparseArrayCompat<ArrayList<DevelopmentGalleryImageModel>>()

        val developmentResponse = developmentModelResponse.development

        // Only process plan images if there are any
        if (developmentResponse!!.images != null &&
                developmentResponse.images!!.isNotEmpty()) {
            // Collect plan images
            for (image in developmentResponse.images!!) {
                // Images without a plan id stay out of this map, but they still appear in the
                // development gallery built later.
                if (image.planId != null) {
                    // Get-or-create: the first image for a plan id stores a new list, and later
                    // images with the same id are appended to it.
                    var images = developmentPlanImages.get(image.planId!!)
                    if (images == null) {
                        images = ArrayList()
                        developmentPlanImages.put(image.planId!!, images)
                    }
                    images.add(image)
                }
            }
        }

        // Count for each property type
        var apts = 0
        var huts = 0
        var plots = 0
        var townHouses = 0
        // propertyOptions must be non-null. Each entry pairs a type with a count, and a repeated
        // type keeps its last count. Unknown types are ignored, counts never set stay 0, and each
        // count that is used is asserted non-null.
        for ((first, second) in developmentResponse.propertyOptions!!) {
            when (first) {
                DevelopmentKnownPropertyType.Apartment -> apts = second!!
                DevelopmentKnownPropertyType.House -> huts = second!!
                DevelopmentKnownPropertyType.Plot -> plots = second!!
                DevelopmentKnownPropertyType.TownHouse -> townHouses = second!!
                else -> {
                }
            }
        }

        // Try to set the price range based on the development prices.
        val priceFrom =
                when {
                    // Same rule as the plan prices: the sale price first, then the rental price,
                    // otherwise Price.ZERO. The chosen price's description must be non-null.
                    developmentResponse.developmentSalePriceFrom != null -> Price(developmentResponse.developmentSalePriceFrom!!, developmentResponse.developmentSalePriceFromDescription!!)
                    developmentResponse.developmentRentalPriceFrom != null -> Price(developmentResponse.developmentRentalPriceFrom!!, developmentResponse.developmentRentalPriceFromDescription!!)
                    else -> Price.ZERO
                }

        val priceTo =
                when {
                    // Chosen separately from priceFrom, so sale and rental bounds can be mixed.
                    developmentResponse.developmentSalePriceTo != null -> Price(developmentResponse.developmentSalePriceTo!!, developmentResponse.developmentSalePriceToDescription!!)
                    developmentResponse.developmentRentalPriceTo != null -> Price(developmentResponse.developmentRentalPriceTo!!, developmentResponse.developmentRentalPriceToDescription!!)
                    else -> Price.ZERO
                }

        val city = developmentResponse.city
        val cityId = developmentResponse.cityId
        // Null or empty contacts give null, not an empty list. Facilities, gallery and plans below
        // follow the same rule, even though their helpers would return empty results.
        val contacts =
                if (developmentResponse.contacts?.isNotEmpty() == true) toContactPersons(ArrayList(developmentResponse.contacts!!))
                else null
        val description = developmentResponse.developmentDescription
        val developmentHeading = developmentResponse.developmentHeading
        val developerLogoUrl = developmentResponse.developerLogoUrl
        val developerName = developmentResponse.developerName
        val facilityCategories =
                if (developmentResponse.facilities?.isNotEmpty() == true) toFacilityCategories(ArrayList(developmentResponse.facilities!!))
                else null
        val developmentId = developmentResponse.id
        // Uses every image, including those tied to a plan, so a plan's images appear both here
        // and in that plan's own gallery.
        val imageGallery =
                if (developmentResponse.images?.isNotEmpty() == true) toImageGallery(ArrayList(developmentResponse.images!!))
                else null
        // Coordinates are mapped only when a location is present; otherwise location stays null.
        val location =
                if (developmentResponse.location != null) GeoLatLongMapper().mapCoordinates(developmentResponse.location!!)
                else null
        val listingNumber = developmentResponse.listingNumber
        val developmentName = developmentResponse.developmentName
        val developmentPlans =
                if (developmentResponse.plans?.isNotEmpty() == true) toDevelopmentPlans(ArrayList(developmentResponse.plans!!), developmentPlanImages)
                else null
        val streetAddress = developmentResponse.developmentStreetAddress
        val suburbName = developmentResponse.suburb
        val suburbId = developmentResponse.suburbId
        // Falls back to rentalUrl whenever isEmptyText reports salesUrl as empty.
        val salesOrRentalUrl =
                if (!isEmptyText(developmentResponse.salesUrl)) developmentResponse.salesUrl
                else developmentResponse.rentalUrl
        // Unlike the fields above, units are always a list, which is empty when the response has
        // none.
        val developmentUnits =
                toDevelopmentUnits(developmentResponse.developmentUnits)
        val formattedType =
                propertyTypeCode(developmentPropertyType = developmentResponse.developmentPropertyType)
        // A missing noTransferCost throws here.
        val noTransferCost = developmentResponse.noTransferCost!!
        // Copies the constructor field into a local of the same name, which is what the
        // Development constructor receives.
        val agencyId = agencyId
        val listingDate = ModelConverter.toDate(developmentResponse.developmentListDate)
        val subtypeDescription = developmentResponse.developmentSubTypeDescription
        val googleAnalytics = developmentModelResponse.googleAnalytics
        // Analytics are read from the outer response, not from development, and are converted only
        // when present.
        val ga: GoogleAnalyticsV4? = if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null
        val youtubeVideoId =  developmentResponse.youTubeVideoId
        val allowWhatsapp = developmentResponse.allowWhatsAppMessage
        val whatsAppContact =   toWhatsappContact(developmentResponse.developmentWhatsAppContact)

        // Arguments are positional, so their order must match the Development constructor's
        // parameter order.
        return Development(apts, city, cityId, contacts, description, developmentHeading,
                developerLogoUrl, developerName, facilityCategories, huts, developmentId,
                imageGallery, location, listingNumber, developmentName, developmentPlans,
                plots, priceFrom, priceTo, streetAddress, suburbName, suburbId, townHouses,
                salesOrRentalUrl, developmentUnits, formattedType, noTransferCost, agencyId,
                listingDate, subtypeDescription, ga,youtubeVideoId,allowWhatsapp,whatsAppContact)
    }
}
