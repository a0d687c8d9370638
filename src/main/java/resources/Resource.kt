/*
 * Base resource pairing a status with optional data; the state flags are derived from both, and
 * the factories build the loading, success and error shapes.
 */
package resources

import com.seltazo.library.viewmodel.resource.Status
import com.seltazo.library.viewmodel.resource.exception.ExceptionType

open class Resource(protected var status: Status, open val data: Any?) {

    protected constructor(status: Status) : this(status, null)

    val isError: Boolean
        get() = status == Status.ERROR

    val isLoading: Boolean
        get() = status == Status.LOADING

    /**
     * Success splits on data: success(null) gives isEmpty true and isSuccess false, while
     * success(1) gives the reverse.
     */
    val isEmpty: Boolean
        get() = status == Status.SUCCESS && data == null

    val isSuccess: Boolean
        get() = status == Status.SUCCESS && data != null

    /**
     * True when the resource carries data, whatever its status.
     */
    fun hasValue(): Boolean = data != null

    companion object Factory {

        fun success(data: Any?): Resource {
            return Resource(Status.SUCCESS, data)
        }

        fun loading(): Resource {
            return loadingWith(null)
        }

        /**
         * Loading may still carry earlier data, which hasValue then reports.
         */
        fun loadingWith(data: Any?): Resource {
            return Resource(Status.LOADING, data)
        }

        fun withoutStatus(data: Any?): DataResource {
            return DataResource(data)
        }

        fun error(message: String?, exceptionType: ExceptionType): ErrorResource {
            return ErrorResource(message, exceptionType)
        }

        /**
         * The exception type is derived from the throwable, whose message may be null.
         */
        fun errorFrom(throwable: Throwable): ErrorResource {
            return error(throwable.message, ExceptionType.fromThrowable(throwable))
        }

    }
}
