/*
 * Resource built in SUCCESS status with data set to true, so isSuccess holds rather than isEmpty.
 */
package resources

import com.seltazo.library.viewmodel.resource.Status

class SuccessResource : DataResource(null) {

    private fun markSuccessful(): SuccessResource {
        this.status = Status.SUCCESS
        data = true
        return this
    }

    companion object ViewStateCompanion {
        fun create(): SuccessResource {
            return SuccessResource().markSuccessful()
        }
    }
}
