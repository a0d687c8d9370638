package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Values: UNEVALUATED,PLAYRECOGNIZED,UNRECOGNIZEDVERSION
 */
enum class AppIntegrityVerdictType(val value: kotlin.String) {
    /**
     * Keep each value identical to its annotation string; toString and decode use only value.
     */
    @SerializedName("UNEVALUATED")
    UNEVALUATED("UNEVALUATED"),
    @SerializedName("PLAY_RECOGNIZED")
    PLAYRECOGNIZED("PLAY_RECOGNIZED"),
    @SerializedName("UNRECOGNIZED_VERSION")
    UNRECOGNIZEDVERSION("UNRECOGNIZED_VERSION");

    /**
     * Returns [value] instead of the enum constant's name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AppIntegrityVerdictType) "$data" else null

        /**
         * Returns a valid [AppIntegrityVerdictType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): AppIntegrityVerdictType? = data?.let {
          // Matching is on value, not the constant name, and ignores case. For example,
          // "play_recognized" gives PLAYRECOGNIZED, but "PLAYRECOGNIZED" gives null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
