/*
 * Wraps a callback in a resource: create() marks it SUCCESS and attaches the delegate, while a
 * plain instance keeps the no-op default.
 */
package resources

import com.seltazo.library.viewmodel.resource.Status

class DelegatingResource : DataResource(null) {

    /**
     * Readable by anyone, but only withDelegate replaces it.
     */
    var delegate: (Any?) -> Unit = {}
        private set

    /**
     * Only create() sets the SUCCESS status, together with the delegate.
     */
    fun hasDelegate(): Boolean = status == Status.SUCCESS

    private fun withDelegate(newDelegate: (Any?) -> Unit): DelegatingResource {
        this.status = Status.SUCCESS
        delegate = newDelegate
        return this
    }

    companion object Factory {

        fun create(delegate: (Any?) -> Unit): DelegatingResource {
            return DelegatingResource().withDelegate(delegate)
        }

    }
}
