package app.network

import com.seltazo.core.restservice.header.AuthType

/**
 * What ApiClient reads to pick a client's authorization: Bearer (the stored token) or Basic.
 */
interface AuthHeader {
    val type: AuthType
}
