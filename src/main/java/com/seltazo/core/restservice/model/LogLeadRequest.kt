/*
 * Request body for logging a lead: the lead type, message, sender's name, mobile number and email
 * address, plus view details; every field is nullable and defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * LogLeadRequest
 */
data class LogLeadRequest (

  @SerializedName("leadType") var leadType: LeadType? = null,
  @SerializedName("message") var message: String? = null,
  @SerializedName("fromName") var fromName: String? = null,
  @SerializedName("fromMobileNumber") var fromMobileNumber: String? = null,
  @SerializedName("fromEmailAddress") var fromEmailAddress: String? = null,
  @SerializedName("logViewDetail") var logViewDetail: LogViewDetail? = null
) : Serializable{
  companion object {
    private const val serialVersionUID = 123L
  }
}
