package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class ReportDevelopment(
        @c_2("comments")
        var comments: String,

        @c_2("name")
        var name: String,

        @c_2("emailAddress")
        var emailAddress: String? = null
) : Serializable {
    /**
     * Changing this makes instances serialized with the old value fail to deserialize.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}
