/*
 * Keeps consent categories as one comma-joined string through PreferencesManager and reads them
 * back by splitting it, so processCategories must run before getConsents reflects new choices.
 * isConsentApproved only checks the list it is given.
 */
package com.solrarel.clm.clm_android_ninja_base

import android.content.Context
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager
import java.util.Collections

object ConsentManager {

    private val REQUIRED_CATEGORIES: List<String> = Collections.unmodifiableList(listOf("C0002", "C0003"))

    private fun joinCategories(consentCategories: List<String>): String {
        return consentCategories.joinToString(separator = ",")
    }

    @JvmStatic
    fun processCategories(context: Context, consentCategories: List<String>): String {
        val consentString = joinCategories(consentCategories)
        PreferencesManager.setConsentCategories(context, consentString)
        return consentString
    }

    @JvmStatic
    fun getConsents(): List<String> {
        // An empty stored string yields a list with one empty entry, and a category that contains
        // a comma comes back as two.
        return PreferencesManager.consentCategories.split(",")
    }

    @JvmStatic
    fun isConsentApproved(consentCategories: List<String>): Boolean {
        for (category in REQUIRED_CATEGORIES) {
           if (!consentCategories.contains(category)) {
               return false
           }
        }
        return true
    }
}
