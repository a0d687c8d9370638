/*
 * Names reasons a listing can be reported; toString gives each constant's display string.
 * PROPERTYDETAILSINCORRECT and INCORRECTPROPERTYDETAILS are separate constants with distinct
 * strings, so code that handles one does not handle the other.
 */
package com.seltazo.core.restservice.model.enums

enum class ReportListingReasonTypeEnum (val value: String){
    NORESPONSEFROMAGENT("NoResponseFromAgent"),
    DUPLICATELISTING("DuplicateListing"),
    GROUPINGISSUE("GroupingIssue"),
    INCORRECTMEDIA("IncorrectMedia"),
    INCORRECTPHOTOGRAPHS("IncorrectPhotographs"),
    INCORRECTPRICE("IncorrectPrice"),
    PROPERTYDETAILSINCORRECT("PropertyDetailsIncorrect"),
    INCORRECTPROPERTYDETAILS("IncorrectPropertyDetails"),
    INCORRECTINFORMATIONOTHER("IncorrectInformationOther"),
    PROPERTYNOLONGERAVAILABLE("PropertyNoLongerAvailable"),
    STREETADDRESSINCORRECT("StreetAddressIncorrect");
    override fun toString(): String {
        return value
    }
}
