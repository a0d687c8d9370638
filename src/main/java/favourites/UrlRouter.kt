/*
 * Takes an incoming URL and opens the matching screen. handleUrl first tests the URL against local
 * regex patterns and acts at once for browser-only, text-search and NLV links. Any other URL goes
 * to fetchUrl, which asks ListingRepository for route information off the main thread and hands
 * the result to RouteCallback. Its route method then picks an open* launcher from the numeric
 * routeDescriptor. Every launcher gets the current activity from App.requireActivity(), and most
 * start an intent through TaskStackStarter; unlisted descriptors are logged as errors and opened
 * in a browser.
 */
package favourites

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import app.account2.ListingRepository
import app.analytics.EventTrackerGroup
import app.ids.R
import app.logging.AppLogger
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.App
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.routeInformation.RedirectToListing
import com.seltazo.core.models.routeInformation.Results
import com.seltazo.core.models.routeInformation.RouteInformation
import com.seltazo.core.utilities.LoggerProvider
import com.seltazo.core.utilities.TaskStackStarter
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import java.util.regex.Pattern

/**
 * Routes URLs to activities.
 */
object UrlRouter {

    /**
     * Simple class name, used both as the log tag and as the tag passed to TaskStackStarter with
     * each intent.
     */
    private val TAG = UrlRouter::class.java.simpleName

    /** Search query pattern */
    private val searchPattern = Pattern.compile(
        "\\/.*(?:for-sale|to-rent|new-developments)\\/search.*", Pattern.CASE_INSENSITIVE
    )

    /** Non-valid listing pattern */
    private val listingPattern = Pattern.compile(
        "\\/.*(?:for-sale|to-rent|new-developments)\\/listing/(?:not-found|expired).*",
        Pattern.CASE_INSENSITIVE
    )

    /** Nearby areas pattern */
    private val nearbyPattern = Pattern.compile(
        "\\/.*(?:for-sale|to-rent|new-developments)\\/nearbyareas.*", Pattern.CASE_INSENSITIVE
    )

    /** International pattern */
    private val internationalPattern = Pattern.compile(
        "\\/.*(?:for-sale|to-rent|new-developments)\\/international.*", Pattern.CASE_INSENSITIVE
    )

    /** NLV pattern */
    private val nlvPattern = Pattern.compile(
        "\\/.*\\/?nlv=.*", Pattern.CASE_INSENSITIVE
    )

    /**
     * Given a URL, retrieves the relevant information and routes the user accordingly.
     */
    @JvmStatic
    fun handleUrl(url: String, referrer: Uri?) {
        // The session starts before any check, so every handled URL starts one, including URLs
        // later sent to the browser or the map.
        EventTrackerGroup.instance.startSession()
        var localUrl = url
        val referrerUrl = if (referrer != null) referrer.toString() else "<none>"

        // Normalisation runs before every pattern test, so the patterns and fetchUrl all see the
        // trimmed URL.
        localUrl = normalizeUrl(localUrl)

        // Clear any listing number that might have been set previously
        PageDetails.clearListingNumber()

        val listingMatcher = listingPattern.matcher(localUrl)
        val nearbyMatcher = nearbyPattern.matcher(localUrl)
        val internationalMatcher = internationalPattern.matcher(localUrl)
        if (listingMatcher.find() || nearbyMatcher.find() || internationalMatcher.find()) {
            openInBrowser(localUrl)
            return
        }

        // Check for a text search
        val searchMatcher = searchPattern.matcher(localUrl)
        if (searchMatcher.find()) {
            openTextSearch(localUrl)
            return
        }

        // Check for an NLV link
        val nlvMatcher = nlvPattern.matcher(localUrl)
        if (nlvMatcher.find()) {
            openMap()
            return
        }

        // Only URLs that no local pattern matched reach the network lookup.
        fetchUrl(localUrl, referrerUrl)
    }

    /**
     * Fetches data from URL.
     */
    private fun fetchUrl(url: String, referrerUrl: String) {
        val listingRepository = ListingRepository()
        // The fetch runs on io and RouteCallback is delivered on mainThread, where the routing
        // starts activities.
        val observable = listingRepository.fetchPropertyType(url)

        val schedulerProvider = AppSchedulerProvider.getInstance()

        // Handle result
        observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(RouteCallback(url, referrerUrl))
    }

    private fun normalizeUrl(url: String): String {
        var localUrl = url

        // Normalise URLs that end in a "."
        if (localUrl.endsWith(".")) {
            // Only one trailing dot is checked for, and the !! throws if removeLastChar returns
            // null.
            localUrl = TextFormatter.removeLastChar(localUrl)!!
        }

        return localUrl
    }

    /**
     * Open the map.
     */
    private fun openMap() {
        NavigatorProvider.getNavigator().openMap(App.requireActivity())
    }

    /**
     * Reached both from handleUrl for browser-only patterns and from route for unsupported
     * descriptors.
     */
    private fun openInBrowser(url: String) {
        val activity = App.requireActivity()

        // Ensure the Activity is not finishing
        if (activity.isFinishing) {
            // A finishing activity gets nothing started and the URL is dropped without any log.
            return
        }

        // Launch Intent in the default browser
        val uri = Uri.parse(url)
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        // setDataAndType sets the same URI again with a text/html type, so the resolved handler
        // has to accept that MIME type as well as the scheme.
        browserIntent.setDataAndType(uri, "text/html")
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)

        // Determine whether the default is exported. If it is null or unexported then use a chooser to find a browser
        val activityInfo: ActivityInfo? =
            browserIntent.resolveActivityInfo(activity.packageManager, 0)
        // A default that resolves but is not exported cannot be started from this app, so it is
        // handled the same way as no default at all.
        if (activityInfo != null && activityInfo.exported) {
            activity.startActivity(browserIntent)
        } else {
            // Use a chooser to find a browser instead
            AppLogger.getLogger()
                .logWithContext("Select a browser screen displayed for $url", TAG, App.getContext())
            val chooserIntent: Intent = Intent.createChooser(browserIntent, activity.getString(R.string.title_select_browser))
            // If even the chooser resolves to nothing, no browser is opened and nothing further
            // happens.
            if (chooserIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(chooserIntent, 101)
            }
        }
    }

    /**
     * Open search results for the text in the URL's SearchText parameter.
     */
    private fun openTextSearch(url: String) {
        val uri = Uri.parse(url)
        // getQueryParameter returns the decoded value, or null when SearchText is absent; a null
        // text is passed on unchanged.
        val text = uri.getQueryParameter("SearchText")
        val activity = App.requireActivity()
        // The two zeros fill the slots that openRedirectedListing uses for the notification type
        // and notification id.
        val intent = LoggerProvider.getLogger().createSearchResultsIntent(
            activity,
            text,
            0,
            0,
            true,
            true,
            PageDetails(),
            SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE)
        )
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open with a given token.
     */
    private fun openWithToken(token: String?) {
        val activity = App.requireActivity()
        // The token may be null and is passed to the intent factory as is.
        val intent = LoggerProvider.getLogger().createUrlIntent(activity, token)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open from search notification search results.
     */
    private fun openRedirectedListing(redirect: RedirectToListing?) {
        // The !! throws NullPointerException when the route information carried no redirect.
        val listingNumber = redirect!!.listingNumber
        val gcmNotificationId = redirect.id
        // For example source 'reduced' gives 4, while null or any unlisted source gives 0.
        val notificationType = notificationType(redirect.source)

        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createSearchResultsIntent(
            activity,
            listingNumber,
            notificationType,
            gcmNotificationId,
            true,
            true,
            PageDetails(),
            SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE)
        )
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)

        val source = redirect.source
        // Tracking happens only after the intent is started and only when a source is present.
        if (source != null) {
            EventTrackerGroup.instance.trackSearch(source)
        }
    }

    /**
     * Open the home activity.
     */
    private fun openHome() {
        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createSplashIntent(activity)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open saved.
     */
    private fun openSaved() {
        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createHomeIntent(activity)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open a listing.
     */
    private fun openListing(info: RouteInformation?) {
        // Category 2 launches nothing, so such a URL is silently ignored; info!! throws if the
        // route information was null, and listing!! below throws if it has no listing.
        if (2 == info!!.listingCategory) {
            return
        }

        val listing = info.listing!!
        val listingNumber = listing.listingNumber
        val activity = App.requireActivity()
        val intent: Intent

        // Category 0 opens search results with the raw listing number in the slot openTextSearch
        // uses for its search text; any other category parses the number into an id and opens the
        // listing directly.
        if (info.listingCategory == 0) {
            intent = LoggerProvider.getLogger().createSearchResultsIntent(
                activity,
                listingNumber,
                0,
                0,
                true,
                true,
                PageDetails(),
                SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE)
            )
        } else {
            val listingId = TextFormatter.parseListingNumber(listingNumber)
            intent = LoggerProvider.getLogger().createListingIntent(activity, listingId, true, PageDetails(), SearchCriteria(SearchCriteria.SEARCH_TYPE_SALE))
        }

        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open a section.
     */
    private fun openSection(summaryType: Int) {
        // Section numbers come from route: descriptors 17, 18, 19 and 20 pass 0, 3, 1 and 2.
        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createDetailsIntent(activity, summaryType)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open results for a developer.
     */
    private fun openDeveloper(info: Results?, name: String?) {
        // The criteria object from the results is changed in place: its developer summaries are
        // replaced by a single entry built from its own developerId and the given name, which may
        // be null.
        val criteria = info!!.criteria
        val developerSummaries: MutableList<DeveloperSummary> = ArrayList<DeveloperSummary>()
        developerSummaries.add(DeveloperSummary(criteria.developerId, name))
        criteria.developerSummaries = developerSummaries

        val activity = App.requireActivity()
        // Uses the same map intent as openResults; the only difference is the developer filter set
        // above.
        val intent = LoggerProvider.getLogger().createMapIntent(activity, criteria, true)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open results for an agency.
     */
    private fun openSearchForAgency(info: Results?, agencyName: String?) {
        val agencyCriteria = info!!.criteria
        // agencyName is written into the shared criteria object, overwriting any earlier value,
        // even with null.
        agencyCriteria.agencyName = agencyName
        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createSearchIntent(activity, agencyCriteria, true)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Open results.
     */
    private fun openResults(info: Results?) {
        // Plain results go to the map screen with the criteria untouched; a null results object
        // throws here.
        val criteria = info!!.criteria
        val activity = App.requireActivity()
        val intent = LoggerProvider.getLogger().createMapIntent(activity, criteria, true)
        TaskStackStarter.startIntentWithBackStack(activity, intent, TAG)
    }

    /**
     * Routes using the given RouteInformation.
     */
    private fun route(routeInfo: RouteInformation?, url: String, referrerUrl: String?) {
        // routeInfo!! throws if the fetch produced no RouteInformation. Each listed descriptor
        // maps to one launcher; e.g. 12 opens a listing and 18 opens section 3, while 7, 8 or any
        // number above 22 falls to the else branch.
        when (routeInfo!!.routeDescriptor) {
            0, 1, 2, 3, 4, 9, 10, 11, 21 -> openResults(routeInfo.results)
            5, 12 -> openListing(routeInfo)
            6 -> openRedirectedListing(routeInfo.redirectToListing)
            13 -> openSaved()
            14 -> openHome()
            15 -> openWithToken(routeInfo.token)
            16 -> openSearchForAgency(
                routeInfo.results,
                routeInfo.agencyName
            )

            17 -> openSection(0)
            18 -> openSection(3)
            19 -> openSection(1)
            20 -> openSection(2)
            22 -> openDeveloper(
                routeInfo.results,
                routeInfo.developerName
            )

            else -> {
                val message = String.format(
                    "URL not supported (opening in browser) - '%1\$s' from (%2\$s)",
                    url,
                    referrerUrl
                )
                // The RuntimeException is only passed to the logger, never thrown, and the user is
                // still sent to the browser afterwards.
                AppLogger.getLogger().logError(TAG, RuntimeException(message))
                openInBrowser(url)
            }
        }
    }

    /**
     * Returns the type of notification.
     *
     * @param source The source
     * @return The notification type
     */
    private fun notificationType(source: String?): Int {
        // Matching is exact and case-sensitive, so 'Alert' gives 0, and a null source also gives
        // 0.
        if ("alert" == source) {
            return 1
        } else if ("showdayalert" == source) {
            return 2
        } else if ("recommendation" == source) {
            return 3
        } else if ("reduced" == source) {
            return 4
        } else if ("notification" == source) {
            return 5
        } else {
            return 0
        }
    }

    /**
     * Callback for handling routes.
     */
    private class RouteCallback(private val url: String, private val referrerUrl: String) : BaseObserver() {
        /**
         * The url and referrer captured when the fetch was subscribed are handed to route so it
         * can log them and fall back to the browser.
         */
        override fun onPostComplete() {
            // The cast accepts null, which then reaches route and throws at its !!, while a result
            // of any other type throws ClassCastException here.
            val routeInfo = result as RouteInformation?
            route(routeInfo, this.url, this.referrerUrl)
        }
    }
}
