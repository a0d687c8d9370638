package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, so a no-argument constructor also exists. Any cost or bracket
 * list may be absent.
 */
data class BondAndTransferCosts(
        @c_2("bankInitiationFee")
        var bankInitiationFee: Double? = null,
        @c_2("bondApplicationFeesTotal")
        var bondApplicationFeesTotal: Double? = null,
        @c_2("transferApplicationFeesTotal")
        var transferApplicationFeesTotal: Double? = null,
        @c_2("bondFeeBrackets")
        var bondFeeBrackets: List<FeeBracket>? = null,
        @c_2("bondLevyBrackets")
        var bondLevyBrackets: List<LevyBracket>? = null,
        @c_2("transferDutyBrackets")
        var transferDutyBrackets: List<TransferDutyBracket>? = null,
        @c_2("transferFeeBrackets")
        var transferFeeBrackets: List<FeeBracket>? = null,
        @c_2("transferLevyBrackets")
        var transferLevyBrackets: List<LevyBracket>? = null,
        @c_2("obdaTiaEffectiveFrom")
        var obdaTiaEffectiveFrom: String? = null) : Serializable {
    /**
     * Changing this value breaks deserializing instances serialized under the old value.
     */
    companion object {
        private val serialVersionUID = 123L
    }
}
