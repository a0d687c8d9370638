/*
 * Runs SearchCallbacks work on an AsyncTask and tracks each handle in runningWork while it is in
 * flight. Every add and remove locks that set. The background step calls onSearchSucceeded and
 * keeps any throwable. The result step then calls onSearchStarted, or logs the throwable when
 * there was one. Cancellation calls onSearchFailed instead. Each finishing path removes the
 * handle, and removing one already gone from a HashSet changes nothing.
 */
package app.data

import android.os.AsyncTask
import app.logging.AppLogger
import app.page.SearchCallbacks
import app.page.WorkErrorHandler
import app.page.WorkHandle
import com.seltazo.App
import java.util.HashSet

class WorkExecutor(handler: WorkErrorHandler? = null) {

    /**
     * getRunningWork hands out this same set, not a copy.
     */
    private val runningWork: MutableSet<WorkHandle> = HashSet()

    fun execute(work: SearchCallbacks) {
        val task = createTask(work)
        task.run()
    }

    fun createTask(work: SearchCallbacks): WorkHandle {
        return WorkItem(work)
    }

    // No handler is kept, so this always yields null.
    private fun getHandler(executor: WorkExecutor): WorkErrorHandler? {
        return null
    }

    fun getRunningWork(): MutableSet<WorkHandle> {
        return runningWork
    }

    inner class WorkItem(private val work: SearchCallbacks) : WorkHandle {

        private lateinit var task: WorkTask
        private val self: WorkHandle = this

        fun getSelf(): WorkHandle {
            return self
        }

        /**
         * A new task is created on each run, since an AsyncTask instance can execute only once.
         * The handle is added before execute, so it is in the set before the background work
         * starts.
         */
        override fun run() {
            task = WorkTask()
            synchronized(runningWork) {
                runningWork.add(self)
            }
            task.execute()
        }

        inner class WorkTask : AsyncTask<Any, Void, Any>() {
            private var error: Throwable? = null

            /**
             * Catching every throwable lets this step return normally and leaves the outcome to
             * onPostExecute. The handle is removed here already, on the background thread.
             */
            override fun doInBackground(vararg params: Any?): Any? {
                try {
                    work.onSearchSucceeded()
                } catch (t: Throwable) {
                    error = t
                } finally {
                    synchronized(runningWork) {
                        runningWork.remove(self)
                    }
                }
                return null
            }

            /**
             * AsyncTask calls this instead of onPostExecute once the task is cancelled.
             */
            override fun onCancelled() {
                try {
                    work.onSearchFailed()
                } finally {
                    synchronized(runningWork) {
                        runningWork.remove(self)
                    }
                }
            }

            override fun onPostExecute(result: Any?) {
                try {
                    if (error == null) {
                        work.onSearchStarted()
                    } else {
                        AppLogger.instance.logExceptionWithTag(error!!, "AsyncManager", App.getInstance())
                        getHandler(this@WorkExecutor)
                    }
                } finally {
                    synchronized(runningWork) {
                        runningWork.remove(self)
                    }
                }
            }
        }
    }

}
