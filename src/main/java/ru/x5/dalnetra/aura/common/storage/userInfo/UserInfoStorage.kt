/*
 * Older storage contract for one UserInfo with suspend save, get and clear, superseded by
 * UserInfoFlowStorage.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo

@Deprecated("Use UserInfoFlowStorage")
interface UserInfoStorage {
    suspend fun save(userInfo: UserInfo)

    suspend fun get(): UserInfo?

    suspend fun clear()
}

private const val USER_INFO = "USER_INFO"
