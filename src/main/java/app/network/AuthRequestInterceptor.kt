package app.network

import app.config.RemoteConfigProvider
import com.seltazo.core.restservice.header.AuthType

/**
 * Basic authorization with the service credentials from remote config.
 */
class AuthRequestInterceptor : AuthHeader {
    override val type: AuthType = AuthType.Basic
    val username: String = RemoteConfigProvider.obtain().serviceUsername
    val password: String = RemoteConfigProvider.obtain().servicePassword
}
