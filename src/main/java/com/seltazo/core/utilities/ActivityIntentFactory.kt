/*
 * Builds, but never starts, the Intents for the tablet screens. Each method picks a target
 * activity, sets launch flags and stores its inputs as extras under string keys, which the
 * receiving activity must read back with the same key and type. createSearchIntent only forwards
 * to createMapIntent. The two TabExploreActivity builders share their keys and differ in the
 * modelType value they write.
 */
package com.seltazo.core.utilities

import android.content.Context
import android.content.Intent
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.TabAlertsActivity
import com.seltazo.view.impl.TabAreaSearchActivity
import com.seltazo.view.impl.TabAuthenticationActivity
import com.seltazo.view.impl.TabValleTiaActivity
import com.seltazo.view.impl.TabExploreActivity

class ActivityIntentFactory : IntentFactory2 {

    /**
     * CLEAR_TOP finishes any activities stacked above an existing TabAlertsActivity in the task.
     * NEW_TASK lets the caller start this Intent from a non-Activity context.
     */
    override fun createHomeIntent(context: Context?): Intent {
        val intent = Intent(context, TabAlertsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /**
     * Opens the authentication screen with the fixed action "FORGOT". createUrlIntent targets the
     * same activity but sends AUTH.TOKEN instead.
     */
    override fun createSplashIntent(context: Context?): Intent {
        val intent = Intent(context, TabAuthenticationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("AUTH.ACTION", "FORGOT")
        return intent
    }

    override fun createSearchIntent(context: Context?, searchCriteria: SearchCriteria?, isWimmi: Boolean): Intent {
        // The !! throws NullPointerException when searchCriteria is null, before any Intent is
        // built.
        return createMapIntent(context, searchCriteria!!, isWimmi)
    }

    /**
     * Writes modelType 2 and stores listingId as an Int under the listingNumber key.
     * createSearchResultsIntent writes 1 and a String under that key, so the reader must fetch
     * with the matching type.
     */
    override fun createListingIntent(context: Context?, listingId: Int, isWimmi: Boolean, pageFilters: ListingPageState, searchCriteria: SearchCriteria): Intent {
        val intent = Intent(context, TabExploreActivity::class.java)
        intent.putExtra("TabExploreActivity.modelType", 2)
        intent.putExtra("TabExploreActivity.listingNumber", listingId)
        intent.putExtra("TabExploreActivity.deepLinked", isWimmi)
        intent.putExtra("SearchCriteria", searchCriteria)
        return intent
    }

    override fun createSearchResultsIntent(context: Context?, argument: String?, i: Int, userId: Int, isWimmi: Boolean, isSearchBased: Boolean, pageFilters: ListingPageState, searchCriteria: SearchCriteria): Intent {
        val intent = Intent(context, TabExploreActivity::class.java)
        intent.putExtra("TabExploreActivity.modelType", 1)
        intent.putExtra("TabExploreActivity.listingNumber", argument)
        intent.putExtra("TabExploreActivity.reportType", i)
        intent.putExtra("TabExploreActivity.deepLinked", isWimmi)
        // gotoResults is only written when isWimmi is true; otherwise the extra is absent and the
        // receiver falls back to its own default.
        if (isWimmi) {
            intent.putExtra("TabExploreActivity.gotoResults", true)
        }
        intent.putExtra("TabExploreActivity.userID", userId)
        intent.putExtra("SearchCriteria", searchCriteria)
        return intent
    }

    override fun createUrlIntent(context: Context?, token: String?): Intent {
        val intent = Intent(context, TabAuthenticationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("AUTH.TOKEN", token)
        return intent
    }

    override fun createMapIntent(context: Context?, searchCriteria: SearchCriteria, isWimmi: Boolean): Intent {
        val intent = Intent(context, TabAreaSearchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("SearchCriteria", searchCriteria)
        return intent
    }

    /**
     * No NEW_TASK flag is set here, so the caller needs an Activity context to start this Intent.
     */
    override fun createDetailsIntent(context: Context?, calculatorType: Int): Intent {
        val calIntent = Intent(context, TabValleTiaActivity::class.java)
        // This key uses the "ValleTiaActivity" prefix, not the activity's class name.
        calIntent.putExtra("ValleTiaActivity.calculatorType", calculatorType)
        return calIntent
    }

}
