package com.seltazo.core.restservice

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter(private val gson: Gson, private val type: Type) : Converter<ResponseBody, Any?> {
    // Falls back to the raw body text when it is not valid JSON
    override fun convert(value: ResponseBody): Any? {
        // string() consumes the body, so it is read once and kept for the fallback.
        val body = value.string()
        return try {
            gson.fromJson<Any?>(body, type)
        } catch (e: JsonParseException) {
            body
        }
    }
}
