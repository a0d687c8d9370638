/*
 * Holds one transfer duty bracket as nullable doubles read from JSON by Gson; any field left out
 * of the JSON stays null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransferDutyBracket (

  @SerializedName("amount")
  var amount: Double? = null,
  @SerializedName("baseCost")
  var baseCost: Double? = null,
  @SerializedName("percentage")
  var percentage: Double? = null
) : Serializable {

  companion object {
    private const val serialVersionUID: Long = 123
  }
}
