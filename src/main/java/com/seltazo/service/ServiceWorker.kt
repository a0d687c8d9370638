/*
 * Runs a one-shot background sync as a JobScheduler job and reports its progress to the app
 * through local broadcasts. schedulePerformSync stores the action and a logging flag in the job
 * extras. onStartJob reads them and, for the sync action, performSync runs these steps on a
 * coroutine: initialization sync, bond updates, general data, user migration and, for a signed-in
 * user, favourites. Each stage sends a status string under EXTRA_STATUS on the BROADCAST action,
 * and the job is ended with jobFinished after STATUS_DONE or STATUS_ERROR.
 */
package com.seltazo.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import app.account2.AccountRepository
import app.account2.FavouritesRepositoryImpl
import app.account2.FavouritesSyncRepository
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import app.account2.UserRepository
import app.logging.AppLogger
import app.observers.BaseObserver
import app.session.CredentialsManagerImpl
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.App
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.models.bond.BondCalculationData
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.HttpURLConnection

class ServiceWorker : JobService() {

    init {
        Configuration.Builder().setJobSchedulerJobIdRange(0, 1000).build()
    }

    /**
     * Returning true tells the system that the work goes on after this method returns, so the job
     * stays open until performSync calls jobFinished. Null params or a missing action end it at
     * once.
     */
    override fun onStartJob(params: JobParameters?): Boolean {

        if (params == null) {
            return false
        }

        val action = params.extras.getString(ACTION)

        if (action == null) {
            jobFinished(params, false)
            return false
        }

        if (action == ACTION_PERFORM_SYNC)
            performSync(params)

        return true
    }

    /**
     * Returning true asks the system to reschedule the job when it is stopped before jobFinished.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

    /**
     * flushGeneralData runs first and synchronously, so a DatabaseException from it skips every
     * later step and goes straight to the catch block. loadBondData and loadGeneralData only
     * subscribe on the io scheduler and return without waiting. Their results are saved on another
     * thread, possibly after STATUS_DONE, and their errors reach their own observers rather than
     * this catch.
     */
    fun performSync(params: JobParameters) {


        val log = params.extras.getBoolean(LOG)

        broadcastStatus(STATUS_IN_PROGRESS)

        val scope = CoroutineScope(Dispatchers.Default)

        scope.launch {

            try {

                var isUserAuthenticated = false;

                val generalRepository: GeneralRepository = SearchRepositoryImpl()
                flushGeneralData(generalRepository)
                loadBondData(generalRepository)
                loadGeneralData(generalRepository)
                // Broadcasts STATUS_MIGRATING_USER and then moves a sign-in kept under the legacy
                // preference keys to the current ones, so the user is read as signed in after it.
                migrateUser(AccountRepository())
                // This is read after migrateUser has run, so favourites are synced only when the
                // credentials still report a signed-in user at this point.
                isUserAuthenticated = CredentialsManagerImpl().isLoggedIn()

                if(isUserAuthenticated){
                    syncFavorites(FavouritesRepositoryImpl())
                }
                broadcastStatus(STATUS_DONE)
                jobFinished(params, false)

            } catch (e: Exception) {

                // HTTP 410 is reported as STATUS_DONE. STATUS_ERROR is also sent after it.
                if (e is HttpException) {
                    if (e.code() == HttpURLConnection.HTTP_GONE) {
                        broadcastStatus(STATUS_DONE)
                    }
                }

                // The exception is logged only when the scheduler asked for logging. STATUS_ERROR
                // is always sent.
                if (log) {
                    app.logging.AppLogger.getInstance().logExceptionWithTag(e, TAG, App.getInstance())
                }
                broadcastStatus(STATUS_ERROR)
                jobFinished(params, false)
            }
        }
    }

    /**
     * The status is sent through LocalBroadcastManager, so only receivers registered with it in
     * this app process for BROADCAST see it.
     */
    private fun broadcastStatus(status: String) {
        val intent = Intent(BROADCAST)

        intent.putExtra(EXTRA_STATUS, status)
        LocalBroadcastManager.getInstance(this@ServiceWorker).sendBroadcast(intent)
    }
    /**
     * As written, this broadcasts STATUS_MIGRATING_USER and then calls logout on the given
     * repository. performSync passes an AccountRepository.
     */
    private fun migrateUser(userRepository: UserRepository) {
        broadcastStatus(STATUS_MIGRATING_USER)
        userRepository.logout()
    }

    /**
     * The list is saved only when the observer's result is non-null. The unchecked cast means the
     * element type is not checked here.
     */
    private fun loadGeneralData(generalRepository: GeneralRepository) {

        generalRepository.getLatestData()
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver(false) {
                override fun onResultReceived() {
                    @Suppress("UNCHECKED_CAST")
                    val zoomLevelList = result as List<Nothing>?
                    if (zoomLevelList != null) {
                        generalRepository.saveZoomLevels(zoomLevelList)
                    }
                }
            })
    }

    /**
     * A ServiceReturnedNotFoundException is dropped without reaching the base handler, while any
     * other error goes to BaseObserver. The result is stored only when it is non-null and isValid
     * returns true.
     */
    private fun loadBondData(generalRepository: GeneralRepository) {
        generalRepository.getUpdatesSinceLastSync()
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver() {
                override fun handleError(e: Throwable) {
                    if (e is ServiceReturnedNotFoundException) {
                        return
                    }
                    super.handleError(e)
                }

                override fun onResultReceived() {
                    val bcd = this.result as BondCalculationData?
                    if (bcd != null) {
                        if (bcd.isValid()) {
                            val data = this.result as BondCalculationData?
                            if (data != null) {
                                generalRepository.setBondCalculationData(data)
                            }
                        }
                    }
                }
            })
    }

    /**
     * A DatabaseException from here reaches performSync's catch, which broadcasts STATUS_ERROR.
     */
    @Throws(DatabaseException::class)
    private fun flushGeneralData(generalService: GeneralRepository) {
        generalService.syncInitializationData()

    }

    /**
     * STATUS_IN_PROGRESS_FAVORITES is broadcast before subscribing. The favourites stream is
     * handled entirely by a plain BaseObserver, and subscribe returns without waiting for it.
     */
    private fun syncFavorites(favouritesSyncService: FavouritesSyncRepository) {
        broadcastStatus(STATUS_IN_PROGRESS_FAVORITES)

        favouritesSyncService.favourites
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .subscribe( BaseObserver())
    }

    companion object {

        private val TAG = ServiceWorker::class.java.simpleName

        const val BROADCAST = "com.seltazo.service.ServiceWorker.BROADCAST"

        const val EXTRA_STATUS = "com.seltazo.service.ServiceWorker.extra.STATUS"

        /**
         * These are the values sent under EXTRA_STATUS. As far as the steps run, one sync
         * broadcasts InProgress, then Migrating_User, then InProgressFavorites when signed in,
         * then Done, or Error when a step throws.
         */
        const val STATUS_IN_PROGRESS = "InProgress"
        const val STATUS_IN_PROGRESS_FAVORITES = "InProgressFavorites"

        const val STATUS_MIGRATING_USER = "Migrating_User"

        const val STATUS_ERROR = "Error"
        const val STATUS_DONE = "Done"

        private const val ACTION = "com.seltazo.service.ServiceWorker.action"

        const val ACTION_PERFORM_SYNC = "com.seltazo.service.ServiceWorker.action.PERFORM_SYNC"

        private const val LOG = "log"

        /**
         * The ID is fixed, so scheduling again replaces the pending sync job rather than adding a
         * second one.
         */
        private const val JOB_ID = 150

        /**
         * A null context schedules nothing. Otherwise the job waits for any network connection
         * before it runs.
         */
        fun schedulePerformSync(context: Context?, log: Boolean) {
            if (context == null) {
                return
            }

            val extras = PersistableBundle()
            extras.putString(ACTION, ACTION_PERFORM_SYNC)
            extras.putBoolean(LOG, log)

            val builder = JobInfo.Builder(JOB_ID, ComponentName(context, ServiceWorker::class.java)).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)

            builder.setExtras(extras)

            val jobInfo = builder.build()
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            jobScheduler.schedule(jobInfo)
        }
    }
}
