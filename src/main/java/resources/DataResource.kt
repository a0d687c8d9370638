package resources

import com.seltazo.library.viewmodel.resource.Status

/**
 * A resource that only carries data and has no status of its own; subclasses set status and data
 * after creation.
 */
open class DataResource(data: Any?) : Resource(Status.NONE, data) {

    override var data: Any? = data
}
