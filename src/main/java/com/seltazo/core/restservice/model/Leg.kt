package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/*
The leg.
 */

data class Leg(

  /*
  Gets or sets The distance
   */
  @SerializedName("distance")
  var distance: Int,

  /*
  Gets or sets The duration
   */
  @SerializedName("duration")
  var duration: Int,

  /*
  Gets or sets steps
   */
  @SerializedName("steps")
  var steps: List<Step>? = null

  ) : Serializable {
  /**
   * Pinned serialization version. Distance and duration have no defaults, so both are required.
   */
  companion object {
    private val serialVersionUID = 123L
  }
}
