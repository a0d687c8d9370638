/*
 * Resource fixed at ERROR status, carrying a message and an exception type.
 */
package resources

import com.seltazo.library.viewmodel.resource.Status
import com.seltazo.library.viewmodel.resource.exception.ExceptionType

class ErrorResource(val message: String?, val exceptionType: ExceptionType) : Resource(Status.ERROR)
