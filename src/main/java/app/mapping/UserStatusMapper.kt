/*
 * Maps a UserStatus to its integer code through ModelCodeMapper; unlike the other mappers, its
 * apply may return null.
 */
package app.mapping

import com.seltazo.core.restservice.model.UserStatus
import io.reactivex.functions.Function

class UserStatusMapper : Function<Any, Any?> {

    fun mapStatus(userStatus: UserStatus): Int? {
        return ModelCodeMapper.userStatusCode(userStatus)
    }

    override fun apply(o: Any): Any? {
        return mapStatus(o as UserStatus)
    }
}
