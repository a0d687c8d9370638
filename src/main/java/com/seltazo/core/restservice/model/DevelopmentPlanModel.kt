/*
 * Holds one development plan as a Gson-mapped, Java-serializable value. Each property is bound by
 * @SerializedName to the JSON key of the same spelling, so renaming a Kotlin property leaves the
 * wire format unchanged. Every field except id is nullable, so JSON keys that are absent leave
 * those fields null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sizes and prices are open From/To pairs that may each be null. Each price bound also has a text
 * form. numberBathrooms is a Double so that fractional counts such as 2.5 fit.
 */
data class DevelopmentPlanModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("planType")
    var planType: DevelopmentType? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("numberBathrooms")
    var numberBathrooms: Double? = null,
    @SerializedName("numberBedrooms")
    var numberBedrooms: Int? = null,
    @SerializedName("numberFloors")
    var numberFloors: Int? = null,
    @SerializedName("numberGarages")
    var numberGarages: Int? = null,
    @SerializedName("planSizeFrom")
    var planSizeFrom: Int? = null,
    @SerializedName("planSizeTo")
    var planSizeTo: Int? = null,
    @SerializedName("plotSizeFrom")
    var plotSizeFrom: Int? = null,
    @SerializedName("plotSizeTo")
    var plotSizeTo: Int? = null,
    @SerializedName("purchasePriceFrom")
    var purchasePriceFrom: Double? = null,
    @SerializedName("purchasePriceTo")
    var purchasePriceTo: Double? = null,
    @SerializedName("purchasePriceFromDescription")
    var purchasePriceFromDescription: String? = null,
    @SerializedName("purchasePriceToDescription")
    var purchasePriceToDescription: String? = null,
    @SerializedName("rentalPriceFrom")
    var rentalPriceFrom: Double? = null,
    @SerializedName("rentalPriceTo")
    var rentalPriceTo: Double? = null,
    @SerializedName("rentalPriceFromDescription")
    var rentalPriceFromDescription: String? = null,
    @SerializedName("rentalPriceToDescription")
    var rentalPriceToDescription: String? = null,
    @SerializedName("propertyType")
    var propertyType: String? = null,
    @SerializedName("eyeSpy360Id")
    var eyeSpy360Id: String? = null,
    @SerializedName("youTubeVideoId")
    var youTubeVideoId: String? = null,
    @SerializedName("matterportSpaceId")
    var matterportSpaceId: String? = null
) : Serializable {
    companion object {
        /**
         * A const in the companion compiles to a static field on this class, so Java serialization
         * reads this fixed version. Changing it makes previously serialized instances fail to
         * deserialize.
         */
        private const val serialVersionUID = 123L
    }
}
