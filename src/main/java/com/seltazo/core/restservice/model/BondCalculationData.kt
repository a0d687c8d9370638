/*
 * Groups a bond calculation's timestamp, prime rate and VAT percentage, all required by the
 * constructor, with a nested BondAndTransferCosts block that is the only optional, null-defaulted
 * field.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

data class BondCalculationData(
        @SerializedName("bondDataDate")
        var bondDataDate: OffsetDateTime,
        @SerializedName("primeRate")
        var primeRate: Double,
        @SerializedName("vatPercentage")
        var vatPercentage: Double,
        @SerializedName("bondAndTransferCosts")
        var bondAndTransferCosts: BondAndTransferCosts? = null) : Serializable {
    companion object {
        private val serialVersionUID = 123L
    }
}
