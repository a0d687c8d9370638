package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * The listing type for development
 * Values: Sale,Rental,SaleAndRental
 */
enum class DevelopmentType (val value: kotlin.String){

    /**
     * Gson reads and writes the SerializedName string, not the constant name, so it must match the
     * API value.
     */
    @SerializedName("Sale") Sale("Sale"),

    @SerializedName("Rental") Rental("Rental"),

    @SerializedName("SaleAndRental") SaleAndRental("SaleAndRental");

    /**
    * Returns the serialized value instead of the enum constant name.
    */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on all platforms.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is DevelopmentType) "$data" else null

        /**
         * Returns a valid [DevelopmentType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): DevelopmentType? = data?.let {
            // The lookup map is rebuilt on every call, keyed by the lowercased serialized value.
            val normalizedEnumValues = enumValues<DevelopmentType>()
                  .associateBy { "$it".lowercase() }
            // Matching ignores case, so "sale", "SALE" and "Sale" all give Sale. Unknown strings
            // give null instead of throwing.
            normalizedEnumValues["$data".lowercase()] ?: if (data is DevelopmentType) data else null
        }
    }
}
