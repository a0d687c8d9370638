package com.seltazo.core.utilities

import android.content.Context
import android.content.Intent
import app.page.ListingPageState
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.AgencySearchResultsActivity
import com.seltazo.view.impl.AuthenticationActivity
import com.seltazo.view.impl.ValleTiaActivity
import com.seltazo.view.impl.PhoneAlertsActivity
import com.seltazo.view.impl.PhoneListingActivity
import com.seltazo.view.impl.PhoneSearchResultsActivity

class IntentFactory : IntentFactory2 {

	/**
	 * Create a PhoneListingActivity intent for a single listing.
	 *
	 * @param context                  Context
	 * @param listingDeepLinkNumber    listingDeepLinkNumber
	 * @param reportType               reportType
	 * @param userId                   userId
	 * @param fetchUnpublishedProperty fetchUnpublishedProperty (not used)
	 * @param hidePaging               hidePaging
	 * @param pageDetails              pageDetails
	 * @param searchCriteria           searchCriteria
	 * @return Intent for PhoneListingActivity
	 */
	override fun createSearchResultsIntent(
			context: Context?,
			listingDeepLinkNumber: String?,
			reportType: Int,
			userId: Int,
			fetchUnpublishedProperty: Boolean,
			hidePaging: Boolean,
			pageDetails: ListingPageState,
			searchCriteria: SearchCriteria
	): Intent {
		val searchResultsIntent = Intent(context, PhoneListingActivity::class.java)
		// NEW_TASK lets this be started from a non-Activity context such as the application.
		searchResultsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

		// modelType 1 goes with listingNumber; createListingIntent uses 2 with developmentId
		// instead.
		searchResultsIntent.putExtra("PhoneListingActivity.modelType", 1)
		searchResultsIntent.putExtra(
				"PhoneListingActivity.listingNumber",
				listingDeepLinkNumber
		)

		searchResultsIntent.putExtra("PhoneListingActivity.reportType", reportType)
		searchResultsIntent.putExtra("PhoneListingActivity.HidePaging", hidePaging)
		searchResultsIntent.putExtra("PhoneListingActivity.userID", userId)
		searchResultsIntent.putExtra(
				"SearchCriteria",
				searchCriteria
		)
		// "SearchCriteria" and "PageDetails" are the same keys used in createListingIntent for the
		// same activity.
		searchResultsIntent.putExtra("PageDetails", pageDetails)


		return searchResultsIntent
	}

	/**
	 * Create a searchResultsIntent for PhoneSearchResultsActivity.
	 *
	 * @param context        Context
	 * @param searchCriteria searchCriteria
	 * @param deepLinked     deepLinked
	 * @return Intent for PhoneSearchResultsActivity
	 */
	override fun createMapIntent(
			context: Context?,
			searchCriteria: SearchCriteria,
			deepLinked: Boolean
	): Intent {
		val mapSearchResultsIntent =
				Intent(context, PhoneSearchResultsActivity::class.java)
		mapSearchResultsIntent.putExtra("PhoneSearchResultsActivity.deepLinked", deepLinked)

		// With CLEAR_TOP, an existing instance in the task comes forward and the activities above
		// it are finished.
		mapSearchResultsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		mapSearchResultsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		mapSearchResultsIntent.putExtra("SearchCriteria", searchCriteria)

		return mapSearchResultsIntent
	}

	/**
	 * Create  a searchResultsIntent for AgencySearchResultsActivity.
	 *
	 * @param context        Context
	 * @param searchCriteria searchCriteria
	 * @param deepLinked     deepLinked
	 * @return Intent for AgencySearchResultsActivity
	 */
	override fun createSearchIntent(
			context: Context?,
			searchCriteria: SearchCriteria?,
			deepLinked: Boolean
	): Intent {
		val searchResultsIntent = Intent(context, AgencySearchResultsActivity::class.java)
		// The key keeps the PhoneSearchResultsActivity prefix even though this starts
		// AgencySearchResultsActivity.
		searchResultsIntent.putExtra("PhoneSearchResultsActivity.deepLinked", deepLinked)
		searchResultsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		searchResultsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// searchCriteria may be null here, and the extra then holds null.
		searchResultsIntent.putExtra("SearchCriteria", searchCriteria)

		return searchResultsIntent
	}

	/**
	 * Create  a listingIntent for PhoneListingActivity.
	 * @param context        Context
	 * @param devId        dev Id
	 * @param hidePaging     whether paging is hidden
	 * @param pageDetails    page Details
	 * @param searchCriteria searchCriteria
	 * @return Intent for PhoneListingActivity
	 */
	override fun createListingIntent(
			context: Context?,
			devId: Int,
			hidePaging: Boolean,
			pageDetails: ListingPageState,
			searchCriteria: SearchCriteria
	): Intent {
		// No NEW_TASK here, so callers need an Activity context to start it.
		val listingIntent = Intent(context, PhoneListingActivity::class.java)
		listingIntent.putExtra("PhoneListingActivity.modelType", 2)
		listingIntent.putExtra("PhoneListingActivity.developmentId", devId)
		listingIntent.putExtra("PhoneListingActivity.HidePaging", hidePaging)
		listingIntent.putExtra("SearchCriteria", searchCriteria)
		listingIntent.putExtra("PageDetails", pageDetails)

		return listingIntent
	}

	/**
	 * @param context         Context
	 * @param calculatorClass the calculator opening.
	 * @return intent is the intent class to be launched
	 */
	override fun createDetailsIntent(context: Context?, calculatorClass: Int): Intent {
		val calculatorIntent = Intent(context, ValleTiaActivity::class.java)
		calculatorIntent.putExtra("ValleTiaActivity.calculatorType", calculatorClass)
		return calculatorIntent
	}

	/**
	 * @param context     Context
	 * @param accessToken accessToken
	 * @return intent for Login/Registration
	 */
	override fun createUrlIntent(context: Context?, accessToken: String?): Intent {
		val intent = Intent(context, AuthenticationActivity::class.java)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// accessToken may be null; the extra is still set.
		intent.putExtra("AUTH.TOKEN", accessToken)
		return intent
	}

	/**
	 * Create a Home Intent for Phone Alerts Activity.
	 *
	 * @param context Context
	 * @return Intent for PhoneAlertsActivity
	 */
	override fun createHomeIntent(context: Context?): Intent {
		val homeIntent = Intent(context, PhoneAlertsActivity::class.java)
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		return homeIntent
	}

	/**
	 * Create an AuthenticationActivity intent with the FORGOT action.
	 *
	 * @param context Context
	 * @return Intent for AuthenticationActivity
	 */
	override fun createSplashIntent(context: Context?): Intent {
		val splashIntent = Intent(context, AuthenticationActivity::class.java)
		splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		// Same activity as createUrlIntent; this extra, not a token, selects the flow.
		splashIntent.putExtra("AUTH.ACTION", "FORGOT")
		return splashIntent
	}
}
