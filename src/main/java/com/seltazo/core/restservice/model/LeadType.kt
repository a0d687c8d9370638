package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName as c_2

/*
Lead type
 */

enum class LeadType(val value: String) {

  @c_2("AddAsContact")
  AddAsContact("AddAsContact"),

  @c_2("ViewAgentEmail")
  ViewAgentEmail("ViewAgentEmail"),

  @c_2("ViewAgentEmailRepeat")
  ViewAgentEmailRepeat("ViewAgentEmailRepeat"),

  @c_2("ViewAgentTel")
  ViewAgentTel("ViewAgentTel"),

  @c_2("ViewAgentTelRepeat")
  ViewAgentTelRepeat("ViewAgentTelRepeat");

  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Accepts a LeadType or any value whose text matches ignoring case, e.g. "viewagenttel" gives
     * ViewAgentTel; null or unmatched input gives null.
     */
    fun decode(data: Any?): LeadType? {
      val result = data?.run {
        // Locale.ROOT keeps lowercasing independent of the device language.
        val wantedValue = data.toString().lowercase(Locale.ROOT)
        values().find { data === it || wantedValue == it.toString().lowercase(Locale.ROOT) }
      }

      return result
    }

    fun encode(data: Any?): String? {
      return (data as? LeadType)?.toString()
    }
  }
}
