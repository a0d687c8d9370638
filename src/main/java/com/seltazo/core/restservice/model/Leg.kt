package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/*
The leg.
 */

data class Leg(

  /*
  Gets or sets The distance
   */
  @c_2("distance")
  var distance: Int,

  /*
  Gets or sets The duration
   */
  @c_2("duration")
  var duration: Int,

  /*
  Gets or sets steps
   */
  @c_2("steps")
  var steps: List<Step>? = null

  ) : Serializable {
  /**
   * Pinned serialization version. Distance and duration have no defaults, so both are required.
   */
  companion object {
    private val serialVersionUID = 123L
  }
}
