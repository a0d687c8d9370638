package com.solrarel.clm.clm_android_ninja_base.utils

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /**
     * The strings of the array under key; an absent key gives an empty list.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun getArrayForKey(jsonObject: JSONObject, key: String): MutableList<String> {
        val list: MutableList<String> = ArrayList()
        if (jsonObject.has(key)) {
            val array = jsonObject.getJSONArray(key)
            for (i in 0 until array.length()) {
                list.add(array.getString(i))
            }
        }
        return list
    }
}
