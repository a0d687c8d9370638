/*
 * Carries development search filters to the API, with Gson taking each JSON name from
 * SerializedName. It is also Serializable, so it can go through Java serialization. Every field
 * defaults to null, so a caller sets only the filters it needs. Prices are split into separate
 * sale and rental bounds.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Filters of a development search as the API takes them; a null filter is not applied.
 */
data class DevelopmentCriteria(

    @SerializedName("developerIds")
    var developerIds: List<Int>? = null,

    @SerializedName("developmentIds")
    var developmentIds: List<Int>? = null,

    @SerializedName("propertyTypeIds")
    var propertyTypeIds: List<Int>? = null,

    @SerializedName("order")
    var order: OrderType? = null,

    @SerializedName("aliasIds")
    var aliasIds: List<Int>? = null,

    @SerializedName("cityIds")
    var cityIds: List<Int>? = null,

    @SerializedName("countryIds")
    var countryIds: List<Int>? = null,

    @SerializedName("provinceIds")
    var provinceIds: List<Int>? = null,

    @SerializedName("suburbIds")
    var suburbIds: List<Int>? = null,

    @SerializedName("developmentTypes")
    var developmentTypes: List<DevelopmentType>? = null,

    @SerializedName("subTypes")
    var subTypes: List<DevelopmentSubType>? = null,

    @SerializedName("rentalPriceFrom")
    var rentalPriceFrom: Double? = null,

    @SerializedName("rentalPriceTo")
    var rentalPriceTo: Double? = null,

    @SerializedName("salePriceFrom")
    var salePriceFrom: Double? = null,

    @SerializedName("salePriceTo")
    var salePriceTo: Double? = null

) : Serializable {

    companion object {
        /**
         * Fixed version id for Java serialization. Changing it makes instances serialized under
         * 123 fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }

}
