/*
 * Lead type values, decoded case-insensitively from any input and encoded back through toString,
 * which returns the text value that both methods compare and emit.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

/*
Lead type
 */

enum class LeadType(val value: String) {

  @SerializedName("AddAsContact")
  AddAsContact("AddAsContact"),

  @SerializedName("ViewAgentEmail")
  ViewAgentEmail("ViewAgentEmail"),

  @SerializedName("ViewAgentEmailRepeat")
  ViewAgentEmailRepeat("ViewAgentEmailRepeat"),

  @SerializedName("ViewAgentTel")
  ViewAgentTel("ViewAgentTel"),

  @SerializedName("ViewAgentTelRepeat")
  ViewAgentTelRepeat("ViewAgentTelRepeat");

  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Returns null for null input or no match; otherwise matches by identity or lowercased text,
     * so "viewagenttelrepeat" gives ViewAgentTelRepeat.
     */
    fun decode(data: Any?): LeadType? {
      val result = data?.run {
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
