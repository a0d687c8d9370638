package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Filters of a development search as the API takes them; a null filter is not applied.
 */
data class DevelopmentCriteria(

    @c_2("developerIds")
    var developerIds: List<Int>? = null,

    @c_2("developmentIds")
    var developmentIds: List<Int>? = null,

    @c_2("propertyTypeIds")
    var propertyTypeIds: List<Int>? = null,

    @c_2("order")
    var order: OrderType? = null,

    @c_2("aliasIds")
    var aliasIds: List<Int>? = null,

    @c_2("cityIds")
    var cityIds: List<Int>? = null,

    @c_2("countryIds")
    var countryIds: List<Int>? = null,

    @c_2("provinceIds")
    var provinceIds: List<Int>? = null,

    @c_2("suburbIds")
    var suburbIds: List<Int>? = null,

    @c_2("developmentTypes")
    var developmentTypes: List<DevelopmentType>? = null,

    @c_2("subTypes")
    var subTypes: List<DevelopmentSubType>? = null,

    @c_2("rentalPriceFrom")
    var rentalPriceFrom: Double? = null,

    @c_2("rentalPriceTo")
    var rentalPriceTo: Double? = null,

    @c_2("salePriceFrom")
    var salePriceFrom: Double? = null,

    @c_2("salePriceTo")
    var salePriceTo: Double? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
