package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/*
The levy bracket
 */

data class LevyBracket(

  /*
  The amount
   */
  @SerializedName("amount")
  var amount: Double? = null,

  /*
  The levy cost
   */
  @SerializedName("levyCost")
  var levyCost: Double? = null

  ) : Serializable {
  /**
   * Pinned serialization version; change it when fields change incompatibly.
   */
  companion object {
    private val serialVersionUID = 123L
  }
}
