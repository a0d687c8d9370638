/*
 * Names the kinds of lead. Each constant's string is spelled exactly like its name, so toString
 * gives the same text as name, for example "ViewAgentTelRepeat".
 */
package com.seltazo.core.restservice.model.enums

enum class LeadTypeEnum(val value:String) {
    PhoneCall("PhoneCall"),
    Email("Email"),
    Sms("Sms"),
    AddAsContact("AddAsContact"),
    ViewAgentEmail("ViewAgentEmail"),
    ViewAgentEmailRepeat("ViewAgentEmailRepeat"),
    ViewAgentTel("ViewAgentTel"),
    ViewAgentTelRepeat("ViewAgentTelRepeat"),
    ViewEmail("ViewEmail"),
    ViewTel("ViewTel");

    override fun toString(): String = value
}
