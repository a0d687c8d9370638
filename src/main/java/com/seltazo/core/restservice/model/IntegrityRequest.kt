package com.seltazo.core.restservice.model

import java.io.Serializable

/**
 * Body of the integrity check and part of a token refresh. No caller in the app sets a field of
 * it, so it carries none.
 */
class IntegrityRequest : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
