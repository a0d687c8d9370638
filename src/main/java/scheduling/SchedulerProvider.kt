package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler blocking favourite syncs run their requests on.
 */
object SchedulerProvider {
    fun background(): Scheduler = Schedulers.io()
}
