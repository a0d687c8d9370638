package app.network

import com.seltazo.core.restservice.header.AuthType

/**
 * The plain client's header: the user's Bearer token, refreshed on a 401.
 */
class RequestInterceptor : AuthHeader {
    override val type: AuthType = AuthType.Bearer
}
