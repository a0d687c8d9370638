package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable with a default, so an instance can be built with no arguments and any
 * field missing from the payload stays null.
 */
data class ReportListingUIOutlineNode (
    @c_2("nodeType")
    var nodeType: ReportListingUIOutlineNodeType? = null,
    @c_2("nodePath")
    var nodePath: List<String>? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("reporterType")
    var reporterType: ReportListingReporterType? = null,
    @c_2("reasonType")
    var reasonType: ReportListingReasonType? = null,
    @c_2("issueTitle")
    var issueTitle: String? = null,
    @c_2("detailsHeading")
    var detailsHeading: String? = null,
    @c_2("detailsPlaceholder")
    var detailsPlaceholder: String? = null,
    @c_2("detailsAreRequired")
    var detailsAreRequired: Boolean? = null,
    @c_2("reporterNameIsRequired")
    var reporterNameIsRequired: Boolean? = null,
    @c_2("reporterEmailIsRequired")
    var reporterEmailIsRequired: Boolean? = null,
    @c_2("allowSendConfirmationEmail")
    var allowSendConfirmationEmail: Boolean? = null,
    @c_2("desktopOnly")
    var desktopOnly: Boolean? = null
) : Serializable {
    /**
     * The version ID is fixed. Changing it makes instances serialized earlier fail to deserialize.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
