/*
 * Carries bond and transfer cost inputs as one Gson-mapped, Serializable value: three flat fee
 * figures plus bracket lists, where bond and transfer each get fee and levy brackets and only
 * transfer gets duty brackets.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so a JSON key that is left out stays null.
 */
data class BondAndTransferCosts(
        @SerializedName("bankInitiationFee")
        var bankInitiationFee: Double? = null,
        @SerializedName("bondApplicationFeesTotal")
        var bondApplicationFeesTotal: Double? = null,
        @SerializedName("transferApplicationFeesTotal")
        var transferApplicationFeesTotal: Double? = null,
        @SerializedName("bondFeeBrackets")
        var bondFeeBrackets: List<FeeBracket>? = null,
        @SerializedName("bondLevyBrackets")
        var bondLevyBrackets: List<LevyBracket>? = null,
        @SerializedName("transferDutyBrackets")
        var transferDutyBrackets: List<TransferDutyBracket>? = null,
        @SerializedName("transferFeeBrackets")
        var transferFeeBrackets: List<FeeBracket>? = null,
        @SerializedName("transferLevyBrackets")
        var transferLevyBrackets: List<LevyBracket>? = null,
        @SerializedName("obdaTiaEffectiveFrom")
        var obdaTiaEffectiveFrom: String? = null) : Serializable {
    companion object {
        private val serialVersionUID = 123L
    }
}
