/*
 * Holds one outline node that Gson maps to and from JSON, each field bound to its key by
 * @SerializedName. nodeType marks the node as Branch or Leaf, and nodePath places it as a list of
 * strings. The other fields carry title and details text, a reporter type, a reason type and
 * Boolean flags.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that property
 * null.
 */
data class ReportListingUIOutlineNode (
    @SerializedName("nodeType")
    var nodeType: ReportListingUIOutlineNodeType? = null,
    @SerializedName("nodePath")
    var nodePath: List<String>? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("reporterType")
    var reporterType: ReportListingReporterType? = null,
    @SerializedName("reasonType")
    var reasonType: ReportListingReasonType? = null,
    @SerializedName("issueTitle")
    var issueTitle: String? = null,
    @SerializedName("detailsHeading")
    var detailsHeading: String? = null,
    @SerializedName("detailsPlaceholder")
    var detailsPlaceholder: String? = null,
    @SerializedName("detailsAreRequired")
    var detailsAreRequired: Boolean? = null,
    @SerializedName("reporterNameIsRequired")
    var reporterNameIsRequired: Boolean? = null,
    @SerializedName("reporterEmailIsRequired")
    var reporterEmailIsRequired: Boolean? = null,
    @SerializedName("allowSendConfirmationEmail")
    var allowSendConfirmationEmail: Boolean? = null,
    @SerializedName("desktopOnly")
    var desktopOnly: Boolean? = null
) : Serializable {
    companion object {
        /**
         * Fixed version stamp for Java serialization; changing it stops instances serialized under
         * the old stamp from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}
