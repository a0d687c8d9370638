/*
 * Names reasons for a report, each paired with a display string used by toString and fromValue.
 */
package com.seltazo.core.restservice.model.enums

enum class ReasonTypeEnum(val value: String){
    POORQUALITYPHOTOS("PoorQualityPhotos"),
    INCORRECTPRICE("IncorrectPrice"),
    PROPERTYSOLDORRENTED("PropertySoldOrRented"),
    NORESPONSEFROMAGENT("NoResponseFromAgent"),
    STREETADDRESSINCORRECT("StreetAddressIncorrect"),
    INCORRECTMAPPINGOFPROPERTYDETAILS("IncorrectMappingOfPropertyDetails"),
    DUPLICATELISTING("DuplicateListing"),
    ERFSIZEINCORRECT("ErfsizeIncorrect"),
    OTHER("Other");

    override fun toString() : String { return value }

    companion object {
        fun fromValue(text : String): ReasonTypeEnum? {
            // Returns the first constant whose string equals the text, or null. The match is
            // case-sensitive, so "ErfSizeIncorrect" gives null, while "ErfsizeIncorrect" gives
            // ERFSIZEINCORRECT.
            return ReasonTypeEnum.values().firstOrNull { it.value == text }
        }
    }
}
