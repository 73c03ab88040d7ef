/*
 * Answers whether the current user holds a permission, either once or as a stream, by checking the
 * permissions in the stored user info.
 */
package ru.x5.dalnetra.aura.common.features.permissions.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

class UserPermissionsRepositoryImpl(
    private val userInfoStorage: UserInfoFlowStorage,
) : UserPermissionsRepository {

    override suspend fun isAllowed(permission: String): Boolean {
        val info = userInfoStorage.getOrNull()
        // A null user or a null permission list yields false, not null.
        return info?.permissions?.contains(permission) == true
    }

    /**
     * Re-emits on each storage update; mapLatest drops a check that is still running when newer
     * user info arrives.
     */
    override fun observeIsAllowed(permission: String): Flow<Boolean> =
        userInfoStorage.flow.mapLatest { userInfo ->
            userInfo?.permissions?.contains(permission) == true
        }
}
