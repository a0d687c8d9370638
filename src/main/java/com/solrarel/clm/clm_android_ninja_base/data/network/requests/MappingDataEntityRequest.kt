/*
 * Fetches mapping data with a conditional GET. The URL is the first task argument, and the last
 * stored ETag is sent as If-None-Match. A successful body is parsed into a MappingDataEntity, and
 * the new ETag is saved for the next call.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests

import android.text.TextUtils
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager

class MappingDataEntityRequest : AsyncGetRequest<MappingDataEntity>() {
    override fun getUrl(): String {
        return params[0] ?: ""
    }

    override fun onPreExecuteRequest() {}

    override fun populateHeaders(headers: MutableMap<String, Any?>) {
        val lastEtag = PreferencesManager.lastEtag
        // When no ETag is stored, or the stored one is empty, the request is sent unconditionally.
        if (!TextUtils.isEmpty(lastEtag)) {
            headers.put("If-None-Match", lastEtag)
        }
    }

    override fun saveEtag(etag: String?) {
        PreferencesManager.saveLastEtag(etag)
    }

    override fun createResponse(
        responseCode: Int,
        result: String,
    ): MappingDataEntity {
        return MappingDataEntity.getFromRaw(result)
    }

    companion object
}
