/*
 * Starts phone and email enquiries for a listing and turns them into a tracked request. The public
 * send methods check connectivity and open the dialer or email client at once. They may then pass
 * the listing number to the favourites repository, record a lead on LeadCounter, and hand off to
 * buildEnquiryRequest, which gathers account and session credentials and returns the Observable
 * from ListingSearchTracker. These side effects run when the method is called, not when the result
 * is subscribed, and failures come back as Observable.error.
 */
package com.seltazo.core.utilities

import app.account2.AccountRepository
import app.account2.SearchRepositoryImpl
import app.analytics.Screen
import analytics.LeadCounter
import app.analytics.ListingSearchTracker
import android.content.Context
import android.telephony.TelephonyManager
import com.seltazo.App
import com.seltazo.core.exceptions.ServiceConnectionException
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import io.reactivex.Observable
import app.ids.ResourceIds
import app.data.UserSessionHolder
import com.seltazo.core.utilities.TextFormatter.isBlank

/**
 * Enquiry type codes passed through to fetchListingWithAnalytics: the dialer path and
 * sendEnquiryForListing send 7, and the email path sends 5.
 */
private const val ENQUIRY_TYPE_PHONE = 7
private const val ENQUIRY_TYPE_EMAIL = 5

object ListingEnquirySender {

    @JvmStatic
    fun sendListingEnquiry(
        context: Context,
        contactNumber: String,
        listingNumber: String,
        isHttps: Boolean,
        enquiryFromPriceAlert: Boolean,
        listingResults: Int,
        newActiveListingsCount: Int,
        enquirySubmit: Boolean,
        googleAnalyticsParameters: Map<String, String?>,
        screen: Screen
    ): Observable<ResponseWithGoogleAnalytics<*>> {
        // The blank check comes before the connectivity check, so an empty number fails without
        // showError being called.
        return if (isBlank(contactNumber)) {
            Observable.error(IllegalArgumentException("Contact number is empty"))
        } else if (NetworkUtils2.isConnected(context)) {
            AppNavigator2.dialPhone(context, contactNumber)

            // When enquirySubmit is false the dialer still opens, but no lead is recorded and a
            // response with a null body and a default-constructed GoogleAnalyticsV4 is emitted.
            if (enquirySubmit) {
                // Listings reached through a price alert, or with isHttps set, are not passed to
                // the favourites repository.
                if (!enquiryFromPriceAlert && !isHttps) {
                    recordListingView(listingNumber)
                }

                LeadCounter.instance.record()

                buildEnquiryRequest(
                    ENQUIRY_TYPE_PHONE,
                    listingNumber,
                    isHttps,
                    listingResults,
                    newActiveListingsCount,
                    googleAnalyticsParameters,
                    screen
                )
            } else {
                Observable.just(ResponseWithGoogleAnalytics<Any>(null, GoogleAnalyticsV4()))
            }
        } else {
            // showError is called here with the same exception that is then emitted.
            val exception = ServiceConnectionException(null)

            exception.showError(context)

            Observable.error(exception)
        }
    }

    @JvmStatic
    fun isPhoneSimReady(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // True only when the device reports a phone radio and the SIM is not absent; other SIM
        // states, such as unknown, still count as ready.
        return telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
            && telephonyManager.simState != TelephonyManager.SIM_STATE_ABSENT
    }

    @JvmStatic
    fun sendEmailEnquiry(
        context: Context,
        emailAddress: String,
        listingNumber: String,
        isHttps: Boolean,
        enquiryFromPriceAlert: Boolean,
        listingResults: Int,
        newActiveListingsCount: Int,
        googleAnalyticsParameters: Map<String, String?>,
        screen: Screen
    ): Observable<ResponseWithGoogleAnalytics<*>> {
        return if (NetworkUtils2.isConnected(context)) {
            // Unlike the dialer path, the address gets no blank check, and the lead is recorded
            // whenever the device is online.
            EmailHelper.sendEmail(context, emailAddress, "", "", null, null)

            if (!isHttps && !enquiryFromPriceAlert) {
                recordListingView(listingNumber)
            }

            LeadCounter.instance.record()

            buildEnquiryRequest(
                ENQUIRY_TYPE_EMAIL,
                listingNumber,
                isHttps,
                listingResults,
                newActiveListingsCount,
                googleAnalyticsParameters,
                screen
            )
        } else {
            val exception = ServiceConnectionException(null)

            exception.showError(context)

            Observable.error(exception)
        }
    }

    @JvmStatic
    fun sendDefaultContact(context: Context) {
        // The address and subject come from string resources, and the remaining arguments are
        // null.
        EmailHelper.sendEmail(
            context,
            App.getStringRes(ResourceIds.defaultContactEmail),
            App.getStringRes(ResourceIds.defaultContactSubject),
            null,
            null,
            null
        )
    }

    private fun buildEnquiryRequest(
        type: Int,
        listingNumber: String,
        isHttps: Boolean,
        listingResults: Int,
        newActiveListingsCount: Int,
        googleAnalyticsParameters: Map<String, String?>,
        sourceScreen: Screen
    ): Observable<ResponseWithGoogleAnalytics<*>> {
        // A new AccountRepository is built on every call, so credentials are read again each time.
        val accountRepository: AccountRepository = AccountRepository()
        val session = UserSessionHolder.getInstance().session
        val tracker = ListingSearchTracker.instance

        val userName = accountRepository.getUserName()
        val sid = accountRepository.getPhone()
        val accessToken = accountRepository.getAccessToken()
        // userId is sent only for a logged-in session, which must then have credentials, or the !!
        // throws.
        val userId = if (session.isLoggedIn) session.getCredentials()!!.userId else null

        return tracker.fetchListingWithAnalytics(
            type,
            listingNumber,
            userName,
            sid,
            accessToken,
            userId,
            isHttps,
            listingResults,
            newActiveListingsCount,
            googleAnalyticsParameters,
            sourceScreen
        )
    }

    @JvmStatic
    fun sendEnquiryForListing(
        listingNumber: String,
        isHttps: Boolean,
        enquiryFromPriceAlert: Boolean,
        listingResults: Int,
        newActiveListingsCount: Int,
        googleAnalyticsParameters: Map<String, String?>,
        screen: Screen
    ): Observable<ResponseWithGoogleAnalytics<*>> {
        // Records the same lead as the dialer path, but without dialing or a connectivity check.
        if (!isHttps && !enquiryFromPriceAlert) {
            recordListingView(listingNumber)
        }

        LeadCounter.instance.record()

        return buildEnquiryRequest(ENQUIRY_TYPE_PHONE, listingNumber, isHttps, listingResults, newActiveListingsCount, googleAnalyticsParameters, screen)
    }

    private fun recordListingView(listingNumber: String) {
        // Blank listing numbers are skipped, so nothing empty is stored.
        if (!isBlank(listingNumber)) {
            SearchRepositoryImpl().addFavouriteListing(listingNumber)
        }
    }
}
