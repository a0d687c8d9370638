/*
 * Reads typed values from the app's default SharedPreferences, choosing the matching getter from
 * the class passed in. The preferences object is fetched on each access through App.getContext(),
 * so App.instance must be set first.
 */
package com.seltazo

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

object AppPrefs {

    val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.getContext())

    fun removePreference(key: String?) {
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Boxed and primitive classes both match, so Int::class.java and Integer::class.java behave
     * alike. A null String default becomes an empty string, and any other class throws
     * RuntimeException.
     */
    @JvmStatic
    fun <E>getPreference(key: String?, defaultValue: E, clazz: Class<E>?): E {
        @Suppress("UNCHECKED_CAST")
        return when (clazz) {

            java.lang.Boolean::class.java, java.lang.Boolean.TYPE ->
                sharedPreferences.getBoolean(key, defaultValue as Boolean) as E
            Integer::class.java, Integer.TYPE ->
                sharedPreferences.getInt(key, defaultValue as Int) as E
            java.lang.Long::class.java, java.lang.Long.TYPE ->
                sharedPreferences.getLong(key, defaultValue as Long) as E
            java.lang.Float::class.java, java.lang.Float.TYPE ->
                sharedPreferences.getFloat(key, defaultValue as Float) as E
            java.lang.Double::class.java, java.lang.Double.TYPE ->
                // Doubles are kept as the bits of a long.
                Double.fromBits(sharedPreferences.getLong(key, (defaultValue as Double).toBits())) as E
            String::class.java, java.lang.String::class.java ->
                sharedPreferences.getString(key, (defaultValue as String?) ?: "")!! as E
            else -> throw RuntimeException(clazz?.simpleName + " is not supported by the App.pref method")
        }
    }
}
