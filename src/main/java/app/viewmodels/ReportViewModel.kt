/*
 * Submits a report about a development or a listing through the repository and exposes the outcome
 * as three read-only LiveData streams. Each call subscribes on the io scheduler and delivers on
 * the main thread to an inner observer that holds the submitted report. On error that observer
 * writes the same report object back into the matching result stream. In onPostComplete it sets
 * reportProgress to a SuccessResource.
 */
package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.listing.ReportListing
import resources.Resource
import resources.SuccessResource

class ReportViewModel @JvmOverloads constructor(private val searchRepository: SearchRepository = ListingRepository()) :
    BaseViewModel() {

    /**
     * The mutable fields stay private, and the view only sees the LiveData getters below.
     */
    private val developmentReport = MutableLiveData<ReportDevelopment?>()
    private val reportProgress = MutableLiveData<Resource>()
    private val listingReport = MutableLiveData<ReportListing?>()

    val developmentReportResult: LiveData<ReportDevelopment?>
        get() = developmentReport

    val listingReportResult: LiveData<ReportListing?>
        get() = listingReport

    val reportProgressResult: LiveData<Resource>
        get() = reportProgress

    /**
     * The observer keeps the submitted report so that handleError can hand it back.
     */
    fun reportDevelopment(development: ReportDevelopment) {
        searchRepository.reportDevelopment(development)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { DevelopmentReportRequest(development) })
    }

    fun reportListing(listing: ReportListing) {
        searchRepository.reportListing(listing)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { ListingReportRequest(listing) })
    }

    private inner class DevelopmentReportRequest(
        private val development: ReportDevelopment
    ) : BaseObserver(
        requestInfo = Screen("ReportDevelopment", "newdevelopments_newdevelopment_report_development")
    ) {

        public override fun handleError(e: Throwable) {
            // Publishes the report that failed, so the result stream holds the exact object that
            // was submitted.
            developmentReport.value = development
        }

        override fun onPostComplete() {
            // Development and listing reports share this progress stream, so a view cannot tell
            // from it which kind of report finished.
            reportProgress.value = SuccessResource.create()
        }
    }

    /**
     * This mirrors DevelopmentReportRequest but uses the listing screen name and the listingReport
     * stream.
     */
    private inner class ListingReportRequest(
        private val listing: ReportListing
    ) : BaseObserver(
        requestInfo = Screen("ReportListing", "listing_report_listing")
    ) {

        override fun handleError(e: Throwable) {
            listingReport.value = listing
        }

        override fun onPostComplete() {
            reportProgress.value = SuccessResource.create()
        }
    }
}
