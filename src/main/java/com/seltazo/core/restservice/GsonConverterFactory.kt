/*
 * Adapts Retrofit's Gson converter factory so both request bodies and response bodies share one
 * Gson instance. Request conversion always goes to the delegate. Response conversion goes to
 * GsonResponseBodyConverter only when the target type is exactly String. Every other response type
 * is handled by the delegate.
 */
package com.seltazo.core.restservice

import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory as RetrofitGsonConverterFactory
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Uses Retrofit's GsonConverterFactory built from the same Gson for everything except String responses. Those go to
 * GsonResponseBodyConverter, so non-JSON text still comes back.
 */
class GsonConverterFactory private constructor(gson: Gson?) : Converter.Factory() {
    private val gson: Gson
    private val delegate: RetrofitGsonConverterFactory

    init {
        // Fails fast at construction instead of on the first conversion.
        if (gson == null) throw NullPointerException("gson == null")
        this.gson = gson
        delegate = RetrofitGsonConverterFactory.create(gson) //use same gson for serializing
    }

    override fun requestBodyConverter(type: java.lang.reflect.Type,
                                      parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }


    override fun responseBodyConverter(type: java.lang.reflect.Type,
                   annotations: Array<Annotation>,
                   retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Only an exact java.lang.String target qualifies; a nullable Kotlin String maps to the
        // same class, but subtypes or wrappers do not.
        return if (type == String::class.java) {
            GsonResponseBodyConverter(gson, type)
        } else delegate.responseBodyConverter(type, annotations, retrofit)
    }

    companion object {
        fun create(gson: Gson?): GsonConverterFactory = GsonConverterFactory(gson)
    }

}
