/*
 * Holds a property development's listing data and flattens it to and from an Android Parcel so it
 * can be passed between components. The public constructor stores every value and then, when a
 * street address is present, rewrites that address to include the suburb using ADDRESS_FORMAT. The
 * private Parcel constructor reads the fields back in exactly the order writeToParcel writes them,
 * so the two must always be edited together. Nullable lists and nested objects are encoded as a
 * 0/1 presence flag, followed by a count and the items for lists. Read-only helpers derive display
 * values from the stored fields: the contact number, the type label, the share URL, the media
 * actions and the plan gallery.
 */
package com.seltazo.core.models.development

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.seltazo.App
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.Price
import com.seltazo.core.models.WhatsappContact
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.utilities.TextFormatter
import app.config.RemoteConfigProvider
import app.ids.ResourceIds
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * A model class representing a property development.
 */
@SuppressLint("ParcelCreator")
class Development : IGoogleAnalytics, Parcelable {
    var apartments = 0
    var city: String?
    var cityId: Int
    var contacts: ArrayList<ContactPerson>?
    var description: String?
    var descriptionHeading: String?
    var developerLogoUrl: String?
    var developerName: String?
    var facilities: ArrayList<DevelopmentFacilityCategory>?
    var houses = 0
    var developmentId = 0
    var images: ImageGallery?
    var location: Coordinates?
    var listingNumber: String?
    var name: String?
    var plans: ArrayList<DevelopmentPlan>?
    var plots = 0
    var priceFrom: Price?
    var priceTo: Price?
    var streetAddress: String? = null
    var suburb: String?
    var suburbId: Int
    var townhouses = 0
    /**
     * Private, so it is read only through getDevelopmentUrl, which uses it as the fallback when no
     * remote share template is configured.
     */
    private var url: String?
    var units: List<DevelopmentUnit>?
    var developmentPropertyType: Int
    /**
     * Stored in the parcel as an int, 1 or 0, and read back as true for any non-zero value.
     */
    var noTransferDuty: Boolean
    var developmentType: Int
    var listDate: Date?
    var developmentSubTypeDescription: String?
    override var googleAnalyticsV4: GoogleAnalyticsV4?
    var youTubeVideoId: String? = null
    /**
     * Nullable, so it has three states: null, true and false. The parcel keeps all three by
     * writing a presence flag followed by the value.
     */
    var allowWhatsappMessage: Boolean? = null
    var whatsAppContact: WhatsappContact?

    constructor(
            apartments: Int = 0, city: String?, cityId: Int, contacts: ArrayList<ContactPerson>?,
            description: String?, descriptionHeading: String?, developerLogoUrl: String?,
            developerName: String?, facilities: ArrayList<DevelopmentFacilityCategory>?,
            houses: Int = 0, developmentId: Int = 0, images: ImageGallery?, location: Coordinates?,
            listingNumber: String?, name: String?, plans: ArrayList<DevelopmentPlan>?, plots: Int = 0,
            priceFrom: Price?, priceTo: Price?, streetAddress: String? = null, suburb: String?,
            suburbId: Int, townhouses: Int = 0, url: String?, units: List<DevelopmentUnit>?,
            developmentPropertyType: Int, noTransferDuty: Boolean, developmentType: Int,
            listDate: Date?, developmentSubTypeDescription: String?,
            googleAnalyticsV4: GoogleAnalyticsV4?, youTubeVideoId: String? = null,
            allowWhatsappMessage: Boolean? = null, whatsAppContact: WhatsappContact?
    ) {
        this.apartments = apartments
        this.city = city
        this.cityId = cityId
        this.contacts = contacts
        this.description = description
        this.descriptionHeading = descriptionHeading
        this.developerLogoUrl = developerLogoUrl
        this.developerName = developerName
        this.facilities = facilities
        this.houses = houses
        this.developmentId = developmentId
        this.images = images
        this.location = location
        this.listingNumber = listingNumber
        this.name = name
        this.plans = plans
        this.plots = plots
        this.priceFrom = priceFrom
        this.priceTo = priceTo
        this.streetAddress = streetAddress
        this.suburb = suburb
        this.suburbId = suburbId
        this.townhouses = townhouses
        this.url = url
        this.units = units
        this.developmentPropertyType = developmentPropertyType
        this.noTransferDuty = noTransferDuty
        this.developmentType = developmentType
        this.listDate = listDate
        this.developmentSubTypeDescription = developmentSubTypeDescription
        this.googleAnalyticsV4 = googleAnalyticsV4
        this.youTubeVideoId = youTubeVideoId
        this.allowWhatsappMessage = allowWhatsappMessage
        this.whatsAppContact = whatsAppContact
        // Runs after all assignments so that suburb is already set. For example, streetAddress "1
        // Oak St" with suburb "Riverside" becomes "1 Oak St, Riverside". A blank or null address
        // is left as passed.
        if (!TextFormatter.isBlank(this.streetAddress)) {
            this.streetAddress = String.format(
                    Locale.getDefault(),
                    ADDRESS_FORMAT,
                    this.streetAddress,
                    this.suburb
            )
        }
    }

    // Restores the fields exactly as written by writeToParcel, without reformatting the address
    private constructor(`in`: Parcel) {
        // Each read must match the type and position of the corresponding write in writeToParcel.
        // A mismatch shifts every later field.
        apartments = `in`.readInt()
        city = `in`.readString()
        cityId = `in`.readInt()
        // A flag of 0 means the list was null. An empty list is distinct from null: it arrives as
        // flag 1 with a count of 0.
        if (`in`.readInt() == 0) {
            contacts = null
        } else {
            val contactsCount = `in`.readInt()
            contacts = ArrayList()
            for (i in 0 until contactsCount) {
                // Each contact consumes its own bytes through its creator, so after the loop the
                // parcel position sits at the next field.
                contacts!!.add(ContactPerson.CREATOR.createFromParcel(`in`))
            }
        }
        description = `in`.readString()
        descriptionHeading = `in`.readString()
        developerLogoUrl = `in`.readString()
        developerName = `in`.readString()
        if (`in`.readInt() == 0) {
            facilities = null
        } else {
            val facilitiesCount = `in`.readInt()
            facilities = ArrayList()
            for (i in 0 until facilitiesCount) {
                // parcelableCreator resolves the creator for the reified type, since this class is
                // read without a named CREATOR reference.
                facilities!!.add(parcelableCreator<DevelopmentFacilityCategory>().createFromParcel(`in`))
            }
        }
        houses = `in`.readInt()
        developmentId = `in`.readInt()
        if (`in`.readInt() == 0) {
            images = null
        } else {
            images = ImageGallery.CREATOR.createFromParcel(`in`)
        }
        // Written with writeParcelable, which records the class itself, so there is no separate
        // presence flag. Development's class loader is used to resolve that class.
        location = `in`.readParcelable(Development::class.java.classLoader)
        listingNumber = `in`.readString()
        name = `in`.readString()
        if (`in`.readInt() == 0) {
            plans = null
        } else {
            val plansCount = `in`.readInt()
            plans = ArrayList()
            for (i in 0 until plansCount) {
                plans!!.add(DevelopmentPlan.CREATOR.createFromParcel(`in`))
            }
        }
        plots = `in`.readInt()
        if (`in`.readInt() == 0) {
            priceFrom = null
        } else {
            priceFrom = parcelableCreator<Price>().createFromParcel(`in`)
        }
        if (`in`.readInt() == 0) {
            priceTo = null
        } else {
            priceTo = parcelableCreator<Price>().createFromParcel(`in`)
        }
        streetAddress = `in`.readString()
        suburb = `in`.readString()
        suburbId = `in`.readInt()
        townhouses = `in`.readInt()
        url = `in`.readString()
        if (`in`.readInt() == 0) {
            units = null
        } else {
            val developmentUnitsCount = `in`.readInt()
            // units is declared as a read-only List, so it is built as an ArrayList and cast in
            // order to add the items.
            units = ArrayList()
            for (i in 0 until developmentUnitsCount) {
                (units as ArrayList<DevelopmentUnit>).add(
                        DevelopmentUnit.CREATOR.createFromParcel(
                                `in`
                        )
                )
            }
        }
        developmentPropertyType = `in`.readInt()
        noTransferDuty = `in`.readInt() != 0
        developmentType = `in`.readInt()
        // Matches writeSerializable in writeToParcel. The nullable cast accepts a null that was
        // written for a missing date.
        listDate = `in`.readSerializable() as Date?
        developmentSubTypeDescription = `in`.readString()
        if (`in`.readInt() == 0) {
            googleAnalyticsV4 = null
        } else {
            googleAnalyticsV4 = GoogleAnalyticsV4.CREATOR.createFromParcel(`in`)
        }
        youTubeVideoId = `in`.readString()
        if (`in`.readInt() == 0) {
            allowWhatsappMessage = null
        } else {
            // This second int is present only when the preceding flag was 1.
            allowWhatsappMessage = `in`.readInt() != 0
        }
        if (`in`.readInt() == 0) {
            whatsAppContact = null
        } else {
            whatsAppContact = WhatsappContact.CREATOR.createFromParcel(`in`)
        }
    }

    /**
     * Walks contacts in list order and returns the first number of the first person who reports
     * any number. Returns null when there are no contacts or none of them has a number.
     */
    val contactNumber: String?
        get() {
            if (!hasContacts()) return null
            // hasContacts above has already ruled out a null list, so the non-null assertions here
            // hold.
            for (i in 0 until contacts?.size!!) {
                val person = contacts!![i]
                if (person.hasAnyContactNumber()) {
                    return person.contactNumbers[0].number
                }
            }
            return null
        }

    /**
     * Codes 0, 1 and 2 map to their own string resources. Any other code gets the same label as
     * code 2.
     */
    fun getDevelopmentPropertyTypeDescription(): String =
        when (developmentPropertyType) {
            0 -> App.string(ResourceIds.developmentPropertyType0)
            1 -> App.string(ResourceIds.developmentPropertyType1)
            2 -> App.string(ResourceIds.developmentPropertyType2)
            else -> App.string(ResourceIds.developmentPropertyType2)
        }

    fun getDevelopmentUrl(): String? {
        // A non-blank remote template is used as a format string with developmentId as its
        // argument; for id 42, a template ending in %d ends in 42. Otherwise the stored url is
        // returned, which may be null.
        return if (!TextFormatter.isBlank(RemoteConfigProvider.obtain().developmentShareUrl)) {
            String.format(RemoteConfigProvider.obtain().developmentShareUrl, developmentId)
        } else {
            url
        }
    }

    /**
     * Returns the list reference held by this object, so changes made through it affect this
     * development.
     */
    fun getDevelopmentUnits(): List<DevelopmentUnit>? {
        return units
    }

    /**
     * Builds a new list on each call, adding entries in the fixed order images, video, location.
     * For example, a gallery with pictures, no video id and coordinates present gives [6, 4].
     */
    val mediaActions: ArrayList<Int>
        get() {
            val actions = ArrayList<Int>()
            // Action codes: 6 = images, 2 = video, 4 = location
            if (images != null && images?.images?.isNotEmpty() == true) {
                actions.add(6)
            }
            // Any non-null video id qualifies, including an empty one.
            if (youTubeVideoId != null) {
                actions.add(2)
            }
            if (hasLocation()) {
                actions.add(4)
            }
            return actions
        }

    /**
     * Linear search that returns the gallery of the first plan whose id matches. Returns null when
     * plans is null or no plan matches.
     */
    fun getPlanGallery(planId: Int): ImageGallery? {
        if (plans != null) {
            for (plan in plans!!) {
                if (plan.id == planId) {
                    return plan.images
                }
            }
        }
        return null
    }

    /**
     * Plain concatenation with a comma, for example suburb "Riverside" and city "Cape Town" give
     * "Riverside, Cape Town".
     */
    val suburbAndCityDescription: String
        get() = suburb + ", " + city

    /**
     * True only for a non-null, non-empty list. hasFacilities, hasPlans and hasUnits apply the
     * same rule to their lists.
     */
    fun hasContacts(): Boolean = !(contacts == null || contacts?.isEmpty() == true)

    fun hasFacilities(): Boolean = !(facilities == null || facilities?.isEmpty() == true)

    fun hasLocation(): Boolean = location != null

    fun hasPlans(): Boolean  = !(plans == null || plans?.isEmpty() == true)

    /**
     * Checks the stored address, which after public construction already has the suburb appended.
     */
    fun hasStreetAddress(): Boolean = !TextFormatter.isBlank(streetAddress)

    fun hasUnits(): Boolean = !(units == null || units?.isEmpty() == true)

    /**
     * 0 declares that the flattened content carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here defines the layout the private constructor reads. A new field must
     * be added at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(apartments)
        dest.writeString(city)
        dest.writeInt(cityId)
        // Writes flag 0 for null. Otherwise it writes flag 1, then the size, then each contact;
        // facilities, plans and units follow the same scheme.
        if (contacts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contacts?.size!!)
            for (i in 0 until contacts?.size!!) {
                contacts!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(description)
        dest.writeString(descriptionHeading)
        dest.writeString(developerLogoUrl)
        dest.writeString(developerName)
        if (facilities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(facilities?.size!!)
            for (i in 0 until facilities?.size!!) {
                facilities!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeInt(houses)
        dest.writeInt(developmentId)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images?.writeToParcel(dest, flags)
        }
        // No flag is written because writeParcelable encodes a null value itself.
        dest.writeParcelable(location, flags)
        dest.writeString(listingNumber)
        dest.writeString(name)
        if (plans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(plans?.size!!)
            for (i in 0 until plans?.size!!) {
                plans!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeInt(plots)
        if (priceFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceFrom?.writeToParcel(dest, flags)
        }
        if (priceTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceTo?.writeToParcel(dest, flags)
        }
        dest.writeString(streetAddress)
        dest.writeString(suburb)
        dest.writeInt(suburbId)
        dest.writeInt(townhouses)
        dest.writeString(url)
        if (units == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(units?.size!!)
            for (i in 0 until units?.size!!) {
                units!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeInt(developmentPropertyType)
        dest.writeInt(if (noTransferDuty) 1 else 0)
        dest.writeInt(developmentType)
        // The date is written as a Serializable and restored with readSerializable.
        dest.writeSerializable(listDate)
        dest.writeString(developmentSubTypeDescription)
        if (googleAnalyticsV4 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            googleAnalyticsV4?.writeToParcel(dest, flags)
        }
        dest.writeString(youTubeVideoId)
        // Writes a single 0 when null. Otherwise it writes 1 followed by 1 or 0 for the value,
        // which keeps the tri-state readable.
        if (allowWhatsappMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowWhatsappMessage!!) 1 else 0)
        }
        if (whatsAppContact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            whatsAppContact?.writeToParcel(dest, flags)
        }
    }

    /**
     * createFromParcel delegates to the private Parcel constructor. newArray returns an array of
     * nulls of the requested size.
     */
    class Creator : Parcelable.Creator<Development> {
        override fun createFromParcel(`in`: Parcel): Development = Development(`in`)
        override fun newArray(size: Int): Array<Development?> = arrayOfNulls(size)
    }

    companion object {

        /**
         * Positional arguments: the first is the street address and the second is the suburb. It
         * is applied only in the public constructor.
         */
        const val ADDRESS_FORMAT = "%1\$s, %2\$s"

        @JvmField
        val CREATOR: Parcelable.Creator<Development> = Creator()
    }
}
