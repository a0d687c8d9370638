package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/*
The levy bracket
 */

data class LevyBracket(

  /*
  The amount
   */
  @c_2("amount")
  var amount: Double? = null,

  /*
  The levy cost
   */
  @c_2("levyCost")
  var levyCost: Double? = null

  ) : Serializable {
  /**
   * Pinned serialization version; change it when fields change incompatibly.
   */
  companion object {
    private val serialVersionUID = 123L
  }
}
