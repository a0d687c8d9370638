package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Date, prime rate and VAT percentage are required and non-null. Only the cost breakdown may be
 * absent.
 */
data class BondCalculationData(
        @c_2("bondDataDate")
        var bondDataDate: OffsetDateTime,
        @c_2("primeRate")
        var primeRate: Double,
        @c_2("vatPercentage")
        var vatPercentage: Double,
        @c_2("bondAndTransferCosts")
        var bondAndTransferCosts: BondAndTransferCosts? = null) : Serializable {
    companion object {
        private val serialVersionUID = 123L
    }
}
