package resources

import com.seltazo.library.viewmodel.resource.Status

/**
 * A successful resource that screens hand on only when it holds a value (see hasValue).
 */
class ListingResource(data: Any?) : Resource(Status.SUCCESS, data)
