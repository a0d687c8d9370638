package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * LogLeadRequest
 */
data class LogLeadRequest (

  @c_2("leadType") var leadType: LeadType? = null,
  @c_2("message") var message: String? = null,
  @c_2("fromName") var fromName: String? = null,
  @c_2("fromMobileNumber") var fromMobileNumber: String? = null,
  @c_2("fromEmailAddress") var fromEmailAddress: String? = null,
  @c_2("logViewDetail") var logViewDetail: LogViewDetail? = null
) : Serializable{
  companion object {
    /**
     * Fixed serialization version shared by these models; changing it stops previously serialized
     * requests from deserializing.
     */
    private const val serialVersionUID = 123L
  }
}
